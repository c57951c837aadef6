/*
 * Serializable body that holds only the email for a password reset.
 */
package com.bratetix.nimbus.user

import kotlinx.serialization.Serializable

@Serializable
public data class ResetPasswordBody(
    internal val email: String
)
