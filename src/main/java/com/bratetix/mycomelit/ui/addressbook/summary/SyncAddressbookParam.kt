/*
 * Root of the syncAddressbook remote config JSON, holding its sync ranges.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncAddressbookParam(
    val syncRange: SyncRanges
)
