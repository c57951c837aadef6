/*
 * Queues one-off background jobs through WorkManager, one method per job kind. Each job is
 * enqueued as unique work under a fixed name with REPLACE. Calling a method again while its job is
 * pending or running cancels that job and queues a new one, so at most one job of each name
 * exists.
 */
package com.bratetix.mycomelit.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent
import java.util.concurrent.TimeUnit

class WorkerManager(private val workManager: WorkManager) : KoinComponent {

    /**
     * Resolves the process-wide WorkManager instance from the given context.
     */
    constructor(context: Context) : this(WorkManager.getInstance(context))

    fun scheduleUserTokenUpdatesWorker() {
        val workRequest = OneTimeWorkRequest.Builder(UserTokenUpdateWorker::class.java)
            .addTag("UserTokenUpdateWorker")
            .build()
        workManager.enqueueUniqueWork(
            "UserTokenUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * The delay is in seconds, and the default of zero lets the job run at once.
     */
    fun scheduleChannelUpdateWorker(delay: Long = 0L) {
        val workRequest = OneTimeWorkRequest.Builder(ChannelUpdateWorker::class.java)
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .build()
        workManager.enqueueUniqueWork(
            "ChannelUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * Token and client id travel as input data under the keys user_token and client_id, and a
     * newer call replaces a pending job along with its data.
     */
    fun scheduleChannelDeleteWorker(token: String, clientId: String) {
        workManager.enqueueUniqueWork(
            "ChannelDeleteWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(ChannelDeleteWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString("user_token", token)
                        .putString("client_id", clientId)
                        .build()
                )
                .build()
        )
    }

    fun scheduleUploadLogReportWorker() {
        val workRequest = OneTimeWorkRequest.Builder(UploadLogReportWorker::class.java)
            .addTag("UpLogReportWorker")
            .build()
        workManager.enqueueUniqueWork(
            "UpLogReportWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
