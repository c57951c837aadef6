/*
 * Koin module registering the download database as single and its DAO as factory.
 */
package com.bratetix.mycomelit

import org.koin.dsl.module

val dbDownloadModule = module {
    single(definition = ComelitDatabaseDefinition)
    factory(definition = MyDownloadDaoDefinition)
}
