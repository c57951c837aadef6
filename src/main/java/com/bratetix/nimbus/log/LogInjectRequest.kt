/*
 * Builds the serializable body for a log-inject call by wrapping a JSON log object in the shared
 * ccapi envelope with the login token and endpoint details.
 */
package com.bratetix.nimbus.log

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LogInjectRequest(
	override val ccapi: CcapiRequestContent<JsonObject>
) : CcapiRequest<CcapiRequestContent<JsonObject>>() {
	/**
	 * requuid defaults to a fresh value from CcapiEndpoint.generateReqUuid, and the service is
	 * always LOG_INJECT.
	 */
	constructor(
		token: String,
		requuid: String = CcapiEndpoint.generateReqUuid(),
		log: JsonObject
	) : this(
		ccapi = CcapiRequestContent(
			login = CcapiLogin(token = token),
			endpoint = CcapiEndpoint(requuid = requuid, service = CcapiService.LOG_INJECT),
			body = log,
		)
	)
}
