/*
 * Registers or refreshes this device's push channel on the server when its identifiers change.
 * doWork needs a stored user, then checkHash joins the push token, client id, channel id and a
 * fixed number into one string and compares it with the value stored in DeviceManager. An absent
 * or empty stored value leads to an add call, and a different one leads to an update call. A
 * successful call stores the new string, so later runs do nothing. Failed calls are only logged.
 */
package com.bratetix.mycomelit.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratetix.logging.Log
import com.bratetix.mycomelit.logic.channel.ChannelNetworkRepository
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.network.api.NetworkResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelUpdateWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    private val deviceManager by inject<DeviceManager>()

    private val userManager by inject<UserManager>()

    private val channelNetworkRepository by inject<ChannelNetworkRepository>()

    override suspend fun doWork(): Result {
        // Without a stored user there is no token to send, so the work ends as failed.
        val user = userManager.storedUser ?: return Result.failure()

        when (val channel = checkHash()) {
            is Channel.DoNothing -> Log.i(TAG, "No need to update the channel")
            is Channel.Add -> addChannel(user.token, channel.hash)
            is Channel.Update -> updateChannel(user.token, channel.hash)
        }

        // Success is returned even when the network call failed. The stored value then stays
        // unchanged, and a later run will choose add or update again.
        return Result.success()
    }

    private suspend fun updateChannel(token: String, hash: String) {
        // Ids are sent lowercased, but the compared string uses their raw casing, so a change in
        // case alone leads to an update.
        val channelId = deviceManager.channelId.lowercase()
        val clientId = deviceManager.clientId.lowercase()
        val pushToken = deviceManager.pushToken

        val result = channelNetworkRepository.updateChannel(token, channelId, clientId, pushToken)

        if (result is NetworkResource.Success) {
            success(hash)
        } else {
            Log.e(TAG, "Unable to add channel")
        }
    }

    private suspend fun addChannel(token: String, hash: String) {
        val channelId = deviceManager.channelId.lowercase()
        val clientId = deviceManager.clientId.lowercase()
        val pushToken = deviceManager.pushToken

        val result = channelNetworkRepository.addChannel(token, channelId, clientId, pushToken)

        if (result is NetworkResource.Success) {
            success(hash)
        } else {
            Log.e(TAG, "Unable to add channel")
        }
    }

    /**
     * The stored string is replaced only here, after a successful add or update.
     */
    private fun success(hash: String) {
        val channelId = deviceManager.channelId.lowercase()
        val clientId = deviceManager.clientId.lowercase()
        Log.i(TAG, "Channel: $channelId created for client: $clientId")
        deviceManager.updateHash(hash)
    }

    // Compares the stored hash with one built from the current device data
    private fun checkHash(): Channel {
        val currentHash = deviceManager.hash
        Log.d(TAG, "CurrentHash is: $currentHash")
        // TODO extract 10030299??
        val newHash =
            "${deviceManager.pushToken}|${deviceManager.clientId}|${deviceManager.channelId}|10030299"
        Log.d(TAG, "New hash is: $newHash")

        return when {
            currentHash == newHash -> Channel.DoNothing
            // The new string is never null, so a null or empty stored value always lands here and
            // means no channel is recorded yet.
            currentHash.isNullOrEmpty() -> Channel.Add(newHash)
            else -> Channel.Update(newHash)
        }
    }

    companion object {
        const val TAG = "ChannelUpdateWorker"
    }
}
