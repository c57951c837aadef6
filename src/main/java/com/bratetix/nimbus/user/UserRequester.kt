/*
 * Exposes suspend calls for user account operations: each method builds a request object, then
 * hands nimbusCall a lambda that invokes the matching UserService method, and returns what
 * nimbusCall returns. Every method except register reads a token from tokenProvider before
 * building its request.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class UserRequester internal constructor(
    private val userService: UserService,
    private val tokenProvider: NimbusTokenProvider,
) {
    suspend fun register(
        email: String,
        password: String,
        userProfile: UserProfile? = null
    ): CcapiResponse<CcapiResponseContent<Unit>> {
        val response = RegisterRequest(
            email = email,
            password = password,
            userProfile = userProfile
        )
        // No token is fetched here, unlike the other methods, and a null userProfile is passed to
        // RegisterRequest unchanged.
        return nimbusCall {
            userService.register(response)
        }
    }

    suspend fun resetPassword(
        email: String,
    ): CcapiResponse<CcapiResponseContent<Unit>> {
        // The token is read before nimbusCall runs, so an exception from getToken stops the method
        // before any service call is made.
        val response = ResetPasswordRequest(
            token = tokenProvider.getToken(),
            email = email
        )
        return nimbusCall {
            userService.resetPassword(response)
        }
    }

    suspend fun getMyProfile(): CcapiResponse<CcapiResponseContent<UserProfile>> {
        val response = GetMyProfileRequest(
            token = tokenProvider.getToken()
        )
        return nimbusCall {
            userService.getMyProfile(response)
        }
    }

    suspend fun setMyProfile(
        userProfile: UserProfile,
    ): CcapiResponse<CcapiResponseContent<UserProfile>> {
        val response = SetMyProfileRequest(
            token = tokenProvider.getToken(),
            userProfile = userProfile
        )
        return nimbusCall {
            userService.setMyProfile(response)
        }
    }
}
