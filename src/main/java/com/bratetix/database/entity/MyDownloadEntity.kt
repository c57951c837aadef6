/*
 * Room row for a downloaded document, keyed by documentId; the DAO updates downloadId and url in
 * place.
 */
package com.bratetix.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "my_downloads",
    indices = [
    ]
)
data class MyDownloadEntity(
    @PrimaryKey
    var documentId: String,
    var downloadId: Long,
    var title: String,
    var category: String,
    var iconClassName: String,
    var url: String,
    var description: String,
)
