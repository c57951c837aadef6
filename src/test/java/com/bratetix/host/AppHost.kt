/*
 * Runs the whole app under Robolectric and plays a script of actions against it. AppHost.start
 * restores saved app data, permissions and server state, starts a CloudServer on port 8089, and
 * passes each script line to Host. Host launches and stacks the activities the app starts, hands
 * other intents outside, and feeds the app Bluetooth, location, sensor, network, push, web and
 * download events. It reads windows back as text or screenshots. Each action ends in idle, which
 * advances the main looper in step with real time. The three shadows below override the geocoder,
 * connectivity and download services.
 */
package com.bratetix.host

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.budiyev.android.codescanner.CodeScannerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import stubs.cloud.CloudServer
import stubs.device.RobolectricBleLink
import stubs.device.UltraDevice
import java.io.File
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale
import java.util.Properties
import kotlin.concurrent.thread

/**
 * The README's start command: runs the launcher activity of the merged manifest with the cloud
 * stand-in and takes actions from the file (or the ';'-separated text) given as -Dhost.actions.
 * -Dhost.data=DIR keeps the app's data and the cloud stand-in's state from one run to the next;
 * -Dcloud.tokenTtl=SECONDS sets the stand-in's token lifetime.
 */
@RunWith(AppHost.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp", shadows = [HostGeocoder::class, HostConnectivityManager::class, HostDownloadManager::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppHost {

    /** Installs the manifest's content providers before Application.onCreate, as Android does. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        /**
         * Runs in each test's sandbox. The uncaught-exception handler is installed only while none
         * is set, and setInstallContentProviders is looked up by name and called by reflection on
         * the test environment.
         */
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // Crashlytics hands uncaught exceptions on to the default handler, else it ends the JVM.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                // seen keys on the exception's text, so a failure that repeats is printed only
                // once.
                val seen = mutableSetOf<String>()
                Thread.setDefaultUncaughtExceptionHandler { t, e -> if (seen.add("$e")) System.err.println("uncaught in ${t.name}: $e") }
            }
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            // Provider installation is switched on before super.beforeTest runs, so it is in
            // effect during that call.
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    @After
    fun tearDown() {
        // startKoin throws when a Koin context already exists, so the global one is stopped after
        // the run.
        stopKoin()
    }

    @Test
    fun start() {
        val actions = System.getProperty("host.actions")
        assumeTrue("set -Dhost.actions to a file or to actions separated by ';'", actions != null)
        // A value naming an existing file is read line by line; any other value is split on ';'
        // into inline actions.
        val lines = File(actions!!).takeIf { it.isFile }?.readLines() ?: actions.split(';')
        // The app's data of the last run is in place before the app starts, as on a phone.
        val data = System.getProperty("host.data")?.let { File(it).absoluteFile }
        // The app's data directory inside Robolectric's temp directory; a saved app folder is
        // copied over it before launch.
        val dataDir = RuntimeEnvironment.getTempDirectory().basePath.resolve("com.bratetix.mycomelit-dataDir").toFile()
        data?.resolve("app")?.takeIf { it.isDirectory }?.copyRecursively(dataDir, overwrite = true)
        // The token lifetime defaults to 3600 seconds when cloud.tokenTtl is unset. Saved server
        // state is loaded before start, and only when host.data is set.
        val cloud = CloudServer(8089).apply {
            setTokenTtlSeconds(System.getProperty("cloud.tokenTtl", "3600").toLong())
            data?.let { load(it.resolve("cloud.json").toPath()) }
            start()
        }
        val host = Host(cloud)
        // Runtime permissions the user granted stay granted, as Android keeps them for the app.
        val granted = data?.resolve("permissions.txt")
        // Without host.data or the file, only the permissions granted at install are in place.
        granted?.takeIf { it.isFile }?.readLines()?.let { host.grant(it) }
        try {
            host.launch()
            // Lines are trimmed, and blank lines or lines starting with # are skipped as comments.
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(host::run)
        } finally {
            // This runs even if launch or an action throws. Activities end first; then the saved
            // app folder is replaced by the current data directory, the granted runtime
            // permissions are written, and the server state is saved before the server stops.
            host.close()
            data?.let {
                it.resolve("app").deleteRecursively()
                dataDir.copyRecursively(it.resolve("app"), overwrite = true)
                // granted is not null here, because it is derived from data and this block runs
                // only when data is set.
                granted!!.writeText(host.granted().joinToString("\n"))
                cloud.save(it.resolve("cloud.json").toPath())
            }
            cloud.stop()
        }
    }
}

/**
 * Plays what Android, the user, the devices in range and the outside servers do around the app:
 * the activities the app starts are launched in turn, the top window is acted on.
 */
class Host(private val cloud: CloudServer? = null) {
    /**
     * Setup runs once, when Host is constructed and before launch.
     */
    private val app = RuntimeEnvironment.getApplication().apply {
        // Robolectric leaves ApplicationInfo.processName unset from API 28, so WorkManager took
        // this for a secondary process and ran no work; Android sets the package name.
        applicationInfo.processName = packageName
        // GreedyScheduler's mInDefaultProcess is reset to null by reflection, dropping the value
        // cached before processName was set. Eligible work is then rescheduled on WorkManager's
        // task thread.
        val workManager = WorkManagerImpl.getInstance(this)
        workManager.schedulers.filterIsInstance<GreedyScheduler>()
            .forEach { ReflectionHelpers.setField(it, "mInDefaultProcess", null) }
        workManager.workTaskExecutor.executeOnTaskThread { workManager.rescheduleEligibleWork() }
    }
    /**
     * Back stack of activity controllers, bottom first; the last one is the current activity.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Controllers already paused or stopped. Each lifecycle call is guarded by add() returning
     * true, so no pause or stop runs twice for one controller.
     */
    private val paused = mutableSetOf<ActivityController<*>>()
    private val stopped = mutableSetOf<ActivityController<*>>()
    /**
     * Throws when the stack is empty, for example after every activity has finished.
     */
    val current: Activity get() = controllers.lastOrNull()?.get() ?: error("the app shows no activity")
    /**
     * The last intent no app activity resolved; the result action answers it and then clears it.
     */
    var outside: Intent? = null
        private set
    /**
     * Permission requests already answered, so answerPermissions moves on to the next open one.
     */
    private val answered = mutableSetOf<Any>()
    /**
     * Number of toasts already printed by texts, so only newer ones are printed next time.
     */
    private var toastsSeen = 0
    /**
     * Snackbar texts collected during idle, deduplicated and in first-seen order, until texts
     * prints and clears them.
     */
    private val snackbars = linkedSetOf<String>()
    /**
     * The app's messaging service, built on the first push action and reused afterwards.
     */
    private var messaging: FirebaseMessagingService? = null
    /**
     * online decides whether page loads and downloads succeed; network keeps the last active
     * Network, so onLost and a later onAvailable receive the same object.
     */
    private var online = true
    private var network: Network? = null
    /**
     * Device links by Bluetooth address; idle makes them advertise again, and keypad reaches their
     * devices through them.
     */
    private val links = mutableMapOf<String, RobolectricBleLink>()
    /**
     * Resolved on first use, once the app's resources are available.
     */
    private val snackbarText by lazy { id("snackbar_text") }
    /**
     * Real time of the previous idle step, in nanoseconds; each step advances the looper by the
     * difference.
     */
    private var clock = System.nanoTime()
    /**
     * Uptime in milliseconds at which the devices next advertise, about once per second of app
     * time.
     */
    private var nextAdvertising = 0L

    fun launch() {
        setUpDevice()
        // The manifest must declare a launcher activity for this package, or !! throws here.
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle(500)
    }

    /** The phone as the user has it: radios, location and sensors on, the app installed. */
    private fun setUpDevice() {
        val pm = app.packageManager
        // Install-time grant: every permission the manifest requests except RUNTIME_PERMISSIONS,
        // which wait for the user or the saved list.
        val requested = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(app).grantPermissions(*requested.filter { it !in RUNTIME_PERMISSIONS }.toTypedArray())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The apps a phone comes with take the intents they handle; an intent that neither they nor
        // the app take fails with ActivityNotFoundException, as on Android.
        PHONE_APPS.forEach { (component, filter) ->
            shadowOf(pm).addActivityIfNotPresent(component)
            shadowOf(pm).addIntentFilterForActivity(component, filter)
        }
        shadowOf(app).checkActivities(true)
        // The app's own services that it binds are bound as Android binds them; unbinding does
        // not report a disconnection, which Android sends only when the service's process dies.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Only the app's own services that have no intent filter are bound this way. Each one is
        // created once, and its onBind binder is registered for its component.
        pm.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.name.startsWith("com.bratetix.") && shadowOf(pm).getIntentFiltersForService(ComponentName(app, it.name)).isEmpty() }
            .forEach { info ->
                val service = Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service::class.java)).create().get()
                shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, info.name), service.onBind(Intent()))
            }
        // The values the Firebase console holds, as the Remote Config server would hand them.
        val values = Properties().apply { File(REMOTE_CONFIG).reader().use(::load) }
        val defaults = Firebase.remoteConfig.setDefaultsAsync(values.stringPropertyNames().associateWith { values.getProperty(it) })
        // setDefaultsAsync finishes on a task, so the looper is idled in 50 ms steps until it is
        // complete.
        while (!defaults.isComplete) idle(50)
    }

    fun run(line: String) {
        println("> $line")
        // At most three parts: the action, the first argument and the rest with its spaces kept.
        // "type email a b" gives type, email and "a b"; "fix 1.5 2.5 A St, 3, B, 4, C" gives the
        // latitude, then the longitude and the address together.
        val words = line.split(Regex("\\s+"), limit = 3)
        // Everything after the first space, used by actions that take free text. For "swipe list
        // left", swipe splits this into target "list" before the last space and direction "left".
        val rest = line.substringAfter(' ', "").trim()
        // A failing action is printed and the script goes on with the next line.
        runCatching {
            when (words[0]) {
                "click" -> view(words[1]).performClick().also { idle(500) }
                "type" -> (view(words[1]) as EditText).apply { requestFocus(); setText(words.getOrElse(2) { "" }) }
                "tap" -> tap(rest, long = false)
                "hold" -> tap(rest, long = true)
                "back" -> key(KeyEvent.KEYCODE_BACK)
                "key" -> key(KeyEvent.keyCodeFromString("KEYCODE_${words[1].uppercase()}"))
                "nav" -> navigationButton().performClick().also { idle(800) }
                "swipe" -> swipe(rest.substringBeforeLast(' '), rest.substringAfterLast(' '))
                "menu" -> menu(words[1])
                "result" -> result(words[1], words.getOrNull(2))
                "wait" -> idle(words.getOrElse(1) { "1000" }.toLong())
                "texts" -> texts().forEach { println("  $it") }
                "shot" -> println("  saved " + screenshot(File(words.getOrElse(1) { "screen.png" })).absolutePath)
                "allow", "deny" -> answerPermissions(words[0] == "allow")
                "fix" -> fix(words[1].toDouble(), words[2].substringBefore(' ').toDouble(), words[2].substringAfter(' ', ""))
                "network" -> network(words[1] == "on")
                "device" -> device(words[1] == "udir", words[2])
                "keypad" -> keypad(words[1], words.getOrElse(2) { "" })
                "push-token" -> fromFcm { onNewToken(words[1]) }
                "push" -> fromFcm { onMessageReceived(RemoteMessage(Bundle().apply {
                    // Each ';'-separated key=value pair becomes a string in the message bundle.
                    // Pairs without '=' are dropped, and the value keeps any '=' after the first
                    // one.
                    rest.split(';').filter { '=' in it }.forEach { putString(it.substringBefore('=').trim(), it.substringAfter('=')) }
                })) }
                "notifications" -> notifications().forEachIndexed { i, n -> println("  $i: ${describe(n.notification)}") }
                "notify-tap" -> notifyTap(words[1].toInt(), words.getOrNull(2))
                "js" -> js(words[1], words.getOrNull(2))
                "js-result" -> shadowOf(webView()).lastEvaluatedJavascriptCallback!!.onReceiveValue(rest).also { idle(500) }
                "page-loaded" -> pageLoaded()
                "link" -> link(rest)
                "shake" -> shake()
                "scan" -> scan(rest)
                "download-done" -> downloadDone()
                else -> println("  unknown action: $line (the README lists the actions)")
            }
        }.onFailure { println("  failed: $it") }
    }

    /**
     * Lets real time pass for background work while the main looper runs its due tasks and the
     * windows are drawn, as the display would (animations advance on draw). The app's clock moves
     * on by the real time that passed since the last step, so a wait is as long for the app.
     */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // The loop body runs at least once, so even idle(0) advances the looper and draws one
        // frame.
        do {
            Thread.sleep(20)
            val now = System.nanoTime()
            // Advances by the real nanoseconds since the previous step; a 20 ms sleep plus the
            // work of a step moves app time on by about the same amount.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock))
            clock = now
            // Devices in range go on advertising; a scan that reports all matches hears them again.
            if (SystemClock.uptimeMillis() >= nextAdvertising) {
                nextAdvertising = SystemClock.uptimeMillis() + 1000
                links.values.forEach { it.advertiseAgain() }
            }
            follow()
            // createBitmap rejects a zero width, so windows that are not laid out yet are skipped.
            windows().filter { it.width > 0 }.forEach { draw(it) }
            // Snackbar text is collected on every step, because a snackbar can be gone again
            // before texts is called.
            controllers.lastOrNull()?.let { views(current.window.decorView) }?.forEach {
                if (it.id == snackbarText) snackbars += (it as TextView).text.toString()
            }
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Renders the view into a new bitmap of its own size. idle uses it to make windows draw, and
     * screenshot uses it for images.
     */
    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    /** Starts what the app asked for and ends what it finished, as the activity manager would. */
    private fun follow() {
        // Starts every activity the app asked for since the last call, in order. It then finishes
        // controllers whose activity called finish() but is not destroyed yet.
        while (true) start(shadowOf(app).nextStartedActivity ?: break)
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach(::finish)
    }

    private fun start(intent: Intent) {
        // The permission dialog is only printed; the request stays open until an allow or deny
        // action answers it.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            println("  [asks for ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty().joinToString()}]")
            return
        }
        // The explicit component comes first; otherwise the activity that resolves the intent is
        // used, but only if it belongs to the app. Intents that the phone apps resolve are handed
        // outside.
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
        if (target == null) {
            // Share sheets, browsers, dialers, mail and settings belong to other apps.
            outside = intent
            println("  " + describe(intent))
            return
        }
        // With CLEAR_TOP, the existing instance of the target and everything above it are
        // finished, top first, and a new instance is then built.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            controllers.indexOfFirst { it.get().componentName == target }.takeIf { it >= 0 }
                ?.let { at -> controllers.drop(at).reversed().forEach { it.get().finish(); finish(it) } }
        }
        // The activity below is paused before the new one is set up. Only afterwards, and only if
        // the new activity is opaque, is its state saved and the activity stopped.
        val below = controllers.lastOrNull()?.also { if (paused.add(it)) it.pause() }
        val type = Class.forName(target.className).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(type, Intent(intent).setComponent(target)).setup()
        if (below != null && !translucent(current) && stopped.add(below)) below.saveInstanceState(Bundle()).stop()
        println("  [${type.simpleName}]")
    }

    /**
     * Follows Android's order. The leaving activity is paused; if it was on top, the one below is
     * restarted when it had been stopped and then resumed as top. Finally the leaving activity is
     * stopped and destroyed, and it is removed from both sets.
     */
    private fun finish(controller: ActivityController<out Activity>) {
        val wasTop = controller === controllers.lastOrNull()
        if (paused.add(controller)) controller.pause()
        controllers.remove(controller)
        if (wasTop) controllers.lastOrNull()?.let { below ->
            if (stopped.remove(below)) below.restart()
            if (paused.remove(below)) below.resume().topActivityResumed(true)
        }
        // A controller that was already stopped, for example one below another activity, is not
        // stopped again.
        if (stopped.add(controller)) controller.stop()
        controller.destroy()
        println("  [${controller.get().javaClass.simpleName} ended]")
        paused.remove(controller)
        stopped.remove(controller)
    }

    /**
     * Reads windowIsTranslucent from the activity's theme, false when it is unset, and recycles
     * the typed array afterwards.
     */
    private fun translucent(activity: Activity) =
        activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }

    /** Ends the activities, so the process lifecycle stops as on leaving the app. */
    fun close() {
        // Top first. Each activity's steps are wrapped separately, so one that throws does not
        // stop the others from ending.
        controllers.reversed().forEach { c ->
            runCatching { if (paused.add(c)) c.pause(); if (stopped.add(c)) c.stop(); c.destroy() }
        }
        // A final second of looper time runs the callbacks the ending activities posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The current activity's windows, topmost first: dialogs and popups, then the activity itself. */
    private fun windows(): List<View> {
        if (controllers.isEmpty()) return emptyList()
        // Read by reflection: every attached root view, in the order the views were added. Roots
        // are kept if shown and if they are the current decor view or their context unwraps to the
        // current activity. Reversing puts the latest added first.
        val roots: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
        return roots.filter { it.isShown && (it === current.window.decorView || activityOf(it.context) === current) }.reversed()
    }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity or a
     * context that is not a wrapper is reached.
     */
    private fun activityOf(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /** A view id by the name `texts` prints: the app's own, else the platform's (button1 of a dialog). */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        .takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")

    /**
     * Windows are searched topmost first, so a dialog's view wins over a view with the same id on
     * the screen below.
     */
    fun view(idName: String): View = id(idName).let { id -> windows().firstNotNullOfOrNull { w -> views(w).firstOrNull { it.id == id } } }
        ?: error("no view with id '$idName' on ${current.javaClass.simpleName}")

    /**
     * Lists visible views as "id or class name: text". Section headers are added only when more
     * than one window is shown. Views with no text and no click listener are left out. Toasts
     * since the last call and snackbars not still on screen are appended, and both are then reset.
     */
    fun texts(): List<String> {
        val windows = windows()
        val shown = windows.flatMap { window ->
            (if (windows.size == 1) emptyList() else listOf(if (window === current.window.decorView) "-- the screen:" else "-- a dialog or popup:")) +
                views(window).mapNotNull { v ->
                    val name = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                    val text = when {
                        // An empty field shows its hint in parentheses, so fields can be told
                        // apart before anything is typed.
                        v is EditText -> v.text.toString().ifEmpty { "(${v.hint ?: ""})" }
                        v is WebView -> "page ${shadowOf(v).lastLoadedUrl}"
                        v is TextView && v.text.isNotBlank() -> v.text.toString()
                        // Icon buttons show no text: named by their id, so they can be clicked.
                        name != null && v.hasOnClickListeners() && v is ImageView -> "[${v.contentDescription ?: "icon"}]"
                        name != null && v.hasOnClickListeners() && v is TextView -> if (v.compoundDrawables.any { it != null }) "[icon]" else "[]"
                        else -> return@mapNotNull null
                    }
                    "${name ?: v.javaClass.simpleName}: $text" + ((v as? TextView)?.error?.let { " [error: $it]" } ?: "")
                }
        }
        val toasts = shadowOf(app).shownToasts.drop(toastsSeen).map { "toast: " + ReflectionHelpers.getField<String>(shadowOf(it), "text") }
        toastsSeen = shadowOf(app).shownToasts.size
        // A snackbar still on screen already appears as a view line, so it is removed by its text;
        // the rest are listed as past snackbars.
        return shown + toasts + (snackbars - shown.map { it.substringAfter(": ") }.toSet()).map { "snackbar: $it" }.also { snackbars.clear() }
    }

    /**
     * Depth-first with the parent before its children; a hidden view hides its whole subtree.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The view showing [text], a list scrolled to it if need be. */
    private fun showing(text: String): View {
        // An exact match comes first, then a case-insensitive one, across windows topmost first.
        // EditTexts are excluded so typed text is never the target.
        fun find() = windows().firstNotNullOfOrNull { w ->
            views(w).filter { it is TextView && it !is EditText }.map { it as TextView }.let { all ->
                all.firstOrNull { it.text.toString() == text } ?: all.firstOrNull { it.text.toString().equals(text, ignoreCase = true) }
            }
        }
        find()?.let { return it }
        // If nothing matches, each list is scrolled item by item with a 40 ms idle after each step
        // until the text appears; a 30-item list can take 30 steps.
        windows().flatMap { views(it) }.filterIsInstance<RecyclerView>().forEach { list ->
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                idle(40)
                find()?.let { return it }
            }
        }
        error("nothing shows '$text' on ${current.javaClass.simpleName}")
    }

    /**
     * Climbs from the view showing the text to the nearest ancestor that takes the gesture. A
     * short tap gives an item click to a view whose parent is an AdapterView; otherwise it goes to
     * a view with a click listener or to a CompoundButton. A hold goes to the first long-clickable
     * view. Past the root, it throws.
     */
    private fun tap(text: String, long: Boolean) {
        var v = showing(text)
        while (true) {
            val list = v.parent as? AdapterView<*>
            if (!long && list != null) {
                list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)))
                break
            }
            if (if (long) v.isLongClickable else v.hasOnClickListeners() || v is CompoundButton) {
                if (long) v.performLongClick() else v.performClick()
                break
            }
            v = v.parent as? View ?: error("'$text' can't be ${if (long) "held" else "tapped"}")
        }
        idle(800)
    }

    private fun key(code: Int) {
        // Down and up go to the topmost window, so Back reaches an open dialog before the screen
        // beneath it.
        val root = windows().first()
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle(800)
    }

    /**
     * The toolbar's navigation button has no id, so it is found as the shown ImageButton child
     * whose drawable is the toolbar's navigation icon.
     */
    private fun navigationButton(): View = views(current.window.decorView).filterIsInstance<Toolbar>().firstNotNullOfOrNull { bar ->
        (0 until bar.childCount).map(bar::getChildAt).firstOrNull { it is ImageButton && it.drawable === bar.navigationIcon && it.isShown }
    } ?: error("no navigation button on ${current.javaClass.simpleName}")

    /** A finger drawn across the view: left or right (swipe a row away), down (pull to refresh). */
    private fun swipe(target: String, direction: String) {
        // The target is taken as an id when a view with that id exists; otherwise it is the view
        // showing that text, widened to its list row.
        val v = runCatching { view(target) }.getOrElse { showing(target).let { rowOf(it) } }
        val root = windows().first()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // Start point: for down, at the horizontal centre and 10% from the top; for left, 90%
        // across at mid-height; for right, 10% across at mid-height.
        val (x0, y0) = when (direction) {
            "down" -> at[0] + v.width / 2f to at[1] + v.height * 0.1f
            "left" -> at[0] + v.width * 0.9f to at[1] + v.height / 2f
            else -> at[0] + v.width * 0.1f to at[1] + v.height / 2f
        }
        // Distance is 40% of the screen height for down and 80% of the view width sideways. A 1000
        // px row swiped left moves from x 900 to x 100 within it.
        val (dx, dy) = when (direction) {
            "down" -> 0f to app.resources.displayMetrics.heightPixels * 0.4f
            "left" -> -v.width * 0.8f to 0f
            "right" -> v.width * 0.8f to 0f
            else -> error("swipe left, right or down")
        }
        val down = SystemClock.uptimeMillis()
        // Step n of 12 is placed at n/12 of the distance and 16n ms after the down event, so the
        // drag lasts 192 ms.
        fun send(action: Int, step: Int) = MotionEvent.obtain(down, down + step * 16L, action, x0 + dx * step / 12, y0 + dy * step / 12, 0)
            .also { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..12) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 12)
        // Robolectric runs the spinner's view animation but not its end callback, which is what
        // hands a started pull-to-refresh on to the layout's listener.
        generateSequence(v) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().firstOrNull()?.takeIf { it.isRefreshing }?.let {
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener?>(it, "mListener")?.onRefresh()
        }
        idle(1500)
    }

    /**
     * Climbs to the direct child of a RecyclerView; if there is none, the view itself is returned.
     */
    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as? View ?: return view
        return v
    }

    /** Presses an item of the toolbar's options menu or of a bottom navigation bar. */
    private fun menu(idName: String) {
        val id = id(idName)
        val bar = views(current.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id) != null }
        val item = bar?.menu?.findItem(id)
        when {
            // A toolbar item that exists but is hidden or disabled fails rather than falling back.
            // An id found on no toolbar, such as a bottom navigation item, is clicked as a view.
            item != null && item.isVisible && item.isEnabled -> bar.menu.performIdentifierAction(id, 0)
            item != null -> error("menu item '$idName' is not shown")
            else -> view(idName).performClick()
        }
        idle(800)
    }

    /** The other app's answer to the last intent handed outside (a picked file, a closed screen). */
    private fun result(code: String, file: String?) {
        // The result goes to the current activity for the intent kept in outside. OK means
        // RESULT_OK, and any other code means RESULT_CANCELED. A file path becomes a file Uri as
        // the data.
        val request = outside ?: error("nothing asked another app for a result")
        val data = file?.let { Intent().setData(Uri.fromFile(File(it).absoluteFile)) }
        shadowOf(current).receiveResult(request, if (code == "OK") Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        outside = null
        idle(1000)
    }

    fun grant(permissions: List<String>) = shadowOf(app).grantPermissions(*permissions.toTypedArray())

    /**
     * Only runtime permissions are reported; the others are granted again on every launch by
     * setUpDevice.
     */
    fun granted() = RUNTIME_PERMISSIONS.filter { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** The user's answer to the last runtime-permission request still open. */
    private fun answerPermissions(allow: Boolean) {
        // Searches activities top first for the latest permission request not answered yet.
        // Marking it answered lets the next allow or deny reach an older one.
        val (activity, request) = controllers.reversed().map { it.get() }
            .firstNotNullOfOrNull { a -> shadowOf(a).lastRequestedPermission?.takeIf { it !in answered }?.let { a to it } }
            ?: error("no permission request is open")
        answered += request
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        // The permissions are granted or denied app-wide first, and then every permission of the
        // request gets the same result in the callback.
        val results = IntArray(permissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, permissions, results)
        idle(1000)
    }

    /** A location fix, and the address the geocoding service knows for it ("street, number, city, zip, country"). */
    private fun fix(latitude: Double, longitude: Double, address: String) {
        // Splits on commas into street, number, city, zip and country. Blank parts and missing
        // trailing parts become null, and blank text gives no address at all.
        val parts = address.split(',').map { it.trim().ifEmpty { null } }
        val found = if (address.isBlank()) emptyList() else listOf(Address(Locale.getDefault()).apply {
            thoroughfare = parts.getOrNull(0); subThoroughfare = parts.getOrNull(1); locality = parts.getOrNull(2)
            postalCode = parts.getOrNull(3); countryName = parts.getOrNull(4)
            this.latitude = latitude; this.longitude = longitude
        })
        // Set before the fix is sent, so a lookup triggered by the new location already sees this
        // address.
        HostGeocoder.found = found
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle(500)
    }

    /** The connection switched off and on, as airplane mode does. */
    private fun network(on: Boolean) {
        online = on
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The active network is remembered before going off clears it, so the same object can be
        // announced again when the connection comes back.
        network = manager.activeNetwork ?: network
        shadowOf(manager).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        // Requires that an active network was seen at some point; every registered callback hears
        // of the change.
        shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(network!!) else it.onLost(network!!) }
        idle(500)
    }

    /** A door-entry device in range, advertising, with the cloud's root certificate as its trust anchor. */
    private fun device(udir: Boolean, address: String) {
        // The host must be built with a CloudServer for this action; the device trusts that
        // server's root certificate.
        val device = UltraDevice(udir = udir, address = address, trustedRootPem = cloud!!.rootCaCertificatePem)
        // A device added later at the same address replaces the earlier link.
        links[address] = RobolectricBleLink(device).apply { advertise() }
        println("  ${device.name} (id ${device.id32}) advertises")
    }

    /** An installer at the device's own keypad clears its address book or sets its access code length. */
    private fun keypad(address: String, change: String) {
        val device = links[address]?.device ?: error("no device at $address")
        when {
            change == "clear" -> device.rows.clear()
            change.startsWith("code-length ") -> device.accessCodeLength = change.substringAfter(' ').toInt()
            else -> error("keypad ADDRESS clear|code-length N")
        }
    }

    /** Firebase Cloud Messaging hands the app's messaging service a call, off the main thread. */
    private fun fromFcm(call: FirebaseMessagingService.() -> Unit) {
        // The app's messaging service is found through the MESSAGING_EVENT intent, taking the
        // highest priority. It is created once and kept in messaging.
        val service = messaging ?: app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .maxBy { it.priority }.serviceInfo.name.let { Robolectric.buildService(Class.forName(it).asSubclass(FirebaseMessagingService::class.java)).create().get() }
            .also { messaging = it }
        // The call runs on its own thread and is joined, so the action waits for it before idling.
        thread(name = "Firebase-Messaging") { service.call() }.join()
        idle(1000)
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java).activeNotifications.toList()

    /**
     * One line per notification: channel, title and text, then action titles when there are any.
     */
    private fun describe(n: Notification): String = "[${n.channelId}] ${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
        "${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" + (n.actions?.joinToString(prefix = " (actions: ", postfix = ")") { it.title } ?: "")

    /** The user taps a notification, or one of its action buttons. */
    private fun notifyTap(index: Int, action: String?) {
        val posted = notifications()[index]
        val n = posted.notification
        // The index is the one printed by notifications. With no action the content intent is
        // sent; otherwise the action button whose title matches, ignoring case, is used.
        val pending = if (action == null) n.contentIntent else n.actions.orEmpty().firstOrNull { it.title.toString().equals(action, ignoreCase = true) }?.actionIntent
        (pending ?: error("no such intent on notification $index")).send()
        // Only a tap on the notification itself cancels it, and only when it carries
        // FLAG_AUTO_CANCEL.
        if (action == null && n.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            app.getSystemService(NotificationManager::class.java).cancel(posted.tag, posted.id)
        }
        idle(1000)
    }

    private fun webView(): WebView = windows().flatMap { views(it) }.filterIsInstance<WebView>().firstOrNull()
        ?: error("no web page on ${current.javaClass.simpleName}")

    /** The portal page's script calls the app's JS interface, on the WebView's bridge thread. */
    private fun js(method: String, argument: String?) {
        // Looks for a public method with @JavascriptInterface and the given name on the object
        // registered as "Android".
        val bridge = shadowOf(webView()).getJavascriptInterface("Android") ?: error("no JS interface 'Android'")
        val target = bridge.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: error("the page can't call '$method'")
        var failure: Throwable? = null
        thread(name = "JavaBridge") {
            // The argument is passed only to methods that take one, as an empty string when none
            // was given. The exception from reflection is unwrapped to its cause, so the app's own
            // error is printed.
            runCatching { if (target.parameterCount == 0) target.invoke(bridge) else target.invoke(bridge, argument.orEmpty()) }
                .onFailure { failure = it.cause ?: it }
        }.join()
        failure?.let { println("  the call threw: $it") }
        idle(1000)
    }

    /** The WebView ends the current page load: finished when online, a host lookup error when not. */
    private fun pageLoaded() {
        val web = webView()
        // Falls back to the last loadUrl target when the WebView reports no URL.
        val url = web.url ?: shadowOf(web).lastLoadedUrl
        // Online: the URL goes to history, then onPageStarted (skipped for javascript: URLs),
        // onPageFinished and 100% progress are delivered. Offline: a main-frame host lookup error
        // is reported instead.
        if (online) {
            shadowOf(web).pushEntryToHistory(url)
            if (!url.startsWith("javascript:")) shadowOf(web).webViewClient.onPageStarted(web, url, null)
            shadowOf(web).webViewClient.onPageFinished(web, url)
            shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
        } else {
            shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }, object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
        }
        idle(800)
    }

    /** The user follows a link in the page: the app may take it over, else the WebView loads it. */
    private fun link(url: String) {
        val web = webView()
        // If the client does not take the URL over, the WebView loads it and onPageStarted
        // follows; a later page-loaded action finishes that load.
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)) web.loadUrl(url).also { shadowOf(web).webViewClient.onPageStarted(web, url, null) }
        idle(800)
    }

    /** One shake of the phone: the accelerometer reports strong movement for a quarter of a second. */
    private fun shake() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = app.getSystemService(SensorManager::class.java).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val start = SystemClock.elapsedRealtimeNanos()
        // Six events 50 ms apart, covering 0 to 250 ms, each with 20 on every axis, which is a
        // magnitude of about 34.6.
        for (i in 0..5) sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(20f, 20f, 20f)).setTimestamp(start + i * 50_000_000L).build())
        idle(1000)
    }

    /** The camera sees a QR code of [text]. */
    private fun scan(text: String) {
        val scanner = windows().flatMap { views(it) }.filterIsInstance<CodeScannerView>().firstOrNull() ?: error("no camera preview is shown")
        // The text is encoded as a 240 by 240 QR matrix.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixel index i maps to x = i % 240 and y = i / 240, so the matrix fills the bitmap row by
        // row.
        val frame = Bitmap.createBitmap(IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
        if (!scanner.codeScanner.decode(frame)) println("  nothing decoded")
        idle(800)
    }

    /** DownloadManager fetches the oldest pending request with its headers, keeps it and broadcasts DOWNLOAD_COMPLETE. */
    private fun downloadDone() {
        // ShadowDownloadManager's static requestMap, read by reflection, holds the enqueued
        // requests by id; the first one neither successful nor failed is taken.
        val requests: Map<Long, DownloadManager.Request> = ReflectionHelpers.getStaticField(ShadowDownloadManager::class.java, "requestMap")
        val (id, request) = requests.entries.map { it.key to shadowOf(it.value) }
            .firstOrNull { it.second.status != DownloadManager.STATUS_SUCCESSFUL && it.second.status != DownloadManager.STATUS_FAILED }
            ?: error("no download is pending")
        // The URL is fetched with the request's own headers. Any fetch error gives null, and when
        // offline the fetched bytes are dropped, so the download counts as failed.
        val bytes = runCatching {
            val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
            request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            connection.inputStream.use { it.readBytes() }
        }.getOrNull()?.takeIf { online }
        request.status = if (bytes != null) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
        if (bytes != null) {
            // The bytes are written to the requested destination, if there is one, and are also
            // served for the downloads content URI with the id appended.
            request.destination?.path?.let { File(it).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
            shadowOf(app.contentResolver).registerInputStreamSupplier(
                ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id)) { bytes.inputStream() }
        }
        println("  download $id ${if (bytes != null) "done, ${bytes.size} bytes" else "failed"}")
        // The completion broadcast is sent in both cases, carrying the download id.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle(2000)
    }

    private fun describe(intent: Intent): String {
        // Extras print as key=value, and a nested Intent is described recursively.
        val extras = intent.extras?.let { b -> b.keySet().joinToString(" ") { k ->
            val value = b.get(k)
            "$k=" + if (value is Intent) describe(value) else value
        } }.orEmpty()
        // Runs of spaces left by empty parts collapse into one.
        return "[intent ${intent.action} ${intent.data ?: ""} $extras]".replace(Regex(" +"), " ")
    }

    fun screenshot(file: File): File {
        // Starts from the activity's window and paints the other windows over it from bottom to
        // top, each at its screen position; dropLast removes the activity window, which windows
        // lists last.
        val bitmap = draw(current.window.decorView)
        val canvas = Canvas(bitmap)
        windows().dropLast(1).reversed().forEach { w ->
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.drawBitmap(draw(w), at[0].toFloat(), at[1].toFloat(), null)
        }
        file.absoluteFile.parentFile?.mkdirs()
        // Saved as PNG; the quality argument does not affect this lossless format.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        const val REMOTE_CONFIG = "stubs/firebase/remote-config.properties"

        /**
         * CATEGORY_DEFAULT is added because implicit activity intents only match filters that
         * carry it; a host sets the authority with no port.
         */
        private fun filter(vararg actions: String, scheme: String? = null, host: String? = null, type: String? = null) = IntentFilter().apply {
            actions.forEach(::addAction)
            addCategory(Intent.CATEGORY_DEFAULT)
            scheme?.let(::addDataScheme)
            host?.let { addDataAuthority(it, null) }
            type?.let(::addDataType)
        }

        /** The phone's own apps: browser, dialer, mail, store, share sheet, document picker, settings, permission dialog. */
        val PHONE_APPS = listOf(
            ComponentName("com.android.browser", "com.android.browser.BrowserActivity") to filter(Intent.ACTION_VIEW, scheme = "http"),
            ComponentName("com.android.browser", "com.android.browser.BrowserActivity") to filter(Intent.ACTION_VIEW, scheme = "https"),
            ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity") to filter(Intent.ACTION_DIAL, Intent.ACTION_VIEW, scheme = "tel"),
            ComponentName("com.android.email", "com.android.email.activity.ComposeActivity") to filter(Intent.ACTION_SENDTO, Intent.ACTION_VIEW, scheme = "mailto"),
            ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity") to filter(Intent.ACTION_VIEW, scheme = "market"),
            ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity") to filter(Intent.ACTION_VIEW, scheme = "https", host = "play.google.com"),
            ComponentName("android", "com.android.internal.app.ChooserActivity") to filter(Intent.ACTION_CHOOSER),
            ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity") to
                filter(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, type = "*/*").apply { addCategory(Intent.CATEGORY_OPENABLE) },
            ComponentName("com.android.settings", "com.android.settings.Settings") to filter(Settings.ACTION_SETTINGS,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, BluetoothAdapter.ACTION_REQUEST_ENABLE),
            // Robolectric's package manager names this package as the permission controller.
            ComponentName("org.robolectric.permissioncontroller", "com.android.permissioncontroller.GrantPermissionsActivity") to
                filter(PackageManager.ACTION_REQUEST_PERMISSIONS),
        )

        /** Permissions the user grants at run time; the manifest's others are granted on install. */
        val RUNTIME_PERMISSIONS = setOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS,
        )
    }
}

/** Android's geocoding service: the address of the last location fix, looked up either way. */
@Implements(Geocoder::class)
class HostGeocoder {
    /**
     * Both lookups return the list set by fix, cut to maxResults, whatever the coordinates or name
     * asked for.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = found.take(maxResults)

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = found.take(maxResults)

    companion object {
        // Shared static state, replaced on each fix and empty until the first one.
        var found: List<Address> = emptyList()

        // Reports a geocoder as present, so the app goes on to call the lookups above.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}

/** Android's connectivity service: a callback registered while a network is up hears of it at once. */
@Implements(ConnectivityManager::class)
class HostConnectivityManager : ShadowConnectivityManager() {
    /**
     * The first onAvailable is posted rather than called, so it arrives after registration
     * returns. It is skipped if the callback was unregistered in between.
     */
    @Implementation
    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(networkCallback, handler)
        activeNetwork?.let { network ->
            (handler ?: Handler(Looper.getMainLooper())).post { if (networkCallback in networkCallbacks) networkCallback.onAvailable(network) }
        }
    }
}

/** Android's DownloadManager: a download removed before it ends is broadcast as complete (cancelled). */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    /**
     * Ids still running are picked before super.remove drops the requests, while their status can
     * still be read.
     */
    @Implementation
    override fun remove(vararg ids: Long): Int {
        // Unknown ids and downloads that already succeeded or failed are left out, so only removed
        // running downloads get a DOWNLOAD_COMPLETE broadcast.
        val running = ids.filter { id -> getRequest(id)?.let { shadowOf(it).status !in listOf(DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED) } == true }
        return super.remove(*ids).also {
            running.forEach { id ->
                RuntimeEnvironment.getApplication().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
        }
    }
}
