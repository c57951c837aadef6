/*
 * Copies the entity's seven fields positionally into MyDownload, so argument order must match that
 * constructor.
 */
package com.bratetix.database.datamapper

import com.bratetix.database.entity.MyDownloadEntity
import com.bratetix.database.model.MyDownload

fun MyDownloadEntity.toModel(): MyDownload {
    return MyDownload(
        this.documentId,
        this.downloadId,
        this.title,
        this.category,
        this.iconClassName,
        this.url,
        this.description
    )
}
