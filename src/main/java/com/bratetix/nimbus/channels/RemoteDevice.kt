/*
 * Serializable record of a device's uuid, family and model.
 */
package com.bratetix.nimbus.channels

import kotlinx.serialization.Serializable

@Serializable
class RemoteDevice(
    val uuid: String,
    val family: ChannelContext,
    val model: String,
)
