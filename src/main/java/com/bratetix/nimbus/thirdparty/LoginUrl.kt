/*
 * Serializable login URL given as a type, a URL template and its template parameters.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class LoginUrl(
    val type: String,
    val urlTemplate: String,
    val urlTemplateParams: List<String>,
)
