/*
 * Builds a list request for CcapiService.JFS_LST. The secondary constructor packs a login token,
 * an endpoint carrying a request UUID, and optional name and tag filters into the serializable
 * content the primary constructor holds.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class JfsLstRequest(override val ccapi: CcapiRequestContent<JfsLstRequestBody>) :
    CcapiRequest<CcapiRequestContent<JfsLstRequestBody>>() {
    /**
     * A filter is built only when its string is non-null, and useRegex and caseInsensitive apply
     * to both filters. The requuid default is evaluated again on each call.
     */
    internal constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        filterName: String?,
        filterTag: String?,
        useRegex: Boolean,
        caseInsensitive: Boolean
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(
                requuid, CcapiService.JFS_LST
            ),
            body = JfsLstRequestBody(
                filterName?.let { Filter(it, useRegex, caseInsensitive) },
                filterTag?.let { Filter(it, useRegex, caseInsensitive) }
            )
        )
    )
}
