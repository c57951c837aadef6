/*
 * Seeds the download database and its files with three documents, opens MyDownloadActivity, and
 * drives it by walking the visible view tree. setUp clears every table and rewrites the files
 * before each test. A test then calls launch, and after that click, row and texts. Each action
 * ends with idle, which advances the main looper and sleeps in real time so that repository work
 * on other threads can post its results. tearDown destroys the activity only if one was launched,
 * and then stops Koin.
 */
package com.bratetix.mycomelit.ui.download

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.artifex.mupdf.viewer.DocumentFragment
import com.bratetix.database.ComelitDatabase
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.host.AppHost
import com.bratetix.mycomelit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J17: my downloads, categories → documents, search, open, share, delete (the deep link: DownloadJobsTest). */
@RunWith(AppHost.Runner::class)
class MyDownloadScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = GlobalContext.get().get<DownloadRepository>()
    private lateinit var screen: ActivityController<MyDownloadActivity>
    private val activity get() = screen.get()
    /**
     * DOC-1 and DOC-2 have categories that differ only in case, and the tests expect them under
     * one "Manuals" entry. DOC-3 is the only non-pdf file, so it is the one that goes through the
     * file provider instead of the in-app viewer.
     */
    private val docs by lazy {
        listOf(doc("DOC-1", "Manuals", "UT9270 guide", "pdf"), doc("DOC-2", "MANUALS", "UT9260M manual", "pdf"),
            doc("DOC-3", "Datasheets", "CSV format", "docx"))
    }

    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<ComelitDatabase>().clearAllTables()
        // Every document needs a real file at its stored url: the delete test checks that the file
        // is gone. parentFile is non-null because each path is built inside the app's external
        // Downloads folder.
        docs.forEach { File(it.url).apply { parentFile!!.mkdirs() }.writeText("%PDF ${it.title}"); repository.insert(it) }
    }

    @After
    fun tearDown() {
        // A test can fail before launch, which leaves screen unset, so the teardown is guarded by
        // isInitialized.
        if (::screen.isInitialized) screen.pause().stop().destroy()
        idle(1000)
        stopKoin()
    }

    @Test
    fun oneCategoryIsListedWithoutAll() {
        // Removing DOC-3 leaves only the two Manuals rows. The expected list then holds a single
        // category and no "All" entry.
        runBlocking(Dispatchers.IO) { repository.delete(docs[2]) }
        launch(Intent(app, MyDownloadActivity::class.java))
        assertEquals(listOf("Manuals"), texts(R.id.categoryName))
    }

    @Test
    fun categoriesLeadToDocumentsThatAreSearchedOpenedAndDeleted() {
        launch(Intent(app, MyDownloadActivity::class.java))
        // "All" comes first and the other categories follow in alphabetical order.
        assertEquals(listOf("All", "Datasheets", "Manuals"), texts(R.id.categoryName))

        click(R.id.categoryName, "Manuals")
        // Both case variants of Manuals are listed, ordered by title: "UT9260M" sorts before
        // "UT9270" because '6' < '7'.
        assertEquals(listOf("UT9260M manual", "UT9270 guide"), texts(R.id.docTitle))
        click(R.id.toolbarCustomAction1)
        // The search is case-insensitive: the query "GUIDE" matches "UT9270 guide".
        activity.findViewById<EditText>(R.id.toolbarEditText).setText("GUIDE")
        idle()
        assertEquals(listOf("UT9270 guide"), texts(R.id.docTitle))
        back()

        click(R.id.docTitle, "UT9270 guide")
        assertEquals(Uri.fromFile(File(docs[0].url)).toString(), DocumentFragment.getPdfUri())
        back()
        assertNull(DocumentFragment.getPdfUri())

        // A long press selects the row. toolbarCustomAction1 then acts on the selection, and the
        // snackbar action confirms it.
        row("UT9260M manual").performLongClick()
        idle()
        click(R.id.toolbarCustomAction1)
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(300)
        assertEquals(listOf("UT9270 guide"), texts(R.id.docTitle))
        assertFalse(File(docs[1].url).exists())
        // Only DOC-2 leaves the repository. DOC-3 survives because it was never selected or shown
        // in the Manuals list.
        assertEquals(listOf("DOC-1", "DOC-3"), runBlocking(Dispatchers.IO) { repository.getDownloadsIds().sortedBy { it } })
    }

    @Test
    fun otherFilesOpenThroughTheFileProviderAndSelectedOnesAreShared() {
        launch(Intent(app, MyDownloadActivity::class.java))
        click(R.id.categoryName, "All")
        click(R.id.docTitle, "CSV format")
        // The non-pdf file is offered through a chooser, so the ACTION_VIEW intent is read from
        // the chooser's EXTRA_INTENT.
        val open = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.bratetix.mycomelit.fileprovider", open.data!!.authority)

        // The long press starts selection on "CSV format". The plain click that follows adds
        // "UT9270 guide", so the share carries two content Uris.
        row("CSV format").performLongClick()
        idle()
        click(R.id.docTitle, "UT9270 guide")
        click(R.id.toolbarCustomAction2)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.count { it.scheme == "content" })
    }

    /**
     * Builds each document's path under the app's external Downloads folder as
     * MyComelitDownloadedFiles/<id>.<ext>. The path is both the stored url and the file that setUp
     * writes.
     */
    private fun doc(id: String, category: String, title: String, ext: String) = MyDownload(id, 0, title, category, "icon-manual",
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MyComelitDownloadedFiles/$id.$ext").path, "")

    private fun launch(intent: Intent) {
        // setup() takes the activity through create, start, resume and visible before the first
        // idle.
        screen = Robolectric.buildActivity(MyDownloadActivity::class.java, intent).setup()
        idle()
    }

    /**
     * Alternates 20 ms of looper time with 20 ms of real sleep until the wall-clock deadline. The
     * loop always runs at least once, and the default 500 ms gives about twelve rounds. The real
     * sleep lets work on other threads finish, and the looper step then runs whatever that work
     * posted.
     */
    private fun idle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun back() {
        activity.onBackPressed()
        idle()
    }

    /**
     * Depth-first list of the root and its descendants. Any view that is not shown, along with its
     * whole subtree, is skipped, so hidden screens never match an id or a text.
     */
    private fun views(root: View = activity.window.decorView): List<View> = if (!root.isShown) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The cast requires every shown view with this id to be a TextView. The order follows the view
     * tree, which matches the on-screen list order.
     */
    private fun texts(id: Int) = views().filter { it.id == id }.map { (it as TextView).text.toString() }

    /**
     * Returns the first shown container whose subtree holds a TextView with exactly this text.
     * first throws if no row matches.
     */
    private fun row(text: String) = views().first { it.id == R.id.container && views(it).any { v -> (v as? TextView)?.text?.toString() == text } }

    /**
     * Without a text the view is looked up by id. With a text, the whole matching row is clicked.
     */
    private fun click(id: Int, text: String? = null) {
        (if (text == null) activity.findViewById(id) else row(text)).performClick()
        idle()
    }
}
