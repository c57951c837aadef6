package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

/**
 * Any object reply maps here with its fields discarded. It always writes {}.
 */
@JsonClass(generateAdapter = true)
class EmptySiteResponse
