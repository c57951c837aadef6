/*
 * Keeps two ConfigurationSettings values in key-value storage under two fixed keys,
 * primarySettingsKey and comelitSettingsKey. Each can be saved or checked for presence on its own,
 * loadSettings reads both into one map, and delete removes both.
 */
package com.bratetix.mycomelit.logic.settings.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.api.services.ConfigurationSettings

class ConfigurationSettingsStoreRepository(private val storage: KVStorage) {

    /**
     * The stored settings by key ("PrimarySettings", "ComelitSettings"); absent ones are left out.
     */
    fun loadSettings(): HashMap<String, ConfigurationSettings?> {
        // The LinkedHashMap keeps the primary entry before the other; a key with no stored value
        // is left out, so the map may be empty.
        val settings = LinkedHashMap<String, ConfigurationSettings?>()
        storage[primarySettingsKey]?.let { settings[primarySettingsKey.name] = it }
        storage[comelitSettingsKey]?.let { settings[comelitSettingsKey.name] = it }
        return settings
    }

    fun isPrimarySettings(): Boolean = storage.contains(primarySettingsKey)

    fun isComelitSettings(): Boolean = storage.contains(comelitSettingsKey)

    fun savePrimarySettings(settings: ConfigurationSettings) {
        storage[primarySettingsKey] = settings
    }

    fun saveComelitSettings(settings: ConfigurationSettings) {
        storage[comelitSettingsKey] = settings
    }

    fun delete() {
        storage.delete(primarySettingsKey)
        storage.delete(comelitSettingsKey)
    }

    companion object {
        /**
         * The key names double as the map keys that loadSettings returns.
         */
        private val primarySettingsKey = KVStorage.Key<ConfigurationSettings>("PrimarySettings")
        private val comelitSettingsKey = KVStorage.Key<ConfigurationSettings>("ComelitSettings")
    }
}
