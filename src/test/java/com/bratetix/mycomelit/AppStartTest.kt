package com.bratetix.mycomelit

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
        host = Host()
        val koin = GlobalContext.get()
        val users = koin.get<UserNetworkRepository>()
        val profile = UserProfile(isoCountryCode = "IT", isoLanguageCode = "it", userType = "INSTALLER")
        val token = runBlocking {
            assertTrue(users.registerUser("ann@example.com", "Secret123", profile) is NetworkResource.Success)
            val rtk = users.requestRtk(koin.get<DeviceManager>().getClientId(), "ann@example.com", "Secret123")
            (rtk as NetworkResource.Success).data!!.ccapi.body.token!!
                .also { koin.get<UserProfileSettingsRepository>().setMyProfile(it, country = "Italy") }
        }
        koin.get<UserManager>().save(User("ann@example.com", "Secret123", token, System.currentTimeMillis() + 3_600_000))

        host.launch()
        host.idle(5000)

        assertEquals("com.bratetix.mycomelit.ui.main.MainActivity", host.current.javaClass.name)
        assertTrue(koin.get<DeviceManager>().getClientId().isNotEmpty())
    }
}
