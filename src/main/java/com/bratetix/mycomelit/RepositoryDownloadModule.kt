/*
 * Registers one shared DownloadRepository built from a Koin-resolved dependency.
 */
package com.bratetix.mycomelit

import com.bratetix.database.repository.DownloadRepository
import org.koin.dsl.module

val repositoryDownloadModule = module {
    single { DownloadRepository(get()) }
}
