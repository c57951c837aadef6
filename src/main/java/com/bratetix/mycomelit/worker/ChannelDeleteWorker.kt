/*
 * Background WorkManager job that deletes a channel over the network: it reads a user token and
 * client id from its input data and passes both to the repository injected through Koin.
 */
package com.bratetix.mycomelit.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratetix.mycomelit.logic.channel.ChannelNetworkRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelDeleteWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        const val TAG = "ChannelDeleteWorker"
    }

    private val channelNetworkRepository: ChannelNetworkRepository by inject()

    override suspend fun doWork(): Result {
        // Absent keys fall back to empty strings instead of failing the job.
        val userToken = inputData.getString(USER_TOKEN) ?: ""
        val clientId = inputData.getString(CLIENT_ID) ?: ""
        channelNetworkRepository.deleteChannel(userToken, clientId)
        return Result.success()
    }
}

/**
 * Input-data keys; whoever enqueues this worker must store values under these names.
 */
const val CLIENT_ID = "client_id"
const val USER_TOKEN = "user_token"
