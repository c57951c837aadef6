/*
 * Fits a single line of text into the width offered at measure time by stepping the text size
 * down. onMeasure passes each bounded width to refit before the normal measuring runs. refit
 * measures the text with a copied paint, working down from the starting size, and applies the size
 * only at the end.
 */
package com.bratetix.mycomelit.component

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that shrinks from its given size, down to 8sp, until it fits on one line of its width.
 */
class AutofitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Read once at construction, so a size set by refit never lowers the starting point, and
     * shorter text can grow back.
     */
    private val maxTextSize = textSize
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width gives no limit to fit against.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            refit(MeasureSpec.getSize(widthMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun refit(viewWidth: Int) {
        val available = viewWidth - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return
        val measure = TextPaint(paint)
        var size = maxTextSize
        measure.textSize = size
        // Steps down 1px at a time, clamped at the minimum. From 20px with a 16px floor it tries
        // 20, 19, 18, 17 and 16, then stops even if the text is still too wide.
        while (size > minTextSize && measure.measureText(text.toString()) > available) {
            size = (size - 1f).coerceAtLeast(minTextSize)
            measure.textSize = size
        }
        // Setting the size requests a new layout, so it is set only when it differs.
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
