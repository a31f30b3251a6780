/*
 * Checks two design-system composables under Robolectric. AutoSizeText must shrink its font until
 * a long label fits on one line in an 80 dp box. timeBasedColor must return the active colours for
 * a time under fifteen minutes old and the inactive ones at fifteen minutes. Both tests read their
 * results after composition has run, either through the semantics tree or through variables
 * captured in setContent.
 */
package com.mivilio.android.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.timeBasedColor
import com.mivilio.android.designsystem.theme.ColorFamily
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode gives real text measurement, and the shrink check reads that measured
 * layout.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignSystemTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun autoSizeTextShrinksUntilTheTextFitsItsLines() {
        val text = "A label far too long for eighty dp"
        rule.setContent {
            Box(Modifier.width(80.dp)) { AutoSizeText(text = text, fontSize = 30.sp, maxLines = 1) }
        }
        val results = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the current layout. The font size read here is
        // therefore the one AutoSizeText settled on, not the 30 sp it was given.
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        val layout = results.single()
        assertTrue(layout.layoutInput.style.fontSize.value < 30f)
        // With maxLines = 1, not overflowing the height shows that the shrunk text fits on its
        // single line.
        assertFalse(layout.didOverflowHeight)
    }

    @Test
    fun timeBasedColorTurnsToTheOtherColourAtFifteenMinutes() {
        val active = ColorFamily(Color.Green, Color.White, Color.Green, Color.White)
        val inactive = ColorFamily(Color.Gray, Color.White, Color.Gray, Color.White)
        // Whole seconds, the unit of timeBasedColor's first argument in both calls below.
        val nowSeconds = System.currentTimeMillis() / 1000
        var fresh: ColorFamily? = null
        var old: ColorFamily? = null
        rule.setContent {
            // emptyFlow sends no ticks, so each result is the colour computed once at composition.
            // Fourteen minutes ago is under the threshold and fifteen is at it.
            fresh = timeBasedColor(nowSeconds - 14 * 60, active, inactive, tickFlow = emptyFlow())
            old = timeBasedColor(nowSeconds - 15 * 60, active, inactive, tickFlow = emptyFlow())
        }
        rule.waitForIdle()
        assertEquals(active, fresh)
        assertEquals(inactive, old)
    }
}
