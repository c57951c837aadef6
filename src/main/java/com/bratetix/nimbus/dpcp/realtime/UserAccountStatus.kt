/*
 * Enumerates five account states, declared in order from FREE to NOT_READY.
 */
package com.bratetix.nimbus.dpcp.realtime

enum class UserAccountStatus {
    FREE, REQUEST, EVALUATED, ACTIVATED, NOT_READY
}
