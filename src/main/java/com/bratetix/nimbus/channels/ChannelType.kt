/*
 * Lists the kinds a channel can take, serialized by constant name.
 */
package com.bratetix.nimbus.channels

import kotlinx.serialization.Serializable

@Serializable
enum class ChannelType {
    SMS, PHONE, PUSH_WEB, PUSH_MOBILE, PUSH_NATIVE, LOG
}
