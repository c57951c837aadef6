/*
 * Closed set of agent kinds, declared without any serialization annotations.
 */
package com.bratetix.nimbus.dpcp.realtime

enum class Agent {
    PAL_IP,

    NOT_RECOGNIZED
}
