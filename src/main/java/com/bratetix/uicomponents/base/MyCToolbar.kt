/*
 * Draws a themed top app bar from caller data: a one-line title, one navigation button and a row
 * of action buttons. Each MyCActionIcon supplies the icon, content description and click handler
 * for one IconButton, and the action buttons are placed left to right in list order.
 */
package com.bratetix.uicomponents.base

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.layout.MyCActionIcon
import com.bratetix.theme.MyCTheme

import java.util.ArrayList

@Composable
fun MyCToolbar(
    modifier: Modifier = Modifier,
    title: String,
    navIcon: MyCActionIcon,
    actionIcons: ArrayList<MyCActionIcon> = arrayListOf()
) {
    // A title longer than the available space is cut to one line ending in an ellipsis.
    TopAppBar(
        modifier = modifier,
        title = { Text(text = title, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = navIcon.action) {
                // No tint is passed here, so the navigation icon takes its color from the bar's
                // white content color through the library's default tint.
                Icon(navIcon.icon, navIcon.contentDescription)
            }
        },
        actions = {
            actionIcons.forEach {
                // An empty list, which is the default, leaves the actions slot with no buttons.
                IconButton(onClick = it.action) {
                    Icon(it.icon, it.contentDescription, tint = Color.White)
                }
            }
        },
        backgroundColor = MyCTheme.colors.primary,
        contentColor = Color.White,
    )
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCToolbar(
            title = "Title",
            navIcon = MyCActionIcon(Icons.Default.ArrowBack, "Nav Icon") {},
            actionIcons = arrayListOf(
                MyCActionIcon(Icons.Default.MoreVert, "Action Icon1") {},
                MyCActionIcon(Icons.Default.AccountBox, "Action Icon2") {}
            )
        )
    }
}
