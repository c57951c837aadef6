/*
 * Koin module with one shared UltraDatabase and factory definitions for its DAOs, so each DAO
 * request resolves that database and calls its accessor again.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.UltraDatabase
import org.koin.dsl.module

val dbUltraModule = module {
    // Single, so every DAO comes from one database instance.
    single(definition = UltraDatabaseDefinition)
    factory(definition = UltraBleDeviceDaoDefinition)
    factory { get<UltraDatabase>().siteDao() }
    factory { get<UltraDatabase>().addressbookDao() }
    factory { get<UltraDatabase>().ultoAddressbookDao() }
    factory { get<UltraDatabase>().udirAddressbookDao() }
}
