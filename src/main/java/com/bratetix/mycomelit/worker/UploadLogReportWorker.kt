/*
 * Builds a debug log file, uploads it with the stored user's token and returns the server-assigned
 * id as the worker's output. DebugLogRepository builds the file and UploadLogRepository.storeBlob
 * sends it. Once the file exists it is deleted on each returning path. The worker fails when no
 * log can be built, no token is stored or the upload returns an error.
 */
package com.bratetix.mycomelit.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.bratetix.logging.Log
import com.bratetix.mycomelit.logic.logging.DebugLogRepository
import com.bratetix.mycomelit.logic.logging.UploadLogRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.network.api.NetworkResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadLogReportWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {
    private val uploadRepository: UploadLogRepository by inject()
    private val userManager: UserManager by inject()

    companion object {
        const val TAG = "UpLogReportWorker"
        // Output data key that holds the uploaded log's id.
        const val LOG_ID = "Logid"
    }

    override suspend fun doWork(): Result {
        val logFile = DebugLogRepository(applicationContext).buildLog() ?: return Result.failure()
        val token = userManager.user.value?.token
        if (token == null) {
            logFile.delete()
            return Result.failure()
        }

        return when (val response = uploadRepository.storeBlob(token, logFile)) {
            is NetworkResource.Success -> {
                // A successful upload whose body carries no id still succeeds, with an empty id
                // string.
                val id = response.response.body()?.ccapi?.body?.id ?: ""
                logFile.delete()
                Log.d(TAG, "Upload log success")

                Result.success(Data.Builder().putString(LOG_ID, id).build())
            }
            is NetworkResource.Error -> {
                logFile.delete()
                Result.failure()
            }
        }
    }
}
