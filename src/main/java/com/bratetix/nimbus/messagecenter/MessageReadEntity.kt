/*
 * Holds one message record for kotlinx.serialization, with every property nullable so a null value
 * in any field decodes without error.
 */
package com.bratetix.nimbus.messagecenter

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as field names, so renaming a property changes
 * the field names it reads and writes.
 */
@Serializable
data class MessageReadEntity(
    val id: String?,
    val date: String?,
    val title: String?,
    val description: String?,
    val ack: Boolean?,
    val expireDate: String?,
    val destAuthId: String?,
    val deviceUuid: String?,
    val category: String?,
    val eventType: String?,
    val eventTypeDescr: String?,
    val priority: Int?,
    val parameters: MessageReadEntityParameters?
)
