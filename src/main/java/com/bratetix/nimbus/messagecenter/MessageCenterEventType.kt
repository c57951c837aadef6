/*
 * Event types a message-center read can filter on, passed as repeated eventType query values.
 */
package com.bratetix.nimbus.messagecenter

enum class MessageCenterEventType {
    NOT_RECOGNIZED,
    NO_TYPE,
    OTHER,
    EXCLUSIONS,
    ANOMALIES,
    SABOTAGE,
    ALARMS,
    BURGLAR_ALARMS,
    USER_ADD_ACKNOWLEDGMENT,
    PIN_GENERATION,
}
