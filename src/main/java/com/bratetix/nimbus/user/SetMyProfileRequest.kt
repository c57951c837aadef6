/*
 * Builds the serializable payload for a profile update: the secondary constructor wraps a
 * UserProfile as the body of a CcapiRequestContent, tagged with the USER_SETMYPROFILE service and
 * a login holding the caller's token.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
internal data class SetMyProfileRequest(
    override val ccapi: CcapiRequestContent<UserProfile>
) : CcapiRequest<CcapiRequestContent<UserProfile>>() {
    /**
     * The requuid default is evaluated on each call, so every request gets a fresh id unless one
     * is passed in.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        userProfile: UserProfile,
    ) : this(
        ccapi = CcapiRequestContent(
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.USER_SETMYPROFILE,
            ),
            body = userProfile,
            login = CcapiLogin(token = token),
        )
    )
}
