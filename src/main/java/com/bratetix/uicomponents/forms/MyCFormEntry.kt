/*
 * Lays out a form entry as a column: a single-line uppercase title in the theme's primary color
 * above MyCTextFieldWithError. The field's hidden text, current text, info, error and enabled
 * flag, and the change callback, are passed through unchanged. The entry holds no state, so the
 * caller must store each value from onValueChange and pass it back as text. A private preview
 * stacks six variants in one column.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.layout.MyCError
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCTheme
import java.util.Locale

/**
 * Form entry: an uppercase title above a text field with error handling.
 */
@Composable
fun MyCFormEntry(
    modifier: Modifier = Modifier,
    title: String,
    hiddenText: String,
    text: String = "",
    info: MyCInfo? = null,
    error: MyCError = MyCError(),
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true
) {
    // fillMaxWidth is chained after the caller's modifier, so the entry always asks for the full
    // available width; that modifier applies only to this Column, not to the field.
    Column(modifier = modifier.fillMaxWidth()) {
        // Uppercasing uses the device's default locale, so the title can differ by locale, for
        // example the Turkish dotted i. Long titles are cut to one line with an ellipsis.
        Text(
            text = title.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(bottom = MyCTheme.dimensions.paddingSmall),
            color = MyCTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        MyCTextFieldWithError(
            hiddenText = hiddenText,
            text = text,
            info = info,
            error = error,
            onValueChange = onValueChange,
            isEnabled = isEnabled
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The variants cover default, error without and with a message, info with and without an
    // error, and prefilled text.
    MyCTheme.MyCTheme {
        Column {
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                onValueChange = {}
            )
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                error = MyCError(isError = true),
                onValueChange = {}
            )
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                error = MyCError(isError = true, errorMessage = "Error message"),
                onValueChange = {}
            )
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                info = MyCInfo(title = "Info title", text = "Info text"),
                error = MyCError(isError = true, errorMessage = "Error message"),
                onValueChange = {}
            )
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                info = MyCInfo(title = "Info title", text = "Info text"),
                onValueChange = {}
            )
            MyCFormEntry(title = "Title", hiddenText = "Hidden text",
                text = "Text",
                onValueChange = {}
            )
        }
    }
}
