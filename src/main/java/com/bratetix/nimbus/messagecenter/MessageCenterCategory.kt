/*
 * Message categories that readMessage sends as repeated category query values.
 */
package com.bratetix.nimbus.messagecenter

enum class MessageCenterCategory {
    NOT_RECOGNIZED,
    GENERIC_EVENT,
    SAFE_EVENT,
}
