/*
 * Callbacks for toolbar action clicks and for text edits or Enter presses in the toolbar filter
 * field.
 */
package com.bratetix.mycomelit.ui.toolbar

import com.bratetix.mycomelit.ToolbarCustomAction

interface ToolbarEventListener {
    fun toolbarActionOnClick(clickedAction: ToolbarCustomAction)
    fun toolbarFilterOnTextChanged(text: String)
    fun toolbarFilterOnEnterClick(text: String)
}
