/*
 * Pairs an integer id with a scenario name string as a kotlinx-serializable value.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RtScenarioResponse(val id: Int, val scenarioName: String)
