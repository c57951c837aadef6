/*
 * Lists the client types a channel can have; MOBILE is the only one.
 */
package com.bratetix.nimbus.channels

enum class ChannelClientType {
    MOBILE
}
