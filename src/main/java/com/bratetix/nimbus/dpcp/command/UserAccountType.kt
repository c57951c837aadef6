/*
 * Two account kinds, USER and INSTALLER, with no attached data.
 */
package com.bratetix.nimbus.dpcp.command

enum class UserAccountType {
    USER,
    INSTALLER,
}
