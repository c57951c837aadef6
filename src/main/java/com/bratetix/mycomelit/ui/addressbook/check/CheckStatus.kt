/*
 * Closed set of check states; Failed and Abort each carry an error resource id, and the other
 * three carry no data.
 */
package com.bratetix.mycomelit.ui.addressbook.check

sealed class CheckStatus {
    data class Failed(val errorResId: Int) : CheckStatus()
    object Success : CheckStatus()
    object Ongoing : CheckStatus()

    data class Abort(val errorResId: Int) : CheckStatus()

    object Init : CheckStatus()

}
