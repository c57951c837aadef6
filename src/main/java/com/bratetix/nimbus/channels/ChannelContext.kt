/*
 * Lists the five contexts a channel can be tagged with, as plain constants.
 */
package com.bratetix.nimbus.channels

enum class ChannelContext {
    VIP,
    SAFE,
    DOMO,
    CCTV,
    FIRE,
}
