/*
 * Shows user-type labels in a RecyclerView, highlighting the label that matches the selected one
 * and passing row clicks to the listener. The list is fixed at construction, and this adapter has
 * no method to replace it.
 */
package com.bratetix.mycomelit.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.R

class UserTypeAdapter(list: ArrayList<String>, selectedElement: String?, listener: OnItemSelectedListener) :
    RecyclerView.Adapter<UserTypeViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(userType: String)
    }

    private val list: ArrayList<String> = list
    private val selectedElement: String? = selectedElement
    private val listener: OnItemSelectedListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTypeViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.user_type_item, parent, false)
        return UserTypeViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserTypeViewHolder, position: Int) {
        val element = list[position]
        // The match ignores case. With a null selection, no row is highlighted.
        holder.bindItems(element, element.equals(selectedElement, true), listener)
    }
}
