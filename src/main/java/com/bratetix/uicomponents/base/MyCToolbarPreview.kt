/*
 * Renders one MyCToolbar at the top-start of a full-width Column, with a title, a back navigation
 * icon and two action icons for edit and delete.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCActionIcon

@Composable
fun MyCToolbarPreview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every icon gets null as its second argument and an empty click lambda, so tapping any of
        // them does nothing here.
        MyCToolbar(
            title = "Toolbar title",
            navIcon = MyCActionIcon(Icons.Rounded.ArrowBack, null) {},
            actionIcons = arrayListOf(
                MyCActionIcon(Icons.Rounded.Edit, null) {},
                MyCActionIcon(Icons.Rounded.Delete, null) {}
            )
        )
    }
}
