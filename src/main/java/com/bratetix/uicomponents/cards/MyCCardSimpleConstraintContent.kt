/*
 * Lays out a card row inside a ConstraintLayoutScope the caller supplies: a title and a
 * description on the left, and an arrow icon at the right. Invoking it saves the scope's helper
 * hash, resets the scope, makes three references and places each child through the private
 * constraint functions below. If the hash has changed by the end, it calls onHelpersChanged. The
 * caller must call invoke from composition, within the layout that owns the scope.
 */
package com.bratetix.uicomponents.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bratetix.theme.MyCTheme

class MyCCardSimpleConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val name: String,
    private val dirty: Int,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        // Read before reset, so the check at the end catches only helpers added during this
        // composition.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()

        with(scope) {
            // Destructuring is by position, so the three names follow the order in which the
            // references are created.
            val (txtName, txtDescription, imgArrow) = createRefs()

            Text(
                text = name,
                modifier = Modifier
                    .constrainAs(
                        txtName
                    ) {
                        // The title ends at the arrow's start, so a long name stays clear of the
                        // icon.
                        titleConstraints(imgArrow)
                    }
                    .padding(end = MyCTheme.dimensions.paddingLarge),
                style = MyCTheme.typography.subtitle
            )

            Text(
                text = description,
                modifier = Modifier
                    .constrainAs(
                        txtDescription
                    ) {
                        // The description has no end link, so only the title is kept from reaching
                        // the arrow.
                        descriptionConstraints(txtName)
                    }
                    .padding(top = MyCTheme.dimensions.paddingSmall)
            )

            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.constrainAs(imgArrow, iconConstraints),
                tint = MyCTheme.colors.primary
            )
        }

        // Helpers added during this composition require the layout to be re-measured
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}

private fun ConstrainScope.titleConstraints(arrow: ConstrainedLayoutReference) {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(arrow.start)
}

private fun ConstrainScope.descriptionConstraints(title: ConstrainedLayoutReference) {
    top.linkTo(title.bottom)
    start.linkTo(title.start)
}

/**
 * Linking both top and bottom to the parent centres the icon vertically at the end edge.
 */
private val iconConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
