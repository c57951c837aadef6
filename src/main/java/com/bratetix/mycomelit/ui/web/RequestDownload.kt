/*
 * Immutable description of a document download, keyed by docId.
 */
package com.bratetix.mycomelit.ui.web

data class RequestDownload(
    val docId: String,
    val url: String,
    val title: String,
    val iconClassName: String,
    val category: String,
    val description: String
)
