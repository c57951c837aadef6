/*
 * Builds one composable preview that stacks five MyCFormEntry fields in a top-aligned,
 * start-aligned column, so the field's states can be compared side by side. Each call keeps the
 * same title and hiddenText and changes a single input: entered text, an info object, an error
 * object or the enabled flag. Spacers sized from the theme's large padding separate the fields.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCError
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

object MyCFormEntryComposables {
    // region Form Entry with various states
    internal val MyCFormEntryPreviews = @Composable {
        Column(
            modifier = Modifier.preview(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyCFormEntry(
                title = "Title",
                hiddenText = "Hidden text",
                text = "",
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormEntry(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Entered text",
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormEntry(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (info)",
                info = MyCInfo("", ""),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // isError is named and the message is passed positionally after it, which Kotlin
            // accepts because the named argument stays in its own position.
            MyCFormEntry(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (error)",
                error = MyCError(isError = true, "Error message!"),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormEntry(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (disabled)",
                isEnabled = false,
                onValueChange = {},
            )
        }
    }
    // endregion
}
