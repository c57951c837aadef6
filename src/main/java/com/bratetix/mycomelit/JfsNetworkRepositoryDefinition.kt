/*
 * Koin definition that wraps the container's JfsService in a new JfsNetworkRepository.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.JfsService
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository

import org.koin.core.definition.Definition

val JfsNetworkRepositoryDefinition: Definition<JfsNetworkRepository> = { JfsNetworkRepository(get<JfsService>()) }
