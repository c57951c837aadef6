/*
 * Provides a themed info icon for time form fields and a preview column of four MyCFormTime
 * variants. The icon reuses the Outlined Info vector, takes its content description from
 * R.string.info and is tinted with the primary theme color. All four previews show the same
 * MyCTime value and a no-op onValueChange, so only the labeling, info and enabled inputs differ
 * between them.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratetix.common_ui_components.R
import com.bratetix.layout.MyCInfo
import com.bratetix.layout.MyCTime
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

object MyCFormTimeComposables {
    // region Form Time icon
    @Composable
    fun MyCFormTimeIcon() = Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(id = R.string.info),
        tint = MyCTheme.colors.primary,
    )
    // endregion

    // region Form Time with various states
    internal val MyCFormTimePreviews = @Composable {
        Column(
            modifier = Modifier.preview(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyCFormTime(
                title = "Title",
                hiddenText = "Hidden text",
                time = MyCTime(1, 30),
                onValueChange = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // hiddenText is omitted here, so MyCFormTime's default value for it is used; the call
            // compiles only because that parameter has a default.
            MyCFormTime(
                title = "Title",
                time = MyCTime(1, 30),
                onValueChange = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // This component takes a time rather than free text, so the state label for the info
            // and disabled variants is carried in hiddenText.
            MyCFormTime(
                title = "Title",
                hiddenText = "Text (info)",
                time = MyCTime(1, 30),
                info = MyCInfo("", ""),
                onValueChange = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormTime(
                title = "Title",
                hiddenText = "Text (disabled)",
                time = MyCTime(1, 30),
                isEnabled = false,
                onValueChange = {},
                onClickLabel = null,
            )
        }
    }
    // endregion
}
