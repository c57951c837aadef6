/*
 * Robolectric tests for the Compose components. Each test renders one or two components in the
 * light theme and drives them through the Compose test API. Two rules wrap every test: the
 * activity rule starts a ComponentActivity through Robolectric and hands it to the Compose rule.
 * The looper drain has the lower order, so it is the outer rule, and its after() idles the main
 * looper only after the Compose rule and the activity have been torn down.
 */
package com.bratetix.uicomponents

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import com.bratetix.layout.MyCLimits
import com.bratetix.layout.MyCTime
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.base.MyCTitle
import com.bratetix.uicomponents.buttons.MyCButtonCircular
import com.bratetix.uicomponents.buttons.MyCButtonPrimary
import com.bratetix.uicomponents.forms.MyCFormEntry
import com.bratetix.uicomponents.forms.MyCFormPassword
import com.bratetix.uicomponents.forms.MyCFormTime
import com.bratetix.uicomponents.lists.MyCListHeader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Runs outside the compose rule: drains the main looper so no Compose dispatch is dropped between tests. */
class MainLooperDrain : ExternalResource() {
    /**
     * idle() runs every task already posted to the main looper, including any queued during
     * activity teardown.
     */
    override fun after() = shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the activity with Robolectric, so it needs no manifest entry. */
class RobolectricActivityRule<A : Activity>(private val type: Class<A>) : ExternalResource() {
    private lateinit var controller: ActivityController<A>
    /**
     * Valid only between before() and after(); reading it earlier hits the uninitialised lateinit
     * and throws.
     */
    val activity: A get() = controller.get()
    override fun before() {
        // setup() takes the activity through create, start and resume, so it is ready for content
        // when the Compose rule runs.
        controller = Robolectric.buildActivity(type).setup()
    }
    override fun after() {
        // Teardown reverses setup, so the activity is destroyed before the outer drain rule idles
        // the looper.
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCComponentsTest {
    @get:Rule(order = 0)
    val drain = MainLooperDrain()

    /**
     * The lambda fetches the activity from the wrapped rule whenever the Compose rule needs it, by
     * which time that rule has started it.
     */
    @get:Rule(order = 1)
    val rule = AndroidComposeTestRule(RobolectricActivityRule(ComponentActivity::class.java)) { it.activity }

    /**
     * Compose test rules allow one setContent per test, so each test builds all of its components
     * in a single call.
     */
    private fun show(content: @Composable () -> Unit) =
        rule.setContent { MyCTheme.MyCTheme(useDarkColors = false, content = content) }

    @Test
    fun formEntryTakesTypingOnlyWhenEnabled() {
        val typed = mutableListOf<String>()
        show {
            Column {
                MyCFormEntry(title = "Name", hiddenText = "Your name", onValueChange = { typed += it })
                MyCFormEntry(title = "Code", hiddenText = "Locked", onValueChange = { typed += "locked" }, isEnabled = false)
            }
        }
        rule.onNodeWithText("Your name").performTextInput("Ada")
        // The field is looked up again by its editable text, so the check covers what the entry
        // shows and not only the callback.
        rule.onNode(hasSetTextAction() and hasText("Ada")).assertExists()
        rule.onNodeWithText("Locked").assertIsNotEnabled()
        // performTextInput sends the text as one edit, which gives a single "Ada". Nothing is
        // typed into the locked entry; it is only checked for being disabled.
        assertEquals(listOf("Ada"), typed)
    }

    @Test
    fun passwordIsMaskedUntilToggled() {
        show { MyCFormPassword(title = "Password", hiddenText = "Password", text = "secret", onValueChange = {}) }
        // "secret" has six characters, so the masked field shows six U+2022 bullets.
        rule.onNode(hasSetTextAction()).assertTextEquals("\u2022".repeat(6))
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNode(hasSetTextAction()).assertTextEquals("secret")
        rule.onNodeWithContentDescription("Hide password").assertExists()
    }

    @Test
    fun timeDialogRefusesValuesOutsideItsLimits() {
        val saved = mutableListOf<MyCTime>()
        show {
            MyCFormTime(title = "Delay", time = MyCTime(1, 30, minutesLimits = MyCLimits(0, 5)),
                onValueChange = { saved += it }, onClickLabel = null)
        }
        // The closed form shows the time as two-digit minutes and seconds; clicking it opens the
        // dialog with its text fields.
        rule.onNodeWithText("01:30").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        // The fields are minutes, then seconds. Nine minutes breaks the 0 to 5 limit, so OK must
        // show the limits message and save nothing.
        fields[0].performTextReplacement("9")
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Minutes 0 to 5, seconds 0 to 59").assertExists()
        assertEquals(emptyList<MyCTime>(), saved)

        fields[0].performTextReplacement("4")
        // 4:15 is within the limits, so OK saves exactly one time and closes the dialog.
        fields[1].performTextReplacement("15")
        rule.onNodeWithText("OK").performClick()
        assertEquals(listOf(4 to 15), saved.map { it.minutes to it.seconds })
        rule.onNodeWithText("OK").assertDoesNotExist()
    }

    @Test
    fun listHeaderExpandsAndADisabledOneStaysShut() {
        var iconClicks = 0
        show {
            Column {
                MyCListHeader(text = "Open", onIconClick = { iconClicks++ }, onIconClickLabel = "Add open",
                    innerContent = { Text("Inner open") })
                MyCListHeader(text = "Shut", onIconClick = { iconClicks++ }, onIconClickLabel = "Add shut",
                    innerContent = { Text("Inner shut") }, isEnabled = false)
            }
        }
        // Headers start collapsed, so the inner content is absent until the header text is
        // clicked.
        rule.onNodeWithText("Inner open").assertDoesNotExist()
        rule.onNodeWithText("Open").performClick()
        rule.onNodeWithText("Inner open").assertExists()
        rule.onNodeWithText("Shut").performClick()
        rule.onNodeWithContentDescription("Add shut").performClick()
        rule.onNodeWithText("Inner shut").assertDoesNotExist()
        // Only the disabled header's icon is ever clicked, so a zero count shows that this click
        // was ignored.
        assertEquals(0, iconClicks)
    }

    @Test
    fun titleWithoutCounterKeepsItsWidth() {
        show { MyCTitle(text = "Plain") }
        // useUnmergedTree reaches the text node itself rather than a merged parent, so the width
        // measured is that of the title text.
        rule.onNodeWithText("Plain", useUnmergedTree = true).assertWidthIsAtLeast(10.dp)
    }

    @Test
    fun disabledButtonsDoNotFire() {
        var clicks = 0
        show {
            Column {
                MyCButtonPrimary(text = "Save", onClick = { clicks++ }, isEnabled = false)
                MyCButtonCircular(contentDescription = "Add", onClick = { clicks++ }, isEnabled = false)
            }
        }
        // The primary button shows its label in upper case, so it is found as SAVE rather than
        // Save.
        rule.onNodeWithText("SAVE").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        assertEquals(0, clicks)
    }
}
