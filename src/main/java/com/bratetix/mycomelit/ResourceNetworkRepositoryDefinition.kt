/*
 * Koin definition that builds a ResourceNetworkRepository around the container's
 * ResourceSettingsService, which must also be registered.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ResourceSettingsService
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository

import org.koin.core.definition.Definition

val ResourceNetworkRepositoryDefinition: Definition<ResourceNetworkRepository> = { ResourceNetworkRepository(get<ResourceSettingsService>()) }
