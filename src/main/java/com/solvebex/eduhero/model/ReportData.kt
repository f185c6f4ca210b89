/*
 * Holds one game report as six nullable strings, each with a plain getter and setter; nothing is
 * parsed or checked, so score, time taken and level stay text and any conversion is up to the
 * caller.
 */
package com.solvebex.eduhero.model

class ReportData {
    /**
     * Every field starts as an empty string rather than null, though any setter may store null.
     */
    private var report_id: String? = ""
    private var report_date: String? = ""
    private var time_taken: String? = ""
    private var score: String? = ""
    private var level: String? = ""
    private var game_id: String? = ""


    fun getReport_id(): String? {
        return report_id
    }

    fun setReport_id(report_id: String?) {
        this.report_id = report_id
    }

    fun getReport_date(): String? {
        return report_date
    }

    fun setReport_date(report_date: String?) {
        this.report_date = report_date
    }

    fun getTime_taken(): String? {
        return time_taken
    }

    fun setTime_taken(time_taken: String?) {
        this.time_taken = time_taken
    }

    fun getScore(): String? {
        return score
    }

    fun setScore(score: String?) {
        this.score = score
    }

    fun getLevel(): String? {
        return level
    }

    fun setLevel(level: String?) {
        this.level = level
    }

    fun getGame_id(): String? {
        return game_id
    }

    fun setGame_id(game_id: String?) {
        this.game_id = game_id
    }

}
