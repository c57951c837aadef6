/*
 * Process-wide holder of shared SingleLiveEvent instances for toolbar changes and download
 * results. A producer sets a value on one of them, and its observer receives that value once,
 * without either side holding a reference to the other.
 */
package com.bratetix.mycomelit.eventmanager

import com.bratetix.database.model.MyDownload
import com.bratetix.mycomelit.ToolbarCustomAction

object LiveEventManager {
    /* Toolbar Events */
    val isToolbarLogoVisibleEvent = SingleLiveEvent<Boolean>()
    val setToolbarTitleEvent = SingleLiveEvent<String>()
    val isToolbarBackVisibleEvent = SingleLiveEvent<Boolean>()
    val isToolbarHelpActionVisibleEvent = SingleLiveEvent<Boolean>()
    val setToolbarCustomAction1Event = SingleLiveEvent<ToolbarCustomAction>()
    val setToolbarCustomAction2Event = SingleLiveEvent<ToolbarCustomAction>()
    val isToolbarEditTextVisibleEvent = SingleLiveEvent<Boolean>()

    /* Download Manager Events */
    val setDownloadSuccessResult = SingleLiveEvent<Pair<Boolean, MyDownload>>()

}
