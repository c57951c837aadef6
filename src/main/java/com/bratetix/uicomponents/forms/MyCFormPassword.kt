/*
 * Renders a password input: a single-line uppercased title above MyCTextFieldWithError, with a
 * trailing eye button that switches the field between masked and plain characters. The entered
 * text comes only from the caller through text, and edits leave only through onValueChange. The
 * only state kept here is the visibility flag, and it changes just the visual transformation and
 * the icon.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.common_ui_components.R
import com.bratetix.layout.MyCError
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCTheme

import java.util.Locale

/**
 * isEnabled goes to the field and also disables the eye button, so a disabled form cannot reveal
 * its contents; hiddenText is passed through unchanged.
 */
@Composable
fun MyCFormPassword(
    modifier: Modifier = Modifier,
    title: String,
    hiddenText: String,
    text: String = "",
    info: MyCInfo? = null,
    error: MyCError = MyCError(),
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true
) {
    // Starts false, so the field first shows masked; remember keeps the flag across recompositions
    // but not across a configuration change or leaving the composition.
    var showPassword by remember { mutableStateOf(false) }

    // fillMaxWidth is chained after the caller's modifier, so the column always asks for full
    // width even when a narrower modifier is passed.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Title
        Text(
            text = title.uppercase(Locale.getDefault()),
            color = MyCTheme.colors.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(bottom = MyCTheme.dimensions.paddingSmall)
        )

        // Password field
        MyCTextFieldWithError(
            text = text,
            hiddenText = hiddenText,
            error = error,
            info = info,
            onValueChange = onValueChange,
            trailingIcon = {
                IconButton(onClick = { showPassword = !showPassword }, enabled = isEnabled) {
                    // The icon shows what a tap will do: VisibilityOff while text is visible, with
                    // a matching hide or show description; it switches to the hint colour while
                    // disabled.
                    Icon(
                        imageVector = if (showPassword) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                        tint = if (isEnabled) MyCTheme.colors.border else MyCTheme.colors.hintText,
                        contentDescription =
                        if (showPassword) stringResource(R.string.password_hide) else stringResource(
                            R.string.password_show
                        )
                    )
                }
            },
            visualTransformation =
            if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            isEnabled = isEnabled
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        // Only the required arguments are given, so the preview shows an empty, enabled, masked
        // field with the default error.
        MyCFormPassword(
            title = "title", hiddenText = "hiddenText", onValueChange = {}
        )
    }
}
