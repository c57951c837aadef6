/*
 * Marks a response whose JSON body is read as an empty object.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OptionalIdEmptyResponse
