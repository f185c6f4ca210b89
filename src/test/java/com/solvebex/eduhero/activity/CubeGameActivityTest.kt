/*
 * Drives the cube game through its own views and the shared helpers. Each test starts
 * CubeGameActivity at a level and builds a number by handing drag events for the three cube
 * sources to the drop area. It then taps done and reads the result dialog, the saved report rows
 * and the play count. The @Before sets GAME2_FIRST to 1, so no intro dialog stands between start
 * and play.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CubeGameActivityTest {
    @Before
    fun notFirstLaunch() = SharedPref.setIntValue(context, SharedPref.GAME2_FIRST, 1)

    private fun game(level: String): CubeGameActivity = start(CubeGameActivity::class.java,
        Intent(context, CubeGameActivity::class.java).putExtra("level", level))

    /** Drags a cube into the drop area and lets it go there. */
    private fun dropCube(game: CubeGameActivity, cube: View) {
        val area = game.cubeGameBinding.wordContainerCubeGame
        // Two events per cube: STARTED carries the dragged cube as local state, and ENDED carries
        // result true, as a successful drop would.
        drag(area, DragEvent.ACTION_DRAG_STARTED, cube)
        drag(area, DragEvent.ACTION_DRAG_ENDED, null, result = true)
    }

    /**
     * Splits number into hundreds, tens and ones. For 347 that is three parentCube3 drops, four
     * parentCube2 drops and seven parentCube1 drops, adding 300, 40 and 7.
     */
    private fun build(game: CubeGameActivity, number: Int) {
        val binding = game.cubeGameBinding
        repeat(number / 100) { dropCube(game, binding.parentCube3) }
        repeat(number % 100 / 10) { dropCube(game, binding.parentCube2) }
        repeat(number % 10) { dropCube(game, binding.parentCube1) }
    }

    private fun total(game: CubeGameActivity) = game.cubeGameBinding.tvCubeScore.text.toString()

    /**
     * Returns the result dialog's parentLevel view; text then finds the score and tvTimer lines
     * inside it.
     */
    private fun done(game: CubeGameActivity): View {
        game.cubeGameBinding.tvDoneCubeGame.performClick()
        return latestDialog().findViewById(R.id.parentLevel)
    }

    private fun text(view: View, id: Int) = view.findViewById<RegularTextView>(id).text.toString()

    @Test
    fun cubesAddToTheTotalAndTheBuiltNumberScores() {
        val game = game("1")
        val target = game.cubeGameBinding.tvQueWordCubeGame.text.toString().toInt()
        assertTrue(target in 1 until 250)

        dropCube(game, game.cubeGameBinding.parentCube2)
        assertEquals("Total : 10", total(game))
        val t = SystemClock.uptimeMillis()
        // Two taps on the ones cube, 150 ms apart, each a down and an up sharing one downTime.
        // After idle lets pending gesture timeouts run, the total has grown by one, from 10 to 11.
        for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP,
                150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)) {
            val downTime = if (time < 150) t else t + 150
            game.cubeGameBinding.parentCube1.dispatchTouchEvent(MotionEvent.obtain(downTime, t + time, action, 10f, 10f, 0))
        }
        idle(1000)
        assertEquals("Total : 11", total(game))

        game.cubeGameBinding.ivReset.performClick()
        val ask = latestDialog()
        assertEquals("Are you sure?", ask.findViewById<RegularTextView>(R.id.tvMessage).text.toString())
        // Confirming the reset dialog brings the total back to 0, so the number is built from
        // nothing.
        ask.findViewById<View>(R.id.tvOk).performClick()
        assertEquals("Total : 0", total(game))

        build(game, target)
        assertEquals("Total : $target", total(game))
        val result = done(game)
        // Level 1 is worth 30 when the built total equals the target. The tvTimer line shows the
        // number in the form n (Ans : n).
        assertTrue(text(result, R.id.tvScore).startsWith("Score : 30 out of 30"))
        assertEquals("$target (Ans : $target)", text(result, R.id.tvTimer))
        // single fails unless exactly one report for game id 2 was saved. Robolectric gives each
        // test a fresh database, so earlier tests add no rows.
        val row = EducationGameDatabase(context).getAllReports("2").single()
        assertEquals("30/30", row.getScore())
        assertEquals("1", row.getLevel())
        // The level-1 count key reads 2 after this one finished round.
        assertEquals(2, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME21_COUNT, 1))
    }

    @Test
    fun levelsSetTheRangeAndTheScoreAndAWrongTotalScoresNothing() {
        // Level 3 targets lie from 750 to 998 and score 50 when right. Level 2 targets lie from
        // 250 to 749 and score 40.
        val level3 = game("3")
        val target = level3.cubeGameBinding.tvQueWordCubeGame.text.toString().toInt()
        assertTrue(target in 750 until 999)
        build(level3, target)
        assertTrue(text(done(level3), R.id.tvScore).startsWith("Score : 50 out of 50"))

        val level2 = game("2")
        val other = level2.cubeGameBinding.tvQueWordCubeGame.text.toString().toInt()
        assertTrue(other in 250 until 750)
        // One less than the target scores 0 and keeps tvResultAction3 hidden. Both rounds are
        // still stored, in play order.
        build(level2, other - 1)
        val result = done(level2)
        assertTrue(text(result, R.id.tvScore).startsWith("Score : 0 out of 40"))
        assertEquals(View.GONE, result.findViewById<View>(R.id.tvResultAction3).visibility)
        assertEquals(listOf("50/50", "0/40"), EducationGameDatabase(context).getAllReports("2").map { it.getScore() })
    }

    @Test
    fun theNextLevelIsOfferedOnceTheLevelIsPlayedMoreThanTenTimes() {
        // From a stored count of 10, one more finished round brings the next-level action into
        // view, and clicking it starts the game with level 2.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME21_COUNT, 10)
        val game = game("1")
        build(game, game.cubeGameBinding.tvQueWordCubeGame.text.toString().toInt())
        val next = done(game).findViewById<View>(R.id.tvResultAction3)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals("2", nextStarted(game).getStringExtra("level"))
    }

    @Test
    fun helpPlaysItsVideoAndTheSpeakerReadsTheInstruction() {
        val game = game("1")
        game.cubeGameBinding.ivHelpCubeGame.performClick()
        val player = latestDialog().findViewById<PlayerView>(R.id.videoView).player!!
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.help_2),
            player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.playWhenReady)

        game.cubeGameBinding.ivSpeaker2.performClick()
        assertEquals(context.getString(R.string.use_cube_to_make_nthe_number), spokenText())
        assertTrue(releasedOnRecreate(game, player))
    }
}
