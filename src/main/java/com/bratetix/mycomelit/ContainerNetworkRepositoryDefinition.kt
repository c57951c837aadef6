/*
 * Koin definition that builds a ContainerNetworkRepository around the container's
 * ContainerSettingsService, which must be registered as well.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ContainerSettingsService
import com.bratetix.mycomelit.logic.container.ContainerNetworkRepository

import org.koin.core.definition.Definition

val ContainerNetworkRepositoryDefinition: Definition<ContainerNetworkRepository> = { ContainerNetworkRepository(get<ContainerSettingsService>()) }
