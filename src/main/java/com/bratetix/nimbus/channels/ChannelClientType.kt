package com.bratetix.nimbus.channels

/**
 * MOBILE is the only client type declared.
 */
internal enum class ChannelClientType {
    MOBILE
}
