/*
 * Base fragment that publishes its toolbar configuration through LiveEventManager events once its
 * view exists. Subclasses override the open getters to choose the logo, title, help action, two
 * custom actions and filter field. By default the logo, help action and filter field are hidden,
 * and the title and custom actions are null. The listener callbacks are empty, so subclasses
 * override only the events they handle.
 */
package com.bratetix.mycomelit.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratetix.mycomelit.ToolbarCustomAction
import com.bratetix.mycomelit.eventmanager.LiveEventManager

abstract class ToolbarManagerFragment : Fragment(), ToolbarEventListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so the toolbar is republished whenever the fragment's view
        // is recreated.
        initToolbar()
    }

    override fun toolbarActionOnClick(clickedAction: ToolbarCustomAction) {
    }

    override fun toolbarFilterOnTextChanged(text: String) {
    }

    override fun toolbarFilterOnEnterClick(text: String) {
    }

    open fun initToolbar() {
        // postValue delivers on the main thread later, so observers may see these six values after
        // this method returns.
        LiveEventManager.isToolbarLogoVisibleEvent.postValue(isToolbarLogoVisible())
        LiveEventManager.setToolbarTitleEvent.postValue(setToolbarTitle())
        LiveEventManager.isToolbarHelpActionVisibleEvent.postValue(isToolbarHelpActionVisible())
        LiveEventManager.setToolbarCustomAction1Event.postValue(setToolbarCustomAction1())
        LiveEventManager.setToolbarCustomAction2Event.postValue(setToolbarCustomAction2())
        LiveEventManager.isToolbarEditTextVisibleEvent.postValue(isToolbarEditTextVisible())
    }

    fun isToolbarBackVisible(isVisible: Boolean?) {
        LiveEventManager.isToolbarBackVisibleEvent.postValue(isVisible)
    }

    open fun isToolbarLogoVisible(): Boolean {
        return false
    }

    open fun setToolbarTitle(): String? {
        return null
    }

    open fun isToolbarHelpActionVisible(): Boolean {
        return false
    }

    open fun setToolbarCustomAction1(): ToolbarCustomAction? {
        return null
    }

    open fun setToolbarCustomAction2(): ToolbarCustomAction? {
        return null
    }

    open fun isToolbarEditTextVisible(): Boolean {
        return false
    }
}
