package com.bratetix.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.util.ReflectionHelpers
import stubs.cloud.CloudServer
import java.io.File
import java.lang.reflect.Method
import java.time.Duration

/**
 * The README's start command: runs the launcher activity of the merged manifest with the cloud
 * stand-in and takes actions from the file (or the ';'-separated text) given as -Dhost.actions.
 */
@RunWith(AppHost.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    /** Installs the manifest's content providers before Application.onCreate, as Android does. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // Crashlytics hands uncaught exceptions on to the default handler, else it ends the JVM.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
            }
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val actions = System.getProperty("host.actions")
        assumeTrue("set -Dhost.actions to a file or to actions separated by ';'", actions != null)
        val lines = File(actions!!).takeIf { it.isFile }?.readLines() ?: actions.split(';')
        val cloud = CloudServer(8089).apply { start() }
        val host = Host()
        try {
            host.launch()
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(host::run)
        } finally {
            host.close()
            cloud.stop()
        }
    }
}

/** Drives the app's activities: the ones the app starts are launched in turn, the top one acted on. */
class Host {
    private val app = RuntimeEnvironment.getApplication().apply {
        // Robolectric leaves ApplicationInfo.processName unset from API 28, so WorkManager took
        // this for a secondary process and ran no work; Android sets the package name.
        applicationInfo.processName = packageName
        val workManager = WorkManagerImpl.getInstance(this)
        workManager.schedulers.filterIsInstance<GreedyScheduler>()
            .forEach { ReflectionHelpers.setField(it, "mInDefaultProcess", null) }
        workManager.workTaskExecutor.executeOnTaskThread { workManager.rescheduleEligibleWork() }
    }
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val activities = mutableListOf<Activity>()
    val current: Activity get() = activities.last()

    fun launch() {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle(500)
    }

    fun run(line: String) {
        println("> $line")
        val words = line.split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "click" -> view(words[1]).performClick().also { idle(500) }
            "type" -> (view(words[1]) as EditText).setText(words.getOrElse(2) { "" })
            "back" -> (current as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { idle(500) }
            "wait" -> idle(words.getOrElse(1) { "1000" }.toLong())
            "texts" -> texts().forEach { println("  $it") }
            "shot" -> println("  saved " + screenshot(File(words.getOrElse(1) { "screen.png" })).absolutePath)
            else -> println("  unknown action (click ID, type ID TEXT, back, wait MS, texts, shot FILE)")
        }
    }

    /**
     * Lets real time pass for background work while the main looper runs its due tasks and the
     * top window is drawn, as the display would (animations advance on draw).
     */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            activities.lastOrNull()?.window?.decorView?.takeIf { it.width > 0 }?.let { draw(it) }
        } while (System.currentTimeMillis() < end)
    }

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    private fun follow() {
        while (true) start(shadowOf(app).nextStartedActivity ?: break)
        activities.removeAll { it.isFinishing && it != activities.first() || it.isDestroyed }
    }

    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(type, intent).setup()
        activities += controllers.last().get()
        println("  [${type.simpleName}]")
    }

    /** Ends the activities, so the process lifecycle stops as on leaving the app. */
    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return visible(current.window.decorView).firstOrNull { it.id == id }
            ?: error("no view with id '$idName' on ${current.javaClass.simpleName}")
    }

    fun texts(): List<String> = visible(current.window.decorView).filterIsInstance<TextView>().mapNotNull { v ->
        val text = v.text?.toString().orEmpty().ifEmpty { (v as? EditText)?.hint?.let { "($it)" }.orEmpty() }
        val name = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
        text.takeIf { it.isNotBlank() }?.let { "${name ?: v.javaClass.simpleName}: $it" }
    }

    private fun visible(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    fun screenshot(file: File): File {
        val bitmap = draw(current.window.decorView)
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
