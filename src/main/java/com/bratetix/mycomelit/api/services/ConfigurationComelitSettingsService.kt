/*
 * Declares a suspend Retrofit call that fetches the menu configuration as ConfigurationSettings,
 * sending localization, API key and user token as headers.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface ConfigurationComelitSettingsService {

    /**
     * Retrofit leaves out a header whose argument is null. The Response wrapper returns non-2xx
     * replies without throwing.
     */
    @Headers("Accept: application/json")
    @GET("v1/menu/mycomelit")
    suspend fun comelitMenu(@Header("X-Localization") localization: String?,
                            @Header("Api-Key") key: String?,
                            @Header("ccstoken-authorization") userToken: String?): Response<ConfigurationSettings>
}
