package com.bratetix.mycomelit.ui.download

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bratetix.database.ComelitDatabase
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.mycomelit.dbDownloadModule
import com.bratetix.mycomelit.repositoryDownloadModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDownloadsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository get() = GlobalContext.get().get<DownloadRepository>()

    @Before
    fun setUp() {
        startKoin { androidContext(app); modules(dbDownloadModule, repositoryDownloadModule) }
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<ComelitDatabase>().clearAllTables() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun allIsOfferedOnlyForTwoOrMoreCategories() {
        val viewModel = CategoriesListViewModel(repository, app.resources)
        viewModel.allDownloadslist.observeForever { if (!it.isNullOrEmpty()) viewModel.updateCategoriesList() }
        store(doc("DOC-1", "MANUALS"), doc("DOC-2", "manuals"))
        await { viewModel.categorieslist.get()?.isNotEmpty() == true }
        assertEquals(listOf("Manuals"), viewModel.categorieslist.get())

        store(doc("DOC-3", "Datasheets"))
        await { viewModel.categorieslist.get()!!.size == 3 }
        assertEquals(listOf("All", "Datasheets", "Manuals"), viewModel.categorieslist.get())
    }

    @Test
    fun documentsOfACategoryAreSearchedAndSelectedOnesDeleted() {
        val docs = listOf(doc("DOC-1", "Manuals", "UT9270 guide"), doc("DOC-2", "Manuals", "UT9260M manual"),
            doc("DOC-3", "Datasheets", "CSV format"))
        docs.forEach { File(it.url).apply { parentFile!!.mkdirs() }.writeText("%PDF") }
        store(*docs.toTypedArray())
        val viewModel = DocumentsListViewModel(repository)
        viewModel.allDownloadslist.observeForever { viewModel.updateDocumentsList("Manuals") }
        await { viewModel.documentsList.get()?.size == 2 }

        viewModel.searchDocuments("GUIDE")
        assertEquals(listOf("DOC-1"), viewModel.documentsList.get()!!.map { it.documentId })
        viewModel.searchDocuments("")
        assertEquals(listOf("DOC-2", "DOC-1"), viewModel.documentsList.get()!!.map { it.documentId })

        viewModel.onLongClickDocument(docs[1])
        viewModel.deleteSelectedDocuments()
        await { viewModel.documentsList.get()!!.size == 1 }
        assertFalse(File(docs[1].url).exists())
        assertEquals(listOf("DOC-1", "DOC-3"), runBlocking(Dispatchers.IO) { repository.getDownloadsIds().sortedBy { it } })
    }

    private fun doc(id: String, category: String, title: String = id) =
        MyDownload(id, 0, title, category, "icon-manual", File(app.getExternalFilesDir(null), "$id.pdf").path, "")

    private fun store(vararg docs: MyDownload) = runBlocking(Dispatchers.IO) { docs.forEach { repository.insert(it) } }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
