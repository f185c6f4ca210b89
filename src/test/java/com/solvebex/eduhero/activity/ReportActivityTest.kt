/*
 * Seeds the app database with report rows for games 1 and 2, opens the report screen and checks
 * the table it builds. The screen opens on game 1's tab, and each tab click refills the same table
 * from that game's rows. A game with no rows leaves the table empty and shows a play button, which
 * starts the word game at level 1.
 */
package com.solvebex.eduhero.activity

import android.view.View
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.model.ReportData
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.RegularTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReportActivityTest {
    /**
     * Reads one cell of a table row as a String. The cast inside findViewById fails if the cell is
     * not a RegularTextView.
     */
    private fun text(row: View, id: Int) = row.findViewById<RegularTextView>(id).text.toString()

    @Test
    fun tabsListEachGamesRowsAndAnEmptyGameOffersToPlay() {
        val db = EducationGameDatabase(context)
        // Game "2" gets two rows, so its tab must list both in insertion order ("30/30" then
        // "0/30"), while game "1" gets a single row.
        for ((game, score) in listOf("1" to "60/60", "2" to "30/30", "2" to "0/30")) {
            db.addReportData(ReportData().apply {
                setReport_date("05.03.24"); setTime_taken("00:01:02"); setScore(score); setLevel("2"); setGame_id(game)
            })
        }
        val reports = start(ReportActivity::class.java)
        val table = reports.reportBinding.parentReportTable
        // Only game 1's single row is shown at first, so rows from other games must not leak into
        // the opening tab.
        assertEquals(1, table.childCount)
        val row = table.getChildAt(0)
        assertEquals("05.03.24", text(row, R.id.tvReportDate))
        assertEquals("00:01:02", text(row, R.id.tvReporttime))
        assertEquals("60/60", text(row, R.id.tvReportScore))
        assertEquals("2", text(row, R.id.tvReportLevel))
        assertEquals(View.GONE, reports.reportBinding.tvPlayButton.visibility)

        reports.reportBinding.tvGame2Report.performClick()
        // Gives the tab switch 600 ms of idle time so that any work it posted has run before the
        // table is read.
        idle(600)
        assertEquals(listOf("30/30", "0/30"), (0 until table.childCount).map { text(table.getChildAt(it), R.id.tvReportScore) })

        reports.reportBinding.tvGame3Report.performClick()
        idle(600)
        // No rows exist for game 3, so its tab must clear the table and reveal the play button
        // checked next.
        assertEquals(0, table.childCount)
        assertEquals(View.VISIBLE, reports.reportBinding.tvPlayButton.visibility)
        reports.reportBinding.tvPlayButton.performClick()
        val game = nextStarted(reports)
        assertEquals(WordGameActivity::class.java.name, game.component?.className)
        assertEquals("1", game.getStringExtra("level"))
    }
}
