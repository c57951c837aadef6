/*
 * Koin definition that creates a UserProfileSettingsRepository around the container's
 * ProfileSettingsService, which must be registered for resolution to succeed.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ProfileSettingsService
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository

import org.koin.core.definition.Definition

val UserProfileSettingsRepositoryDefinition: Definition<UserProfileSettingsRepository> = { UserProfileSettingsRepository(get<ProfileSettingsService>()) }
