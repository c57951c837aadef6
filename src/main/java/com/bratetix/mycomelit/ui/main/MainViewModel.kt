/*
 * Builds the drawer menu as a tree of MenuItem held in menuConfiguration, and exposes one level of
 * it at a time as DrawerMenuItem rows. Clicks come back as navigate or navigateBack, which search
 * the tree by id. A leaf becomes an event on inAppLink, absoluteLink or openNativeSection, while a
 * branch publishes its children under a back row. Each event has a done method that resets it to
 * its empty value, and the activity calls it after acting. logout clears web storage, cookies and
 * the user, settings, device and repository data.
 */
package com.bratetix.mycomelit.ui.main

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebStorage

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.ConfigurationSettings
import com.bratetix.mycomelit.api.services.MenuItem
import com.bratetix.mycomelit.api.services.Parameters
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.settings.ConfigurationSettingsManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink
import com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem

import okhttp3.internal.toImmutableList

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val TAG = "MainViewModel"
/**
 * Id of the site entry that initPrimaryMenu builds around the primary menu.
 */
private const val SITE_MENU_ID = 666
/**
 * Id of the back row. MainActivity checks for -1 literally, so the two must agree.
 */
private const val BACK_MENU_ID = -1

private const val WEB_TARGET_BLANK = "_blank"
private const val WEB_TARGET_SELF = "_self"

fun <T> MutableList<T>.prepend(element: T) {
    add(0, element)
}

class MainViewModel(
    private val configSettingsManager: ConfigurationSettingsManager,
    private val userManager: UserManager,
    private val deviceManager: DeviceManager,
    private val environmentManager: EnvironmentManager,
    private val siteRepository: UltraSiteRepository,
    private val deviceRepository: UltraDeviceRepository,
    private val addressbookRepository: UltraAddressbookRepository,
    private val site: String,
    private val back: String
) : ViewModel() {

    /**
     * Maps the icon parameter of top-level items to drawables. getIcon substitutes a default for
     * unknown names, and submenu rows get no icon.
     */
    private val iconMap = hashMapOf(
        "assistance" to R.drawable.menu_icon_assistance,
        "blog" to R.drawable.menu_icon_blog,
        "catalogue-app" to R.drawable.menu_icon_catalogue_app,
        "configurator" to R.drawable.menu_icon_configurator,
        "contacts" to R.drawable.menu_icon_contacts,
        "dashboard" to R.drawable.menu_icon_dashboard,
        "device-management" to R.drawable.menu_icon_device_management,
        "download-app" to R.drawable.menu_icon_download_app,
        "help" to R.drawable.menu_icon_help,
        "logout" to R.drawable.menu_icon_logout,
        "mycomelit" to R.drawable.ic_comelit_logo_small,
        "myconfigurations" to R.drawable.menu_icon_myconfigurations,
        "mysites" to R.drawable.menu_icon_mysites,
        "offers" to R.drawable.menu_icon_offers,
        "profile-app" to R.drawable.menu_icon_profile_app,
        "promo" to R.drawable.menu_icon_promo,
        "services" to R.drawable.menu_icon_services,
        "settings-2" to R.drawable.menu_icon_settings_2,
        "task" to R.drawable.menu_icon_task,
        "ticket" to R.drawable.menu_icon_ticket,
        "training" to R.drawable.menu_icon_training,
        "ultra" to R.drawable.menu_icon_ultra,
        "video-entry" to R.drawable.menu_icon_video_entry,
        "website" to R.drawable.menu_icon_website,
        "site" to R.drawable.menu_icon_website
    )

    val user = userManager.user.asLiveData()
    /**
     * The whole menu tree across all settings keys. In this class it changes through init,
     * clearMenu, initMenu and addExperimentalFeature.
     */
    var menuConfiguration: ArrayList<MenuItem> = arrayListOf()
    private val _menuItems = MutableLiveData<List<DrawerMenuItem>?>()
    private val _absoluteLink = MutableLiveData<String>()
    private val _inAppLink = MutableLiveData<ComelitLink?>()
    /**
     * Starts as Empty so the activity's check ignores the first delivery.
     */
    private val _openNativeSection = MutableLiveData<NativeSection>(NativeSection.Empty)
    private val _canGoBack = MutableLiveData<Boolean>()
    val settingsManager = configSettingsManager.settings.asLiveData()

    val menuItems: LiveData<List<DrawerMenuItem>?> = _menuItems
    val absoluteLink: LiveData<String> = _absoluteLink
    val inAppLink: LiveData<ComelitLink?> = _inAppLink
    val openNativeSection: LiveData<NativeSection> = _openNativeSection
    val canGoBack: LiveData<Boolean> = _canGoBack

    /**
     * Null marks the list as consumed; the activity's let skips null, so the list isn't
     * resubmitted.
     */
    fun doneMenuItem() {
        _menuItems.value = null
    }

    init {
        // viewModelScope runs on the main dispatcher, where writing .value is allowed.
        viewModelScope.launch {
            doneMenuItem()
            doneOpenNativeSection()
            doneAbsoluteLink()
            doneInAppLink()
            doneCanGoBack()
            menuConfiguration.clear()
        }
    }

    fun doneAbsoluteLink() {
        _absoluteLink.value = ""
    }

    fun doneInAppLink() {
        _inAppLink.value = null
    }

    fun doneOpenNativeSection() {
        _openNativeSection.value = NativeSection.Empty
    }

    fun doneCanGoBack() {
        _canGoBack.value = false
    }

    fun clearMenu() {
        menuConfiguration.clear()
    }

    /**
     * false inserts at index 0 and true appends and then adds the experimental group, and every
     * call republishes the top level. With keys in order [other, primary]: [o1, o2, Experimental]
     * first, then [Site, o1, o2, Experimental].
     */
    fun initMenu(items: List<MenuItem>, asLastItem: Boolean) {
        if (asLastItem) {
            menuConfiguration.addAll(menuConfiguration.size, items)
            addExperimentalFeature()
        } else {
            menuConfiguration.addAll(0, items)
        }
        initMenu()
    }

    private fun initMenu() {
        // parentId -1 marks the top level: uppercase names, icons and no back row.
        _menuItems.value = transformMenuItem(-1, menuConfiguration)
    }

    private fun addExperimentalFeature() {
        // Each entry is added only when the environment grants it, and the group (id -10) is
        // appended only if at least one entry is present.
        val items = mutableListOf<MenuItem>()
        if (environmentManager.hasSyncAddressbookAccess()) {
            items.add(MenuItem(-11, "Sync Addressbook", "native-url", "manage-device", "_self", null, true, arrayListOf()))
        }
        if (environmentManager.hasWizardAgileAccess()) {
            items.add(MenuItem(-12, "Wizard Agile", "native-url", "manage-agile", "_self", null, true, arrayListOf()))
        }
        if (environmentManager.hasVigikAccess()) {
            items.add(MenuItem(-13, "Vigik", "native-url", "manage-vigik", "_self", null, true, arrayListOf()))
        }
        if (items.isNotEmpty()) {
            menuConfiguration.add(MenuItem(-10, "Experimental", "static-url", "#", "_self", null, true, items))
        }
    }

    fun navigate(item: DrawerMenuItem) {
        viewModelScope.launch {
            // The id is looked up anywhere in the tree, and an unknown id does nothing. A leaf
            // fires its link or section; a branch replaces the list with its children.
            findItem(menuConfiguration, item.id)?.let { it ->
                if (it.children.isEmpty())
                    checkLink(it)
                else
                    _menuItems.value = transformMenuItem(it.id, it.children)
            }
        }
    }

    private fun checkLink(selectedItem: MenuItem) {
        // Items typed native-url become native sections; every other type is handled as a link.
        if (selectedItem.type == "native-url") {
            openNativeSection(selectedItem)
        } else {
            openLink(selectedItem)
        }
    }

    private fun openNativeSection(selectedItem: MenuItem) {
        // Three values share the external-app branch. A value with no case, or external-app
        // without parameters, ends as Empty, which the activity ignores.
        val section = when (selectedItem.value) {
            "logout" -> NativeSection.Logout
            "my-devices" -> NativeSection.MySite
            "external-app", "youtube", "facebook" -> externalAppInfo(selectedItem.parameters)
            "downloads" -> NativeSection.Download
            "manage-device" -> NativeSection.ManageDevice
            else -> null
        }
        _openNativeSection.value = section ?: NativeSection.Empty
    }

    /**
     * Returns null when parameters are null.
     */
    private fun externalAppInfo(parameters: Parameters?) = parameters?.let { NativeSection.ExternalApp(it.urlWeb, it.urlAndroid) }

    fun navigateBack(item: DrawerMenuItem) {
        viewModelScope.launch {
            // The back row's action is the id of the submenu being left. With Site(666) > A(5) >
            // B(7) and A's children shown, action 5 finds Site, so Site's children appear. From
            // there action 666 is top-level, findParent returns null, and the top level is
            // rebuilt.
            val parent = findParent(null, menuConfiguration, item.action)
            if (parent == null)
                initMenu()
            else
                _menuItems.value = transformMenuItem(parent.id, parent.children)
        }
    }

    private fun openLink(item: MenuItem) {
        // _self opens in the in-app web view; any other target goes out through the activity as an
        // absolute link.
        if (item.target == "_self") {
            openLinkInWebView(item)
        } else {
            _absoluteLink.value = (item.value.toString())
        }
    }

    private fun openLinkInWebView(item: MenuItem) {
        viewModelScope.launch {
            // external is true only when parameters exist and say so, and an external link turns
            // off both loading and redirect.
            val external = item.parameters?.external == true
            _inAppLink.value = ComelitLink.MyComelitLink(
                link = item.value.toString(),
                loading = !external,
                redirect = !external,
                external = external
            )
        }
    }

    private fun transformMenuItem(parentId: Int, items: List<MenuItem?>): List<DrawerMenuItem> {
        val drawerItems = mutableListOf<DrawerMenuItem>()
        for (item in items) {
            if (item == null) continue
            // contentDesc repeats the title and action is the item's own id. hideInApp is true
            // when the parameters hide the item or the app version is outside its range.
            drawerItems.add(DrawerMenuItem(item.id, getIcon(parentId, item.parameters?.icon ?: ""),
                getName(parentId, item.name), getName(parentId, item.name), item.id, false, item.children.isNotEmpty(), !isVisible(item.parameters), false))
        }
        // The back row is added only to a non-empty submenu, and its action is the parent id that
        // navigateBack searches for.
        if (drawerItems.isNotEmpty() && parentId != -1)
            drawerItems.prepend(
                DrawerMenuItem(
                    BACK_MENU_ID,
                    R.drawable.ic_arrow_back_small,
                    back.uppercase(),
                    back.uppercase(),
                    parentId,
                    false,
                    false, false, true))
        return drawerItems.toImmutableList()
    }

    private fun isVisible(parameters: Parameters?): Boolean {
        val hideInApp = parameters?.hideInApp ?: false
        // A version range applies only when a minimum is set.
        val appMinAvailable = checkAvailability(parameters?.appMinVersion, parameters?.appMaxVersion)

        return !hideInApp && appMinAvailable
    }

    private fun checkAvailability(minVersion: String?, maxVersion: String?): Boolean {
        // Example: min "1.4" checked against "1.3.2" compares 1.3 with 1.4 and hides the item.
        minVersion?.let {
            Log.i(MainViewModel::class.java.simpleName, "min version is set")
            val versionName = "1.3.2-99".split("-")[0]
            return AppVersion(versionName, minVersion, maxVersion).inRange()
        }
        return true
    }

    private fun getName(parentId: Int, name: String): String {
        // Top-level names are uppercased; submenu names become lowercase with a capital first
        // letter, so "MY SITES" shows as "My sites".
        return if (parentId == -1) {
            name.uppercase()
        } else {
            name.lowercase().capitalize()
        }
    }

    @DrawableRes
    private fun getIcon(parentId: Int, item: String): Int? {
        // Submenu rows get no icon, and top-level rows without a mapped name get the default menu
        // icon.
        return if (parentId == -1) {
            iconMap[item] ?: R.drawable.ic_baseline_menu_book
        } else {
            null
        }
    }

    /**
     * Depth-first search for the item that directly contains id. A top-level match yields its null
     * parentItem and the loop keeps looking, so both a top-level id and an absent id return null.
     */
    private fun findParent(parentItem: MenuItem?, menuItems: List<MenuItem?>, id: Int): MenuItem? {
        for (it in menuItems) {
            val result = when {
                it?.id == id -> parentItem
                it?.children != null -> findParent(it, it.children, id)
                else -> null
            }
            if (result != null) {
                return result
            }
        }
        return null
    }

    /**
     * Depth-first in pre-order: each item is checked before its children, and the first hit in
     * list order is returned.
     */
    private fun findItem(menuItems: List<MenuItem?>, id: Int): MenuItem? {
        for (it in menuItems) {
            val result = when {
                it?.id == id -> it
                it?.children != null -> findItem(it.children, id)
                else -> null
            }
            if (result != null) {
                return result
            }
        }
        return null
    }

    fun logout() {
        // Web storage and cookies are cleared so the web view's session does not outlive the
        // logout, and flush writes the cookie removal out.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
        userManager.delete()
        configSettingsManager.delete()
        deviceManager.delete()
        // runBlocking waits for the suspending repository deletes, so they finish before logout
        // returns, blocking the calling thread meanwhile.
        runBlocking {
            addressbookRepository.delete()
            deviceRepository.delete()
            siteRepository.delete()
        }
    }

    fun initPrimaryMenu(settings: ConfigurationSettings): List<MenuItem> {
        val menu = arrayListOf<MenuItem>()

        // All primary menu items become children of one site entry (id 666) whose parameters mark
        // it as not hidden and not external. Null menuData yields an empty list.
        settings.menuData?.let { menu.add(MenuItem(SITE_MENU_ID, site.capitalize(), "static-url", "site", "_self", Parameters("site", hideInApp = false, external = false), true, it.menuItems)) }

        return menu
    }

    fun initComelitMenu(settings: ConfigurationSettings): List<MenuItem> {
        val menu = arrayListOf<MenuItem>()
        // The items are taken as they are, each one at the top level.
        settings.menuData?.let { menu.addAll(it.menuItems) }
        return menu
    }

    /**
     * Rebuilt on every read from the current environment and token.
     */
    val mySiteUrl: String
        get() = "${environmentManager.getMyDevicesPortalEnv()}?token=${userManager.getToken()}"

    /**
     * Null when no profile is loaded, in which case computeHeader uses its fallback.
     */
    val userName: String?
        get() = userManager.profile.value?.firstName

    @get:SuppressLint("HardwareIds")
    val clientId: String
        get() = deviceManager.getClientId()

}
