/*
 * Pairs a required email with an optional environment and optional experimental flags.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWithCustomEnv(
  val email: String,
  val environment: UserEnvironment?,
  val experimental: ExperimentalFeature?
)
