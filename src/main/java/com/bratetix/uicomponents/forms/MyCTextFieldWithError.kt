/*
 * Draws a single-line, rounded text field inside a ConstraintLayout. An error caption can appear
 * below it, and an optional information button to its right opens a dialog. The field keeps its
 * own copy of the text in remembered state, updates it on each edit and then passes the new value
 * to the caller. Border and colors come from the error and enabled flags. While a remembered flag
 * is set, an info dialog is shown outside the layout.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bratetix.layout.MyCError
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCIcons
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.dialogs.MyCDialogInfo

@Composable
fun MyCTextFieldWithError(
    modifier: Modifier = Modifier,
    hiddenText: String,
    text: String = "",
    info: MyCInfo? = null,
    error: MyCError = MyCError(),
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isEnabled: Boolean = true,
) {
    // The state is seeded from text only on first composition, because remember has no key, so a
    // later change to the text argument does not replace what is shown.
    var mutableText by remember { mutableStateOf(text) }
    var showInfo by remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // All three references are always created, but infoIcon is only placed when info is
        // non-null.
        val (form, errorText, infoIcon) = createRefs()

        // Border color order: an error wins first, then enabled uses the border color and disabled
        // uses the card color. A disabled field with an error therefore still gets the error
        // border. All indicator colors are transparent, so only this circle border marks the
        // state.
        TextField(
            modifier = Modifier
                .constrainAs(form) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // With info present, the field ends at the icon's start so the two do not
                    // overlap. Without it, the field spans to the parent's end.
                    if (info != null) {
                        end.linkTo(infoIcon.start)
                    } else {
                        end.linkTo(parent.end)
                    }

                    width = Dimension.fillToConstraints
                }
                .border(
                    MyCTheme.dimensions.border, if (error.isError) MyCTheme.colors.error
                    else if (isEnabled) MyCTheme.colors.border else MyCTheme.colors.card, CircleShape
                ),
            value = mutableText,
            enabled = isEnabled,
            onValueChange = {
                mutableText = it
                onValueChange(mutableText)
            },
            placeholder = {
                Text(
                    text = hiddenText,
                    color = MyCTheme.colors.hintText
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = true,
            isError = error.isError,
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                textColor = if (isEnabled) MyCTheme.colors.text else MyCTheme.colors.hintText,
                backgroundColor = if (isEnabled) MyCTheme.colors.background else MyCTheme.colors.card,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            ),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
        )
        // The caption appears only when isError is true and errorMessage is non-null. A message
        // with isError false is not shown.
        if (error.isError) {
            error.errorMessage?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .constrainAs(errorText) {
                            // The caption takes the field's horizontal extent, so when the info
                            // icon is present the caption also stops at the icon's start.
                            top.linkTo(form.bottom)
                            start.linkTo(form.start)
                            end.linkTo(form.end)

                            width = Dimension.fillToConstraints
                        }
                        .padding(
                            top = MyCTheme.dimensions.paddingSmall,
                            start = MyCTheme.dimensions.paddingXL
                        ),
                    style = MyCTheme.typography.caption,
                    color = MyCTheme.colors.error
                )
            }
        }
        info?.let {
            // The button is centered vertically on the field. Tapping it only sets showInfo, and
            // the dialog below reacts to that flag.
            IconButton(
                onClick = { showInfo = true },
                modifier = Modifier.constrainAs(infoIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(form.top)
                    bottom.linkTo(form.bottom)
                },
            ) {
                Icon(
                    MyCIcons.Information,
                    null,
                    tint = Color.Unspecified
                )
            }
        }
    }

    // info is checked again here, so if it becomes null while the flag is still true, no dialog is
    // drawn. Dismissing the dialog clears the flag.
    if (showInfo) {
        info?.let {
            MyCDialogInfo(
                info = it,
                onDismissRequest = { showInfo = false }
            )
        }
    }

}

@Preview
@Composable
private fun Preview() {
    // The preview relies on the defaults: no info, no error, enabled and empty text.
    MyCTheme.MyCTheme {
        MyCTextFieldWithError(
            hiddenText = "Hint",
            onValueChange = {}
        )
    }
}
