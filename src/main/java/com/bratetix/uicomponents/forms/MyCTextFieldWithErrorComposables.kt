/*
 * Defines a themed info icon and a preview of MyCTextFieldWithError in five states arranged top to
 * bottom. The icon draws Icons.Outlined.Info with a content description from R.string.info and the
 * theme's primary tint. Unlike the form entry previews, these calls pass no title, only
 * hiddenText, text and a no-op onValueChange. Each call adds one varying input per state: entered
 * text, info, error or disabled.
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
import com.bratetix.layout.MyCError
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

object MyCTextFieldWithErrorComposables {
    // region Text field icon
    @Composable
    fun MyCTextFieldWithErrorIcon() = Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(id = R.string.info),
        tint = MyCTheme.colors.primary,
    )
    // endregion

    // region Text field with error with various states
    internal val MyCTextFieldWithErrorPreviews = @Composable {
        Column(
            modifier = Modifier.preview(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyCTextFieldWithError(
                hiddenText = "Hidden text",
                text = "",
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCTextFieldWithError(
                hiddenText = "Hidden text",
                text = "Entered text",
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCTextFieldWithError(
                hiddenText = "Hidden text",
                text = "Text (info)",
                info = MyCInfo("", ""),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // Builds MyCError with isError set to true and a message; this is the only call that
            // passes an error, so the other calls use the component's default error value.
            MyCTextFieldWithError(
                hiddenText = "Hidden text",
                text = "Text (error)",
                error = MyCError(isError = true, "Error message!"),
                onValueChange = {},
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            // Disabling is done through isEnabled = false while text still holds a value, so the
            // disabled look is shown with text present.
            MyCTextFieldWithError(
                hiddenText = "Hidden text",
                text = "Text (disabled)",
                isEnabled = false,
                onValueChange = {},
            )
        }
    }
    // endregion
}
