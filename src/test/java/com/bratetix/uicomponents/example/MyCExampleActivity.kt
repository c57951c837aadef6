/*
 * Sample screen built from the library's components: a scrolling profile form whose Save button
 * opens a confirmation dialog. Three remembered state values link the parts. name is filled by the
 * entry and enables Save. delay is edited through the time form. showDialog is set by Save and
 * cleared by OK or dismissal. The dialog text reads name and delay back.
 */
package com.bratetix.uicomponents.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCActionIcon
import com.bratetix.layout.MyCCounter
import com.bratetix.layout.MyCInfo
import com.bratetix.layout.MyCTime
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.base.MyCText
import com.bratetix.uicomponents.base.MyCTitle
import com.bratetix.uicomponents.base.MyCToolbar
import com.bratetix.uicomponents.buttons.MyCButtonPrimary
import com.bratetix.uicomponents.dialogs.MyCDialog
import com.bratetix.uicomponents.forms.MyCFormEntry
import com.bratetix.uicomponents.forms.MyCFormPassword
import com.bratetix.uicomponents.forms.MyCFormTime
import com.bratetix.uicomponents.lists.MyCListFooter
import com.bratetix.uicomponents.lists.MyCListHeader
import com.bratetix.uicomponents.lists.MyCListRow
import com.bratetix.uicomponents.preview

/** Example screen of the component library: a profile form whose Save button opens a dialog. */
class MyCExampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MyCTheme.MyCTheme(useDarkColors = false) { MyCExample() } }
    }
}

@Composable
fun MyCExample() {
    // remember keeps these values across recompositions only; recreating the activity starts again
    // from the initial values.
    var name by remember { mutableStateOf("") }
    // Starts at 1 minute 30 seconds, which the dialog prints as 01:30.
    var delay by remember { mutableStateOf(MyCTime(1, 30)) }
    var showDialog by remember { mutableStateOf(false) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        MyCToolbar(title = "Profile", navIcon = MyCActionIcon(Icons.Default.ArrowBack, "Back") {})
        Column(Modifier.preview()) {
            MyCTitle(text = "Account", counter = MyCCounter(1, 3))
            MyCFormEntry(title = "Name", hiddenText = "Your name", info = MyCInfo("Name", "Shown to others"),
                onValueChange = { name = it })
            MyCFormPassword(title = "Password", hiddenText = "Password", onValueChange = {})
            // The time form hands back a new MyCTime, which replaces the state and recomposes the
            // form with it.
            MyCFormTime(title = "Door delay", time = delay, onValueChange = { delay = it }, onClickLabel = "Edit")
            MyCListHeader(text = "Devices", counter = MyCCounter(2), onIconClick = {}, onIconClickLabel = "Add",
                innerContent = {
                    Column {
                        MyCListRow(text = "Door", onClick = {}, onClickLabel = null, onLongClick = {},
                            onLongClickLabel = null, isChecked = true)
                        MyCListRow(text = "Gate", onClick = {}, onClickLabel = null, onLongClick = {},
                            onLongClickLabel = null)
                    }
                })
            MyCListFooter(text = "Add device", onClick = {}, onClickLabel = null)
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
            // Enabled only when the name holds a non-whitespace character, so an empty or blank
            // name cannot open the dialog.
            MyCButtonPrimary(text = "Save", onClick = { showDialog = true }, isEnabled = name.isNotBlank())
        }
    }
    // Composed outside the scrolling Column, so the dialog takes no part in the form's scroll.
    if (showDialog) {
        // OK and dismissal both clear the flag, which removes the dialog from composition.
        MyCDialog(title = "Saved", onDismissRequest = { showDialog = false }, onCancelClick = null,
            onOkClick = { showDialog = false }) {
            // $delay uses MyCTime's string form, which the example test expects as 01:30.
            MyCText(text = "Hello, $name ($delay)")
        }
    }
}
