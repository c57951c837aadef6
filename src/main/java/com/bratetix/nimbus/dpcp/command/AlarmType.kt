/*
 * Eight alarm kinds; an AlarmCommandRequest carries exactly one of them.
 */
package com.bratetix.nimbus.dpcp.command

public enum class AlarmType {
    BURGLAR, H24, FIRE, PANIC, ROBBERY, FLOODING, GAS, MEDICAL
}
