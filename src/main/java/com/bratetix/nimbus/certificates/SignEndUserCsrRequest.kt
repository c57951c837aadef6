/*
 * JSON body for signEndUserCsr carrying one CSR PEM, which is readable only inside this module.
 */
package com.bratetix.nimbus.certificates

import kotlinx.serialization.Serializable

@Serializable
public data class SignEndUserCsrRequest(internal val csrPem: String)
