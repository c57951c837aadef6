/*
 * Body of a sign-end-user-csr reply: the signed certificate as PEM plus the intermediateCertFound
 * and validSignature flags, all required.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignEndUserResponse(
    @Json(name = "certPem")
    val certPem: String,
    @Json(name = "intermediateCertFound")
    val intermediateCertFound: Boolean,
    @Json(name = "validSignature")
    val validSignature: Boolean,
)
