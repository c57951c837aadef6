/*
 * Renders a single-line, pill-shaped search field with a search icon and keeps its own copy of the
 * typed text. Each edit updates that local state first and then passes the new string to
 * onValueChange, so the caller sees input without holding the value. The clear button empties the
 * local text and reports "" through the same callback.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.theme.MyCTheme

@Composable
fun MyCSearchBar(
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit,
) {
    // The text argument only seeds this state on first composition. Since remember has no key,
    // later changes to text from the caller do not reach the field.
    var mutableText by remember { mutableStateOf(text) }

    TextField(
        modifier = modifier
            .fillMaxWidth(),
        value = mutableText,
        onValueChange = {
            mutableText = it
            onValueChange(it)
        },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, null) },
        placeholder = { Text(text = "Search") },
        trailingIcon = {
            if (mutableText.isNotBlank()) {
                // Shown only when the text has a non-whitespace character, so "  " shows no
                // button.
                IconButton(onClick = {
                    mutableText = ""
                    onValueChange("")
                }) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MyCTheme.colors.card,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        shape = CircleShape,
        singleLine = true
    )
}

/**
 * Wraps the bar in the theme because its background reads MyCTheme.colors.card.
 */
@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCSearchBar(
            onValueChange = {

            }
        )
    }
}
