/*
 * Reacts to download broadcasts. A custom delete action removes a download from the system
 * DownloadManager. A completion broadcast hands the finished download to DownloadCompletedWorker:
 * its ID is queried in DownloadManager, its status, ID and file URI go into WorkManager input
 * data, and the worker is enqueued as unique work keyed by that ID.
 */
package com.bratetix.mycomelit.receivers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bratetix.mycomelit.logic.download.DownloadCompletedWorker

class DownloadReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            // Actions other than these two are ignored.
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> downloadComplete(context, intent)
            "com.bratetix.mycomelit.download.delete" -> downloadDelete(context, intent)
        }
    }

    private fun downloadDelete(context:Context, intent: Intent) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A missing extra yields ID 0, which is passed to remove unchanged.
        downloadManager.remove(intent.getLongExtra("com.bratetix.mycomelit.download_id", 0))
    }

    private fun downloadComplete(context: Context, intent: Intent) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val workerData = Data.Builder()

        val downloadQuery: DownloadManager.Query = DownloadManager.Query()
        val downloadedID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

        // Put first so the worker still gets the ID when the query finds no row.
        workerData.putLong("com.bratetix.mycomelit.download_id", downloadedID)
        downloadQuery.setFilterById(downloadedID)

        val c = downloadManager.query(downloadQuery)
        if (c.moveToFirst()) {
            val statusCode: Int = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val downloadID = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))
            val download: Uri? = downloadManager.getUriForDownloadedFile(downloadID)
            // When DownloadManager gives no URI, the worker receives an empty string instead of
            // null.
            val uri = download ?: ""

            workerData.putInt("com.bratetix.mycomelit.download_status", statusCode)
            // Overwrites the ID stored earlier with the one read from the cursor row.
            workerData.putLong("com.bratetix.mycomelit.download_id", downloadID)
            workerData.putString("com.bratetix.mycomelit.download_uri", uri.toString())
        }
        // No matching download: report it to the worker as failed
        else workerData.putInt("com.bratetix.mycomelit.download_status", DownloadManager.STATUS_FAILED)
        c.close()
        val work: OneTimeWorkRequest = OneTimeWorkRequestBuilder<DownloadCompletedWorker>()
            .addTag("DownloadReceiver")
            .setInputData(workerData.build())
            .build()
        // REPLACE with an ID-based name means a second completion for ID 42 cancels any unfinished
        // job named DownloadWorker-42.
        WorkManager.getInstance(context)
            .beginUniqueWork("DownloadWorker-$downloadedID", ExistingWorkPolicy.REPLACE, work)
            .enqueue()
    }
}
