/*
 * Shows an editable minutes:seconds pair inside MyCDialog, keeping both values as text in
 * remembered state seeded from the given time. The fields write raw input straight into that
 * state. Only OK runs onConfirm, which parses both values and checks them against the limits. A
 * valid pair is reported as a new MyCTime and the dialog closes; otherwise showError is raised and
 * an error line appears above the fields.
 */
package com.bratetix.uicomponents.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bratetix.common_ui_components.R
import com.bratetix.layout.MyCTime
import com.bratetix.theme.MyCTheme

@Composable
fun MyCDialogTime(
    modifier: Modifier = Modifier,
    title: String,
    time: MyCTime = MyCTime(),
    onValueChange: (MyCTime) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Held as strings so empty or partial input can be typed; unkeyed remember means a later
    // change to time does not reseed these fields.
    val mutableMinutes = remember { mutableStateOf(time.minutes.toString()) }
    val mutableSeconds = remember { mutableStateOf(time.seconds.toString()) }
    val showError = remember { mutableStateOf(false) }

    val dialogModifier = modifier
        .widthIn(
            max = 350.dp,
        )
        .wrapContentHeight()

    // Turning off the platform width lets widthIn above cap the dialog at 350dp.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )

    // Keyed on time and the callbacks so the lambda is rebuilt and never calls stale ones.
    val onConfirm = remember(mutableMinutes, mutableSeconds, time, onValueChange, onDismissRequest, showError) {
        {
            try {
                // toInt throws on empty or non-numeric text such as "" or "1a"; the catch below
                // turns that into the error display.
                val parsedMinutes = mutableMinutes.value.toInt()
                val parsedSeconds = mutableSeconds.value.toInt()

                // Both ranges are inclusive: if secondsLimits were 0..59, "59" passes while "60"
                // sets showError.
                if (parsedMinutes in time.minutesLimits.min..time.minutesLimits.max &&
                    parsedSeconds in time.secondsLimits.min..time.secondsLimits.max
                ) {
                    onValueChange(MyCTime(parsedMinutes, parsedSeconds))
                    // Dismissal follows only a successfully reported value; showError is never
                    // cleared here once set.
                    onDismissRequest()
                } else {
                    showError.value = true
                }
            } catch (e: Exception) {
                showError.value = true
            }
        }
    }

    MyCDialog(
        modifier = dialogModifier,
        properties = properties,
        title = title,
        onDismissRequest = onDismissRequest,
        onOkClick = onConfirm,
    ) {
        if (showError.value) {
            // Fills the message with minutes min and max, then seconds min and max, in that order.
            Text(
                text = stringResource(
                    R.string.time_thresholds_error,
                    time.minutesLimits.min,
                    time.minutesLimits.max,
                    time.secondsLimits.min,
                    time.secondsLimits.max,
                ),
                color = MyCTheme.colors.error,
            )
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
        }

        ConstraintLayout(Modifier.fillMaxWidth()) {
            val (colon, minTextField, secTextField) = createRefs()

            TextField(
                value = mutableMinutes.value,
                onValueChange = MinutesTextChangeHandler(mutableMinutes),
                modifier = Modifier.constrainAs(minTextField, MinutesFieldConstraints(colon)),
            )

            Text(
                text = ":",
                modifier = Modifier.constrainAs(colon, ColonLabelConstraints(minTextField)),
            )

            TextField(
                value = mutableSeconds.value,
                onValueChange = { mutableSeconds.value = it },
                modifier = Modifier.constrainAs(secTextField) {
                    // Mirrors the minutes field, filling from the colon's end to the parent's end
                    // and sharing its top, so both fields split the width around the colon.
                    start.linkTo(colon.end)
                    end.linkTo(parent.end)
                    top.linkTo(minTextField.top)
                    width = Dimension.fillToConstraints
                },
            )
        }
    }
}
