/*
 * Fetches real-time data for an ssid and uuid pair, with one suspend method per kind of resource.
 * Every method asks the token provider for a token on each call, wraps it in CcsToken, and then
 * runs the matching RealTimeService call inside nimbusCall, returning what that block yields. The
 * class keeps no state beyond its two injected collaborators, so its methods can be called in any
 * order.
 */
package com.bratetix.nimbus.dpcp.realtime

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class RealTimeRequester(
    private val realTimeService: RealTimeService,
    private val tokenProvider: NimbusTokenProvider
) {

    suspend fun getAnomalies(ssid: Int, uuid: String): RtAnomaliesResponse {
        // The token is fetched before nimbusCall and outside its block, so whatever handling
        // nimbusCall applies does not cover a failure in getToken; the same holds in every method
        // below.
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getAnomalies(token, ssid, uuid) }
    }

    suspend fun getAreas(ssid: Int, uuid: String): List<RtAreaResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getAreas(token, ssid, uuid) }
    }

    suspend fun getCameras(ssid: Int, uuid: String): List<RtCameraResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getCameras(token, ssid, uuid) }
    }

    suspend fun getControlPanelUsers(ssid: Int, uuid: String): List<RtControlPanelUserResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getControlPanelUsers(token, ssid, uuid) }
    }

    /**
     * Like getAnomalies, getSabotages and getZoneAlarms, this returns one response object rather
     * than a list.
     */
    suspend fun getGenerics(ssid: Int, uuid: String): RtGenericsResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getGenerics(token, ssid, uuid) }
    }

    /**
     * This is the only method that takes an argument beyond ssid and uuid, and it forwards only
     * that filter to the service.
     */
    suspend fun getLogs(ssid: Int, uuid: String, logFilterType: LogFilterType): List<RtLogResponse> {
        val token = CcsToken(tokenProvider.getToken())
        // logFilterType is passed by name, so it binds to the filter parameter past limit, offset, item and row.
        return nimbusCall { realTimeService.getLogs(token, ssid, uuid, filter = logFilterType) }
    }

    suspend fun getOutputs(ssid: Int, uuid: String): List<RtOutputResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getOutputs(token, ssid, uuid) }
    }

    suspend fun getRfidKeys(ssid: Int, uuid: String): List<RtRfidKeyResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getRfidKeys(token, ssid, uuid) }
    }

    suspend fun getSabotages(ssid: Int, uuid: String): RtSabotagesResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getSabotages(token, ssid, uuid) }
    }

    suspend fun getScenarios(ssid: Int, uuid: String): List<RtScenarioResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getScenarios(token, ssid, uuid) }
    }

    suspend fun getUserAccounts(ssid: Int, uuid: String): List<RtUserAccountResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getUserAccounts(token, ssid, uuid) }
    }

    suspend fun getZones(ssid: Int, uuid: String): List<RtZoneResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getZones(token, ssid, uuid) }
    }

    /**
     * This follows the same token-then-nimbusCall sequence as every other method, so a change to
     * how tokens are obtained must be repeated in each method.
     */
    suspend fun getZoneAlarms(ssid: Int, uuid: String): RtZoneAlarmsResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { realTimeService.getZoneAlarms(token, ssid, uuid) }
    }
}
