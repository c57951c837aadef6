/*
 * Serializable record of three nullable strings; any of these identifiers may be null.
 */
package com.bratetix.nimbus.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class EnabledDevice(val id32: String?, val uuid: String?, val authId: String?)
