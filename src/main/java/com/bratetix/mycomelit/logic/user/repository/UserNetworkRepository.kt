/*
 * Wraps UserSettingsService calls for registering a user, resetting a password and requesting an
 * RTK token, building each nested ccapi request before the call. Each public method runs the
 * service call through networkCall, then checks the errorCode of a successful response. Any
 * nonzero code becomes a NetworkResource.Error carrying NetworkError.CcapiError, and the raw
 * response is kept. The private builders use endpoint objects created once per repository, so
 * every request of one kind from an instance carries the same requuid.
 */
package com.bratetix.mycomelit.logic.user.repository

import android.os.Build
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.api.services.ClientContent
import com.bratetix.mycomelit.api.services.EndpointContent
import com.bratetix.mycomelit.api.services.LoginContent
import com.bratetix.mycomelit.api.services.ProviderData
import com.bratetix.mycomelit.api.services.RegisterBodyContent
import com.bratetix.mycomelit.api.services.RegisterRequestContent
import com.bratetix.mycomelit.api.services.RegisterUserRequest
import com.bratetix.mycomelit.api.services.RegisterUserResponse
import com.bratetix.mycomelit.api.services.ResetBodyContent
import com.bratetix.mycomelit.api.services.ResetPasswordRequest
import com.bratetix.mycomelit.api.services.ResetPasswordResponse
import com.bratetix.mycomelit.api.services.ResetRequestContent
import com.bratetix.mycomelit.api.services.RtkBodyContent
import com.bratetix.mycomelit.api.services.RtkRequest
import com.bratetix.mycomelit.api.services.RtkRequestContent
import com.bratetix.mycomelit.api.services.RtkResponse
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.api.services.UserSettingsService
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.networkCall
import java.util.UUID

@Suppress("UnnecessaryVariable")
class UserNetworkRepository(private val userSettingsService: UserSettingsService) {

    /**
     * Each requuid is generated when the repository is constructed, not per request, so two
     * registerUser calls on the same instance send identical requuid values; only a new repository
     * instance gets fresh ids.
     */
    private val rtkEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "eps/rtk")
    private val registerEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "user/register")
    private val resetPwsdEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "user/resetPassword")

    suspend fun registerUser(
        email: String?,
        password: String?,
        userProfile: UserProfile?
    ): NetworkResource<RegisterUserResponse, ErrorResponse> {

        val result = networkCall(networkService = { userSettingsService.registerUser(createUserRegisterRequest(email, password, userProfile)) })
        return if (result is NetworkResource.Success) {
            // The !! throws a NullPointerException if a Success arrives with a null body, rather
            // than producing an Error.
            val errorCode = result.data!!.errorCode
            // A success at transport level can still be a service failure. An errorCode of 0
            // passes the result through unchanged, while an errorCode of 5 becomes an Error whose
            // CcapiError code is 5. Non-Success results are returned as they are.
            if (errorCode != 0) {
                NetworkResource.Error(response = result.response, error = NetworkError.CcapiError(code = errorCode, null))
            } else {
                result
            }
        } else result
    }

    suspend fun resetPassword(email: String?): NetworkResource<ResetPasswordResponse, ErrorResponse> {

        val result = networkCall(networkService = { userSettingsService.resetPassword(createResetPasswordRequest(email)) })
        return if (result is NetworkResource.Success) {
            // Same conversion as registerUser, including the throw on a null body.
            val errorCode = result.data!!.errorCode
            if (errorCode != 0) {
                NetworkResource.Error(response = result.response, error = NetworkError.CcapiError(code = errorCode, null))
            } else {
                result
            }
        } else result
    }

    suspend fun requestRtk(
        clientId: String?,
        email: String?,
        password: String?
    ): NetworkResource<RtkResponse, ErrorResponse>? {

        val result = networkCall(networkService = {
            userSettingsService.requestToken(
                createTokenRequest(
                    clientId,
                    email,
                    password,
                    APP_BUNDLE,
                    APP_VERSION
                )
            )
        })
        return if (result is NetworkResource.Success) {
            // Unlike the other two methods, a null body does not throw: null != 0 is true, so it
            // becomes an Error with code -1 through the elvis fallback.
            if (result.data?.errorCode != 0) {
                NetworkResource.Error(response = result.response, error = NetworkError.CcapiError(code = result.data?.errorCode ?: -1, null))
            } else {
                result
            }
        } else result
    }

    /**
     * appBundle and appVersion fill the user agent's appId and appVersion; requestRtk passes
     * APP_BUNDLE and APP_VERSION.
     */
    private fun createTokenRequest(clientId: String?, email: String?, password: String?, appBundle: String, appVersion: String): RtkRequest {
        val osVersion = Build.VERSION.RELEASE
        val brand = Build.BRAND
        val device = Build.MODEL

        // clientId goes out as the client id, alongside OS release, brand and model read from the
        // running device.
        val clientContent = ClientContent(clientId = clientId.orEmpty(), os = "ANDROID", osVersion = osVersion, appId = appBundle, appVersion = appVersion, deviceVendor = brand, deviceType = device)
        // Credentials go in the login section under the NATIVE provider, while the body carries
        // only the device description.
        val providerData = ProviderData(email = email, password = password)
        val loginContent = LoginContent(provider = "NATIVE", providerData = providerData)
        val bodyContent = RtkBodyContent(userAgent = clientContent)
        val requestContent = RtkRequestContent(body = bodyContent, endpoint = rtkEndpoint, login = loginContent)

        return RtkRequest(ccapi = requestContent)
    }

    private fun createUserRegisterRequest(
        email: String?,
        password: String?,
        userProfile: UserProfile?
    ): RegisterUserRequest {

        val loginContent = LoginContent()
        // Registration uses a default LoginContent instead of the NATIVE provider.
        val providerData = ProviderData(email = email, password = password)
        val bodyContent = RegisterBodyContent(providerData = providerData)
        // userProfile may be null and is passed into the request unchanged.
        val requestContent = RegisterRequestContent(login = loginContent, endpoint = registerEndpoint, body = bodyContent, userProfile = userProfile)

        return RegisterUserRequest(ccapi = requestContent)
    }

    /**
     * Only the email travels in the body, and the login section is a default LoginContent, as in
     * registration.
     */
    private fun createResetPasswordRequest(email: String?): ResetPasswordRequest {
        val loginContent = LoginContent()
        val bodyContent = ResetBodyContent(email = email)
        val requestContent = ResetRequestContent(login = loginContent, endpoint = resetPwsdEndpoint, body = bodyContent)

        return ResetPasswordRequest(ccapi = requestContent)
    }
}
