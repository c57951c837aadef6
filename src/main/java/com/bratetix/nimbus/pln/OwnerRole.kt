/*
 * Roles a list request body may carry as its filter.
 */
package com.bratetix.nimbus.pln

enum class OwnerRole {
    OWNER,
    INSTALLER
}
