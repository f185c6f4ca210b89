/*
 * Plays the stick-sorting game through its views and checks scores, stored rows, SharedPref
 * counters, themes, the help video, stick generation and speech. Each test launches
 * StickGameActivity with a "level" and an "asc_sort" flag. The helpers build on each other: move
 * performs one simulated drag-and-drop, sort repeats move until stick_height matches stick_result,
 * and done presses done and returns the result dialog. The @Before step stores GAME1_FIRST as 1
 * before every test.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.DragEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.drag
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.latestDialog
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.releasedOnRecreate
import com.solvebex.eduhero.spokenText
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StickGameActivityTest {
    @Before
    fun notFirstLaunch() = SharedPref.setIntValue(context, SharedPref.GAME1_FIRST, 1)

    /**
     * asc defaults to true, so a call without it launches an ascending game.
     */
    private fun game(level: String, asc: Boolean = true): StickGameActivity = start(StickGameActivity::class.java,
        Intent(context, StickGameActivity::class.java).putExtra("level", level).putExtra("asc_sort", asc))

    /** Drags stick [from] onto stick [to]. */
    private fun move(game: StickGameActivity, from: Int, to: Int) {
        // Sends DRAG_ENTERED and then DROP to the target row. The dragged view passed along is the
        // source row's inner ivStick, not the row itself.
        val sticks = game.stickGameBinding.parentStick
        val target = sticks.getChildAt(to)
        drag(target, DragEvent.ACTION_DRAG_ENTERED, null)
        drag(target, DragEvent.ACTION_DROP, sticks.getChildAt(from).findViewById(R.id.ivStick))
    }

    private fun sort(game: StickGameActivity) {
        // Works left to right: for each position i it finds where the wanted height sits now and
        // drags that stick onto i, skipping positions already correct. indexOf compares by value,
        // so equal heights resolve to the first match.
        for (i in game.stick_result.indices) {
            val j = game.stick_height.indexOf(game.stick_result[i])
            if (j != i) move(game, j, i)
        }
    }

    private fun done(game: StickGameActivity): View {
        game.stickGameBinding.tvDone.performClick()
        // The result dialog's parentLevel view carries the tinted background and the score text.
        return latestDialog().findViewById(R.id.parentLevel)
    }

    private fun text(view: View, id: Int) = view.findViewById<RegularTextView>(id).text.toString()

    @Test
    fun sortedSticksScoreStoreTheRowAndShowTheResult() {
        val game = game("1")
        val sticks = game.stickGameBinding.parentStick
        assertEquals(6, sticks.childCount)
        for (i in 0 until 6) {
            // Each stick is at least 100 tall and leaves more than 50 of the row's height free.
            val height = sticks.getChildAt(i).findViewById<View>(R.id.ivStick).layoutParams.height
            assertTrue(height >= 100 && height < sticks.height - 50)
        }
        val first = game.stick_height[0]
        move(game, 0, 3)
        // A drop puts the dragged stick's height at the target index.
        assertEquals(first, game.stick_height[3])
        sort(game)
        assertEquals(game.stick_result, game.stick_height)

        val result = done(game)
        assertEquals(ContextCompat.getColor(context, R.color.correct_ans),
            (result.background as GradientDrawable).color!!.defaultColor)
        // Six sticks in the right order give 60 out of 60, which works out to 10 points per stick.
        assertEquals("Score : 60 out of 60", text(result, R.id.tvScore))
        assertEquals(View.GONE, result.findViewById<View>(R.id.tvResultAction3).visibility)
        val row = EducationGameDatabase(context).getAllReports("1").single()
        assertEquals("60/60", row.getScore())
        assertEquals("1", row.getLevel())
        // TOTAL_PLAY_COUNT goes from its default 0 to 1. TOTAL_GAME11_COUNT is read with a default
        // of 1 and comes back 2, so one play adds one. A perfect level-1 score sets STICK_4 to 1.
        assertEquals(1, SharedPref.getIntValue(context, SharedPref.TOTAL_PLAY_COUNT, 0))
        assertEquals(2, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME11_COUNT, 1))
        assertEquals(1, SharedPref.getIntValue(context, SharedPref.STICK_4, 0))

        // tvResultAction2 closes the game.
        result.findViewById<View>(R.id.tvResultAction2).performClick()
        assertTrue(game.isFinishing)
    }

    @Test
    fun levelsDrawMoreSticksAndDescendingOrderIsTheAnswer() {
        val level2 = game("2", asc = false)
        assertEquals(8, level2.stickGameBinding.parentStick.childCount)
        // When asc_sort is false, the answer is the drawn heights sorted from tallest to shortest.
        assertEquals(level2.stick_height.sortedDescending(), level2.stick_result)
        // The descending game shows the string arrange_stick_in_ascending_order2.
        assertEquals(context.getString(R.string.arrange_stick_in_ascending_order2),
            level2.stickGameBinding.tvSuggestionGame1.text.toString())
        // Stick counts grow per level: 6, 8 and then 11.
        assertEquals(11, game("3").stickGameBinding.parentStick.childCount)
    }

    @Test
    fun aWrongOrderScoresOnlyTheLeadingSticksInPlace() {
        val game = game("1")
        sort(game)
        // After a full sort, dropping stick 4 onto 5 spoils the tail. Only the four leading sticks
        // stay in place, so the score is 4 × 10 = 40 of 60.
        move(game, 4, 5)
        val result = done(game)
        assertEquals(ContextCompat.getColor(context, R.color.wrong_ans),
            (result.background as GradientDrawable).color!!.defaultColor)
        assertEquals("Score : 40 out of 60", text(result, R.id.tvScore))
        assertEquals("40/60", EducationGameDatabase(context).getAllReports("1").single().getScore())
        // STICK_4 stays at 0 without a perfect score.
        assertEquals(0, SharedPref.getIntValue(context, SharedPref.STICK_4, 0))
        assertEquals(View.GONE, result.findViewById<View>(R.id.tvResultAction3).visibility)
    }

    @Test
    fun theNextLevelIsOfferedOnceTheLevelIsPlayedMoreThanTenTimes() {
        // Starting from 10, this play raises the count to 11, past the threshold of ten.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME11_COUNT, 10)
        val game = game("1", asc = false)
        sort(game)
        val next = done(game).findViewById<View>(R.id.tvResultAction3)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        val intent = nextStarted(game)
        assertEquals("2", intent.getStringExtra("level"))
        // The next level keeps the order flag, so a descending level 1 leads to a descending level
        // 2.
        assertEquals(false, intent.getBooleanExtra("asc_sort", true))
    }

    @Test
    fun themesUnlockByPlayAndAChosenThemeReskinsTheSticks() {
        // A STICK_3 value of 4 unlocks theme 2 only: its shadow is gone while themes 3 to 5 stay
        // shaded.
        SharedPref.setIntValue(context, SharedPref.STICK_3, 4)
        val game = game("1")
        game.stickGameBinding.ivTheme.performClick()
        var themes = latestDialog()
        assertEquals(View.GONE, themes.findViewById<View>(R.id.ivDefaultTheme2Shadow).visibility)
        for (locked in listOf(R.id.ivDefaultTheme3Shadow, R.id.ivDefaultTheme4Shadow, R.id.ivDefaultTheme5Shadow)) {
            assertEquals(View.VISIBLE, themes.findViewById<View>(locked).visibility)
        }
        themes.findViewById<View>(R.id.layoutTheme2).performClick()
        // Choosing layoutTheme2 stores STICK_THEME as "3" and redraws the sticks with
        // stick_theme2.
        assertEquals("3", SharedPref.getValue(context, SharedPref.STICK_THEME, "1"))
        val stick = game.stickGameBinding.parentStick.getChildAt(0).findViewById<View>(R.id.ivStick)
        assertEquals(R.drawable.stick_theme2, shadowOf((stick as AppCompatImageView).drawable).createdFromResId)

        // Runs pending work so that the theme dialog has finished closing before it is opened
        // again.
        idle()
        game.stickGameBinding.ivTheme.performClick()
        themes = latestDialog()
        themes.findViewById<View>(R.id.layoutTheme3).performClick()
        // A locked theme shows a message dialog instead and leaves the stored theme unchanged.
        assertEquals("Complete level 1 with 100% result and use this theme", text(latestDialog().window!!.decorView, R.id.tvMessage))
        assertEquals("3", SharedPref.getValue(context, SharedPref.STICK_THEME, "1"))
    }

    @Test
    fun helpPlaysItsVideoWithPlayAndPause() {
        val game = game("1")
        game.stickGameBinding.ivHelp.performClick()
        val help = latestDialog()
        val player = help.findViewById<PlayerView>(R.id.videoView).player!!
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.help_1), player.currentMediaItem!!.playbackProperties!!.uri)
        // Polls at most 50 times. Each round sleeps 100 ms of real time, for the player's own
        // threads, and idles 100 ms of looper time, so it waits up to about 10 s for playback.
        repeat(50) { if (!player.isPlaying) { Thread.sleep(100); idle(100) } }
        assertTrue(player.isPlaying)

        val button = help.findViewById<AppCompatImageView>(R.id.ivVideoButton)
        button.performClick()
        assertEquals(false, player.playWhenReady)
        assertEquals(R.drawable.play_button, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertTrue(player.playWhenReady)
        assertEquals(R.drawable.pause, shadowOf(button.drawable).createdFromResId)
        // Waits up to 80 rounds for the video to end. At the end the button shows play, and a
        // further click restarts from position 0.
        repeat(80) { if (player.playbackState != Player.STATE_ENDED) { Thread.sleep(100); idle(100) } }
        assertEquals(R.drawable.play_button, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertEquals(0L, player.currentPosition)
        assertEquals(R.drawable.pause, shadowOf(button.drawable).createdFromResId)

        help.findViewById<View>(R.id.ivCancelButton).performClick()
        assertEquals(false, help.isShowing)
        game.stickGameBinding.ivHelp.performClick()
        // The reopened dialog has its own player, and releasedOnRecreate checks that recreating
        // the activity releases it.
        assertTrue(releasedOnRecreate(game, latestDialog().findViewById<PlayerView>(R.id.videoView).player!!))
    }

    @Test
    fun levelOneFindsSixWellSpacedSticksInALowRow() {
        val game = game("1")
        // A parentHeight of 350 forces a low row, so the heights must fit into a narrow range.
        game.parentHeight = 350
        // getDeclaredMethod finds getSticks even though it is not public, and isAccessible allows
        // it to be invoked.
        val getSticks = StickGameActivity::class.java.getDeclaredMethod("getSticks").apply { isAccessible = true }
        // Heights 100 to 299 often fill up before six are more than 30 apart; ten draws all but surely meet that.
        val draws = Thread { repeat(10) { getSticks.invoke(game) } }.apply { isDaemon = true; start(); join(20000) }
        assertFalse(draws.isAlive)
        val heights = game.stick_height.sorted()
        assertEquals(6, heights.size)
        // Every pair of neighbouring heights, once sorted, must differ by more than 30.
        assertTrue(heights.zipWithNext().all { (low, high) -> high - low > 30 })
    }

    @Test
    fun speakerReadsTheInstructionAndTheTimerCounts() {
        val game = game("1", asc = false)
        game.stickGameBinding.ivSpeaker.performClick()
        assertEquals(context.getString(R.string.arrange_stick_in_ascending_order2), spokenText())
        // Polls up to about 5 s until the timer has counted a second, then idles so the timer text
        // is updated. The regex accepts 1 to 9 seconds.
        repeat(50) { if (game.time == 0) Thread.sleep(100) }
        idle()
        assertTrue(game.stickGameBinding.tvTimer.text.matches(Regex("Time : 00:00:0[1-9]")))
    }
}
