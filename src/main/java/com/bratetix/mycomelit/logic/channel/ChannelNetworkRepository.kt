/*
 * Sends push-notification channel add, update and delete calls through ChannelsSettingsService,
 * each wrapped in executeWithRetry and returning its NetworkResource. Add and update build the
 * same SingleChannelRequest from the arguments, the device Build fields, the app id and version
 * constants, and an expiry one year ahead. Every call passes the token as "ccstoken <token>" and
 * the channel type "push_mobile".
 */
package com.bratetix.mycomelit.logic.channel

import android.os.Build
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.api.services.ChannelEmptyResponse
import com.bratetix.mycomelit.api.services.ChannelsSettingsService
import com.bratetix.mycomelit.api.services.SingleChannelRequest
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.executeWithRetry
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private const val OS_TYPE = "ANDROID"
private const val PUSH_MOBILE = "PUSH_MOBILE"
private const val MOBILE = "MOBILE"
private const val SAFE_CONTEXT = "SAFE"
internal const val APP_BUNDLE = "com.bratetix.mycomelit-android"
internal const val APP_VERSION = "10030299"

class ChannelNetworkRepository(
    private val channelsSettingsService: ChannelsSettingsService
) {

    suspend fun addChannel(
        token: String,
        channelId: String,
        clientId: String,
        pushToken: String
    ): NetworkResource<ChannelEmptyResponse, ErrorResponse> {
        // The body is built once, before the retry block, so every attempt sends the same
        // expiresAt. voipToken and profileId are sent empty, and modes and capabilities as empty
        // lists.
        val singleChannelRequest = SingleChannelRequest(
            channelType = "PUSH_MOBILE".lowercase(Locale.ROOT),
            channelId = channelId,
            clientType = "MOBILE",
            clientId = clientId,
            deviceVendor = Build.BRAND,
            appId = APP_BUNDLE,
            appVersion = APP_VERSION,
            deviceType = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            os = "ANDROID",
            enabled = true,
            voipToken = "",
            token = pushToken,
            expiresAt = getExpiresAt(),
            context = "SAFE",
            profileId = "",
            modes = arrayListOf(),
            capabilities = arrayListOf()
        )

        // Locale.ROOT gives "push_mobile" on every device, whereas a Turkish default locale would
        // produce a dotless ı. Only the service call sits inside the lambda, so a retry repeats
        // the request without rebuilding it.
        return executeWithRetry(maxRetries = 3, initialDelay = 100) {
            channelsSettingsService.add(
                "ccstoken $token",
                "PUSH_MOBILE".lowercase(Locale.ROOT),
                singleChannelRequest
            )
        }
    }

    /**
     * Builds the same body as addChannel, with a fresh expiresAt, and sends it to update instead.
     */
    suspend fun updateChannel(
        token: String,
        channelId: String,
        clientId: String,
        pushToken: String,
    ): NetworkResource<ChannelEmptyResponse, ErrorResponse> {
        val singleChannelRequest = SingleChannelRequest(
            channelType = "PUSH_MOBILE".lowercase(Locale.ROOT),
            channelId = channelId,
            clientType = "MOBILE",
            clientId = clientId,
            deviceVendor = Build.BRAND,
            appId = APP_BUNDLE,
            appVersion = APP_VERSION,
            deviceType = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            os = "ANDROID",
            enabled = true,
            voipToken = "",
            token = pushToken,
            expiresAt = getExpiresAt(),
            context = "SAFE",
            profileId = "",
            modes = arrayListOf(),
            capabilities = arrayListOf()
        )

        return executeWithRetry(maxRetries = 3, initialDelay = 100) {
            // channelId is sent twice: as the request argument and in the body.
            channelsSettingsService.update(
                "ccstoken $token",
                "PUSH_MOBILE".lowercase(Locale.ROOT),
                channelId,
                singleChannelRequest
            )
        }
    }

    /**
     * Sends no body: the channel is identified only by clientId under the push_mobile type.
     */
    suspend fun deleteChannel(
        token: String,
        clientId: String,
    ): NetworkResource<ChannelEmptyResponse, ErrorResponse> {
        return executeWithRetry(maxRetries = 3, initialDelay = 100) {
            channelsSettingsService.delete("ccstoken $token", "PUSH_MOBILE".lowercase(Locale.ROOT), clientId)
        }
    }

    /**
     * The digits, the dot and the quoted Z are literals, so seconds and milliseconds are always
     * written as zero, in UTC. For example, 14:37:52 UTC becomes ...T14:37:00.000Z.
     */
    private val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00.000'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Expiry date one year from now
    private fun getExpiresAt(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 1)
        val date = calendar.time
        return df.format(date)
    }
}
