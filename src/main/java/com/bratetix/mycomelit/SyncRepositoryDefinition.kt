/*
 * Koin definition that assembles SyncRepository from the user manager, the Ultra site and device
 * database repositories, an addressbook factory and three network repositories.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import com.bratetix.mycomelit.ui.sync.SyncRepository

import org.koin.core.definition.Definition

/**
 * All seven arguments are resolved by position in constructor order; the network repositories come
 * from the Site, Resource and Jfs definitions, and any missing registration makes creation fail.
 */
val SyncRepositoryDefinition: Definition<SyncRepository> = { SyncRepository(get<UserManager>(), get<UltraSiteRepository>(), get<UltraDeviceRepository>(), get<AddressbookRepositoryFactory>(), get<SiteNetworkRepository>(), get<ResourceNetworkRepository>(), get<JfsNetworkRepository>()) }
