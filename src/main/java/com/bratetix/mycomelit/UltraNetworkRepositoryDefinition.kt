/*
 * Koin definition that builds the bluetooth_ultra UltraNetworkRepository around the container's
 * UltraNetworkService, which must also be registered.
 */
package com.bratetix.mycomelit

import com.bratetix.bluetooth_ultra.api.repository.UltraNetworkRepository
import com.bratetix.bluetooth_ultra.api.services.UltraNetworkService

import org.koin.core.definition.Definition

val UltraNetworkRepositoryDefinition: Definition<UltraNetworkRepository> = { UltraNetworkRepository(get<UltraNetworkService>()) }
