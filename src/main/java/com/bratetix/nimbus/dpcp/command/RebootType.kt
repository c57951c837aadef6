/*
 * Three reboot modes, differing in how much is reset alongside the reboot.
 */
package com.bratetix.nimbus.dpcp.command

public enum class RebootType {
    REBOOT_MAIN_UNIT,
    REBOOT_MAIN_UNIT_AND_RESET_CODES,
    REBOOT_MAIN_UNIT_AND_RESET_ALL
}
