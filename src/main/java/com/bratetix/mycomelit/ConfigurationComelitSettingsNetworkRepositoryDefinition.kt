/*
 * Koin definition that creates a ConfigurationComelitSettingsNetworkRepository from two
 * dependencies resolved out of the same container.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ConfigurationComelitSettingsService
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationComelitSettingsNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager

import org.koin.core.definition.Definition

/**
 * UserManager comes first and ConfigurationComelitSettingsService second, matching the constructor
 * order; if either is unregistered, resolution fails when this repository is requested.
 */
val ConfigurationComelitSettingsNetworkRepositoryDefinition: Definition<ConfigurationComelitSettingsNetworkRepository> = { ConfigurationComelitSettingsNetworkRepository(get<UserManager>(), get<ConfigurationComelitSettingsService>()) }
