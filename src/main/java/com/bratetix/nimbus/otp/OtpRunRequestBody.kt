/*
 * A serializable body that carries only the PIN sent with an OTP run.
 */
package com.bratetix.nimbus.otp

import kotlinx.serialization.Serializable

@Serializable
data class OtpRunRequestBody(internal val pin: String)
