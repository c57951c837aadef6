/*
 * Retrofit declaration of the message-center read endpoint, returning decoded MessageReadEntity
 * lists. Each list parameter expands into one query pair per element. Null dates, skip and limit
 * are left out of the URL.
 */
package com.bratetix.nimbus.messagecenter

import com.bratetix.nimbus.CcsToken
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

@JvmSuppressWildcards
interface MessageCenterService {
    @GET("messagecenter/v2/message/read")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun readMessage(
        @Header("Authorization") ccsToken: CcsToken,
        @HeaderMap languages: Map<String, String>,
        @Query("id") id: List<String>,
        @Query("fromDate", encoded = true) fromDate: String?,
        @Query("toDate", encoded = true) toDate: String?,
        @Query("ack") ack: MessageCenterAck,
        @Query("deviceUuid") deviceUuid: List<String>,
        @Query("category") category: List<MessageCenterCategory>,
        @Query("eventType") eventType: List<MessageCenterEventType>,
        @Query("priority") priority: List<Int>,
        @Query("param", encoded = true) param: List<String>,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: List<MessageCenterSort>,
    ): List<MessageReadEntity>
}
