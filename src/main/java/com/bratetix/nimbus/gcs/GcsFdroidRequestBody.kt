/*
 * Carries the code that GcsFdroidRequest places in its request body.
 */
package com.bratetix.nimbus.gcs

import kotlinx.serialization.Serializable

@Serializable
data class GcsFdroidRequestBody internal constructor(
    internal val code: String,
)
