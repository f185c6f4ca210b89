/*
 * Starts MenuActivity, waits out its entrance with idle(3000) and drives it by taps. A menu item
 * opens its level dialog after a delay, which openLevels waits out. The tests check that the
 * entrance leaves all three items visible and clickable, and that settings opens. They check that
 * the dialog takes each game's colour and shows the sort order only for sticks. They also check
 * that a level opens only when the previous level's count is above ten.
 */
package com.solvebex.eduhero.activity

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.latestDialog
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.RegularRadioButton
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuActivityTest {
    private fun menu(): MenuActivity = start(MenuActivity::class.java).also { idle(3000) }

    /**
     * The first idle() runs work already due, so the click reaches a settled menu. idle(600) then
     * lets the dialog appear before latestDialog reads it.
     */
    private fun openLevels(item: View): Dialog {
        idle()
        item.performClick()
        idle(600)
        return latestDialog()
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun entranceEndsWithTheButtonsLiveAndSettingsOpens() {
        val menu = menu()
        for (item in listOf(menu.menuBinding.parentMenu1, menu.menuBinding.parentMenu2, menu.menuBinding.parentMenu3)) {
            assertEquals(View.VISIBLE, item.visibility)
            assertTrue(item.hasOnClickListeners())
        }
        menu.menuBinding.ivMenuSetting.performClick()
        idle(600)
        assertEquals(SettingsActivity::class.java.name, nextStarted(menu).component?.className)
    }

    @Test
    fun levelDialogTakesEachGamesColourAndShowsTheOrderForSticksOnly() {
        val menu = menu()
        val games = listOf(
            Triple(menu.menuBinding.parentMenu1, R.color.stick_game_background, View.VISIBLE),
            Triple(menu.menuBinding.parentMenu2, R.color.cube_math_background, View.GONE),
            Triple(menu.menuBinding.parentMenu3, R.color.word_search_background, View.GONE),
        )
        // Each triple pairs a menu item with its game's background colour and the expected
        // visibility of the parentOrder row.
        for ((item, colour, order) in games) {
            val dialog = openLevels(item)
            val background = dialog.findViewById<View>(R.id.parentLevel).background as GradientDrawable
            assertEquals(color(colour), background.color!!.defaultColor)
            assertEquals(order, dialog.findViewById<View>(R.id.parentOrder).visibility)
            dialog.dismiss()
        }
    }

    @Test
    fun levelsStayLockedUntilThePreviousCountIsAboveTen() {
        // With a count of exactly 10, level 2 is white, and tapping it shows a reminder over the
        // still-open level dialog instead of starting a game.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME11_COUNT, 10)
        val menu = menu()
        var dialog = openLevels(menu.menuBinding.parentMenu1)
        val level2 = dialog.findViewById<RegularTextView>(R.id.tvLevel2)
        assertEquals(color(R.color.white), level2.currentTextColor)
        level2.performClick()
        val reminder = latestDialog()
        assertEquals("Please complete minimum 10 questions in level 1",
            reminder.findViewById<RegularTextView>(R.id.tvMessage).text.toString())
        assertTrue(dialog.isShowing)
        reminder.findViewById<View>(R.id.tvOk).performClick()
        dialog.dismiss()

        // At 11, level 2 takes the done_text colour and opens. Level 3 stays white, because
        // nothing raised the level-2 count.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME11_COUNT, 11)
        dialog = openLevels(menu.menuBinding.parentMenu1)
        val open = dialog.findViewById<RegularTextView>(R.id.tvLevel2)
        assertEquals(color(R.color.done_text), open.currentTextColor)
        assertEquals(color(R.color.white), dialog.findViewById<RegularTextView>(R.id.tvLevel3).currentTextColor)
        // Choosing rbDesc before the level is what makes asc_sort false. Since getBooleanExtra is
        // given true as the default, a missing extra would also fail this check.
        dialog.findViewById<RegularRadioButton>(R.id.rbDesc).performClick()
        open.performClick()
        val game = nextStarted(menu)
        assertEquals(StickGameActivity::class.java.name, game.component?.className)
        assertEquals("2", game.getStringExtra("level"))
        assertEquals(false, game.getBooleanExtra("asc_sort", true))
    }

    @Test
    fun anOpenLevelStartsThatGame() {
        val menu = menu()
        // parentMenu2 opens the cube game and parentMenu3 the word game, each starting from the
        // level-1 entry, which needs no count.
        openLevels(menu.menuBinding.parentMenu2).findViewById<View>(R.id.tvLevel1).performClick()
        val cube = nextStarted(menu)
        assertEquals(CubeGameActivity::class.java.name, cube.component?.className)
        assertEquals("1", cube.getStringExtra("level"))
        openLevels(menu.menuBinding.parentMenu3).findViewById<View>(R.id.tvLevel1).performClick()
        assertEquals(WordGameActivity::class.java.name, nextStarted(menu).component?.className)
    }
}
