/*
 * Places the colon label centred across the parent, vertically centred against the minutes field.
 * Linking both top and bottom to that field keeps the colon level with its text.
 */
package com.bratetix.uicomponents.dialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ColonLabelConstraints(
    private val minTextField: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(minTextField.top)
        constrainAs.bottom.linkTo(minTextField.bottom)
    }
}
