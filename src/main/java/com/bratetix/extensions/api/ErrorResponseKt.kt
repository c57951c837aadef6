/*
 * Serializes an ErrorResponse to JSON text with the Moshi from getDefaultMoshi.
 */
package com.bratetix.extensions.api

import com.bratetix.extensions.utils.getDefaultMoshi

fun ErrorResponse.toJson(): String {
    return getDefaultMoshi().adapter(ErrorResponse::class.java).toJson(this)
}
