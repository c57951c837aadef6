package com.bratetix.mycomelit

import com.bratetix.extensions.storage.KVStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val utilsModule = module {
    // One store for the user, device, settings, environment and log secret keys.
    single { KVStorage(androidContext(), "mycomelit") }
}
