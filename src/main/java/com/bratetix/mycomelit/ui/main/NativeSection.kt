/*
 * Closed set of native destinations a menu item can request; Empty means no request is pending.
 */
package com.bratetix.mycomelit.ui.main

sealed class NativeSection {
    object Empty : NativeSection()
    object Logout : NativeSection()
    object Download : NativeSection()
    object ManageDevice : NativeSection()
    object MySite : NativeSection()
    data class ExternalApp(val web: String?, val native: String?) : NativeSection()
}
