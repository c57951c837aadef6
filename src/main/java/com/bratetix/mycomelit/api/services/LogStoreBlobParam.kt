/*
 * Wraps the upload content under the "ccapi" key and can also render that same structure as JSON
 * text by hand.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LogStoreBlobParam(
    @field:Json(name = "ccapi") val ccapi: LogStoreBlobParamContent
    ) {
    /**
     * Values are inserted without escaping. The newlines are removed, but the leading spaces of
     * the inner lines remain as whitespace between tokens, and body is always written as {}
     * whatever ccapi.body holds.
     */
    override fun toString(): String {
        return """{"ccapi":{
                    "version":"${ccapi.version}",
                    "endpoint":{
                        "requuid":"${ccapi.endpoint.requuid}", 
                        "service":"${ccapi.endpoint.service}",
                        "version":"${ccapi.endpoint.version}"
                    },
                    "login":{"token":"${ccapi.login.token}"},
                    "body":{}}}
        """.trimIndent()
            .replace("\n", "")
    }
}
