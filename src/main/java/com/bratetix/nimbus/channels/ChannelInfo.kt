/*
 * Data record for one channel tied to a profile, holding its tokens, expiry text, context and
 * remote device.
 */
package com.bratetix.nimbus.channels

import kotlinx.serialization.Serializable

@Serializable
data class ChannelInfo(
    val channelType: ChannelType,
    val channelId: String,
    val channelVoipToken: String,
    val expiresAt: String,
    val channelToken: String,
    val channelContext: ChannelContext,
    val profileId: String,
    val enabled: Boolean,
    val remoteDevice: RemoteDevice
)
