/*
 * Steps of a download request: start one, finish, or report that the document is already
 * downloaded.
 */
package com.bratetix.mycomelit.ui.web

sealed class RequestDownloadStatus {
    class Request(val docId: String, val download: RequestDownload) : RequestDownloadStatus()
    object Done : RequestDownloadStatus()
    class DownloadAlreadyAvailable(val docId: String) : RequestDownloadStatus()
}
