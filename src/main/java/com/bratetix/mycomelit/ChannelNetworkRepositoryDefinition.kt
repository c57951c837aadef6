/*
 * Koin definition that builds a ChannelNetworkRepository around the container's
 * ChannelsSettingsService, which must therefore also be registered.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ChannelsSettingsService
import com.bratetix.mycomelit.logic.channel.ChannelNetworkRepository

import org.koin.core.definition.Definition

val ChannelNetworkRepositoryDefinition: Definition<ChannelNetworkRepository> = { ChannelNetworkRepository(get<ChannelsSettingsService>()) }
