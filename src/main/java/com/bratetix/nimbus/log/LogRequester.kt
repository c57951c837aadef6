/*
 * Builds token-bearing requests for three log operations and passes each one to LogService inside
 * nimbusCall. Each method asks the token provider for a token at call time, so every request
 * carries whatever token the provider returns at that moment. A blob upload is split in two: the
 * token travels in a JSON string sent as a query parameter, and the file travels as a multipart
 * part.
 */
package com.bratetix.nimbus.log

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall
import java.io.File
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class LogRequester internal constructor(
    private val logService: LogService,
    private val tokenProvider: NimbusTokenProvider,
) {

    /** Sends log information to the server. */
    public suspend fun put(tag: String, level: String, message: String, eventId: String, groupId: String): CcapiResponse<CcapiResponseContent<Unit>> {
        val body = LogPutRequest(tokenProvider.getToken(), tag = tag, level = level, message = message, eventId = eventId, groupId = groupId)
        return nimbusCall { logService.logPut(body) }
    }

    /** Injects raw logs. */
    public suspend fun inject(log: JsonObject): CcapiResponse<CcapiResponseContent<Unit>> {
        val body = LogInjectRequest(tokenProvider.getToken(), log = log)
        return nimbusCall { logService.logInject(body) }
    }

    public suspend fun storeBlob(file: File): CcapiResponse<CcapiResponseContent<LogStoreBlobResponseBody>> {

        // The payload is turned into a string here because the service sends it as the jsonpayload
        // query parameter, not as a JSON body.
        val payloadJsonString = Json.encodeToString(LogStoreBlobRequest(tokenProvider.getToken()))

        // The file is streamed as an octet-stream body, and OkHttp reads it only when the request
        // is written, so the file must still exist then.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return nimbusCall { logService.logStoreBlob(payloadJsonString, body) }

    }
}
