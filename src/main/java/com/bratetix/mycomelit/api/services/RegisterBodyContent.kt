/*
 * Request body that pairs a provider string, defaulting to "NATIVE", with a required ProviderData.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterBodyContent(
    @Json(name = "provider")
    val provider: String = "NATIVE",
    @Json(name = "providerData")
    val providerData: ProviderData,
)
