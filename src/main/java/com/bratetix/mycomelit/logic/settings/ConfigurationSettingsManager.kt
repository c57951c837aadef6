/*
 * Keeps a StateFlow of configuration settings that mirrors the persisted store, and refreshes the
 * primary and Comelit sections from the network when needed. Each fetch method chooses between the
 * network and the stored copy. A successful download is saved to the store, and then the whole map
 * is reloaded from the store into the flow, so collectors see store contents rather than raw
 * responses. A fetch returns false only when the network call fails and nothing is stored for that
 * section.
 */
package com.bratetix.mycomelit.logic.settings

import com.bratetix.logging.Log
import com.bratetix.mycomelit.api.services.ConfigurationSettings
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationComelitSettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationPrimarySettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationSettingsStoreRepository
import com.bratetix.mycomelit.perf.StartupTimeline
import com.bratetix.network.api.NetworkResource

import java.util.HashMap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConfigurationSettingsManager(
    private val networkPrimaryMenuRepository: ConfigurationPrimarySettingsNetworkRepository,
    private val networkComelitMenuRepository: ConfigurationComelitSettingsNetworkRepository,
    private val storeRepository: ConfigurationSettingsStoreRepository,
    private val apiKey: String
) {
    /**
     * The initial value is read from the store when the object is built, so collectors see
     * persisted settings before any fetch runs.
     */
    private val _settings = MutableStateFlow(storeRepository.loadSettings())
    /**
     * Updates replace the map instead of changing it in place; a StateFlow skips emission when the
     * new value equals the current one.
     */
    val settings: StateFlow<HashMap<String, ConfigurationSettings?>>
        get() = _settings

    @Suppress("SameParameterValue")
    suspend fun fetchPrimarySettings(
        overrideCache: Boolean,
        localization: String
    ): Boolean {
        // The network is used when forced, on a cold start or when no primary settings are
        // stored; otherwise the stored copy is republished.
        if (overrideCache || StartupTimeline.coldStart.get() || storeRepository.isPrimarySettings().not()) {
            Log.d(TAG, "Cold start, load primary settings from network")
            // Localization comes from the caller and the API key from the constructor.
            when (val apiResponse = networkPrimaryMenuRepository.fetchSettings(
                localization,
                apiKey
            )) {
                is NetworkResource.Success -> {
                    // A successful response with no body still reports success but leaves both the
                    // store and the flow untouched.
                    val model = apiResponse.data ?: return true
                    storeRepository.savePrimarySettings(model)
                    onSettingsUpdate()
                    return true
                }

                is NetworkResource.Error -> {
                    // On a network error the stored copy is the fallback. For example, a first
                    // launch while offline has nothing stored and returns false.
                    return if (storeRepository.isPrimarySettings()) {
                        onSettingsUpdate()
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            Log.d(TAG, "HOT start, load primary settings from cache")
            onSettingsUpdate()
            return true
        }
    }

    @Suppress("SameParameterValue")
    suspend fun fetchComelitSettings(
        overrideCache: Boolean,
        localization: String
    ): Boolean {
        // Same decision as the primary fetch but keyed on the Comelit section's stored flag, so
        // each section can come from the network or the cache independently.
        if (overrideCache || StartupTimeline.coldStart.get() || storeRepository.isComelitSettings().not()) {
            Log.d(TAG, "Cold start, load comelit settings from network")
            when (val apiResponse = networkComelitMenuRepository.fetchSettings(
                localization,
                apiKey
            )) {
                is NetworkResource.Success -> {
                    val model = apiResponse.data ?: return true
                    storeRepository.saveComelitSettings(model)
                    onSettingsUpdate()
                    return true
                }

                is NetworkResource.Error -> {
                    return if (storeRepository.isComelitSettings()) {
                        onSettingsUpdate()
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            Log.d(TAG, "HOT start, load comelit settings from cache")
            onSettingsUpdate()
            return true
        }
    }

    /**
     * The only writer of the flow after construction; every update path goes through the store
     * first.
     */
    private fun onSettingsUpdate() {
        _settings.value = storeRepository.loadSettings()
    }

    /**
     * The store is cleared before reloading, so the flow then shows whatever the store holds after
     * deletion.
     */
    fun delete() {
        storeRepository.delete()
        onSettingsUpdate()
    }
}

private const val TAG = "ConfSettingsManager"
