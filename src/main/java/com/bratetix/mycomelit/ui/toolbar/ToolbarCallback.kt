/*
 * Declares how a component is given a ToolbarEventListener to forward toolbar events to.
 */
package com.bratetix.mycomelit.ui.toolbar

interface ToolbarCallback {
    fun setToolbarCallback(callback: ToolbarEventListener)
}
