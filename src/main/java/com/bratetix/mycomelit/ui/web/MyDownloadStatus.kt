/*
 * Outcome of a download: the stored MyDownload on success, or done, or error.
 */
package com.bratetix.mycomelit.ui.web

import com.bratetix.database.model.MyDownload

sealed class MyDownloadStatus {
    class Success(val document: MyDownload) : MyDownloadStatus()
    object Done : MyDownloadStatus()
    object Error : MyDownloadStatus()
}
