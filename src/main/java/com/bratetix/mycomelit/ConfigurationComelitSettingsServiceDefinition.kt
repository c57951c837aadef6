/*
 * Koin definition that produces the ConfigurationComelitSettingsService API object through a
 * Network configured with MyComelitNetworkConfiguration.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ConfigurationComelitSettingsService
import com.bratetix.mycomelit.config.MyComelitNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Each run of this lambda builds a new Network and configuration from the Android context,
 * UserRepository and EnvironmentManager; androidContext() requires the Koin setup to have
 * registered a context.
 */
val ConfigurationComelitSettingsServiceDefinition: Definition<ConfigurationComelitSettingsService> = { Network(androidContext(), MyComelitNetworkConfiguration(androidContext(), get<UserRepository>(), get<EnvironmentManager>())).createServiceAPI(ConfigurationComelitSettingsService::class) }
