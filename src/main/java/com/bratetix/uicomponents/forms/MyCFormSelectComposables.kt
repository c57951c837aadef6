/*
 * Supplies a themed info icon for form select fields and a preview that lays out four
 * MyCFormSelect states in one column. The icon pairs the Outlined Info vector with a localized
 * content description from R.string.info and tints it with the theme's primary color. The preview
 * holds title and hiddenText constant and varies only the shown value, an info object and the
 * enabled flag. Spacers of the theme's large padding sit between the fields.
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
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

object MyCFormSelectComposables {
    // region Form Select icon
    @Composable
    fun MyCFormSelectIcon() = Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(id = R.string.info),
        tint = MyCTheme.colors.primary,
    )
    // endregion

    // region Form Select with various states
    internal val MyCFormSelectPreviews = @Composable {
        Column(
            modifier = Modifier.preview(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every call passes an empty onClick lambda and a null onClickLabel, so the previews
            // carry no click behavior or click label of their own.
            MyCFormSelect(
                title = "Title",
                hiddenText = "Hidden text",
                text = "",
                onClick = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormSelect(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Selected value",
                onClick = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormSelect(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (info)",
                info = MyCInfo("", ""),
                onClick = {},
                onClickLabel = null,
            )

            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))

            MyCFormSelect(
                title = "Title",
                hiddenText = "Hidden text",
                text = "Text (disabled)",
                isEnabled = false,
                onClick = {},
                onClickLabel = null,
            )
        }
    }
    // endregion
}
