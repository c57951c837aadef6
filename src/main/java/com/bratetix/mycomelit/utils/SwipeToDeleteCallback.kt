/*
 * Base for a RecyclerView ItemTouchHelper callback that allows only left swipes and no drags.
 * While a row slides, it paints a red strip and a trash icon in the uncovered space, and
 * subclasses supply onSwiped.
 */
package com.bratetix.mycomelit.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.R

/**
 * Swipe a row to the left to delete it: a red background with a trash icon shows under the row.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * getDrawable may return null, in which case only the red strip is drawn.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_trash)
    private val background = ColorDrawable(Color.RED)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative only during a left swipe; at rest or when dX is 0, nothing extra is
        // painted.
        if (dX < 0) {
            // right + dX is the strip's left edge: with right 1080 and dX -200, the strip covers
            // 880 to 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                icon.setBounds(itemView.right - margin - icon.intrinsicWidth, top, itemView.right - margin, top + icon.intrinsicHeight)
                icon.draw(c)
            }
        }
        // The base call applies the swipe offset to the row itself; without it the row would not
        // follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
