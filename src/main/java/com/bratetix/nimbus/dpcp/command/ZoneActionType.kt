/*
 * Five zone actions; ZoneCommandRequest carries exactly one as its action.
 */
package com.bratetix.nimbus.dpcp.command

enum class ZoneActionType {
    ZONE_EXCLUSION,
    ZONE_INCLUSION,
    ZONE_ISOLATION,
    ZONE_ACTIVATION,
    ZONE_BYPASS
}
