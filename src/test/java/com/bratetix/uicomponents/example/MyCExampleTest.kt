/*
 * Drives the example screen end to end under Robolectric, using the same pair of rules as the
 * component tests. Save starts disabled, and typing a name enables it. The dialog then greets the
 * name with the default delay, and OK closes it.
 */
package com.bratetix.uicomponents.example

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.bratetix.uicomponents.MainLooperDrain
import com.bratetix.uicomponents.RobolectricActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCExampleTest {
    @get:Rule(order = 0)
    val drain = MainLooperDrain()

    @get:Rule(order = 1)
    val rule = AndroidComposeTestRule(RobolectricActivityRule(MyCExampleActivity::class.java)) { it.activity }

    @Test
    fun typedNameIsSavedThroughTheDialog() {
        rule.onNodeWithText("SAVE").assertIsNotEnabled()
        rule.onNodeWithText("Your name").performTextInput("Ada")
        // Save sits at the bottom of a scrolling column, so it is scrolled into view before the
        // click.
        rule.onNodeWithText("SAVE").assertIsEnabled().performScrollTo().performClick()
        rule.onNodeWithText("Hello, Ada (01:30)").assertExists()
        rule.onNodeWithText("OK").performClick()
        // The dialog title disappearing shows that OK cleared showDialog.
        rule.onNodeWithText("Saved").assertDoesNotExist()
    }
}
