/*
 * Moshi-serializable pair of SyncRange values named udir and ulto.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncRanges(
    val udir: SyncRange,
    val ulto: SyncRange
)
