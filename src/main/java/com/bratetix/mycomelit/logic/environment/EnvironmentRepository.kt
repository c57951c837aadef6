/*
 * Holds four environment strings that can be overridden in key-value storage, each with a
 * string-resource default. Each getter reads its stored override first and falls back to the
 * resource when nothing is stored. The save methods write overrides. delete clears all four, so
 * every getter returns its resource default again.
 */
package com.bratetix.mycomelit.logic.environment

import android.content.res.Resources
import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.R

class EnvironmentRepository(
    private val resources: Resources,
    private val storage: KVStorage
) {

    /**
     * These key names are the storage identifiers, so renaming one leaves previously saved
     * overrides unread and its getter returns the default.
     */
    companion object {
        private val comelitCloudEnv = KVStorage.Key<String>("comelitCloudEnv")
        private val myComelitApiEnv = KVStorage.Key<String>("myComelitApiEnv")
        private val myComelitPortalEnv = KVStorage.Key<String>("myComelitPortalEnv")
        private val myDevicesPortalEnv = KVStorage.Key<String>("myDevicesPortalEnv")
    }

    /**
     * When storage returns null, as on a fresh install, the production resource string is returned
     * instead.
     */
    fun getComelitCloudEnv(): String = storage.get(comelitCloudEnv) ?: resources.getString(R.string.comelit_api_prod_url)

    fun saveComelitCloudEnv(env: String) {
        storage.set(comelitCloudEnv, env)
    }

    fun getMyComelitApiEnv(): String = storage.get(myComelitApiEnv) ?: resources.getString(R.string.mycomelit_api_url)

    fun saveMyComelitApiEnv(env: String) {
        storage.set(myComelitApiEnv, env)
    }

    fun saveMyComelitPortalEnv(env: String) {
        storage.set(myComelitPortalEnv, env)
    }

    fun getMyComelitPortalEnv(): String = storage.get(myComelitPortalEnv) ?: resources.getString(R.string.mycomelit_portal_url)

    fun saveMyDevicesPortalEnv(env: String) {
        storage.set(myDevicesPortalEnv, env)
    }

    fun getMyDevicesPortalEnv(): String = storage.get(myDevicesPortalEnv) ?: resources.getString(R.string.mysites_portal_url)

    /**
     * Built only from resources, never from storage, so saved overrides don't affect it; each call
     * returns a new list.
     */
    fun getWhitelist(): List<String> = arrayListOf(
        resources.getString(R.string.mailmnta_host),
        resources.getString(R.string.bratetix_host)
    )

    /**
     * Removes only these four keys and leaves other entries in storage untouched.
     */
    fun delete() {
        storage.delete(comelitCloudEnv)
        storage.delete(myComelitApiEnv)
        storage.delete(myComelitPortalEnv)
        storage.delete(myDevicesPortalEnv)
    }
}
