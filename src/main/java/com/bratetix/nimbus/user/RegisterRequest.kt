/*
 * Builds the serializable user registration request by nesting an email, password and optional
 * profile into a CcapiRequestContent for the USER_REGISTER service. The provider is always NATIVE,
 * and the primary constructor only wraps ready content.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import com.bratetix.nimbus.ProviderData
import com.bratetix.nimbus.ProviderType
import kotlinx.serialization.Serializable

@Serializable
public data class RegisterRequest(
    override val ccapi: CcapiRequestContent<RegisterBody>
) : CcapiRequest<CcapiRequestContent<RegisterBody>>() {
    /**
     * The login part takes no arguments here. Each call without a requuid gets a fresh value from
     * generateReqUuid, and a null userProfile is passed through unchanged.
     */
    public constructor(
        requuid: String = CcapiEndpoint.generateReqUuid(),
        email: String,
        password: String,
        userProfile: UserProfile?
    ) : this(
        CcapiRequestContent<RegisterBody>(
            login = CcapiLogin(),
            endpoint = CcapiEndpoint(
                service = CcapiService.USER_REGISTER,
                requuid = requuid
            ),
            body = RegisterBody(
                provider = ProviderType.NATIVE,
                providerData = ProviderData(
                    email = email,
                    password = password
                ),
                userProfile = userProfile
            )
        )
    )
}
