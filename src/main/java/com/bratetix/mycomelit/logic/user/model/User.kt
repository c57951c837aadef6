/*
 * Holds username, password, token and a Long expiresAt, each required and mapped to the same-named
 * JSON key.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "username")
    val username: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "expiresAt")
    val expiresAt: Long,
)
