/*
 * Shows the downloaded documents, optionally filtered by category, and drives a toolbar whose mode
 * (base, search, selection, reading) is kept in four fields that the override getters hand back.
 * The view model pushes one-shot LiveData events: open a PDF, open or share one file, share
 * several. Each observer acknowledges its event before acting on it. Before any toolbar setter
 * runs, onActivityCreated must assign the category filter. Delete, search and share clicks go back
 * to the view model, and PDFs open in a DocumentFragment stacked over R.id.webFragmentDetail.
 */
package com.bratetix.mycomelit.ui.download

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.artifex.mupdf.viewer.DocumentFragment
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.databinding.MyDownloadFragmentDocumentsListBinding
import com.bratetix.mycomelit.ui.download.adapter.DocumentsAdapter
import com.bratetix.mycomelit.ui.main.navigation.OnNavigation
import com.bratetix.mycomelit.ui.toolbar.ToolbarCallback
import com.bratetix.mycomelit.ui.toolbar.ToolbarManagerFragment
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

import java.io.File

/**
 * Argument key for the category filter; a missing value becomes the empty string, which means no
 * filter and the "all documents" title.
 */
const val CATEGORY_TO_FILTER = "CATEGORY_TO_FILTER"

class DocumentsListFragment: ToolbarManagerFragment(), OnNavigation {

    private val mViewModel: DocumentsListViewModel by inject()
    private var _binding: MyDownloadFragmentDocumentsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Lateinit: both branches of onActivityCreated assign it before setBaseModeToolbar or an
     * observer reads it.
     */
    private lateinit var mCategoryFilter: String
    private var toolbarTitle: String? = null
    private var toolbarCustomAction1: ToolbarCustomAction? = null
    private var toolbarCustomAction2: ToolbarCustomAction? = null
    private var isToolbarEditTextVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.my_download_fragment_documents_list, container, false)
        binding.documentsListViewModel = mViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // The bundle is cleared right after its values are read, so a recreated fragment finds
            // no "doc-url" and does not open the same document again.
            mCategoryFilter = it.getString(CATEGORY_TO_FILTER) ?: ""
            val id = it.getString("doc-id") ?: ""
            val url = it.getString("doc-url")
            val title = it.getString("doc-title")
            arguments?.clear()
            if (url != null) {
                // The document is requested by its id, which is "" when absent; only the presence
                // of "doc-url" decides this branch.
                mViewModel.openOrShare(id)
            } else {
                setBaseModeToolbar()
            }
        } ?: run {
            mCategoryFilter = ""
            setBaseModeToolbar()
        }
        initRecyclerView()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallback).setToolbarCallback(this)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val bindingVariablesMap: HashMap<Int, Any> = hashMapOf(9 to mViewModel)
        binding.recyclerView.adapter =
            DocumentsAdapter(
                myModel = listOf<Any>(),
                nameLayout = R.layout.my_download_document_item,
                dataSourceVariable = 4,
                lifecycleOwner = this,
                optionalVariables = bindingVariablesMap
            )
    }

    private fun initObservers() {
        // Every emission of the full download list re-filters it with the current category.
        mViewModel.allDownloadslist.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.updateDocumentsList(mCategoryFilter)
        }
        mViewModel.documentToOpen.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Marked done before acting, so the same event is not handled a second time by a later
            // observer registration.
            mViewModel.doneDocumentToOpen()
            readDocument(it.url, it.title)
        }

        mViewModel.fileToShare.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.doneFileToShare()
            mViewModel.resetToolbar()
            setBaseModeToolbar()
            var fileUri: Uri? = null
            // getUriForFile throws IllegalArgumentException for paths outside the provider's
            // configured roots; in that case fileUri stays null and nothing starts.
            try {
                fileUri =
                    FileProvider.getUriForFile(requireContext(),
                        "com.bratetix.mycomelit.fileprovider",
                        File(it.url))
            } catch (e: IllegalArgumentException) {
                // file not covered by the provider: nothing is opened
            }
            if (fileUri != null) {
                val intent: Intent =
                    if (it.url.endsWith(".docx")) {
                        openWithExternalApp(fileUri)
                    } else {
                        shareDocument(fileUri)
                    }
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, getString(R.string.open)))
            }
        }
        mViewModel.isToolbarSelectionMode.observe(viewLifecycleOwner) {
            if (it) {
                setSelectionModeToolbar()
            } else {
                setBaseModeToolbar()
            }
        }
        mViewModel.selectedDocumentsList.observe(viewLifecycleOwner) {
            // The count is shown only in selection mode; for example, three selected documents
            // give the title "3".
            if (mViewModel.isToolbarSelectionMode.value == true) {
                setToolbarTitle(it.size.toString())
            }
        }
        mViewModel.shareDocuments.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.doneShareDocuments()
            when (it) {
                is ShareDocument.Share -> {
                    // When resetToolbar is true, share() returns the toolbar to base mode before
                    // starting the chooser.
                    share(it.resetToolbar, it.documents)
                }
            }
        }
    }

    private fun openWithExternalApp(fileUri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private fun shareDocument(fileUri: Uri?): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        return shareIntent
    }

    /**
     * Sends all URIs in one ACTION_SEND_MULTIPLE chooser with a read grant.
     */
    private fun share(reset: Boolean, documents: ArrayList<Uri>) {
        if (reset) {
            mViewModel.resetToolbar()
            setBaseModeToolbar()
        }
        val shareIntent: Intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "*/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, documents)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun readDocument(documentUrl: String, documentTitle: String) {
        val file = File(documentUrl)
        val uri = Uri.fromFile(file)
        // Nothing happens if the requested file is already the open PDF.
        if (uri != null && DocumentFragment.getPdfUri() != uri.toString()) {
            val pdfUri = DocumentFragment.getPdfUri()
            if (pdfUri.isNullOrEmpty()) {
                setReadingModeToolbar(documentTitle)
                val pdfFragment = DocumentFragment.newInstance(uri.toString())
                pdfFragment.setShareCallback {
                    mViewModel.shareCurrentDocument(documentUrl, requireContext())
                }
                // Added, not replaced, and put on the back stack, so back returns to this list.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.webFragmentDetail,
                        pdfFragment).addToBackStack(null)
                    .commit()
            } else {
                // Another PDF is open, so it is popped first and the call repeats; this ends only
                // once getPdfUri() reports null or empty after the back press.
                requireActivity().onBackPressed()
                readDocument(documentUrl, documentTitle)
            }
        }
    }

    private fun setBaseModeToolbar() {
        isToolbarBackVisible(true)
        // An empty filter shows the "all documents" string; otherwise the category name itself is
        // the title.
        toolbarTitle = if (mCategoryFilter.isEmpty()) resources.getString(R.string.all_documents) else mCategoryFilter
        toolbarCustomAction1 = ToolbarCustomAction.SEARCH
        toolbarCustomAction2 = ToolbarCustomAction.DELETE
        isToolbarEditTextVisible = false
        initToolbar()
    }

    /**
     * Hides title and actions and shows the text field whose input reaches
     * toolbarFilterOnTextChanged.
     */
    private fun setSearchModeToolbar() {
        isToolbarBackVisible(false)
        toolbarTitle = null
        toolbarCustomAction1 = null
        toolbarCustomAction2 = null
        isToolbarEditTextVisible = true
        initToolbar()
    }

    private fun setReadingModeToolbar(documentTitle: String) {
        isToolbarBackVisible(false)
        toolbarTitle = documentTitle
        toolbarCustomAction1 = null
        toolbarCustomAction2 = null
        isToolbarEditTextVisible = false
        initToolbar()
    }

    private fun setSelectionModeToolbar() {
        isToolbarBackVisible(false)
        toolbarTitle = mViewModel.selectedDocumentsList.value?.size.toString()
        toolbarCustomAction1 = ToolbarCustomAction.DELETE
        toolbarCustomAction2 = ToolbarCustomAction.SHARE
        isToolbarEditTextVisible = false
        initToolbar()
    }

    private fun setToolbarTitle(newTitle: String) {
        toolbarTitle = newTitle
        initToolbar()
    }

    override fun setToolbarTitle(): String? {
        return toolbarTitle
    }

    override fun setToolbarCustomAction1(): ToolbarCustomAction? {
        return toolbarCustomAction1
    }

    override fun setToolbarCustomAction2(): ToolbarCustomAction? {
        return toolbarCustomAction2
    }

    override fun isToolbarEditTextVisible(): Boolean {
        return isToolbarEditTextVisible
    }

    override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
        when (clickedAction) {
            ToolbarCustomAction.DELETE -> {
                // Both delete paths need the Snackbar's "yes" action; letting it time out deletes
                // nothing.
                if (mViewModel.isToolbarSelectionMode.value == true) {
                    Snackbar.make(requireView(), getString(R.string.delete_selected_downloads), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.response_yes)) {
                            mViewModel.deleteSelectedDocuments()
                        }.show()
                } else {
                    Snackbar.make(requireView(), getString(R.string.delete_all_downloads), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.response_yes)) {
                            mViewModel.deleteAllDocuments()
                        }.show()
                }
            }
            ToolbarCustomAction.SEARCH -> {
                setSearchModeToolbar()
            }
            ToolbarCustomAction.SHARE -> {
                // The view model answers through the shareDocuments event observed above.
                mViewModel.shareDocuments(requireContext())
            }
            else -> {
            }
        }
    }

    override fun toolbarFilterOnTextChanged(text: String) {
        mViewModel.searchDocuments(text)
    }

    /**
     * Returns true to let the host run its default back, and false after resetting search or
     * selection mode. In base mode (action1 is SEARCH) the toolbar is left as is, while in reading
     * mode the base toolbar is restored before the back pops the PDF.
     */
    override fun onBackPressed(): Boolean {
        //controlla se sei in reading mode. In caso affermativo, mostra la base mode toolbar
        if (!isToolbarEditTextVisible && mViewModel.isToolbarSelectionMode.value != true) {
            if (toolbarCustomAction1 != ToolbarCustomAction.SEARCH) {
                setBaseModeToolbar()
            }
            return true
        } else {
            mViewModel.resetToolbar()
        }
        return false
    }
}
