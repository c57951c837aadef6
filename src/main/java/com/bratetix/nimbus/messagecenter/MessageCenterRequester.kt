/*
 * Builds and sends one message-center read. It takes a token from the provider and turns the
 * entity parameters into query strings. It then calls the Retrofit service inside nimbusCall,
 * passing the other filters through unchanged. Languages become a single Accept-Language header,
 * and optional dates are formatted with toIso8601Format.
 */
package com.bratetix.nimbus.messagecenter

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall
import java.util.Date

class MessageCenterRequester(
    private val messageCenterService: MessageCenterService,
    private val tokenProvider: NimbusTokenProvider,
) {
    suspend fun readMessage(
        languages: List<String>,
        id: List<String>,
        fromDate: Date?,
        toDate: Date?,
        ack: MessageCenterAck,
        deviceUuid: List<String>,
        category: List<MessageCenterCategory>,
        eventType: List<MessageCenterEventType>,
        priority: List<Int>,
        parameters: MessageReadEntityParameters,
        skip: Int?,
        limit: Int?,
        sort: List<MessageCenterSort>,
    ): List<MessageReadEntity> {
        // The token is fetched before nimbusCall runs, so this call is not wrapped by it.
        val ccsToken = CcsToken(tokenProvider.getToken())
        val queryParams = parameters.asParameterList()
        return nimbusCall {
            // For example, ["it","en"] joins to "it,en" for the header, while an empty list joins
            // to "" and sends no header at all.
            messageCenterService.readMessage(ccsToken, languages.joinToString(",").let { if (it.isEmpty()) emptyMap() else mapOf("Accept-Language" to it) }, id, fromDate?.let { toIso8601Format(it) }, toDate?.let { toIso8601Format(it) }, ack, deviceUuid, category, eventType, priority, queryParams, skip, limit, sort)
        }
    }
}
