/*
 * Holds the name and ownerid from a cfg put reply, each defaulting to an empty string when absent.
 */
package com.bratetix.nimbus.cfg

import kotlinx.serialization.Serializable

@Serializable
data class CfgPutResponseBody(val name: String = "", val ownerid: String = "")
