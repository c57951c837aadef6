/*
 * Boots the whole app through Host against a local cloud stub and checks where the splash screen
 * sends it. With no stored user it lands on LoginActivity. storeUser registers a fresh account on
 * the stub, completes its profile and saves it through UserManager, so launch must then reach
 * MainActivity. The third test drives MainActivity with Host command strings: drawer navigation,
 * back, a web link and shakes. Each test must assign host before tearDown runs, because tearDown
 * closes it and stops Koin.
 */
package com.bratetix.mycomelit

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bratetix.host.AppHost
import com.bratetix.host.Host
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import stubs.cloud.CloudServer

@RunWith(AppHost.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        /**
         * One stub on fixed port 8089 serves the whole class and is started and stopped once; the
         * expected YouTube link below carries the same port, so the two must change together.
         */
        private val cloud = CloudServer(8089)

        @BeforeClass @JvmStatic
        fun startCloud() = cloud.start()

        @AfterClass @JvmStatic
        fun stopCloud() = cloud.stop()
    }

    private lateinit var host: Host

    @After
    fun tearDown() {
        host.close()
        stopKoin()
    }

    @Test
    fun withoutUserTheSplashOpensLogin() {
        host = Host().apply { launch(); idle(3000) }

        assertEquals("com.bratetix.mycomelit.ui.login.LoginActivity", host.current.javaClass.name)
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("login:") })
    }

    @Test
    fun withStoredUserTheSplashFetchesProfileAndSettingsThenOpensMain() {
        storeUser()
        host.launch()
        host.idle(5000)

        assertEquals("com.bratetix.mycomelit.ui.main.MainActivity", host.current.javaClass.name)
        assertTrue(GlobalContext.get().get<DeviceManager>().getClientId().isNotEmpty())
    }

    @Test
    fun theStartCommandOpensADrawerSectionComesBackOpensAWebLinkAndAnswersTheShakeDialog() {
        storeUser()
        host.launch()
        host.idle(5000)
        val main = host.current
        listOf("nav", "tap MY DOWNLOADS").forEach(host::run)
        assertEquals("com.bratetix.mycomelit.ui.download.MyDownloadActivity", host.current.javaClass.name)
        // Opening the download screen stops MainActivity without destroying it, so it is CREATED;
        // back must bring that same instance to RESUMED.
        assertEquals(Lifecycle.State.CREATED, (main as LifecycleOwner).lifecycle.currentState)

        host.run("back")
        assertEquals(main, host.current)
        assertEquals(Lifecycle.State.RESUMED, main.lifecycle.currentState)
        // No app on the phone takes the cloud's empty native YouTube link, so the web link opens.
        listOf("nav", "tap YOUTUBE").forEach(host::run)
        assertEquals(Uri.parse("http://127.0.0.1:8089/external/youtube"), host.outside?.data)
        // After eleven shakes the first text line must be the dialog header and the second an
        // alertTitle; clicking button1 must then remove the alert.
        repeat(11) { host.run("shake") }
        val texts = host.texts()
        assertTrue(texts.toString(), texts[0] == "-- a dialog or popup:" && texts[1].startsWith("alertTitle:"))
        host.run("click button1")
        assertTrue(host.texts().none { it.startsWith("alertTitle:") })
    }

    private fun storeUser() {
        host = Host()
        val koin = GlobalContext.get()
        // The stub keeps accounts for the whole class, so each call registers a new address;
        // reusing one would fail, as the already-registered case in AccountScreensTest shows.
        val email = "ann-${System.nanoTime()}@example.com"
        val users = koin.get<UserNetworkRepository>()
        // A user type and ISO codes here, plus the country set after login, make a complete
        // profile; AccountScreensTest shows a language-only profile is sent to
        // UpdateProfileActivity instead of MainActivity.
        val profile = UserProfile(isoCountryCode = "IT", isoLanguageCode = "it", userType = "INSTALLER")
        val token = runBlocking {
            assertTrue(users.registerUser(email, "Secret123", profile) is NetworkResource.Success)
            val rtk = users.requestRtk(koin.get<DeviceManager>().getClientId(), email, "Secret123")
            (rtk as NetworkResource.Success).data!!.ccapi.body.token!!
                .also { koin.get<UserProfileSettingsRepository>().setMyProfile(it, country = "Italy") }
        }
        // The saved token expires one hour (3,600,000 ms) after now.
        koin.get<UserManager>().save(User(email, "Secret123", token, System.currentTimeMillis() + 3_600_000))
    }
}
