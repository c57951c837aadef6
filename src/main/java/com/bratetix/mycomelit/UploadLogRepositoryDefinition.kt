/*
 * Koin definition that wraps the container's LogBlobService in a new UploadLogRepository.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.LogBlobService
import com.bratetix.mycomelit.logic.logging.UploadLogRepository

import org.koin.core.definition.Definition

val UploadLogRepositoryDefinition: Definition<UploadLogRepository> = { UploadLogRepository(get<LogBlobService>()) }
