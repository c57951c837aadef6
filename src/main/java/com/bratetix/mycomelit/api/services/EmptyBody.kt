/*
 * Fieldless type that reads from and writes to an empty JSON object.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyBody
