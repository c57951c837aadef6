/*
 * Hosts the navigation graph and the side drawer, and turns the view model's one-shot LiveData
 * events into UI actions. Observers set up in initUI rebuild the menu from settings, submit
 * visible rows to DrawerMenuAdapter, and react to in-app links, absolute links and native
 * sections. Each handler resets its event with the matching done method, so a redelivered value
 * does nothing. Drawer clicks go back to MainViewModel.navigate or navigateBack, which publish the
 * next event. Back handling is shared between the drawer's back row, the current fragment through
 * OnNavigation, and the activity itself.
 */
package com.bratetix.mycomelit.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bratetix.extensions.ext.onlyLetterOrDigit
import com.bratetix.extensions.view.bind
import com.bratetix.logging.Log
import com.bratetix.mycomelit.MYCOMELIT_REQUEST_LOCATION
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.MainActivityBinding
import com.bratetix.mycomelit.eventmanager.LiveEventManager
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.perf.StartupTimeline
import com.bratetix.mycomelit.ui.BaseActivity
import com.bratetix.mycomelit.ui.device.DeviceManagementActivity
import com.bratetix.mycomelit.ui.download.MyDownloadActivity
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink
import com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.splash.SplashActivity
import com.bratetix.mycomelit.ui.web.ClearCache
import com.bratetix.mycomelit.ui.web.OpenNativeSection
import com.bratetix.mycomelit.worker.WorkerManager
import com.google.android.material.navigation.NavigationView

import java.util.Locale

import org.koin.android.ext.android.inject

private const val TAG = "MainActivity"
private const val FIREBASE_TAG_LOGOUT = "logout"
private const val FIREBASE_TAG_MYSITES = "section_mysites"

class MainActivity : BaseActivity(), DrawerMenuAdapter.DrawerMenuItemClickListener, OpenNativeSection {

    private val mViewModel: MainViewModel by inject()
    private val deviceManager by inject<DeviceManager>()
    private val workerManager by inject<WorkerManager>()

    private val mDrawerLayout: DrawerLayout by bind(R.id.drawer_layout)
    private val mDrawer: NavigationView by bind(R.id.nav_drawer)

    /**
     * Header views adjusted by computeHeader each time the drawer opens.
     */
    private val header by bind<MotionLayout>(R.id.header)
    private val footerVersion by bind<TextView>(R.id.footerVersion)
    private val width by bind<ImageView>(R.id.with)
    private val you by bind<TextView>(R.id.you)
    private val always by bind<ImageView>(R.id.always)

    private lateinit var mNavController: NavController
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private lateinit var mHostFragment: NavHostFragment

    /**
     * Last token seen from the user LiveData. logout passes it to the channel-delete worker, and
     * it stays empty until a non-null user is emitted.
     */
    private var mToken: String = ""
    /**
     * True while the toolbar shows the back or cross icon. In that state a toolbar navigation
     * click on a top-level destination goes back instead of opening the drawer.
     */
    private var withBackIcon = false

    private lateinit var mAdapter: DrawerMenuAdapter

    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that window throws.
     */
    private var _binding: MainActivityBinding?=null
    private val binding: MainActivityBinding
    get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        binding.viewModel =  mViewModel
        binding.lifecycleOwner = this
        // The nav host must be found before initUI, because the controller and the child fragment
        // list used throughout come from it.
        mHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = mHostFragment.navController
        initUI()
        initObserver()
        StartupTimeline.onActivityCreateEndHome(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initObserver() {
        // A null user is ignored, so the previous token is kept.
        mViewModel.user.observe(this) { it?.let { updateToken(it.token) } }
    }

    private fun updateToken(token: String) {
        mToken = token
    }

    private fun initUI() {
        setActionBar()
        initNavigationObserver()
        initNavigationDrawer()
        addVersion()
    }

    private fun addVersion() {
        // Keeps the part before the dash, so "1.3.2-99" shows as "1.3.2".
        val appVersion = "1.3.2-99".split("-")[0]
        footerVersion.text = appVersion

        // Toggles between the short version and the version with its build number
        fun onVersionClick() {
            // A "(" marks the long form "1.3.2(99)"; clicking that returns to "1.3.2".
            footerVersion.text = if (footerVersion.text.contains("(")) appVersion
            else "1.3.2-99".replace("-", "(") + ")"
        }

        footerVersion.setOnClickListener { onVersionClick() }
    }

    override fun setActionBar() {
        super.setActionBar()
        initToolbarWithBackObserver()
    }

    private fun initToolbarWithBackObserver() {
        LiveEventManager.isToolbarBackVisibleEvent.observe(this) {
            // null counts as true here: it shows the cross icon and disables the drawer indicator,
            // like the back icon does.
            withBackIcon = it != false
            // mDrawerToggle is assigned later in initNavigationDrawer. This still works because
            // LiveData delivers to an observer only once the activity is started, after onCreate
            // has returned.
            mDrawerToggle.isDrawerIndicatorEnabled = !withBackIcon

            when (it) {
                true -> toolbar.setNavigationIcon(R.drawable.ic_menu_back)
                false -> toolbar.setNavigationIcon(R.drawable.ic_menu_drawer)
                else -> toolbar.setNavigationIcon(R.drawable.ic_menu_cross)
            }
        }
    }

    private fun initNavigationObserver() {
        mViewModel.settingsManager.observe(this) { settings ->
            settings?.let {
                // Every settings emission rebuilds the tree from scratch, so earlier entries don't
                // pile up.
                mViewModel.clearMenu()
                for ((key, value) in settings) {
                    Log.d(TAG, "Init menu for: $key")
                    value ?: continue
                    // The primary key's menu becomes the single site entry and is inserted at the
                    // front. Items for any other key are appended, followed by the experimental
                    // group, so the site entry stays first whatever order the map iterates in.
                    val configurationMenuItems = if (key == PRIMARY_SETTINGS) mViewModel.initPrimaryMenu(value) else mViewModel.initComelitMenu(value)
                    mViewModel.initMenu(items = configurationMenuItems, asLastItem = key != PRIMARY_SETTINGS)
                }
            }
        }

        mViewModel.menuItems.observe(this) { menuItems ->
            menuItems?.let {
                // Rows whose parameters hide them, or whose version range excludes this app, are
                // dropped here. The event is then reset to null, so a later delivery to a new
                // observer skips the let.
                mAdapter.submitList(it.filter { item -> !item.hideInApp })
                mViewModel.doneMenuItem()
            }
        }

        mViewModel.inAppLink.observe(this) { link ->
            link?.let {
                mViewModel.doneInAppLink()
                // The link goes to whichever fragment is first in the host's child list, and only
                // an OnNavigation fragment can take it.
                val currentFragment = mHostFragment.childFragmentManager.fragments.first()
                if (currentFragment is OnNavigation) currentFragment.navigateToLink(it)
                else Log.e(TAG, "Unable to navigate to link")
                mDrawerLayout.closeDrawer(mDrawer)
            }
        }

        mViewModel.absoluteLink.observe(this) {
            // An empty string is the reset value written by doneAbsoluteLink, so it is ignored.
            if (it.isNotEmpty()) {
                val uri = Uri.parse(it)
                openAbsoluteLink(uri)
            }
        }

        mViewModel.openNativeSection.observe(this) {
            // Empty is both the initial value and the reset value, so only real requests get
            // through.
            if(it != null && it != NativeSection.Empty) {
                navigateToNativeSection(it)
            }
        }
    }

    private fun navigateToNativeSection(nativeSection: NativeSection) {
        Log.d(TAG, "navigate to: $nativeSection")
        // The event is reset before acting, so the same section isn't opened again when the value
        // is redelivered.
        mViewModel.doneOpenNativeSection()
        open(nativeSection)
        mDrawerLayout.closeDrawer(mDrawer)
    }

    private fun requestExternalApp(web: String?, native: String?) {
        // Tries the native URI first and falls back to the web URI only when starting the native
        // one throws, for example when no installed app can handle it.
        val nativeUri = Uri.parse(native?:"")
        val nativeOpened = openExternalApp(nativeUri)
        Log.d(TAG, "Try open native link: $nativeOpened")

        if(!nativeOpened) {
            val webUri = Uri.parse(web?:"")
            val webOpened = openExternalApp(webUri)
            Log.d(TAG, "Try open web link: $webOpened")
        }
    }

    /**
     * Returns false instead of propagating the exception, which requestExternalApp uses to choose
     * the fallback.
     */
    private fun openExternalApp(uri: Uri): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun openAbsoluteLink(uri: Uri) {
        mViewModel.doneAbsoluteLink()
        mDrawerLayout.closeDrawer(mDrawer)
        // These flags start the viewer in a separate new task each time. NO_HISTORY keeps that
        // activity out of the stack once the user leaves it.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        startActivity(intent)
    }

    /**
     * Reached from navigateToNativeSection and through OpenNativeSection. Empty has no branch of
     * its own, so it only reaches the log in the else branch.
     */
    override fun open(section: NativeSection) {
        when(section) {
            NativeSection.Logout -> logout()
            NativeSection.Download -> openMyDownload()
            NativeSection.ManageDevice -> openManageDevice()
            NativeSection.MySite -> requestOpenMyDevices()
            is NativeSection.ExternalApp -> requestExternalApp(section.web, section.native)
            else -> Log.i(TAG, "Unknown native section...")
        }
    }

    private fun requestOpenMyDevices(){
        val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        // With location already granted, the devices page opens at once.
        val isGranted = ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED
        if(isGranted) {
            openMyDevices()
        } else {
            // The result is handled in onRequestPermissionsResult
            requestPermissions(arrayOf(locationPermission), MYCOMELIT_REQUEST_LOCATION)
        }
    }

    private fun openMyDevices() {
        logEvent("section_mysites")
        val currentFragment = mHostFragment.childFragmentManager.fragments.first()
        if (currentFragment is OnNavigation) {
            // The URL carries the user token as a query parameter (see mySiteUrl), and false is
            // the loading flag.
            currentFragment.navigateToLink(ComelitLink.MySiteLink(mViewModel.mySiteUrl, false))
        } else {
            Log.e(TAG, "Unable to navigate to link")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == MYCOMELIT_REQUEST_LOCATION) {
            openMyDevices()
        }
    }

    private fun openManageDevice() {
        startActivity(Intent(this, DeviceManagementActivity::class.java))
    }

    private fun openMyDownload() {
        startActivity(Intent(this, MyDownloadActivity::class.java))
    }

    /**
     * The worker is scheduled first, with the cached token and a clientId read from deviceManager.
     * Only after that does mViewModel.logout delete the device manager, user and settings data.
     */
    fun logout() {
        logEvent("logout")
        workerManager.scheduleChannelDeleteWorker(mToken, mViewModel.clientId)
        mViewModel.logout()
        val currentFragment = mHostFragment.childFragmentManager.fragments.firstOrNull()
        // A current fragment that implements ClearCache also clears its own cache.
        if (currentFragment != null && currentFragment is ClearCache) currentFragment.clearCache()
        // finish() removes this activity, so back from the splash screen can't return to the
        // logged-in menu.
        val splashIntent = Intent(this, SplashActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK }
        startActivity(splashIntent)
        finish()
    }

    private fun initNavigationDrawer() {
        // On these destinations the navigation button opens the drawer. Anywhere else, or while
        // withBackIcon is true, it acts as back.
        val topLevelDestinations = setOf(R.id.webportalFragment, R.id.noConnectionFragment)
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(mDrawerLayout).build()
        toolbar.apply {
            NavigationUI.setupWithNavController(this, mNavController, appBarConfiguration)
            // Replaces the click handler that setupWithNavController installed, so the
            // drawer-or-back choice is made here.
            setNavigationOnClickListener {
                // With no current destination the click does nothing.
                mNavController.currentDestination?.id?.let { id ->
                    if (appBarConfiguration.topLevelDestinations.contains(id) && !withBackIcon) {
                        mDrawerLayout.openDrawer(mDrawer)
                    } else {
                        onBackPressed()
                    }
                }
            }
        }

        // Registered as a drawer listener. Each opening recomputes the header and lets the current
        // fragment clean up its toolbar.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this@MainActivity,
            mDrawerLayout,
            R.string.hamburger_menu,
            R.string.hamburger_menu
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                computeHeader()
                (mHostFragment.childFragmentManager.fragments.first() as? OnNavigation)?.toolbarCleanup()
            }
        }.apply {
            this.isDrawerIndicatorEnabled = true
            mDrawerLayout.addDrawerListener(this)
        }

        // The menuItems observer registered earlier uses mAdapter, which is safe because
        // deliveries start only after onCreate has assigned it.
        mAdapter = DrawerMenuAdapter(this)
        binding.drawerRecyclerView.adapter = mAdapter
    }

    fun computeHeader() {
        Log.d(TAG, "Compute header...")
        // Falls back to the you string when no first name is loaded.
        var username = mViewModel.userName ?: getString(R.string.you)

        header.transitionToEnd()

        // 3..<13 keeps lengths 3 to 12, so a 2- or 13-character name is replaced by the fallback
        // too.
        if (username.length !in 3..<13) {
            username = getString(R.string.you)
        }

        // Only text that passes onlyLetterOrDigit gets pulled up. "ABCD" (length 4) gives (25, 18)
        // and "ABCDEFG" (7) gives (12, 8); anything else gets (0, 0).
        val margin = if (username.onlyLetterOrDigit()) {
            reduceTopMargin(username.length)
        } else Pair(0, 0)

        you.text = username.uppercase(Locale.getDefault())
        updateLayoutParams(margin.first, you)
        updateLayoutParams(margin.second, always)
    }

    /**
     * first is the lift for you and second for always: lengths 1-4 give (25, 18), 5-8 give (12,
     * 8), and longer ones give none.
     */
    private fun reduceTopMargin(length: Int) = when (length) {
        in 1..<5 -> Pair(25, 18)
        in 5..<9 -> Pair(12, 8)
        else -> Pair(0, 0)
    }

    private fun updateLayoutParams(marginTop: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The value is negated, so a positive margin moves the view up. The other three margins
        // are reset to 0.
        params.setMargins(0, -marginTop, 0, 0)
        view.layoutParams = params
    }

    override fun onMenuItemClick(item: DrawerMenuItem) {
        // Id -1 is the back row built by the view model; every other id is looked up in the menu
        // tree.
        if (item.id != -1) mViewModel.navigate(item) else mViewModel.navigateBack(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is intercepted at the key level. With the drawer open it can step up a submenu
        // level before onBackPressed is ever involved.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(mDrawer)) {
                onBackInsideMenu(keyCode, event)
            } else {
                onBackOutsideMenu(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    }

    private fun onBackOutsideMenu(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = mHostFragment.childFragmentManager.fragments.firstOrNull()
        // Outside the drawer the key is always consumed. onBackPressed runs only when the first
        // fragment is an OnNavigation, so with no fragment back does nothing.
        if (currentFragment != null && currentFragment is OnNavigation) onBackPressed()

        return true
    }

    private fun onBackInsideMenu(keyCode: Int, event: KeyEvent?): Boolean {
        val firstItem = mAdapter.currentList.firstOrNull()
        // A back row at the top means a submenu is shown, so back goes up one level. At the top
        // level the key falls through to the default handling.
        return if (firstItem != null && firstItem.id == -1) {
            mViewModel.navigateBack(firstItem)
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        val currentFragment = mHostFragment.childFragmentManager.fragments.first()
        // The fragment decides first: true lets the activity perform the normal back, and false
        // means the fragment handled it.
        val doBack = if (currentFragment is OnNavigation) dispatchBackPress(currentFragment) else true
        if (doBack) super.onBackPressed()
    }

    private fun dispatchBackPress(currentFragment: OnNavigation): Boolean = currentFragment.onBackPressed()

    companion object {
        private const val TAG = "MainActivity"
        // Settings key whose menu becomes the site entry at the top of the drawer.
        private const val PRIMARY_SETTINGS = "PrimarySettings"
    }
}
