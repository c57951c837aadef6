/*
 * Exposes the three certificate endpoints of CertificatesService as suspend calls. Each call
 * fetches a token from NimbusTokenProvider, wraps it in CcsToken, builds a request body where the
 * endpoint takes one, and runs the service call inside nimbusCall. No state is kept between calls,
 * so they can run in any order.
 */
package com.bratetix.nimbus.certificates

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

public class CertificatesRequester(
    private val certificatesService: CertificatesService,
    private val tokenProvider: NimbusTokenProvider,
) {
    public suspend fun newCsr(
        targetId32: String,
        rootCaId: String,
    ): NewCsrResponse {
        // The token is fetched outside the nimbusCall block, so an exception from getToken
        // propagates directly instead of passing through nimbusCall.
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            certificatesService.newCsr(
                ccsToken = ccsToken,
                targetId32 = targetId32,
                rootCaId = rootCaId,
            )
        }
    }

    public suspend fun signEndUserCsr(
        targetId32: String,
        csrPem: String,
    ): SignEndUserCsrResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        // The PEM string travels in the JSON body, while the target id goes into the URL path.
        val body = SignEndUserCsrRequest(csrPem)
        return nimbusCall {
            certificatesService.signEndUserCsr(
                ccsToken = ccsToken,
                targetId32 = targetId32,
                body = body,
            )
        }
    }

    public suspend fun storeSignedIntermediateCert(
        targetId32: String,
        certPem: String,
    ): StoreSignedIntermediateCertResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        val body = StoreSignedIntermediateCertRequest(certPem)
        return nimbusCall {
            certificatesService.storeSignedIntermediateCert(
                ccsToken = ccsToken,
                targetId32 = targetId32,
                body = body,
            )
        }
    }
}
