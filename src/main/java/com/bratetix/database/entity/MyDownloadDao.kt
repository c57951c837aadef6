/*
 * Room data access for the my_downloads table: coroutine writes, a Flow of all rows sorted by
 * category, and lookups and updates keyed by documentId or downloadId.
 */
package com.bratetix.database.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MyDownloadDao {

    /**
     * REPLACE means inserting an existing documentId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(myDownload: MyDownloadEntity)

    /**
     * The Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM my_downloads ORDER BY category ASC")
    abstract fun getAllDownloads(): Flow<List<MyDownloadEntity>>

    @Delete
    abstract suspend fun delete(myDownloadTitle: MyDownloadEntity)

    @Query("SELECT documentId FROM my_downloads")
    abstract suspend fun getDownloadIds(): List<String>

    /**
     * Not suspend, so this blocking query must be called off the main thread; it returns null when
     * no row matches.
     */
    @Query("SELECT * FROM my_downloads WHERE documentId = :documentId")
    abstract fun getByDocumentId(documentId: String): MyDownloadEntity?

    @Query("UPDATE my_downloads SET downloadId = :downloadId WHERE documentId = :documentId")
    abstract suspend fun updateDownloadId(documentId: String, downloadId: Long)

    @Query("SELECT * FROM my_downloads WHERE downloadId = :downloadId")
    abstract suspend fun getByDownloadId(downloadId: Long): MyDownloadEntity?

    @Query("UPDATE my_downloads SET url = :url WHERE downloadId = :downloadId")
    abstract suspend fun updateDownloadedFileUrl(url: String, downloadId: Long)

    @Query("DELETE FROM my_downloads")
    abstract suspend fun deleteAllDownloads()
}
