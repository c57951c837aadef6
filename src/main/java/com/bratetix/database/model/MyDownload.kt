/*
 * One download record: document key, numeric download id, display fields and URL.
 */
package com.bratetix.database.model

data class MyDownload(
    val documentId: String,
    val downloadId: Long,
    val title: String,
    val category: String,
    val iconClassName: String,
    val url: String,
    val description: String,
)
