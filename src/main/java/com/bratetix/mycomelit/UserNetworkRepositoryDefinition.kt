/*
 * Koin definition that builds a UserNetworkRepository from the UserSettingsService resolved out of
 * the same container.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.UserSettingsService
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository

import org.koin.core.definition.Definition

val UserNetworkRepositoryDefinition: Definition<UserNetworkRepository> = { UserNetworkRepository(get<UserSettingsService>()) }
