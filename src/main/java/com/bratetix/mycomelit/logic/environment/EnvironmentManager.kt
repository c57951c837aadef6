package com.bratetix.mycomelit.logic.environment

import com.bratetix.logging.Log
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

const val TAG = "EnvironmentManager"

const val USER_WITH_CUSTOM_ENV = "customUserEnvironment"

class EnvironmentManager(
    private val userRepository: UserRepository,
    private val envRepository: EnvironmentRepository
) {
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Fetch completion callbacks run here, one at a time, so update() calls from fetch() never
     * overlap each other.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val listMyData: ParameterizedType =
        Types.newParameterizedType(List::class.java, UserWithCustomEnv::class.java)

    private val jsonAdapter: JsonAdapter<List<UserWithCustomEnv>> =
        Moshi.Builder().build().adapter(listMyData)
    @Volatile
    private var mUserEnvironment = hashMapOf<String, UserWithCustomEnv>()

    init {
        // 86400 seconds is 24 hours; fetches within that window are served from the cached config
        // instead of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(86400)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Loads the already activated config first, so lookups work before the network fetch below
        // completes.
        update()
        fetch()
    }

    /**
     * Fetch remote config contents
     */
    private fun fetch() {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(executor) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Config params updated: ${task.result}")
                    // Runs only after a successful fetch and activate; on failure the previous map
                    // is kept.
                    update()
                } else {
                    Log.e(TAG, "Fetch failed")
                }
            }
    }

    /**
     * Update local data
     */
    private fun update() {
        try {
            // Replaced as a whole after parsing, so users removed remotely lose their overrides, and
            // a parse failure clears the map, sending every lookup to the repository defaults.
            val parsed = hashMapOf<String, UserWithCustomEnv>()
            // A JSON null parses to null and leaves the map empty.
            jsonAdapter.fromJson(mFirebaseRemoteConfig[USER_WITH_CUSTOM_ENV].asString())?.forEach {
                // Keyed by email; if two entries share an email, the later one wins.
                parsed[it.email] = it
            }
            mUserEnvironment = parsed
        } catch (e: Exception) {
            clear()
            // We fallback on default value
            Log.e(TAG, "Unable to parse remote config")
        }
    }

    /**
     * Return comelit cloud url for the current user
     */
    fun getComelitCloudEnv(): String {
        // The username is matched against the emails in the remote list. A listed user without
        // this field still gets the repository value.
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.environment?.comelit
                ?: envRepository.getComelitCloudEnv()
        } else {
            envRepository.getComelitCloudEnv()
        }
    }

    /**
     * Save custom url for comelit cloud
     */
    fun saveComelitCloudEnv(env: String) = envRepository.saveComelitCloudEnv(env)


    /**
     * Return url for my-comelit api
     */
    fun getMyComelitApiEnv(): String {
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.environment?.myComelitApi
                ?: envRepository.getMyComelitApiEnv()
        } else {
            envRepository.getMyComelitApiEnv()
        }
    }

    /**
     * Save custom url for my-comelit api
     */
    fun saveMyComelitApiEnv(env: String) = envRepository.saveMyComelitApiEnv(env)

    /**
     * Save custom url for my-comelit portal web
     */
    fun saveMyComelitPortalEnv(env: String) = envRepository.saveMyComelitPortalEnv(env)

    /**
     * Return url for my-comelit PORTAL: this value is taken by default and can withstand user specific override
     */
    fun getMyComelitPortalEnv(): String {
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.environment?.myComelitWeb
                ?: envRepository.getMyComelitPortalEnv()
        } else {
            envRepository.getMyComelitPortalEnv()
        }
    }

    /**
     * Save url for my-devices portal.
     */
    fun saveMyDevicesPortalEnv(env: String) = envRepository.saveMyDevicesPortalEnv(env)

    /**
     * Return url for my-devices portal
     */
    fun getMyDevicesPortalEnv(): String {
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.environment?.mySite
                ?: envRepository.getMyDevicesPortalEnv()
        } else {
            envRepository.getMyDevicesPortalEnv()
        }
    }

    /**
     * Return environment whitelist
     */
    fun getWhitelist(): List<String> {
        return envRepository.getWhitelist()
    }

    /**
     * Clear map which contains all mUserEnvironment
     */
    private fun clear() {
        mUserEnvironment = hashMapOf()
    }

    /**
     * Delete locally stored environment
     */
    fun delete() = envRepository.delete()

    /**
     * Whether logged-in user has access to sync addressbook
     */
    fun hasSyncAddressbookAccess(): Boolean {
        // Experimental flags default to false when the user is not listed or the flag is absent.
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.experimental?.syncAddressbook
                ?: false
        } else false
    }

    /**
     * Whether the logged-in user has access to the Agile Module
     */
    fun hasWizardAgileAccess(): Boolean {
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.experimental?.agile ?: false
        } else false
    }

    /**
     * Whether the logged-in user has access to Comelit Vigik functionality
     */
    fun hasVigikAccess(): Boolean {
        return if (mUserEnvironment.containsKey(userRepository.getUsername())) {
            mUserEnvironment[userRepository.getUsername()]?.experimental?.vigik ?: false
        } else false
    }
}
