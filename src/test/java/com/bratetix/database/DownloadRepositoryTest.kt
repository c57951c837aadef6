/*
 * Robolectric test of DownloadRepository over the app database's download table. Rows are
 * inserted, linked to a download id, given a local file path, looked up several ways and deleted.
 * runBlocking on Dispatchers.IO keeps the Room calls off the main thread, where Room refuses
 * queries.
 */
package com.bratetix.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRepositoryTest {

    @Test
    fun downloadRowIsStoredUpdatedAndReadBack() = runBlocking(Dispatchers.IO) {
        val repository = DownloadRepository(ComelitDatabase.getInstance(ApplicationProvider.getApplicationContext()).downloadDao())
        val doc = MyDownload("doc-1", 0L, "Manual", "Guides", "pdf", "https://host/doc-1.pdf", "User manual")
        repository.insert(doc)
        repository.insert(doc.copy(documentId = "doc-2", category = "Brochures"))

        // The row is found by document id to set download id 42. The next call then finds it by
        // that id and replaces url with the local file path, which is the value the expected copy
        // holds.
        repository.updateDownloadId("doc-1", 42L)
        repository.updateDownloadedFileUrl("/files/doc-1.pdf", 42L)

        val expected = doc.copy(downloadId = 42L, url = "/files/doc-1.pdf")
        assertEquals(expected, repository.getByDownloadId(42L))
        assertEquals(expected, repository.getByDocumentId("doc-1"))
        // Categories come back as Brochures and then Guides, the reverse of the order they were
        // inserted.
        assertEquals(listOf("Brochures", "Guides"), repository.getAllDownloads().first().map { it.category })
        // An unknown download id gives null, not an error.
        assertNull(repository.getByDownloadId(7L))

        repository.delete(expected)
        assertNull(repository.getByDocumentId("doc-1"))
        // After doc-1 is deleted, only doc-2 is left among the stored document ids.
        assertEquals(listOf("doc-2"), repository.getDownloadsIds())
    }
}
