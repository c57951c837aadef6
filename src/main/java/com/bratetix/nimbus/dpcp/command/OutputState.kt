/*
 * The three output states a command can request; kotlinx.serialization encodes them by constant
 * name.
 */
package com.bratetix.nimbus.dpcp.command

enum class OutputState {
    SET,
    UNSET,
    RESET
}
