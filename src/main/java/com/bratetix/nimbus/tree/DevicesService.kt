/*
 * Declares a Retrofit suspend DELETE that unlinks a device named by UUID in the path and sends a
 * CcsToken Authorization header; it returns Unit, so no response body is read.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface DevicesService {

    @DELETE("eps/tree/devices/{deviceUuid}/unlink")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    suspend fun unlink(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") deviceUuid: String
    )

}
