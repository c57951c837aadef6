/*
 * Moshi-serializable holder of three Range values: quick, medium and expensive.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncRange(
    val quick: Range,
    val medium: Range,
    val expensive: Range
)
