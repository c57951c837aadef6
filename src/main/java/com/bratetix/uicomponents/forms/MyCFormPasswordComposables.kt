/*
 * Gathers five MyCFormPassword fields into one column-based preview so every visual state of the
 * password field can be checked in a single render. The first call is the baseline with no text
 * entered. Each later call adds one difference (entered text, an info object, an error object or
 * isEnabled set to false), while title and hiddenText stay fixed.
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

object MyCFormPasswordComposables {
    // region Form Password with various states
    internal val MyCFormPasswordPreviews = @Composable {
        Column(
            modifier = Modifier.preview(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyCFormPassword(
                title = "Title",
                hiddenText = "Hidden text",
                text = "",
                onValueChange = {},
            )

            // Every gap between fields uses MyCTheme's paddingLarge dimension, so changing that
            // theme value respaces all five previews at once.
            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormPassword(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Entered text",
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormPassword(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (info)",
                info = MyCInfo("", ""),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormPassword(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (error)",
                error = MyCError(isError = true, "Error message!"),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // Only this call passes isEnabled, so the other four render with whatever default
            // MyCFormPassword gives that parameter.
            MyCFormPassword(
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
