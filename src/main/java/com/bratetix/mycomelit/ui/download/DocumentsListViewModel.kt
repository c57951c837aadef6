/*
 * Backs a documents list screen: download records from the repository arrive through
 * allDownloadslist, updateDocumentsList narrows them by category and sorts them by title, and
 * searchDocuments narrows that category set again by title into the observable documentsList. A
 * long click starts selection mode, later clicks toggle documents in the selected list, and an
 * emptied selection ends the mode. Opening, sharing and deleting are exposed as one-shot LiveData
 * events that the observer clears with the matching done call. updateDocumentsList reads only the
 * current value of allDownloadslist, and searchDocuments and deleteAllDocuments work on the list
 * it last built.
 */
package com.bratetix.mycomelit.ui.download

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DocumentsListViewModel(private var repository: DownloadRepository) : ViewModel() {

    // Documents in db, from any category
    val allDownloadslist: LiveData<List<MyDownload>> =
        repository.getAllDownloads().asLiveData()

    // Documents to show, according to filter
    var documentsList = ObservableField<List<MyDownload>>()
    // Documents of selected category to filter by title
    private var documentsOfSelectedCategoryList = ArrayList<MyDownload>()

    // Toolbar contextual states
    private val _isToolbarSelectionMode = MutableLiveData<Boolean>()
    val isToolbarSelectionMode: LiveData<Boolean>
        get() = _isToolbarSelectionMode
    /**
     * Starts as an empty list, not null, so the first long click sees an empty selection and
     * enters selection mode.
     */
    private val _selectedDocumentsList = MutableLiveData<List<MyDownload>>(ArrayList())
    val selectedDocumentsList: LiveData<List<MyDownload>>
        get() = _selectedDocumentsList

    // Events to open or share file
    internal val _documentToOpen = MutableLiveData<MyDownload?>()
    val documentToOpen: LiveData<MyDownload?>
        get() = _documentToOpen
    fun doneDocumentToOpen() {
        // Setting null marks the event as handled, so a new observer receives null instead of the
        // same document again.
        _documentToOpen.value = null
    }
    internal val _shareDocuments = MutableLiveData<ShareDocument?>(null)
    val shareDocuments: LiveData<ShareDocument?>
        get() = _shareDocuments
    fun doneShareDocuments() {
        _shareDocuments.value = null
    }
    internal val _fileToShare = MutableLiveData<MyDownload?>()
    val fileToShare: LiveData<MyDownload?>
        get() = _fileToShare
    fun doneFileToShare() {
        _fileToShare.value = null
    }

    /**
     * Update both documentsOfSelectedCategoryList, used as support list for filtering, and the
     * documentsList to show.
     */
    fun updateDocumentsList(categoryFilter: String) {
        // The category filter is matched without case, so "invoices" keeps a document whose
        // category is "Invoices". A missing allDownloadslist value gives an empty list.
        viewModelScope.launch {
            val sortedDocumentsByCategories = ArrayList<MyDownload>()
            // Filter by category, an empty filter keeps every document
            for(document in allDownloadslist.value ?: listOf()) {
                when(categoryFilter) {
                    "" -> {
                        // All
                        sortedDocumentsByCategories.add(document)
                    }
                    else -> {
                        if(document.category.equals(categoryFilter, ignoreCase = true)) {
                            sortedDocumentsByCategories.add(document)
                        }
                    }
                }
            }
            // Lists of zero or one element need no sorting. sortBy is stable, so documents with
            // equal titles keep their database order.
            if(sortedDocumentsByCategories.size > 1) {
                sortedDocumentsByCategories.sortBy{ it.title }
            }

            // Keep the category documents for the following title filtering
            documentsOfSelectedCategoryList = ArrayList(sortedDocumentsByCategories)
            // documentsList and the support list hold the same instance until searchDocuments sets
            // a new list.
            documentsList.set(documentsOfSelectedCategoryList)
        }
    }

    fun searchDocuments(searchFilter: String) {
        // An empty search restores the whole category list. Otherwise "inv" keeps "Invoice March"
        // but drops "Manual".
        if(searchFilter.isEmpty()) {
            documentsList.set(documentsOfSelectedCategoryList)
        } else {
            val searchedDocumentsList = ArrayList<MyDownload>()
            for(document in documentsOfSelectedCategoryList) {
                if(document.title.contains(searchFilter, ignoreCase = true)) {
                    searchedDocumentsList.add(document)
                }
            }
            documentsList.set(searchedDocumentsList)
        }
    }

    /**
     * Deletes only the documents of the last selected category, not everything in
     * allDownloadslist.
     */
    fun deleteAllDocuments() {
        // Delete also files in storage
        viewModelScope.launch(Dispatchers.IO) {
            for(document in documentsOfSelectedCategoryList) {
                deleteDocument(document)
            }
        }
    }

    fun deleteSelectedDocuments() {
        viewModelScope.launch(Dispatchers.IO) {
            for(document in _selectedDocumentsList.value ?: listOf()) {
                deleteDocument(document)
            }
            // deleteDocument starts its own coroutines, so the toolbar resets without waiting for
            // the deletions to finish.
            resetToolbar()
        }
    }

    private fun deleteDocument(document: MyDownload) {
        viewModelScope.launch(Dispatchers.IO) {
            // The url is used as a local file path. The database record is deleted even when no
            // file exists at that path.
            val file = File(document.url)
            if (file.exists()) {
                file.delete()
            }
            repository.delete(document)
        }
    }

    fun onClickDocument(document: MyDownload) {
        if(_isToolbarSelectionMode.value == true) {
            _selectedDocumentsList.value?.let {
                // A fresh copy is posted so the LiveData gets a new instance. Deselecting the last
                // document leaves selection mode.
                val selectedDocuments = ArrayList(it)
                if(selectedDocuments.contains(document))
                    selectedDocuments.remove(document)
                else
                    selectedDocuments.add(document)

                _selectedDocumentsList.value = selectedDocuments
                if(selectedDocuments.isEmpty()) {
                    resetToolbar()
                }
            }
        } else {
            openOrShare(document)
        }
    }

    /**
     * The lookup runs on the IO dispatcher, and an unknown id does nothing. The private overload
     * sets the LiveData from a new coroutine on viewModelScope's main dispatcher.
     */
    fun openOrShare(docId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val document = repository.getByDocumentId(docId)
            if (document != null) {
                openOrShare(document)
            }
        }
    }

    private fun openOrShare(document: MyDownload) {
        viewModelScope.launch {
            // The suffix check is case-sensitive: "a.pdf" goes to documentToOpen, while "a.PDF" or
            // "a.docx" goes to fileToShare.
            if(document.url.endsWith(".pdf")) {
                _documentToOpen.value = document
            } else {
                _fileToShare.value = document
            }
        }
    }

    fun onLongClickDocument(document: MyDownload): Boolean {
        // Enter selection mode with this document as the first selected one
        if(_selectedDocumentsList.value.isNullOrEmpty()) {
            _isToolbarSelectionMode.value = true
            _selectedDocumentsList.value = mutableListOf(document)
        }
        return true
    }

    fun resetToolbar() {
        // Launched on viewModelScope's main dispatcher so it can be called from the IO coroutine
        // in deleteSelectedDocuments.
        viewModelScope.launch {
            _isToolbarSelectionMode.value = false
            _selectedDocumentsList.value = ArrayList()
        }
    }

    fun shareDocuments(context: Context) {
        viewModelScope.launch {
            // Files FileProvider cannot map throw IllegalArgumentException and are skipped. With
            // three selected and one unmappable, the share event carries two URIs, or none if all
            // fail.
            val selectedDocuments = _selectedDocumentsList.value ?: return@launch
            val selectedFilesPaths = ArrayList<Uri>()
            for(selectedDocument in selectedDocuments) {
                var uri: Uri? = null
                try {
                    uri = FileProvider.getUriForFile(
                        context, "com.bratetix.mycomelit.fileprovider", File(selectedDocument.url)
                    )
                } catch (exception: IllegalArgumentException) {}

                uri ?: continue

                selectedFilesPaths.add(uri)
            }

            // Passes true here and false in shareCurrentDocument.
            _shareDocuments.value = ShareDocument.Share(true, ArrayList(selectedFilesPaths))
        }
    }

    fun shareCurrentDocument(url: String, context: Context) {
        viewModelScope.launch {
            var uri: Uri? = null
            try {
                uri = FileProvider.getUriForFile(
                    context, "com.bratetix.mycomelit.fileprovider", File(url)
                )
            } catch (exception: IllegalArgumentException) {}

            // Only a path FileProvider can map produces a share event. Otherwise nothing is
            // emitted.
            if(uri != null) {
                val selectedFilesPaths = ArrayList<Uri>()
                selectedFilesPaths.add(uri)
                _shareDocuments.value = ShareDocument.Share(false, selectedFilesPaths)
            }
        }
    }
}
