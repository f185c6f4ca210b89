/*
 * Covers entering and leaving each of the three games at level 1. On a fresh install each game
 * opens an intro dialog, and its round is laid out only after that dialog is passed. A second
 * start of all three opens no new dialog. The back test first sets all three first-launch flags,
 * so back goes straight to the leave dialog, where No keeps the game and Yes finishes it.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.view.View
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.latestDialog
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GameEntryAndLeaveTest {
    private fun <T : android.app.Activity> game(type: Class<T>): T =
        start(type, Intent(context, type).putExtra("level", "1").putExtra("asc_sort", true))

    @Test
    fun eachGameOffersItsIntroOnceAndStartsTheRoundAfterIt() {
        val sticks = game(StickGameActivity::class.java)
        // No sticks are laid out while the intro is up; after skip and idle there are six.
        assertEquals(0, sticks.stickGameBinding.parentStick.childCount)
        latestDialog().findViewById<View>(R.id.tvskip).performClick()
        idle()
        assertEquals(6, sticks.stickGameBinding.parentStick.childCount)

        val cubes = game(CubeGameActivity::class.java)
        // The cube question stays blank through the intro. OK opens the help video, and only
        // closing that help fills in a positive target.
        assertEquals("", cubes.cubeGameBinding.tvQueWordCubeGame.text.toString())
        latestDialog().findViewById<View>(R.id.tvOk).performClick()
        val help = latestDialog()
        assertNotNull(help.findViewById(R.id.videoView))
        help.findViewById<View>(R.id.ivCancelButton).performClick()
        assertFalse(help.isShowing)
        assertTrue(cubes.cubeGameBinding.tvQueWordCubeGame.text.toString().toInt() > 0)

        val words = game(WordGameActivity::class.java)
        latestDialog().findViewById<View>(R.id.tvskip).performClick()
        idle()
        // After skip the word game puts ten tiles in its container.
        assertEquals(10, words.wordGameBinding.wordContainer.childCount)

        // Comparing the shown-dialog count before and after starting every game again proves none
        // reopened its intro. GAME2_FIRST is 1 afterwards.
        val shown = ShadowDialog.getShownDialogs().size
        for (type in listOf(StickGameActivity::class.java, CubeGameActivity::class.java, WordGameActivity::class.java)) {
            game(type)
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(1, SharedPref.getIntValue(context, SharedPref.GAME2_FIRST, 0))
    }

    @Test
    fun backAsksBeforeLeavingAGame() {
        for (first in listOf(SharedPref.GAME1_FIRST, SharedPref.GAME2_FIRST, SharedPref.GAME3_FIRST)) {
            SharedPref.setIntValue(context, first, 1)
        }
        for (type in listOf(StickGameActivity::class.java, CubeGameActivity::class.java, WordGameActivity::class.java)) {
            val game = game(type)
            // The same back, No, back, Yes sequence runs for each game, so all three share the
            // leave dialog and its leave_game_alert text.
            game.onBackPressed()
            var leave = latestDialog()
            assertEquals(context.getString(R.string.leave_game_alert),
                leave.findViewById<com.solvebex.eduhero.utility.RegularTextView>(R.id.tvMessage).text.toString())
            leave.findViewById<View>(R.id.tvNo).performClick()
            assertFalse(game.isFinishing)

            game.onBackPressed()
            leave = latestDialog()
            leave.findViewById<View>(R.id.tvYes).performClick()
            assertTrue(game.isFinishing)
        }
    }
}
