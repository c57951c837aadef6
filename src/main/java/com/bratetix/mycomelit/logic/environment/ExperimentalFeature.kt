/*
 * Holds three opt-in boolean flags, each false when not given.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentalFeature(val syncAddressbook: Boolean = false, val agile: Boolean = false, val vigik: Boolean = false)
