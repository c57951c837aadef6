/*
 * Serializable request wrapping one PEM string, whose field is visible only within this module.
 */
package com.bratetix.nimbus.certificates

import kotlinx.serialization.Serializable

@Serializable
data class StoreSignedIntermediateCertRequest(
    internal val certPem: String
)
