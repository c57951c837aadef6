/*
 * Copies each minutes edit unfiltered into shared state; parsing and range checks wait for
 * confirmation.
 */
package com.bratetix.uicomponents.dialogs

import androidx.compose.runtime.MutableState

internal class MinutesTextChangeHandler(
    private val mutableMinutes: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        mutableMinutes.value = it
    }
}
