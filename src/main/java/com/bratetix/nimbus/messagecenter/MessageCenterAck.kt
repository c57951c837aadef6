/*
 * Two-value acknowledgement filter passed as the required ack query parameter of readMessage.
 */
package com.bratetix.nimbus.messagecenter

enum class MessageCenterAck {
    TRUE,
    FALSE,
}
