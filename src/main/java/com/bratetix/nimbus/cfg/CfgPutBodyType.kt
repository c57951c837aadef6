/*
 * Enumerates config put body types; FREE is the only value.
 */
package com.bratetix.nimbus.cfg

internal enum class CfgPutBodyType {
    FREE
}
