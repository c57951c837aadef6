/*
 * The three states a zone can be in: at rest, active or in alarm.
 */
package com.bratetix.nimbus.dpcp.realtime

enum class ZoneState {
    REST, ACTIVE, ALARM
}
