/*
 * Enumerates three account roles, with NONE first at ordinal zero.
 */
package com.bratetix.nimbus.dpcp.realtime

enum class UserAccountRole {
    NONE, USER, INSTALLER
}
