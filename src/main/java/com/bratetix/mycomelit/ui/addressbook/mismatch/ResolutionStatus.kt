package com.bratetix.mycomelit.ui.addressbook.mismatch

/**
 * Init is the idle state; Failed carries the error string resource.
 */
sealed class ResolutionStatus {
    object Init : ResolutionStatus()
    object Ongoing : ResolutionStatus()
    object Success : ResolutionStatus()
    object KeepLocal: ResolutionStatus()

    /**
     * Holds the error resource string.
     * @param errorResId Error resource ID from strings.xml file.
     */
    data class Failed(val errorResId: Int) : ResolutionStatus()
}
