/*
 * Serializable reply carrying a single boolean field named match.
 */
package com.bratetix.nimbus.certificates

import kotlinx.serialization.Serializable

@Serializable
data class StoreSignedIntermediateCertResponse(val match: Boolean)
