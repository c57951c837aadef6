/*
 * Passes download records between callers and MyDownloadDao, turning models into entities on
 * writes and entities back into models on reads through toEntity and toModel. Lookups by document
 * or download id return null when the DAO yields no row.
 */
package com.bratetix.database.repository

import com.bratetix.database.datamapper.toEntity
import com.bratetix.database.datamapper.toModel
import com.bratetix.database.entity.MyDownloadDao
import com.bratetix.database.model.MyDownload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DownloadRepository(private val downloadDao: MyDownloadDao) {
    suspend fun insert(myDownload: MyDownload) {
        downloadDao.insert(myDownload.toEntity())
    }

    suspend fun delete(myDownload: MyDownload) {
        downloadDao.delete(myDownload.toEntity())
    }

    fun getAllDownloads(): Flow<List<MyDownload>> {
        // Converts each list the DAO flow emits element by element, so every emission becomes a
        // new list of models.
        return downloadDao.getAllDownloads().map { downloads ->
            downloads.map { it.toModel() }
        }
    }

    suspend fun getByDocumentId(documentId: String): MyDownload? {
        return downloadDao.getByDocumentId(documentId)?.toModel()
    }

    /**
     * Hands back the DAO's id list unchanged, with no model conversion, and its entries may be
     * null.
     */
    suspend fun getDownloadsIds(): List<String?> {
        return downloadDao.getDownloadIds()
    }

    suspend fun getByDownloadId(downloadId: Long): MyDownload? {
        return downloadDao.getByDownloadId(downloadId)?.toModel()
    }

    suspend fun updateDownloadedFileUrl(url: String, downloadId: Long) {
        downloadDao.updateDownloadedFileUrl(url, downloadId)
    }

    suspend fun updateDownloadId(documentId: String, downloadId: Long) {
        downloadDao.updateDownloadId(documentId, downloadId)
    }
}
