/*
 * Agreement payload in JSON; country, date and client are required, and submittedDocs defaults to
 * an empty list.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementsData(
    @Json(name = "country") val country: String,
    @Json(name = "submittedOnDate") val submittedOnDate: String,
    @Json(name = "client") val client: ClientContent,
    @Json(name = "submittedDocs") val submittedDocs: List<SubmitDoc> = emptyList()
)
