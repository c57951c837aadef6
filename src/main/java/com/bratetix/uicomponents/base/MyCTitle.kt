/*
 * Renders a one-line title with an optional counter at its trailing edge. A ConstraintLayout
 * places the counter after the title, and the title's end links to the counter when there is one,
 * so long titles are cut off rather than pushing the counter out. The counter's bottom lines up
 * with the title's bottom.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bratetix.layout.MyCCounter
import com.bratetix.theme.MyCTheme

@Composable
fun MyCTitle(modifier: Modifier = Modifier, text: String, counter: MyCCounter? = null) {
    // Merging descendants makes accessibility services treat the title and counter as one element.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}) {
        val (titleTxt, counterTxt) = createRefs()

        Text(
            text = text,
            modifier = Modifier.constrainAs(titleTxt) {
                start.linkTo(parent.start)
                // Without a counter, the title spans to the parent end.
                end.linkTo(if (counter != null) counterTxt.start else parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The title's width is the space between its links, so maxLines 1 with Ellipsis
                // truncates long text.
                width = Dimension.fillToConstraints
            },
            style = MyCTheme.typography.subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        counter?.let {
            // Shows "active/total" when a total is known, otherwise only the active count
            val counterText = if (it.total != null) "${it.active}/${it.total}" else it.active.toString()
            // With active 2 and total 5 this shows "2/5"; with a null total it shows "2".
            Text(
                text = counterText,
                modifier = Modifier
                    .constrainAs(counterTxt) {
                        start.linkTo(titleTxt.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(titleTxt.bottom)
                        // The counter keeps its natural width but stays within its constraints.
                        width = Dimension.preferredWrapContent
                    }
                    .padding(start = MyCTheme.dimensions.paddingMedium),
                color = MyCTheme.colors.primary,
                style = MyCTheme.typography.subtitle,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            // The long title shows the ellipsis beside a counter, and the next call shows a title
            // without one.
            MyCTitle(text = "Titolotre righe ma solo una la mostro", counter = MyCCounter(2,5))

            MyCTitle(text = "Il titolo")
        }
    }
}
