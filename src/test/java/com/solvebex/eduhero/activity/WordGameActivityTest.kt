/*
 * Plays the word-tracing game and checks selection, scoring, reset, the help video and speech. The
 * activity lays out ten letter tiles for the word held in the static WordGameActivity.que_word.
 * spelling picks the tiles that spell that word, trace turns them into one touch gesture on the
 * DrawLineCanvas, and the letters chosen collect in the static selectedWord. The tests then press
 * done and read the score dialog, the row stored for game "3" and a SharedPref counter. They also
 * check that each replaced TextToSpeech instance has been shut down.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.latestDialog
import com.solvebex.eduhero.releasedOnRecreate
import com.solvebex.eduhero.spokenText
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.DrawLineCanvas
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WordGameActivityTest {
    @Before
    fun notFirstLaunch() = SharedPref.setIntValue(context, SharedPref.GAME3_FIRST, 1)

    private fun game(level: String): WordGameActivity = start(WordGameActivity::class.java,
        Intent(context, WordGameActivity::class.java).putExtra("level", level))

    /**
     * Returns the tiles in the container's child order. The cast fails if any child is not a
     * RegularTextView.
     */
    private fun tiles(game: WordGameActivity) = game.wordGameBinding.wordContainer.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) as RegularTextView }
    }

    /** Traces a finger over the canvas through the middle of each tile given, in order. */
    private fun trace(game: WordGameActivity, tiles: List<View>) {
        val root = game.wordGameBinding.root as ViewGroup
        // single() throws unless exactly one direct child of the root is a DrawLineCanvas.
        val canvas = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<DrawLineCanvas>().single()
        val down = SystemClock.uptimeMillis()
        // The first tile gets ACTION_DOWN and every later one gets ACTION_MOVE, 50 ms apart, at
        // the tile's centre in its parent's coordinates. ACTION_UP follows at (0, 0).
        tiles.forEachIndexed { i, tile ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, action,
                tile.left + tile.width / 2f, tile.top + tile.height / 2f, 0))
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + tiles.size * 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** The tiles that spell the word, in its order. */
    private fun spelling(game: WordGameActivity): List<View> {
        val left = tiles(game).toMutableList()
        // Each matched tile is removed from the pool, so a repeated letter uses a different tile.
        // first throws if no tile is left for a letter.
        return WordGameActivity.que_word.map { letter -> left.first { it.text == letter.toString() }.also { left.remove(it) } }
    }

    @Test
    fun tracingTheWordSelectsItsLettersInOrderAndDoneStoresTheRow() {
        val game = game("1")
        val word = WordGameActivity.que_word
        // The word must come from words_level1 with its first entry dropped, compared in upper
        // case.
        assertTrue(context.resources.getStringArray(R.array.words_level1).drop(1).map { it.uppercase() }.contains(word))
        assertEquals(word, game.wordGameBinding.tvQueWord.text.toString())
        assertEquals(10, tiles(game).size)

        trace(game, spelling(game))
        assertEquals(word, WordGameActivity.selectedWord)
        // The last text spoken is the final letter, so letters are spoken as they are selected.
        assertEquals(word.last().toString(), spokenText())

        game.wordGameBinding.tvDoneWordGame.performClick()
        val score = latestDialog().findViewById<RegularTextView>(R.id.tvScore).text.toString()
        // Level 1 is worth 30. startsWith allows more text after the score.
        assertTrue(score.startsWith("Score : 30 out of 30"))
        val row = EducationGameDatabase(context).getAllReports("3").single()
        assertEquals("30/30", row.getScore())
        // Read with a default of 1, the counter comes back 2, so the play added one.
        assertEquals(2, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME31_COUNT, 1))
    }

    @Test
    fun resetRestoresTheTilesAndAWrongWordScoresNothing() {
        val game = game("2")
        assertTrue(context.resources.getStringArray(R.array.words_level2).map { it.uppercase() }.contains(WordGameActivity.que_word))
        val spelling = spelling(game)
        trace(game, spelling.take(2))
        // Keeps the TextToSpeech instance made for the second letter, so that later speech can be
        // shown to shut it down.
        val secondLetterSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val selected = spelling[0] as RegularTextView
        // A selected tile turns the done_text colour. Reset turns it back to white and empties
        // selectedWord.
        assertEquals(ContextCompat.getColor(context, R.color.done_text), selected.currentTextColor)

        game.wordGameBinding.ivReset3.performClick()
        assertEquals("", WordGameActivity.selectedWord)
        assertEquals(ContextCompat.getColor(context, R.color.white), selected.currentTextColor)

        // Traces the same tiles backwards, selecting the letters in reverse order.
        trace(game, spelling.reversed())
        assertTrue(shadowOf(secondLetterSpeech).isShutdown)
        game.wordGameBinding.tvDoneWordGame.performClick()
        val score = latestDialog().findViewById<RegularTextView>(R.id.tvScore).text.toString()
        // The level-2 word is worth 40, and it scores 0 when traced in this order.
        assertTrue(score.startsWith("Score : 0 out of 40"))
        assertEquals("0/40", EducationGameDatabase(context).getAllReports("3").single().getScore())
    }

    @Test
    fun helpPlaysItsVideoAndTheSpeakerReadsTheInstruction() {
        val game = game("1")
        game.wordGameBinding.ivHelpWordGame.performClick()
        val player = latestDialog().findViewById<PlayerView>(R.id.videoView).player!!
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.help_3),
            player.currentMediaItem!!.playbackProperties!!.uri)
        idle()
        game.wordGameBinding.ivSpeaker3.performClick()
        assertEquals(context.getString(R.string.follow_the_letters_nin_the_word), spokenText())
        val firstSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        game.wordGameBinding.ivSpeaker3.performClick()
        // A second speaker click shuts down the TextToSpeech instance from the first click.
        assertTrue(shadowOf(firstSpeech).isShutdown)

        assertTrue(releasedOnRecreate(game, player))
    }
}
