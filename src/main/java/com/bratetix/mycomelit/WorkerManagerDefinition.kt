/*
 * Koin definition that creates a WorkerManager bound to the Android context registered with Koin.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.worker.WorkerManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val WorkerManagerDefinition: Definition<WorkerManager> = { WorkerManager(androidContext()) }
