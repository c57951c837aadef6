/*
 * Field-less unlink response type, so Moshi's adapter skips whatever JSON keys the reply has.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnlinkEmptyResponse
