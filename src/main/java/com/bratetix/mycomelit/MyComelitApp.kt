/*
 * Application subclass that sets up process-wide services at startup and ties shake detection to
 * the app being in the foreground. onCreate enables Crashlytics and starts Koin with the listed
 * modules. It then takes the lifecycle callbacks and the device, worker, notification and
 * log-secret managers from Koin. Persistent logging needs the log secret, so it follows those
 * lookups, and the push token, token worker and notification channels come after logging is ready.
 * ProcessLifecycleOwner drives onAppForegrounded and onAppBackgrounded, which start and stop the
 * ShakeDetector, and hearShake counts shakes before it offers a debug-log upload.
 */
package com.bratetix.mycomelit

import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.bratetix.extensions.lifecycle.AppActivityLifecycleCallbacks
import com.bratetix.logging.Log
import com.bratetix.logging.PersistentLogger
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.logging.LogSecretRepository
import com.bratetix.mycomelit.logic.notifications.AppNotificationManager
import com.bratetix.mycomelit.perf.StartupTimeline
import com.bratetix.mycomelit.worker.WorkerManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.seismic.ShakeDetector

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

private const val TAG = "MyComelitApp"

class MyComelitApp : Application(), LifecycleObserver, KoinComponent, ShakeDetector.Listener {
    private lateinit var activityLifecycleObserver: AppActivityLifecycleCallbacks
    private lateinit var deviceManager: DeviceManager
    private lateinit var workerManager: WorkerManager
    private lateinit var appNotificationManager: AppNotificationManager
    private lateinit var logSecretRepository: LogSecretRepository
    private lateinit var persistentLogger: PersistentLogger
    private lateinit var shakeDetector: ShakeDetector

    // Shakes heard since the last report dialog
    private var shakeCounter = 0

    /**
     * Runs during construction, before onCreate and before Koin exists, so the StartupTimeline
     * call happens at the earliest point this class reaches.
     */
    init {
        // Called as soon as possible
        recordOnInit()
    }

    override fun onCreate() {
        super.onCreate()
        // Initialize the Application components
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initFirebaseCrashlytics()
        // Initialize Night Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Must run before every getKoinScope().get() below; those lookups fail if Koin is not
        // started or no module provides the type.
        startKoin {
            androidContext(this@MyComelitApp)
            modules(listOf(appModule, dbDownloadModule, repositoryDownloadModule, dbUltraModule, repositoryUltraModule, uiModule, utilsModule))
        }
        // Initialize LifeCycle Observers
        activityLifecycleObserver = getKoinScope().get()
        // Registered before any activity is created, so these callbacks see every activity;
        // hearShake reads AppActivityLifecycleCallbacks.topActivity to host its dialog.
        registerActivityLifecycleCallbacks(activityLifecycleObserver)
        // Initialize DeviceManager
        deviceManager = getKoinScope().get()
        // Initialize WorkerManager
        workerManager = getKoinScope().get()
        // Initialize AppNotificationManager
        appNotificationManager = getKoinScope().get()
        // Initialize LogSecretRepository
        logSecretRepository = getKoinScope().get()
        // Initialize persistent logging
        initializeLogging()
        // Initialize the application
        initApplication()
        // Set cold start
        StartupTimeline.coldStart.set(true)
        // Add log for onCreate is called
        Log.i(TAG, "onCreate")
        // Initialize Shake Detector
        shakeDetector = ShakeDetector(this)
    }

    private fun initFirebaseCrashlytics() {
        val crashlytics by lazy { FirebaseCrashlytics.getInstance() }
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    private fun initializeLogging() {
        val context = this

        // Get or create the database secret
        val dbSecret = logSecretRepository.getOrCreateDatabaseSecret()

        // Initialize the persistent logger
        persistentLogger = PersistentLogger(context, dbSecret)

        // Initialize the Log class with the persistent logger
        Log.initialize(persistentLogger)
    }

    /**
     * Called after Log.initialize, so the messages logged during these steps go through the
     * persistent logger.
     */
    private fun initApplication() {
        // Initialize push token
        initializePushToken()
        // Register to the user tokens update worker
        updateUserToken()
        // Create app notifications channels
        createNotificationChannels()
        Log.i(TAG, "Workers successfully started")
    }

    private fun initializePushToken() {
        // The token arrives later through a Task, after onCreate has returned, and only a
        // successful task reaches deviceManager.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    TAG,
                    "Fetching FCM registration token failed",
                    task.exception,
                )
                // On failure deviceManager keeps whatever token it had, and nothing here retries.
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            // Add token to repository
            deviceManager.updatePushToken(token)
            Log.i(TAG, "Refreshed push token received")
        }
    }

    private fun updateUserToken() {
        workerManager.scheduleUserTokenUpdatesWorker()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26 (Android O); on older versions no channel
        // is created and nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appNotificationManager.setupDownloadNotification()
            appNotificationManager.setupSafeNotification()
            appNotificationManager.setupFireNotification()
            appNotificationManager.setupHubNotification()
            appNotificationManager.setupNewsNotification()
            Log.i(TAG, "Channels successfully created")
        }
    }

    override fun hearShake() {
        // Worked count: calls made with shakeCounter at 0 through 9 only log and add one, so the
        // dialog comes on the eleventh shake, which also resets the counter. Backgrounding does
        // not reset it, so shakes add up across foreground periods.
        if (shakeCounter < 10) {
            Log.d(TAG, "hearShake $shakeCounter")
            shakeCounter++
            return
        }

        shakeCounter = 0
        // With no activity on top no dialog is shown, but the counter is already back at 0, so
        // another eleven shakes are needed.
        AppActivityLifecycleCallbacks.topActivity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.ShakeToReport_shake_detected)
                .setMessage(R.string.ShakeToReport_submit_debug_log)
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.ShakeToReport_submit) { dialog, _ ->
                    workerManager.scheduleUploadLogReportWorker()
                    dialog.dismiss()
                }
                .show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.i(TAG, "onAppBackgrounded")
        // Only onCreate sets the flag to true, so a later return to the foreground is not counted
        // as a cold start.
        StartupTimeline.coldStart.set(false)
        // Stop listening for shakes when app is backgrounded
        shakeDetector.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.i(TAG, "onAppForegrounded")
        // Start listening for shakes when app is foregrounded
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // With no accelerometer, ShakeDetector.start returns false and no shakes are heard; that
        // return value is not checked here.
        shakeDetector.start(sensorManager)
    }

    private fun recordOnInit() {
        StartupTimeline.onApplicationInit()
    }
}
