/*
 * Keeps game reports in one SQLite table. addReportData writes one row from a ReportData's
 * getters, and getAllReports reads one game's rows back into new ReportData objects through the
 * same column constants. Each method opens a connection from the helper and closes it through use,
 * so no connection is held between calls. Every column except the id is TEXT, so a score such as
 * 30/30 or a level such as 1 comes back as the string it was stored as.
 */
package com.solvebex.eduhero.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solvebex.eduhero.model.ReportData

/**
 * Stores one report row per finished round of each game; ReportActivity lists them per game.
 */
class EducationGameDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The AUTOINCREMENT id grows with each insert, which is what lets getAllReports sort rows
        // into play order by that id alone.
        db.execSQL(
            "CREATE TABLE $TABLE_REPORT ($KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$KEY_DATE TEXT, $KEY_TIME TEXT, $KEY_SCORE TEXT, $KEY_LEVEL TEXT, $KEY_GAME_ID TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and builds it empty, so stored reports do not survive
        // an upgrade.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_REPORT")
        onCreate(db)
    }

    fun addReportData(reportData: ReportData) {
        val values = ContentValues()
        values.put(KEY_DATE, reportData.getReport_date())
        values.put(KEY_TIME, reportData.getTime_taken())
        values.put(KEY_SCORE, reportData.getScore())
        values.put(KEY_LEVEL, reportData.getLevel())
        values.put(KEY_GAME_ID, reportData.getGame_id())
        // insert returns the new row id, or -1 if the insert fails; that value is not used here.
        writableDatabase.use { it.insert(TABLE_REPORT, null, values) }
    }

    /**
     * The rows of one game, in the order they were played.
     */
    fun getAllReports(game_id: String): ArrayList<ReportData> {
        val reports = ArrayList<ReportData>()
        // game_id is bound as a selection argument rather than pasted into the SQL. A game with no
        // rows gives an empty list, not null.
        readableDatabase.use { db ->
            db.query(TABLE_REPORT, null, "$KEY_GAME_ID = ?", arrayOf(game_id), null, null, "$KEY_ID ASC").use { cursor ->
                while (cursor.moveToNext()) {
                    val reportData = ReportData()
                    reportData.setReport_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)))
                    reportData.setReport_date(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DATE)))
                    reportData.setTime_taken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)))
                    reportData.setScore(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SCORE)))
                    reportData.setLevel(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LEVEL)))
                    reportData.setGame_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GAME_ID)))
                    reports.add(reportData)
                }
            }
        }
        return reports
    }

    companion object {
        private const val DATABASE_NAME = "EducationGame.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_REPORT = "report"
        private const val KEY_ID = "report_id"
        private const val KEY_DATE = "report_date"
        private const val KEY_TIME = "time_taken"
        private const val KEY_SCORE = "score"
        private const val KEY_LEVEL = "level"
        private const val KEY_GAME_ID = "game_id"
    }
}
