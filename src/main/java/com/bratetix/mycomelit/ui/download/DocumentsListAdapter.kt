/*
 * Data-binding adapters for the documents screen: one pushes a download list into an existing
 * DocumentsAdapter and redraws it, the other paints a row's background dark when its document is
 * in the selected list.
 */
package com.bratetix.mycomelit.ui.download

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.database.model.MyDownload
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.download.adapter.DocumentsAdapter

object DocumentsListAdapter {
    @BindingAdapter("documentsList")
    @JvmStatic
    fun populateRecyclerView(recyclerView: RecyclerView?, documentsList: List<MyDownload>?) {
        if (documentsList != null && recyclerView != null) {
            (recyclerView.adapter as DocumentsAdapter).apply {
                populateList(documentsList)
                notifyDataSetChanged()
            }
        }
    }

    @BindingAdapter("android:document", "android:selectedDocuments")
    @JvmStatic
    fun updateSelectionUI(
        view: View,
        document: MyDownload?,
        selectedDocuments: MutableList<MyDownload>?
    ) {
        // If either value is null the background is left unchanged, so a recycled view keeps its
        // previous drawable.
        if (document != null && selectedDocuments != null) {
            // Membership relies on how MyDownload defines equality.
            if (selectedDocuments.contains(document)) {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.box_dark_rounded)
            } else {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.box_rounded)
            }
        }
    }
}
