/*
 * Binds any list of items into a RecyclerView through data binding, inflating one item layout per
 * row and, optionally, a trailing footer layout. getItemCount adds footerSizeModifier to the list
 * size, and getItemViewType marks that extra last position as a footer only when the modifier is
 * 1. Each bound row receives its item plus every optional binding variable. populateList swaps the
 * list and redraws all rows.
 */
package com.bratetix.mycomelit.ui.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class CategoriesAdapter(private var myModel: List<*>,
                        private val nameLayout: Int,
                        private val dataSourceVariable: Int,
                        private val lifecycleOwner: LifecycleOwner?,
                        private val optionalVariables: Map<Int, Any?>?,
                        private val footerLayout: Int = -1,
                        private val footerSizeModifier: Int = 0):
    RecyclerView.Adapter<CategoriesAdapter.CustomViewHolder>() {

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
            binding.lifecycleOwner = it
        }
        return CustomViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionFooter(position)) TYPE_FOOTER else TYPE_ITEM
    }

    /**
     * Example: with 3 items and footerSizeModifier 1, the count is 4 and only position 3 is the
     * footer. With modifier 0, no position qualifies.
     */
    private fun isPositionFooter(position: Int): Boolean {
        return position == myModel.size && footerSizeModifier == 1
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {
        val viewDataBinding = customViewHolder.viewDataBinding

        viewDataBinding.setVariable(dataSourceVariable, itemAtPosition(position))
        optionalVariables?.keys?.forEach {
            viewDataBinding.setVariable(it, optionalVariables[it])
        }
        // Flushes the bindings at once, so a recycled view shows this row's values before layout.
        viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return myModel.size + footerSizeModifier
    }

    /**
     * Out-of-range positions, such as the footer row, yield null instead of throwing, so binding
     * the footer sets a null data source.
     */
    fun itemAtPosition(position: Int) = try { myModel[position] } catch (t: Throwable) { null }

    fun populateList(myModel: List<*>) {
        this.myModel = myModel
        notifyDataSetChanged()
    }
}
