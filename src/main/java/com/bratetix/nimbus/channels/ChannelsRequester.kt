/*
 * Wraps each ChannelsService call with a token and request body built from app and device details.
 * Each method reads the current token from the provider and wraps it in CcsToken. That token
 * becomes the run receiver and is passed as the Authorization argument inside nimbusCall. The
 * class keeps no state of its own beyond the injected service and provider, so calls may come in
 * any order.
 */
package com.bratetix.nimbus.channels

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

/**
 * Every call builds a fresh CcsToken from tokenProvider.getToken(), so a token replaced in the provider
 * is used by the next request.
 */
class ChannelsRequester(private val channelsService: ChannelsService, private val tokenProvider: NimbusTokenProvider) {
    /**
     * Sends no body; the result is whatever nimbusCall gives back from the bulk list call.
     */
    suspend fun get() = CcsToken(tokenProvider.getToken()).run { nimbusCall { channelsService.get(this) } }

    suspend fun create(
        clientType: ChannelClientType,
        clientId: String,
        appId: String,
        appVersion: String,
        deviceVendor: String,
        deviceType: String,
        os: String,
        osVersion: String,
        channelInfo: ChannelInfo,
    ) = CcsToken(tokenProvider.getToken()).run {
        // The path type comes from channelInfo.channelType, so the URL and the body always
        // describe the same channel type; this@run names the token explicitly inside let.
        Channel(
            clientType = clientType,
            clientId = clientId,
            appId = appId,
            appVersion = appVersion,
            deviceVendor = deviceVendor,
            deviceType = deviceType,
            os = os,
            osVersion = osVersion,
            channelInfo = channelInfo,
        ).let { body ->
            nimbusCall { channelsService.create(this@run, channelInfo.channelType, body) }
        }
    }

    /**
     * channelType sets only the URL path; no ChannelInfo's own type is compared with it.
     */
    suspend fun refresh(
        channelType: ChannelType,
        clientType: ChannelClientType,
        clientId: String,
        appId: String,
        appVersion: String,
        deviceVendor: String,
        deviceType: String,
        os: String,
        osVersion: String,
        channelsInfo: List<ChannelInfo>,
    ) = CcsToken(tokenProvider.getToken()).run {
        // Builds one Channel per ChannelInfo with identical device fields, so two infos give a
        // two-element body, and an empty list sends an empty body.
        channelsInfo.map {
            Channel(
                clientType = clientType,
                clientId = clientId,
                appId = appId,
                appVersion = appVersion,
                deviceVendor = deviceVendor,
                deviceType = deviceType,
                os = os,
                osVersion = osVersion,
                channelInfo = it,
            )
        }.let { body ->
            nimbusCall { channelsService.refresh(this@run, channelType, body) }
        }
    }

    /**
     * Block body discards nimbusCall's result, so callers get Unit and see failures only as thrown
     * errors.
     */
    suspend fun uninstall(channelType: ChannelType, clientId: String) {
        CcsToken(tokenProvider.getToken()).run {
            nimbusCall { channelsService.uninstall(this@run, channelType, clientId) }
        }
    }

    suspend fun delete(channelType: ChannelType, channelId: String) {
        CcsToken(tokenProvider.getToken()).run {
            nimbusCall { channelsService.delete(this@run, channelType, channelId) }
        }
    }
}
