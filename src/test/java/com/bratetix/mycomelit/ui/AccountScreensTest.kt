/*
 * Drives the account screens through Host against a new cloud stub for each test, with every
 * environment URL pointed at it in setUp. Helpers register accounts, fetch tokens and read cloud
 * profiles straight through the repositories. The UI is driven by Host command strings naming view
 * ids. The tests cover login, the environment screen, registration, password reset, profile
 * completion, and the register rules and cloud error mapping.
 */
package com.bratetix.mycomelit.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratetix.host.AppHost
import com.bratetix.host.Host
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.mycomelit.ui.login.LoginActivity
import com.bratetix.mycomelit.ui.main.MainActivity
import com.bratetix.mycomelit.ui.privacy.PrivacyViewModel
import com.bratetix.mycomelit.ui.profile.UpdateProfileActivity
import com.bratetix.mycomelit.ui.register.RegisterStatus.Failed
import com.bratetix.mycomelit.ui.register.RegisterStatus.Success
import com.bratetix.mycomelit.ui.register.RegisterViewModel
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.cloud.CloudServer

@RunWith(AppHost.Runner::class)
class AccountScreensTest {
    private val cloud = CloudServer(0)
    private val koin get() = GlobalContext.get()
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    private lateinit var host: Host

    @Before
    fun setUp() {
        cloud.start()
        koin.get<EnvironmentManager>().apply {
            saveComelitCloudEnv(cloud.baseUrl)
            saveMyComelitApiEnv(cloud.baseUrl)
            saveMyComelitPortalEnv(cloud.baseUrl + "portal")
            saveMyDevicesPortalEnv(cloud.baseUrl + "mysites")
        }
    }

    @After
    fun tearDown() {
        cloud.stop()
        stopKoin()
    }

    private fun launch() {
        host = Host().apply { launch(); idle(2000) }
    }

    /**
     * Each string is one Host command, such as click, type, wait or back, followed by a view id or
     * a value.
     */
    private fun run(vararg actions: String) = actions.forEach(host::run)

    private fun text(id: String) = (host.view(id) as TextView).text.toString()

    /**
     * Uses the fixed client id client and the shared password; the cast fails the test if the
     * cloud refuses the login.
     */
    private fun token(email: String) = runBlocking {
        (koin.get<UserNetworkRepository>().requestRtk("client", email, PASSWORD) as NetworkResource.Success).data!!.ccapi.body.token!!
    }

    private fun register(email: String, profile: UserProfile?): String {
        runBlocking { assertTrue(koin.get<UserNetworkRepository>().registerUser(email, PASSWORD, profile) is NetworkResource.Success) }
        return token(email)
    }

    private fun cloudProfile(email: String) = runBlocking {
        (koin.get<UserProfileSettingsRepository>().getMyProfile(token(email)) as NetworkResource.Success).data!!.profileData!!
    }

    private fun pickInstaller() {
        // Searches the current window's view tree depth first for the first TextView reading
        // Installer, then clicks its parent row instead of the text.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Installer") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        run("click userType")
        (find(host.current.window.decorView)!!.parent as View).performClick()
        host.idle(500)
    }

    private fun pickItaly() = run("click country", "type searchEditText Italy", "wait 300", "click row")

    @Test
    fun logInStoresTheUserAndOpensMainAndShowsErrors() {
        // Type, ISO codes and a country name complete the profile so that login ends on
        // MainActivity.
        register("ann@example.com", UserProfile(isoCountryCode = "IT", isoLanguageCode = "it", userType = "INSTALLER"))
            .also { runBlocking { koin.get<UserProfileSettingsRepository>().setMyProfile(it, country = "Italy") } }
        launch()
        run("click login")
        // Checks come in order: empty username, then missing password, then the cloud rejecting a
        // wrong password, which must store no user.
        assertEquals(str(R.string.invalid_username), text("labelErrorMessage"))
        run("type username ann@example.com", "click login")
        assertEquals(str(R.string.invalid_password), text("labelErrorMessage"))
        run("type password Wrong1234", "click login", "wait 1500")
        assertEquals(str(R.string.failed_authentication), text("labelErrorMessage"))
        assertEquals(null, koin.get<UserManager>().user.value)

        val before = System.currentTimeMillis()
        run("type password $PASSWORD", "click login", "wait 5000")
        val user = koin.get<UserManager>().user.value!!
        assertEquals(listOf("ann@example.com", PASSWORD), listOf(user.username, user.password))
        assertTrue(user.token.isNotEmpty())
        // Expiry must be 2,700,000 ms (45 minutes) after login; the lower bound allows 1,000 ms of
        // slack, and the upper bound counts from after the wait.
        assertTrue(user.expiresAt in before + 2_699_000..System.currentTimeMillis() + 2_700_000)
        assertEquals(MainActivity::class.java, host.current.javaClass)
    }

    @Test
    fun cloudEnvironmentIsShownSavedOnPauseAndReset() {
        launch()
        val fields = listOf("comelitCloudEnvValue", "myComelitApiEnvValue", "myComelitPortalEnvValue", "myDevicesPortalEnvValue")
        val env = koin.get<EnvironmentManager>()
        fun stored() = listOf(env.getComelitCloudEnv(), env.getMyComelitApiEnv(), env.getMyComelitPortalEnv(), env.getMyDevicesPortalEnv())
        run("click banner")
        assertEquals(stored(), fields.map(::text))
        // Leaving with back saves the edited field, so only the API entry changes while the cloud
        // entry keeps the stub URL.
        run("type myComelitApiEnvValue http://10.0.0.2/", "back")
        assertEquals(listOf(cloud.baseUrl, "http://10.0.0.2/"), stored().take(2))

        // Reset restores the four string-resource defaults both on screen and in
        // EnvironmentManager.
        run("click banner", "click resetButton")
        val defaults = listOf(R.string.comelit_api_prod_url, R.string.mycomelit_api_url, R.string.mycomelit_portal_url, R.string.mysites_portal_url)
        assertEquals(defaults.map(::str), fields.map(::text))
        assertEquals(defaults.map(::str), stored())
    }

    @Test
    fun registerWithTypeAndCountryThenBackToLoginWithTheEmail() {
        launch()
        run("click registerAccount", "type username new@example.com", "type password $PASSWORD", "type passwordCheck $PASSWORD")
        pickItaly()
        pickInstaller()
        run("click registerAccount", "click privacyOkButton")
        assertEquals(str(R.string.register_privacy_mandatory_message), text("labelErrorMessage"))
        run("click termsOfServiceSwitch", "click privacySwitch", "click privacyOkButton", "wait 1500", "click btnReturnToLogin", "wait 1500")

        assertEquals(LoginActivity::class.java, host.current.javaClass)
        assertEquals("new@example.com", text("username"))
        val profile = cloudProfile("new@example.com")
        // Picking Italy must store the ISO code IT in the cloud profile.
        assertEquals(listOf("INSTALLER", "IT"), listOf(profile.userType, profile.isoCountryCode))
    }

    @Test
    fun resetPasswordShowsTheResultThenLogin() {
        register("bob@example.com", null)
        launch()
        run("click resetPassword", "type txtUserNameResetPsw nobody@example.com", "click resetPassword", "wait 1500")
        // An unknown address is reported by a toast, not by the error label.
        assertEquals(str(R.string.failed_authentication), ShadowToast.getTextOfLatestToast())
        run("type txtUserNameResetPsw bob@example.com", "click resetPassword", "wait 1500", "click resetPassword", "wait 1500")

        assertEquals(LoginActivity::class.java, host.current.javaClass)
        assertEquals("bob@example.com", text("username"))
    }

    @Test
    fun updateProfileSetsTypeAndCountryThenOpensMain() {
        val token = register("eve@example.com", UserProfile(isoLanguageCode = "en"))
        koin.get<UserManager>().save(User("eve@example.com", PASSWORD, token, System.currentTimeMillis() + 3_600_000))
        launch()
        host.idle(2000)
        // The saved user's profile has only a language, so start-up sends it to
        // UpdateProfileActivity.
        assertEquals(UpdateProfileActivity::class.java, host.current.javaClass)
        pickInstaller()
        pickItaly()
        run("click updateProfile", "wait 5000")

        assertEquals(MainActivity::class.java, host.current.javaClass)
        val profile = cloudProfile("eve@example.com")
        assertEquals(listOf("INSTALLER", "Italy", "IT"), listOf(profile.userType, profile.country, profile.isoCountryCode))
    }

    @Test
    fun registerRulesAndCloudErrorMapping() {
        val vm = koin.get<RegisterViewModel>()
        // Returns the status right after requestRegister, so these checks rely on local validation
        // answering synchronously.
        fun status(email: String, password: String, check: String = password): Any? {
            vm.email.value = email
            vm.password.value = password
            vm.passwordCheck.value = check
            vm.requestRegister()
            return vm.registerStatus.value
        }
        assertEquals(Failed(-100, R.string.invalid_username), status("", PASSWORD))
        assertEquals(Failed(-100, R.string.invalid_username), status("ann@example", PASSWORD))
        assertEquals(Failed(-100, R.string.invalid_password), status("ann@example.com", ""))
        // Rejected with password_error: 7 characters, no uppercase, no lowercase, no digit, and 33
        // characters (Ab1 plus 30); Ab1 plus 29 makes 32 characters and passes.
        for (password in listOf("Abcdef1", "abcdefg1", "ABCDEFG1", "Abcdefgh", "Ab1" + "c".repeat(30)))
            assertEquals(password, Failed(-100, R.string.password_error), status("ann@example.com", password))
        assertEquals(Failed(-100, R.string.invalid_password), status("ann@example.com", PASSWORD, "Secret124"))
        assertTrue(status("ann@example.com", "Ab1" + "c".repeat(29)) is Success)

        // The address is registered first, so the cloud refuses the privacy step, and the code
        // 9001 it returns maps to the already-registered message.
        register("ann@example.com", null)
        val privacy = koin.get<PrivacyViewModel>()
        privacy.setUser("ann@example.com", PASSWORD, "INSTALLER", "IT", "Italy")
        privacy.termsOfServiceSwitch.value = true
        privacy.accept()
        assertEquals(Failed(-100, R.string.register_privacy_mandatory_message), privacy.registerStatus.value)
        privacy.privacySwitch.value = true
        privacy.accept()
        // A Host is created here only to idle for 1,000 ms while the cloud request completes.
        Host().idle(1000)
        assertEquals(Failed(9001, R.string.cloud_error_user_already_registered), privacy.registerStatus.value)
    }

    private companion object {
        const val PASSWORD = "Secret123"
    }
}
