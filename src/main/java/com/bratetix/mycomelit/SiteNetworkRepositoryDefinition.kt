/*
 * Koin definition that builds a SiteNetworkRepository from the SiteSettingsService resolved out of
 * the same container.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.SiteSettingsService
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository

import org.koin.core.definition.Definition

val SiteNetworkRepositoryDefinition: Definition<SiteNetworkRepository> = { SiteNetworkRepository(get<SiteSettingsService>()) }
