/*
 * Koin definition that assembles ConfigurationSettingsManager from the primary and Comelit network
 * repositories plus a store repository.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.logic.settings.ConfigurationSettingsManager
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationComelitSettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationPrimarySettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationSettingsStoreRepository

import org.koin.core.definition.Definition

/**
 * The three repositories are passed by position, so their order must match the constructor; the
 * fixed string "comelit-pro" goes last, and its meaning is defined by
 * ConfigurationSettingsManager.
 */
val ConfigurationSettingsManagerDefinition: Definition<ConfigurationSettingsManager> = { ConfigurationSettingsManager(get<ConfigurationPrimarySettingsNetworkRepository>(), get<ConfigurationComelitSettingsNetworkRepository>(), get<ConfigurationSettingsStoreRepository>(), "comelit-pro") }
