/*
 * Copies a finished system download into an app-owned file, records where it landed and tells the
 * user. doWork reads the download id and status from the input data and looks up the stored
 * download record. If the status is not successful or the source URI is missing, it deletes any
 * record, posts a failed notification and returns failure. Otherwise it streams the downloaded
 * content into a file built from the record's url, saves that file's path, and re-reads the record
 * to post a notification that opens the document. If the record is gone by then, it deletes the
 * copied file.
 */
package com.bratetix.mycomelit.logic.download

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.eventmanager.LiveEventManager
import com.bratetix.mycomelit.logic.notifications.AppNotificationManager
import com.bratetix.mycomelit.logic.notifications.NotificationType
import com.bratetix.mycomelit.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the injected dependencies lazily, on first access inside doWork.
 */
class DownloadCompletedWorker(appContext: Context, params: WorkerParameters):
    CoroutineWorker(appContext, params), KoinComponent {
    private val appNotificationManager: AppNotificationManager by inject()
    private val downloadRepository: DownloadRepository by inject()
    private val fileUtils: FileUtils by inject()
    override suspend fun doWork(): Result {
        // A missing id falls back to 0, which is then used for the lookup and the notifications.
        val downloadId = inputData.getLong("com.bratetix.mycomelit.download_id", 0)
        var download = downloadRepository.getByDownloadId(downloadId)
        // The default is STATUS_FAILED, so input with no status takes the failure branch.
        if (inputData.getInt("com.bratetix.mycomelit.download_status", DownloadManager.STATUS_FAILED) == DownloadManager.STATUS_SUCCESSFUL) {
            val downloadToUri = inputData.getString("com.bratetix.mycomelit.download_uri") ?: ""
            // An absent or empty source URI cannot be copied, so it is treated like a failed
            // download.
            if (downloadToUri.isEmpty()) {
                download?.let {
                    downloadRepository.delete(it)
                    appNotificationManager.triggerNotification(
                        NotificationType.Download,
                        it.documentId,
                        downloadId,
                        title = it.title,
                        text = R.string.download_failed,
                        icon = android.R.drawable.stat_sys_download_done)
                }
                return Result.failure()
            }

            val downloadUri = Uri.parse(downloadToUri)
            // This is null when there is no record or it has no url, and then the copy and path
            // update below do nothing.
            val outputFile = download?.url?.let { fileUtils.createDocumentFile(it) }

            Log.i(TAG, "outputFile: ${outputFile?.absolutePath}")
            val inputStream = downloadUri.let { uri ->
                applicationContext.contentResolver.openInputStream(uri)
            }
            val outputStream =  outputFile?.let { FileOutputStream(it) }
            val buffer = ByteArray(1024)
            var length: Int

            // Read from the downloaded file and write to the output file
            outputStream?.use { out ->
                inputStream?.use {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream. For
                    // example, 2500 bytes are written as 1024, 1024 and 452.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        out.write(buffer, 0, length)
                    }
                }
            }

            outputFile?.absolutePath?.let {
                // The path is saved before the record is re-read below, so the open intent carries
                // the copied file's location.
                downloadRepository.updateDownloadedFileUrl(it, downloadId)
            }

            // Update Notification
            downloadRepository.getByDownloadId(downloadId)?.let {
                val intent = DownloadUtils.getOpenDocumentIntent(it)
                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(applicationContext, 0,  intent, PendingIntent.FLAG_IMMUTABLE)
                appNotificationManager.triggerNotification(
                    NotificationType.Download,
                    it.documentId,
                    downloadId,
                    title = it.title,
                    text = R.string.download_completed,
                    icon = android.R.drawable.stat_sys_download_done,
                    pendingIntent = pendingIntent)
                // Sends the fresh record with a true flag to LiveData observers of download
                // results.
                LiveEventManager.setDownloadSuccessResult.postValue((Pair(true, it)))
            } ?: run {
                // With no record left to point at it, the copied file is removed, and any error
                // from the delete is ignored.
                outputFile?.absolutePath?.let { absolutePath ->
                    try { File(absolutePath).delete() } catch (e: Exception) {} }
            }
            return Result.success()
        } else {
            // Any status other than STATUS_SUCCESSFUL ends here, with the same cleanup as the
            // missing-URI case.
            download?.let {
                downloadRepository.delete(it)
                appNotificationManager.triggerNotification(
                    NotificationType.Download,
                    it.documentId,
                    downloadId,
                    title = it.title,
                    text = R.string.download_failed,
                    icon = android.R.drawable.stat_sys_download_done)
            }
            return Result.failure()
        }
    }
}
