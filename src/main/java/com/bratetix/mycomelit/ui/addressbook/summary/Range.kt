/*
 * Row-count bounds and the per-platform average times of one sync range tier.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    val min: Int,
    val max: Int,
    val averageTimeiOS: Float,
    val averageTimeAndroid: Float
)
