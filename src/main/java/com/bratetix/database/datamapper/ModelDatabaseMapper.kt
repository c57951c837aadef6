/*
 * Inverse of toModel: builds a MyDownloadEntity positionally from a MyDownload, so field order
 * must match the entity constructor.
 */
package com.bratetix.database.datamapper

import com.bratetix.database.entity.MyDownloadEntity
import com.bratetix.database.model.MyDownload

fun MyDownload.toEntity(): MyDownloadEntity {
    return MyDownloadEntity(
        this.documentId,
        this.downloadId,
        this.title,
        this.category,
        this.iconClassName,
        this.url,
        this.description
    )
}
