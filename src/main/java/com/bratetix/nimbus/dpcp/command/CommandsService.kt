/*
 * Declares the Retrofit calls that send commands to one device under the dpcp/vedo/cmd/device
 * path; Retrofit builds the implementation, so each suspend method becomes a PUT whose deviceUuid
 * path segment comes from uuid. Every call sends the CcsToken as the Authorization header, and all
 * but emailAssignment also send an ssid header. Request objects from this package go in the body,
 * while disarm, sleep and stay send none. Each call returns a DpcpResponse, and a non-2xx status
 * surfaces as an HttpException from Retrofit's suspend support.
 */
package com.bratetix.nimbus.dpcp.command

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.dpcp.DpcpResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CommandsService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/action")
    public suspend fun action(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: ActionCommandRequest
    ): DpcpResponse

    /**
     * The body carries exactly one AlarmType, so each call sends a single alarm kind.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/alarm")
    public suspend fun alarm(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: AlarmCommandRequest
    ): DpcpResponse

    /**
     * Targets areas/arm; customActivation and scenario share the areas path prefix but each takes
     * its own request type.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/areas/arm")
    public suspend fun arm(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: FullActivationCommandRequest
    ): DpcpResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/areas/customactivation")
    public suspend fun customActivation(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: CustomActivationCommandRequest
    ): DpcpResponse

    /**
     * No body is sent: the device uuid, token and ssid alone make up the request, unlike arm.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/areas/disarm")
    public suspend fun disarm(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String
    ): DpcpResponse

    /**
     * The only call without an ssid parameter, so Authorization is its sole per-call header.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/email-assignment")
    public suspend fun emailAssignment(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") uuid: String,
        @Body body: EmailAssignmentCommandRequest
    ): DpcpResponse

    /**
     * outputId is put into the path as a decimal integer, for example outputId 3 gives
     * .../output/3, while the body is an OutputCommandRequest.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/output/{outputId}")
    public suspend fun output(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Path("outputId") outputId: Int,
        @Body body: OutputCommandRequest
    ): DpcpResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/users/pin")
    public suspend fun pin(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: PinCommandRequest
    ): DpcpResponse

    /**
     * Takes a RebootCommandRequest body even though the path already names the action.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/reboot")
    public suspend fun reboot(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: RebootCommandRequest
    ): DpcpResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/user-account-remove")
    public suspend fun removeUserAccount(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: RemoveUserAccountCommandRequest
    ): DpcpResponse

    /**
     * scenarioId fills the path before /arm, for example scenarioId 2 gives
     * .../areas/scenario/2/arm, and a ScenarioCommandRequest body is still required.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/areas/scenario/{scenarioId}/arm")
    public suspend fun scenario(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Path("scenarioId") scenarioId: Int,
        @Body body: ScenarioCommandRequest
    ): DpcpResponse

    /**
     * Like disarm and stay, sends no body; only headers and path reach the server.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/sleep")
    public suspend fun sleep(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String
    ): DpcpResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/stay")
    public suspend fun stay(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String
    ): DpcpResponse

    /**
     * zoneId is put into the path the same way as outputId in output, and the body is a
     * ZoneCommandRequest.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("dpcp/vedo/cmd/device/{deviceUuid}/zone/{zoneId}")
    public suspend fun zone(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Path("zoneId") zoneId: Int,
        @Body body: ZoneCommandRequest
    ): DpcpResponse
}
