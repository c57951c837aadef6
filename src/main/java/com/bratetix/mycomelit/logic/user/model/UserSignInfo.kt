/*
 * Holds three required strings, private, public and csr, each mapped to the same-named JSON key.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSignInfo(
    @Json(name = "private")
    val private: String,
    @Json(name = "public")
    val public: String,
    @Json(name = "csr")
    val csr: String
)
