/*
 * Sends commands for a site through a CommandsService, with one suspend method per command, and
 * returns the DpcpResponse that nimbusCall produces. Every method runs the same steps in the same
 * order. It calls getToken on the NimbusTokenProvider each time and wraps the result in CcsToken.
 * Where the command has a body, it then builds a typed request from its arguments. Last, it
 * invokes the matching service method inside the nimbusCall block. The class holds no state
 * besides its two collaborators, so it needs no particular call order.
 */
package com.bratetix.nimbus.dpcp.command

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.dpcp.DpcpResponse
import com.bratetix.nimbus.nimbusCall

/**
 * The internal constructor means only code in the same module can build this class.
 */
class CommandsRequester internal constructor(
    private val commandsService: CommandsService,
    private val tokenProvider: NimbusTokenProvider,
) {

    /**
     * Only actionType goes into the request body, while ssid and uuid are passed to the service as
     * separate arguments.
     */
    suspend fun action(ssid: Int, uuid: String, actionType: ActionType): DpcpResponse {
        // The token is fetched before the request is built, so every command carries a token taken
        // at the moment of the call.
        val token = CcsToken(tokenProvider.getToken())
        val request = ActionCommandRequest(actionType)
        // The service call runs inside the nimbusCall lambda, so what this method returns, or
        // throws, depends on how nimbusCall treats that call.
        return nimbusCall { commandsService.action(token, ssid, uuid, request) }
    }

    suspend fun arm(ssid: Int, uuid: String, options: AreaActivationOption): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = FullActivationCommandRequest(options)
        return nimbusCall { commandsService.arm(token, ssid, uuid, request) }
    }

    suspend fun alarm(ssid: Int, uuid: String, alarmType: AlarmType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = AlarmCommandRequest(alarmType)
        return nimbusCall { commandsService.alarm(token, ssid, uuid, request) }
    }

    suspend fun customActivation(ssid: Int, uuid: String, customActivationOptions: List<CustomActivationOption>): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = CustomActivationCommandRequest(customActivationOptions)
        return nimbusCall { commandsService.customActivation(token, ssid, uuid, request) }
    }

    /**
     * Disarm, like sleep and stay, sends no request body, so only the token, ssid and uuid reach
     * the service.
     */
    suspend fun disarm(ssid: Int, uuid: String): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { commandsService.disarm(token, ssid, uuid) }
    }

    /**
     * Unlike every other command here, this one takes no ssid, and the email and role travel
     * together in the body.
     */
    suspend fun emailAssignment(uuid: String, email: String, role: UserAccountType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = EmailAssignmentCommandRequest(email, role)
        return nimbusCall { commandsService.emailAssignment(token, uuid, request) }
    }

    /**
     * outputId is a separate service argument, and the body carries only the target state.
     */
    suspend fun output(ssid: Int, uuid: String, outputId: Int, state: OutputState): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = OutputCommandRequest(state)
        return nimbusCall { commandsService.output(token, ssid, uuid, outputId, request) }
    }

    /**
     * userId and role both go into the body rather than being passed as separate service
     * arguments.
     */
    suspend fun pin(ssid: Int, uuid: String, userId: Int, role: UserAccountType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = PinCommandRequest(userId, role)
        return nimbusCall { commandsService.pin(token, ssid, uuid, request) }
    }

    suspend fun reboot(ssid: Int, uuid: String, rebootType: RebootType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = RebootCommandRequest(rebootType)
        return nimbusCall { commandsService.reboot(token, ssid, uuid, request) }
    }

    suspend fun removeUserAccount(ssid: Int, uuid: String, userId: Int, role: UserAccountType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = RemoveUserAccountCommandRequest(userId, role)
        return nimbusCall { commandsService.removeUserAccount(token, ssid, uuid, request) }
    }

    /**
     * scenarioId is passed to the service on its own, and the body holds only the activation
     * options.
     */
    suspend fun scenario(ssid: Int, uuid: String, scenarioId: Int, options: AreaActivationOption): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = ScenarioCommandRequest(options)
        return nimbusCall { commandsService.scenario(token, ssid, uuid, scenarioId, request) }
    }

    suspend fun sleep(ssid: Int, uuid: String): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { commandsService.sleep(token, ssid, uuid) }
    }

    suspend fun stay(ssid: Int, uuid: String): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { commandsService.stay(token, ssid, uuid) }
    }

    /**
     * zoneId is passed to the service outside the body, as outputId is, and the body carries only
     * the zone action type.
     */
    suspend fun zone(ssid: Int, uuid: String, zoneId: Int, type: ZoneActionType): DpcpResponse {
        val token = CcsToken(tokenProvider.getToken())
        val request = ZoneCommandRequest(type)
        return nimbusCall { commandsService.zone(token, ssid, uuid, zoneId, request) }
    }
}
