/*
 * Data-binding adapter that hands a categories list to a RecyclerView whose adapter must already
 * be a CategoriesAdapter, then redraws every row.
 */
package com.bratetix.mycomelit.ui.download

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter

object CategoriesListAdapter {
    @BindingAdapter("categoriesList")
    @JvmStatic
    fun populateRecyclerView(recyclerView: RecyclerView?, categoriesList: List<String>?) {
        // A null view or list is ignored, while any other adapter type makes the cast throw.
        if (categoriesList != null && recyclerView != null) {
            (recyclerView.adapter as CategoriesAdapter).apply {
                populateList(categoriesList)
                notifyDataSetChanged()
            }
        }
    }
}
