/*
 * Shows country names in a RecyclerView, highlighting the row whose name matches the selected one
 * and forwarding row clicks to the listener. updateList swaps the data and redraws every row.
 */
package com.bratetix.mycomelit.ui.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.utils.UserProfileHelper

class CountryAdapter(list: ArrayList<String>, selectedElement: String?, listener: OnItemSelectedListener, context: Context) :
    RecyclerView.Adapter<CountryViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(country: String)
    }

    private var list: ArrayList<String> = list
    private val selectedElement: String? = selectedElement
    private val listener: OnItemSelectedListener = listener
    private val context: Context = context

    lateinit var mUserProfileHelper: UserProfileHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.country_item, parent, false)

        // The helper is recreated each time a holder is created. It is set here because
        // onBindViewHolder reads this lateinit field, and RecyclerView always creates a holder
        // before binding it.
        mUserProfileHelper = UserProfileHelper(context.resources)

        return CountryViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val element = list[position]
        // The match ignores case, so a selection of "italy" still highlights "Italy". A null
        // selection highlights nothing.
        holder.bindItems(element, element.equals(selectedElement, true), listener,
            mUserProfileHelper
        )
    }

    fun updateList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }
}
