/*
 * End-to-end tests that drive the Nimbus client against a CloudServer started when the test class
 * is built. They cover the token-based services, the site, device, channel and grant calls, and
 * the alarm-panel commands with their realtime reads, messages and one-time codes. JUnit 4 makes a
 * new instance for each test method, so each test gets its own server, client and token. Every
 * request reads the token through the provider, so assigning token switches the identity of all
 * later calls. signIn must therefore run before any authenticated call.
 */
package com.bratetix.nimbus

import com.bratetix.nimbus.channels.ChannelClientType
import com.bratetix.nimbus.channels.ChannelContext
import com.bratetix.nimbus.channels.ChannelInfo
import com.bratetix.nimbus.channels.ChannelType
import com.bratetix.nimbus.channels.RemoteDevice
import com.bratetix.nimbus.dpcp.DpcpErrorCode
import com.bratetix.nimbus.dpcp.command.AlarmType
import com.bratetix.nimbus.dpcp.command.AreaActivationOption
import com.bratetix.nimbus.dpcp.command.OutputState
import com.bratetix.nimbus.dpcp.command.UserAccountType
import com.bratetix.nimbus.dpcp.command.ZoneActionType
import com.bratetix.nimbus.dpcp.realtime.LogFilterType
import com.bratetix.nimbus.dpcp.realtime.ZoneState
import com.bratetix.nimbus.messagecenter.MessageCenterAck
import com.bratetix.nimbus.messagecenter.MessageCenterEventType
import com.bratetix.nimbus.messagecenter.MessageCenterSort
import com.bratetix.nimbus.messagecenter.MessageReadEntityParameters
import com.bratetix.nimbus.myportal.SiteAddress
import com.bratetix.nimbus.myportal.SiteType
import com.bratetix.nimbus.optionalid.OptionalId
import com.bratetix.nimbus.pln.OwnerRole
import com.bratetix.nimbus.pln.Projection
import com.bratetix.nimbus.thirdparty.EnabledDevice
import com.bratetix.nimbus.thirdparty.SetGrantRequestOAuth2
import com.bratetix.nimbus.thirdparty.ThirdPartyType
import com.bratetix.nimbus.tree.ContainerElementType
import com.bratetix.nimbus.user.UserProfile
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer

class NimbusTest {
    /**
     * Started at construction and stopped by stop() after each test. The Nimbus base URL is built
     * from its baseUrl, and property initializers run in order, so the server exists before nimbus
     * is created.
     */
    private val cloud = CloudServer(0).apply { start() }
    /**
     * Empty until signIn runs, so any call made before it carries an empty token.
     */
    private var token = ""
    private val nimbus = Nimbus(cloud.baseUrl + "servicerest/", object : NimbusTokenProvider {
        // Read on every request rather than captured once, which is what lets a test switch users
        // by reassigning token.
        override fun getToken() = token
    }, isDebug = true)

    @After
    fun stop() = cloud.stop()

    /**
     * Registers the account and then requests a token with the same password. The token request
     * needs the account to exist, so the order matters. Calling it for another email replaces the
     * current token.
     */
    private suspend fun signIn(email: String) {
        nimbus.user.register(email, "Secret123")
        token = nimbus.eps.requestToken(email = email, password = "Secret123").ccapi.body.token
    }

    /**
     * Builds a flat JSON object of string values; for a repeated key the last pair wins, as
     * associate keeps the last. For example, json("a" to "1") gives {"a":"1"}, the payload the
     * cfg/gcs check expects back.
     */
    private fun json(vararg kv: Pair<String, String>) = JsonObject(kv.associate { it.first to JsonPrimitive(it.second) })

    @Test
    fun ccapiServicesWorkAndErrorsMapToNimbusErrors() = runBlocking<Unit> {
        signIn("ann@b.c")
        // If the call unexpectedly succeeds, exceptionOrNull gives null and the cast throws. The
        // test therefore fails unless a Ccapi error comes back.
        val wrong = runCatching { nimbus.eps.requestToken(email = "ann@b.c", password = "Wrong1234") }.exceptionOrNull() as NimbusError.Ccapi
        assertEquals(CcapiErrorCode.PERMISSION_AUTHENTICATION, wrong.code)
        assertTrue(wrong.isAuthenticationError())
        // The returned uuid and secret serve as device credentials and take the place of email and
        // password in the next token request.
        val device = nimbus.eps.registerDevice("D1", "10.0.0.2", "SN1", "P1", "1", "1", "S2", "00:11", "00:12").ccapi.body
        assertTrue(nimbus.eps.requestToken(device.uuid, device.secret).ccapi.body.token.isNotEmpty())
        assertTrue(nimbus.eps.serviceLookUp("jfs", "1.0").ccapi.body.eps.startsWith(cloud.baseUrl))

        nimbus.user.setMyProfile(UserProfile(firstName = "Ann"))
        assertEquals("Ann", nimbus.user.getMyProfile().ccapi.body.firstName)
        nimbus.user.resetPassword("ann@b.c")

        nimbus.jfs.put("Book", "mycomelit_addressbook", json("k" to "v"))
        // single() fails if the tag filter matches zero entries or several, so this also checks
        // that put stored exactly one entry.
        val entry = nimbus.jfs.list(filterTag = "mycomelit_addressbook", useRegex = false, caseInsensitive = false).ccapi.body.entries.single()
        // An entry is read back by its name together with the owner auth id taken from the
        // listing.
        assertEquals("v", nimbus.jfs.get(entry.name, entry.ownerAuthId).ccapi.body.content["k"]!!.jsonPrimitive.content)

        nimbus.log.put("tag", "INFO", "hello", "E1", "G1")
        nimbus.log.inject(json("msg" to "raw"))
        val file = File.createTempFile("debug", ".log").apply { writeText("log text") }
        // The blob id returned by the upload lets the test read the stored bytes straight from the
        // server and compare them with the file text.
        val blob = nimbus.log.storeBlob(file).ccapi.body
        assertEquals("log text", String(cloud.getBlob(blob.id)))

        assertEquals("CFG1", nimbus.cfg.put("CFG1", "panel", "1", json("a" to "1")).ccapi.body.name)
        // The payload comes back as a compact JSON string, matching json("a" to "1") written by
        // cfg.put under the same name.
        assertEquals("""{"a":"1"}""", nimbus.gcs.fdroid("CFG1").ccapi.body.jsonpayload)
        val fir = nimbus.fir.pol("UT9270", "1", mapOf("main" to "1.0.0")).ccapi.body
        assertTrue(fir.isAvailable)
        assertEquals("1.4.0", fir.fw.verString)
    }

    @Test
    fun restServicesKeepSitesDevicesChannelsAndGrants() = runBlocking<Unit> {
        signIn("bob@b.c")
        // The site's authenticationId and rootNode are reused below to attach the device and a
        // container element, and to delete the site at the end.
        val site = nimbus.sites.create(SiteType.RESIDENTIAL, "Home", SiteAddress("Via 1", null, "Rome", "IT", "00100", 1.0, 2.0), "", "", siteContext = "pro")
        assertEquals(listOf("Home"), nimbus.sites.get().map { it.name })
        val dev = nimbus.resourceList.add("ID32A", "Door", "pro", site.authenticationId)
        assertEquals(dev.uuid, nimbus.resourceList.get().single().uuid)
        // create and update both return the stored id, so the two equalities show the value moving
        // from "1" to "2" under the same key.
        assertEquals(OptionalId("SN", "1"), nimbus.optionalId.create(dev.uuid, "SN", "1"))
        assertEquals(OptionalId("SN", "2"), nimbus.optionalId.update(dev.uuid, "SN", "2"))
        nimbus.optionalId.delete(dev.uuid, "SN")
        assertEquals("Door 2", nimbus.containers.addElement(site.rootNode, dev.uuid, dev.deviceId32, ContainerElementType.DEVICE, "Door 2", site.authenticationId).label)
        // addElementDefault is given no site. The element it makes is the one still listed after
        // the Door device and the site are deleted.
        assertEquals("Gate", nimbus.containers.addElementDefault("ID32B", ContainerElementType.DEVICE, "Gate").label)
        assertEquals(dev.uuid, nimbus.appLink.appLink(dev.uuid).deviceUuid)
        assertTrue(nimbus.certificates.newCsr(dev.deviceId32, "root").csrPem.startsWith("-----BEGIN"))

        val info = ChannelInfo(ChannelType.PUSH_MOBILE, "", "", "", "push1", ChannelContext.VIP, "p", true, RemoteDevice(dev.uuid, ChannelContext.VIP, "m"))
        nimbus.channels.create(ChannelClientType.MOBILE, "c1", "app", "1", "v", "phone", "android", "14", info)
        assertEquals(listOf("push1"), nimbus.channels.get().map { it.token })
        nimbus.channels.uninstall(ChannelType.PUSH_MOBILE, "c1")
        // Uninstalling by channel type and client id removes the only channel, so the list is
        // empty again.
        assertEquals(0, nimbus.channels.get().size)
        // An error status is raised as the other calls raise it, not taken for success.
        assertEquals(404, (runCatching { nimbus.channels.delete(ChannelType.PUSH_MOBILE, "gone") }.exceptionOrNull() as NimbusError.CloudHttp).code)

        val tp = nimbus.thirdParty
        assertEquals("OAUTH2", tp.getAuthUrls(ThirdPartyType.ALEXA).urls.single().type)
        // The integration reads LINKED after sendAuthCode and returns to NOT_LINKED only after the
        // grant is removed and unlinkIntegration runs.
        assertEquals("LINKED", tp.sendAuthCode(ThirdPartyType.ALEXA, "code", "app://cb", "all").result)
        assertEquals("LINKED", tp.getIntegrationStatus(ThirdPartyType.ALEXA).result)
        val grant = tp.setGrant("g1", ThirdPartyType.ALEXA, SetGrantRequestOAuth2("code", "all", "app://cb"), listOf(EnabledDevice(null, dev.uuid, null)))
        assertEquals(dev.uuid, grant.enabledDevices!!.single().uuid)
        // Passing an empty list clears the devices that setGrant enabled.
        assertEquals(0, tp.updateGrantEnabledDevices("g1", emptyList()).enabledDevices.size)
        assertEquals(listOf("g1"), tp.getGrants().items!!.map { it.secretGrantId })
        tp.removeGrant("g1", ThirdPartyType.ALEXA)
        tp.unlinkIntegration(ThirdPartyType.ALEXA)
        assertEquals("NOT_LINKED", tp.getIntegrationStatus(ThirdPartyType.ALEXA).result)

        // The device is unlinked, then deleted from the resource list by its authenticationId
        // rather than its uuid, and then the site is deleted. After that, only Gate is left in the
        // list.
        nimbus.devices.unlinkDevice(dev.uuid)
        nimbus.resourceList.delete(dev.authenticationId)
        nimbus.sites.delete(site.authenticationId)
        assertEquals(listOf("Gate"), nimbus.resourceList.get().map { it.name })
        // The token is replaced inside runCatching, so the failing request carries it. It is never
        // restored, so this must stay the last call of the test. CloudHttp exposes
        // isAuthenticationError as a property, while Ccapi uses a function.
        val expired = runCatching { token = "nope"; nimbus.sites.get() }.exceptionOrNull() as NimbusError.CloudHttp
        assertTrue(expired.isAuthenticationError)
    }

    @Test
    fun alarmPanelCommandsRealtimeMessagesAndOtp() = runBlocking<Unit> {
        signIn("own@b.c")
        // Kept so that the owner's token can be restored after the guest signs in.
        val owner = token
        val uuid = nimbus.containers.addElementDefault("VEDO1", ContainerElementType.DEVICE, "Panel").uuid
        // The returned ssid must accompany every command and realtime read that follows, until
        // logout at the end.
        val ssid = nimbus.dpcpAuthentication.login(uuid, "1234").ssid
        val cmd = nimbus.commands
        val rt = nimbus.realTime
        // Activating zone 0 leaves it open. The plain arm that follows is therefore refused with
        // ARM_BLOCKED, FORCE_ALL arms anyway, and zone 0 later reads ACTIVE.
        assertEquals(DpcpErrorCode.NO_ERROR, cmd.zone(ssid, uuid, 0, ZoneActionType.ZONE_ACTIVATION).deviceErrorCode)
        assertEquals(DpcpErrorCode.ARM_BLOCKED, cmd.arm(ssid, uuid, AreaActivationOption.NONE).deviceErrorCode)
        assertEquals(DpcpErrorCode.NO_ERROR, cmd.arm(ssid, uuid, AreaActivationOption.FORCE_ALL).deviceErrorCode)
        // all{} over the areas checks that the forced arm reached each one of them.
        assertTrue(rt.getAreas(ssid, uuid).all { it.state.armed })
        assertEquals(ZoneState.ACTIVE, rt.getZones(ssid, uuid)[0].state.state)
        cmd.alarm(ssid, uuid, AlarmType.PANIC)
        // The panic alarm must appear among the entries kept by the ALARM log filter.
        assertTrue(rt.getLogs(ssid, uuid, LogFilterType.ALARM).isNotEmpty())
        cmd.disarm(ssid, uuid)
        cmd.output(ssid, uuid, 1, OutputState.SET)
        // Outputs are read by list position, so index 1 has to be the output addressed as 1 in the
        // command.
        assertTrue(rt.getOutputs(ssid, uuid)[1].state.active)
        assertTrue(rt.getScenarios(ssid, uuid).isNotEmpty())
        assertTrue(rt.getGenerics(ssid, uuid).state.userLogged)
        // Zone 0 was opened while disarmed and the panic alarm names no zone, so no zone is
        // counted.
        assertEquals(0, rt.getZoneAlarms(ssid, uuid).state.zones)
        // These reads only check that each request succeeds and parses; their values are not
        // asserted.
        rt.getAnomalies(ssid, uuid); rt.getSabotages(ssid, uuid); rt.getCameras(ssid, uuid); rt.getRfidKeys(ssid, uuid)

        cmd.emailAssignment(uuid, "guest@b.c", UserAccountType.USER)
        // Slot 0 holds the owner, so the first account assigned by email is expected at index 1.
        assertEquals("guest@b.c", rt.getUserAccounts(ssid, uuid)[1].email)
        cmd.pin(ssid, uuid, 1, UserAccountType.USER)
        // Filtered to PIN_GENERATION messages for this panel. single{} fails unless exactly one
        // such message is returned, and its parameters carry the one-time code.
        val message = nimbus.messageCenter.readMessage(listOf("en", "it"), emptyList(), Date(0), null, MessageCenterAck.FALSE, listOf(uuid), emptyList(),
            listOf(MessageCenterEventType.PIN_GENERATION), emptyList(), MessageReadEntityParameters("1", null, null), null, 10, listOf(MessageCenterSort.DATE_DESC)).single { it.eventType == "PIN_GENERATION" }
        // The code is redeemed as the guest, who needs an account and a token of their own for
        // that.
        signIn("guest@b.c")
        // Running the code answers with the panel's uuid, which links the guest to the same
        // device.
        assertEquals(uuid, nimbus.otp.run(message.parameters!!.otp!!).ccapi.body["deviceUuid"]!!.jsonPrimitive.content)
        token = owner
        // The owner's token is back in use here. Projection selects the returned fields, and the
        // list is expected to hold only the panel created above.
        val panels = nimbus.pln.list(false, 0, 10, Projection(role = true, loginEmail = true, uuid = true, authId = false), OwnerRole.OWNER).ccapi.body.list
        assertEquals(listOf(uuid), panels.map { it.uuid })
        // The panel now has two users: the owner and the guest added through the code.
        assertEquals(2, rt.getControlPanelUsers(ssid, uuid).size)
        nimbus.dpcpAuthentication.logout(ssid, uuid)
    }
}
