/*
 * Derives a sorted, de-duplicated category list from the download repository and emits one-shot
 * navigation Bundles for the documents screen. updateCategoriesList reads allDownloadslist.value,
 * so it yields categories only once that LiveData is observed and holds a value; the fragment
 * calls it from its observer. A navigation event stays set until doneNavigateToDocuments clears
 * it.
 */
package com.bratetix.mycomelit.ui.download

import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.mycomelit.R

class CategoriesListViewModel(
    private val repository: DownloadRepository,
    private val resources: Resources,
) : ViewModel() {
    private val allCategory = resources.getString(R.string.all_documents)

    val allDownloadslist: LiveData<List<MyDownload>> = repository.getAllDownloads().asLiveData()
    val categorieslist = ObservableField<List<String>>()

    private val _navigateToDocuments = MutableLiveData<Bundle?>()
    val navigateToDocuments: LiveData<Bundle?>
        get() = _navigateToDocuments

    fun doneNavigateToDocuments() {
        _navigateToDocuments.value = null
    }

    fun updateCategoriesList() {
        val list = mutableListOf<String>()

        val tempCategories = mutableListOf<String>()
        allDownloadslist.value?.forEach { download ->
            val category = download.category.toLowerCase().capitalize()
            if (!tempCategories.contains(category)) {
                tempCategories.add(category)
            }
        }
        tempCategories.sort() // sort Categories alphabetically

        // The "All" entry is prepended only when there are two or more categories, so a single
        // category gets no "All" row.
        if (tempCategories.size > 1) {
            list.add(allCategory)
        }

        list.addAll(tempCategories)
        categorieslist.set(list)
    }

    fun onClickCategory(category: String) {
        onClickCategory(category, docId = null, docUrl = null, docTitle = null)
    }

    fun onClickCategory(category: String, docId: String?, docUrl: String?, docTitle: String?) {
        _navigateToDocuments.value = Bundle().apply {
            putString("doc-id", docId)
            putString("doc-url", docUrl)
            putString("doc-title", docTitle)

            // Choosing "All" sends an empty filter string in place of the label.
            if (category == allCategory) {
                putString("CATEGORY_TO_FILTER", "")
            } else {
                putString("CATEGORY_TO_FILTER", category)
            }
        }
    }
}
