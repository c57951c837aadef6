/*
 * Declares a Retrofit call that fetches the primary menu as ConfigurationSettings, sending
 * localization, API key and user token headers. It also provides defaultSettings, which holds
 * status 503, success true and an empty menu list.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface ConfigurationPrimarySettingsService {
    @GET("v1/menu/primary")
    @Headers("Accept: application/json")
    suspend fun primaryMenu(
        @Header("X-Localization") localization: String,
        @Header("Api-Key") key: String,
        @Header("ccstoken-authorization") userToken: String,
    ): Response<ConfigurationSettings>
}

val defaultSettings =
    ConfigurationSettings(
        status = 503,
        success = true,
        menuData =
            ConfigurationMenu(
                menuItems = ArrayList(),
            ),
    )
