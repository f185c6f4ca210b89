/*
 * Writes report rows through addReportData and reads them back with getAllReports, filtered by
 * game id. Rows must return in insertion order with their fields intact, and an id with no rows
 * gives an empty list.
 */
package com.solvebex.eduhero.database

import com.solvebex.eduhero.context
import com.solvebex.eduhero.model.ReportData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EducationGameDatabaseTest {
    /**
     * Fixes the date, time and level so that only the game id and the score differ between rows.
     */
    private fun row(game: String, score: String) = ReportData().apply {
        setReport_date("05.03.24")
        setTime_taken("00:00:07")
        setScore(score)
        setLevel("1")
        setGame_id(game)
    }

    @Test
    fun rowsComeBackPerGameInTheOrderPlayed() {
        val db = EducationGameDatabase(context)
        db.addReportData(row("1", "60/60"))
        db.addReportData(row("2", "30/30"))
        db.addReportData(row("1", "0/60"))

        // Reads through a fresh EducationGameDatabase instance, so the rows must come from storage
        // rather than from the writing object.
        val sticks = EducationGameDatabase(context).getAllReports("1")
        assertEquals(listOf("60/60", "0/60"), sticks.map { it.getScore() })
        assertEquals("00:00:07", sticks[0].getTime_taken())
        assertEquals("05.03.24", sticks[0].getReport_date())
        assertEquals(listOf("30/30"), db.getAllReports("2").map { it.getScore() })
        // Game "3" has no rows, which must give a list of size 0.
        assertEquals(0, db.getAllReports("3").size)
    }
}
