/*
 * Holds four optional strings, each null when not given, read from and written to JSON.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEnvironment(
  val comelit: String? = null,
  val myComelitWeb: String? = null,
  val myComelitApi: String? = null,
  val mySite: String? = null
)
