/*
 * Holds four environment strings as LiveData, which are loaded from the environment manager when
 * the view model is created and written back to it on save. Reset swaps all four for the defaults
 * given to the constructor and saves them at once. The fragment calls save on pause, so values set
 * on the LiveData reach the manager only then, or on reset.
 */
package com.bratetix.mycomelit.ui.environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratetix.mycomelit.logic.environment.EnvironmentManager

class CloudEnvironmentViewModel(
    private val environmentManager: EnvironmentManager,
    private val defaultComelitCloud: String,
    private val defaultMyComelitApi: String,
    private val defaultMyComelitPortal: String,
    private val defaultMyDevicesPortal: String
) :
    ViewModel() {

    val comelitCloudEnv = MutableLiveData<String>()
    val myComelitApiEnv = MutableLiveData<String>()
    val myComelitPortalEnv = MutableLiveData<String>()
    val myDevicesPortalEnv = MutableLiveData<String>()

    init {
        comelitCloudEnv.value = environmentManager.getComelitCloudEnv()
        myComelitApiEnv.value = environmentManager.getMyComelitApiEnv()
        myComelitPortalEnv.value = environmentManager.getMyComelitPortalEnv()
        myDevicesPortalEnv.value = environmentManager.getMyDevicesPortalEnv()
    }

    fun saveEnvironment() {
        // A field whose value is null is skipped, and the manager keeps its stored value for it.
        comelitCloudEnv.value?.let { environmentManager.saveComelitCloudEnv(it) }
        myComelitApiEnv.value?.let { environmentManager.saveMyComelitApiEnv(it) }
        myComelitPortalEnv.value?.let { environmentManager.saveMyComelitPortalEnv(it) }
        myDevicesPortalEnv.value?.let { environmentManager.saveMyDevicesPortalEnv(it) }
    }

    fun reset() {
        comelitCloudEnv.value = defaultComelitCloud
        myComelitApiEnv.value = defaultMyComelitApi
        myComelitPortalEnv.value = defaultMyComelitPortal
        myDevicesPortalEnv.value = defaultMyDevicesPortal
        saveEnvironment()
    }
}
