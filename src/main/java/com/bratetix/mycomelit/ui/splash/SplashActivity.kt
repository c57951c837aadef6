/*
 * Shows the splash screen and chooses the next screen once two conditions meet: the splash
 * animation has finished and a chain of view-model requests has settled. A finished token-update
 * work item, whether it succeeded or failed, triggers the user request. A non-null user then
 * triggers the profile request, a successful profile triggers the settings request, and the
 * settings result picks main or login. Every observer and the transition callback write or read
 * the shared state and then call checkState. Because checkState acts only after the animation
 * ends, whichever of the two finishes last performs the navigation.
 */
package com.bratetix.mycomelit.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.ActivitySplashBinding
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.ui.login.LoginActivity
import com.bratetix.mycomelit.ui.main.MainActivity
import com.bratetix.mycomelit.ui.profile.UpdateProfileActivity
import com.bratetix.mycomelit.worker.WorkerManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.inject

private const val TAG = "SplashActivity"

/**
 * Passed to scheduleChannelUpdateWorker as its delay; that method decides the unit.
 */
private const val DELAY = 2L

class SplashActivity : AppCompatActivity() {

    private val workerManager: WorkerManager by inject()
    private val deviceManager: DeviceManager by inject()

    private val mViewModel: SplashViewModel by inject()

    /**
     * Set once when the transition completes and read by checkState as its gate.
     */
    private val transitionEnd = AtomicBoolean(false)

    private var _binding: ActivitySplashBinding? = null
    /**
     * Throws if read before onCreate inflates the binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the latest outcome from the observers; Init and Ongoing are only logged by checkState.
     */
    private var state: SplashState = SplashState.Init

    /**
     * Read from the launch intent and handed on to the login screen under the same key.
     */
    private lateinit var mUsername: String
    /**
     * Forwarded to both the profile request and the settings request.
     */
    private var mOverrideCache: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mUsername = intent?.getStringExtra("key_username") ?: ""
        mOverrideCache = intent?.getBooleanExtra("override_cache", false) ?: false

        initMotion()
        initObserver()
    }

    /**
     * Navigation is only allowed once the splash transition has completed.
     */
    private fun initMotion() {
        binding.motionSplash.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            // Rechecking here acts on a state that was already reached while the animation was
            // still running.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                transitionEnd.set(true)
                checkState()
            }
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun initObserver() {
        val workManager = WorkManager.getInstance(applicationContext)
        // Only the first WorkInfo with this tag is inspected; a null or empty list is ignored.
        workManager.getWorkInfosByTagLiveData("UserTokenUpdateWorker").observe(this) {
            if (it.isNullOrEmpty()) return@observe
            when (it[0].state) {
                WorkInfo.State.SUCCEEDED -> {
                    // Request User information
                    mViewModel.requestUser()
                }
                // Failure also requests the user, so the splash continues either way; enqueued or
                // running work just waits.
                WorkInfo.State.FAILED -> { // 请求失败
                    mViewModel.requestUser()
                }
                else -> {}
            }
        }
        // Request & Update User Information
        mViewModel.user.observe(this) {
            // A successful status is resolved through checkUserProfile; any other status leaves
            // the state at Ongoing, which keeps waiting.
            state = when (it) {
                is UserInfoStatus.Success -> checkUserProfile(it.user)
                else -> {
                    Log.d(TAG, "Wait for User information")
                    SplashState.Ongoing
                }
            }
            checkState()
        }
        // Profile Status
        mViewModel.updateProfileStatus.observe(this) {
            // Success chains to the settings request without changing the state, so checkState
            // keeps waiting until the settings status arrives.
            when (it) {
                is UpdateProfileStatus.Success -> {
                    mViewModel.requestAppPrimarySettings(mOverrideCache)
                }
                is UpdateProfileStatus.UserInput -> {
                    state = SplashState.Profile
                }
                is UpdateProfileStatus.Failed -> {
                    // Shows a toast and sets the state to Login; the checkState call below
                    // performs the navigation.
                    onError()
                }
                else -> {
                    Log.d(TAG, "Status: $it")
                }
            }
            checkState()
        }
        // Settings Status
        mViewModel.settingsStatus.observe(this) {
            // Unlike a profile failure, a settings failure goes to login without a toast.
            when (it) {
                is SettingsStatus.Success -> {
                    state = SplashState.Main
                }
                is SettingsStatus.Failed -> {
                    state = SplashState.Login
                }
                else -> {
                    Log.d(TAG, "Status: $it")
                }
            }
            checkState()
        }
    }

    /**
     * A non-null user starts the profile request and waits; a null user sends the app straight to
     * login.
     */
    private fun checkUserProfile(user: User?): SplashState {
        return if (user != null) {
            mViewModel.requestUserProfile(mOverrideCache)
            SplashState.Ongoing
        } else SplashState.Login
    }

    /**
     * 初始化 ClientId 和 ChannelId
     */
    private fun initializeCloudChannel() {
        // ClientId
        var clientId = deviceManager.getClientId()
        var channelId = deviceManager.getChannelId()
        // When the client id is missing or blank, both ids are regenerated and stored, which also
        // replaces any existing channel id.
        if (clientId.isNullOrBlank()) {
            Log.i(TAG, "Initialize ClientId")
            clientId = UUID.randomUUID().toString()
            channelId = UUID.randomUUID().toString()
            deviceManager.updateClientId(clientId)
            deviceManager.updateChannelId(channelId)
        }
        Log.i(TAG, "ClientId is $clientId, ChannelId is $channelId")
    }

    /**
     *  提示停留时长: Toast.LENGTH_LONG
     */
    private fun onError() {
        Toast.makeText(this, getString(R.string.failed_authentication), Toast.LENGTH_LONG).show()
        state = SplashState.Login
    }

    private fun reuqestUpdateProfile() {
        // Posting delays the start until the current observer callback returns.
        Handler(Looper.getMainLooper()).post {
            startActivity(Intent(applicationContext, UpdateProfileActivity::class.java))
        }
    }

    private fun navigateToLogin() {
        Handler(Looper.getMainLooper()).post {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.putExtra("key_username", mUsername)
            startActivity(intent)
        }
    }

    private fun navigateToMain() {
        // The ids are ensured before the channel worker is scheduled and the main screen opens.
        initializeCloudChannel()
        // Launch the channel update worker
        workerManager.scheduleChannelUpdateWorker(DELAY)
        // Navigate to Main Page
        Handler(Looper.getMainLooper()).post {
            startActivity(Intent(applicationContext, MainActivity::class.java))
        }
    }

    /**
     * 状态检查，首先要确认 [transitionEnd] 是true，表明渐变动画已经结束
     */
    private fun checkState() {
        if (transitionEnd.get()) {
            // Init and Ongoing fall to the else branch, so they cause no navigation.
            when (state) {
                is SplashState.Main -> {
                    navigateToMain()
                }
                is SplashState.Login -> {
                    navigateToLogin()
                }
                is SplashState.Profile -> {
                    reuqestUpdateProfile()
                }
                else -> {
                    Log.d(TAG, "state: $state")
                }
            }
        } else {
            Log.d(TAG, "Waiting animation")
        }
    }
}
