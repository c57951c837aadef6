/*
 * Fixed set of action kinds, serialized by constant name, so renaming a constant changes its
 * encoded form.
 */
package com.bratetix.nimbus.dpcp.command

enum class ActionType {
    EVENT_KEY1,
    EVENT_KEY2,
    STOP_ALARMS,
    RESET_ALARMS,
    STOP_PHONE_CALLS,
    AUTHORIZE_INSTALLER,
    LOGIN_UPGRADE,
    AUTHORIZE_PRODUCER,
}
