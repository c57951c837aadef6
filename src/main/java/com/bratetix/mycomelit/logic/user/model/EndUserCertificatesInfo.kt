/*
 * Holds a string-to-string map carried under the JSON key endUserCertificates.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndUserCertificatesInfo(
    @Json(name = "endUserCertificates")
    val endUserCertificates: Map<String, String>
)
