/*
 * Six area activation kinds: NONE, four activation entries and total deactivation.
 */
package com.bratetix.nimbus.dpcp.command

public enum class AreaActivationType {
    NONE, TOTAL_ACTIVATION, P1P2_ACTIVATION, P1_ACTIVATION, P2_ACTIVATION, TOTAL_DEACTIVATION
}
