/*
 * Turns whichever of the three optional values are set into "name:value" strings.
 */
package com.bratetix.nimbus.messagecenter

import kotlinx.serialization.Serializable

@Serializable
data class MessageReadEntityParameters (
    val userIndex: String?,
    val otp: String?,
    val outcome: String?,
) {
    /**
     * Null fields are skipped, so all nulls give an empty list; for example, only otp "12" gives
     * ["otp:12"].
     */
    internal fun asParameterList(): List<String> {
        val list = mutableListOf<String>()
        userIndex?.let { list.add("userIndex:$it") }
        otp?.let { list.add("otp:$it") }
        outcome?.let { list.add("outcome:$it") }
        return list
    }
}
