/*
 * Stretches the minutes field from the parent's start to the colon's start.
 */
package com.bratetix.uicomponents.dialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MinutesFieldConstraints(
    private val colon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
        )
        constrainAs.end.linkTo(colon.start)
        // fillToConstraints sizes the field to exactly that gap, so it never overlaps the centred
        // colon.
        constrainAs.width = Dimension.fillToConstraints
    }
}
