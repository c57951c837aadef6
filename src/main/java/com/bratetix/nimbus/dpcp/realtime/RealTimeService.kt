/*
 * Declares a Retrofit interface whose suspend functions each send one GET to a device's real-time
 * resource, with the device UUID substituted into the path. Every call carries the token as the
 * Authorization header and an integer ssid header, so callers must have both before calling.
 * Nullable query parameters left at null are dropped from the URL, and list parameters expand into
 * one repeated key per element. Collection endpoints return lists and take paging and selection
 * filters, while the summary endpoints return a single response object and take only an item
 * filter.
 */
package com.bratetix.nimbus.dpcp.realtime

import com.bratetix.nimbus.CcsToken
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime through Retrofit.create; for these suspend
 * functions a non-2xx response throws HttpException instead of returning a value.
 */
public interface RealTimeService {
    /**
     * Example: limit = 10, offset = 20, item = [1, 2] yields ?limit=10&offset=20&item=1&item=2,
     * and row is left out while null; uuid is URL-encoded before it goes into the path.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/areas")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getAreas(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtAreaResponse>

    /**
     * Same parameter shape as getAreas, so the same query encoding and omission rules apply.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/zones")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getZones(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtZoneResponse>

    /**
     * Shares the paging and selection parameters of getAreas; calling with only the required
     * arguments sends no query string at all.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/outputs")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getOutputs(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtOutputResponse>

    /**
     * Returns one object rather than a list and takes no limit, offset or row, so this call offers
     * no paging.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/generics")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getGenerics(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("item") item: List<Int>? = null,
    ): RtGenericsResponse

    /**
     * Takes no query parameters, so the URL depends only on the path, and calls differ only in
     * their headers.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/scenarios")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getScenarios(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
    ): List<RtScenarioResponse>

    /**
     * Repeated item or row values, for example row = [0, 3], encode as row=0&row=3.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/cameras")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getCameras(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtCameraResponse>

    /**
     * Adds an optional filter query; Retrofit turns the enum value into text through its string
     * converter, which defaults to toString, and a null filter leaves the key out.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/logs")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getLogs(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
        @Query("filter") filter: LogFilterType? = null,
    ): List<RtLogResponse>

    /**
     * Like getSabotages and getAnomalies, returns one response object filtered only by item; an
     * empty item list adds no query key.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/zoneAlarms")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getZoneAlarms(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("item") item: List<Int>? = null,
    ): RtZoneAlarmsResponse

    @GET("dpcp/vedo/realtime/device/{deviceUuid}/sabotages")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getSabotages(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("item") item: List<Int>? = null,
    ): RtSabotagesResponse

    @GET("dpcp/vedo/realtime/device/{deviceUuid}/anomalies")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getAnomalies(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("item") item: List<Int>? = null,
    ): RtAnomaliesResponse

    /**
     * Paged like getAreas; limit and offset are sent as decimal text.
     */
    @GET("dpcp/vedo/realtime/device/{deviceUuid}/rfidKeys")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getRfidKeys(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtRfidKeyResponse>

    @GET("dpcp/vedo/realtime/device/{deviceUuid}/userAccounts")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getUserAccounts(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtUserAccountResponse>

    @GET("dpcp/vedo/realtime/device/{deviceUuid}/controlPanelUsers")
    @Headers("Content-Type: application/json", "Accept: application/json")
    public suspend fun getControlPanelUsers(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item") item: List<Int>? = null,
        @Query("row") row: List<Int>? = null,
    ): List<RtControlPanelUserResponse>
}
