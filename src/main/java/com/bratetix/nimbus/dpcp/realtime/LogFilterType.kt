/*
 * Selects between two log filters; a plain enum with no serial names.
 */
package com.bratetix.nimbus.dpcp.realtime

enum class LogFilterType {
    ALARM,
    FIRST_ZONE
}
