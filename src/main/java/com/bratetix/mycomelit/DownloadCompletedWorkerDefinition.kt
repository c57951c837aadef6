/*
 * Koin definition that creates a DownloadCompletedWorker from the Android context and
 * WorkerParameters, which Koin must be able to resolve when the worker is requested.
 */
package com.bratetix.mycomelit

import androidx.work.WorkerParameters

import com.bratetix.mycomelit.logic.download.DownloadCompletedWorker

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val DownloadCompletedWorkerDefinition: Definition<DownloadCompletedWorker> = { DownloadCompletedWorker(androidContext(), get<WorkerParameters>()) }
