/*
 * Error value carrying an integer code and message, serializable with kotlinx.serialization.
 */
package com.bratetix.nimbus

import kotlinx.serialization.Serializable

@Serializable
data class CcapiError(val code: Int, val message: String)
