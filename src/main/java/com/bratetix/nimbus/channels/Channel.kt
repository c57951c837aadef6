/*
 * Holds one channel's record: its type and id, the client app and device it belongs to, its
 * tokens, expiry, context, profile and remote device. The secondary constructor builds it from
 * client and device details plus a ChannelInfo.
 */
package com.bratetix.nimbus.channels

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization serializer is generated from the primary constructor's properties, so
 * every field listed here is encoded and decoded.
 */
@Serializable
data class Channel(
    val channelType: ChannelType,
    val channelId: String,
    val clientType: ChannelClientType,
    val clientId: String,
    val appId: String,
    val appVersion: String,
    val deviceVendor: String,
    val deviceType: String,
    val os: String,
    val osVersion: String,
    val enabled: Boolean,
    val voipToken: String,
    val expiresAt: String,
    val token: String,
    val context: ChannelContext,
    val profileId: String,
    val modes: List<String>,
    val capabilities: List<String>,
    val remoteDevice: RemoteDevice,
) {
    /**
     * ChannelInfo supplies every channel-specific value except modes and capabilities, which
     * always start as empty lists on this path.
     */
    constructor(
        clientType: ChannelClientType, clientId: String,
        appId: String, appVersion: String,
        deviceVendor: String, deviceType: String,
        os: String, osVersion: String,
        channelInfo: ChannelInfo
    ) : this(
        channelType = channelInfo.channelType,
        channelId = channelInfo.channelId,
        clientType = clientType,
        clientId = clientId,
        appId = appId,
        appVersion = appVersion,
        deviceVendor = deviceVendor,
        deviceType = deviceType,
        os = os,
        osVersion = osVersion,
        enabled = channelInfo.enabled,
        voipToken = channelInfo.channelVoipToken,
        expiresAt = channelInfo.expiresAt,
        token = channelInfo.channelToken,
        context = channelInfo.channelContext,
        profileId = channelInfo.profileId,
        remoteDevice = channelInfo.remoteDevice,
        modes = listOf(),
        capabilities = listOf()
    )
}
