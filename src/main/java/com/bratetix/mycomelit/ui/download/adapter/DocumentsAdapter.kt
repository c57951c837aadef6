/*
 * Shows a list of arbitrary items in a RecyclerView through data binding, with one item layout and
 * an optional footer row after the last item. The footer exists only when footerSizeModifier is 1:
 * getItemCount adds it to the list size and getItemViewType flags that final position.
 * onBindViewHolder pushes the row's item and all optional variables into the binding. populateList
 * replaces the list and refreshes every row.
 */
package com.bratetix.mycomelit.ui.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class DocumentsAdapter(private var myModel: List<*>,
                       private val nameLayout: Int,
                       private val dataSourceVariable: Int,
                       private val lifecycleOwner: LifecycleOwner?,
                       private val optionalVariables: Map<Int, Any?>?,
                       private val footerLayout: Int = -1,
                       private val footerSizeModifier: Int = 0):
    RecyclerView.Adapter<DocumentsAdapter.CustomViewHolder>() {

    //region view holder
    inner class CustomViewHolder(val viewDataBinding: ViewDataBinding):
        RecyclerView.ViewHolder(viewDataBinding.root)
    //endregion

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    override fun onCreateViewHolder(viewGroup:ViewGroup, viewType:Int): CustomViewHolder {
        val binding : ViewDataBinding = if (viewType == TYPE_FOOTER) {
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), footerLayout, viewGroup, false)
        } else {
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), nameLayout, viewGroup, false)
        }

        lifecycleOwner?.let {
            // Lets LiveData expressions in the layout observe changes under this owner's
            // lifecycle.
            binding.lifecycleOwner = it
        }
        return CustomViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionFooter(position)) TYPE_FOOTER else TYPE_ITEM
    }

    /**
     * Example: 5 documents with footerSizeModifier 1 give 6 rows, with the footer at position 5.
     * Any other modifier value never flags a footer.
     */
    private fun isPositionFooter(position: Int): Boolean {
        return position == myModel.size && footerSizeModifier == 1
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {
        val viewDataBinding = customViewHolder.viewDataBinding

        viewDataBinding.setVariable(dataSourceVariable, getItemAtPosition(position))
        optionalVariables?.keys?.forEach {
            viewDataBinding.setVariable(it, optionalVariables[it])
        }
        viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return myModel.size + footerSizeModifier
    }

    /**
     * Catching the out-of-bounds failure returns null for the footer position, so its binding
     * receives a null data source instead of crashing.
     */
    fun getItemAtPosition(position: Int) = try { myModel[position] } catch (t: Throwable) { null }

    fun populateList(myModel: List<*>) {
        this.myModel = myModel
        notifyDataSetChanged()
    }
}
