/*
 * States of a reset request: in progress, succeeded with a Bundle, or failed with a code and
 * message resource.
 */
package com.bratetix.mycomelit.ui.reset

import android.os.Bundle

sealed class ResetStatus {
    object Ongoing : ResetStatus()
    data class Success(val bundle: Bundle) : ResetStatus()
    data class Failed(val errorCode: Int, val errorResId: Int) : ResetStatus()
}
