/*
 * Positions an element directly below the minutes field, horizontally centred between that field's
 * start and end edges, since the width is left unset.
 */
package com.bratetix.uicomponents.dialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ErrorTextConstraints(
    private val minTextField: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(minTextField.start)
        constrainAs.end.linkTo(minTextField.end)
        constrainAs.top.linkTo(minTextField.bottom)
    }
}
