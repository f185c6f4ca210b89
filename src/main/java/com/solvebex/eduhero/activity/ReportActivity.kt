/*
 * Shows the stored score reports for one of three games as animated table rows, and lets the user
 * switch games or start the selected game when it has no reports. onCreate binds the layout, wires
 * the clicks and loads game "1". Tapping a game tab swaps the tab backgrounds, records game_id and
 * runs a bounce; only when the bounce ends does getData rebuild the table for that game.
 * click_event stays set for the length of the bounce, so further tab taps are ignored until the
 * reload is done. The play button reads game_id to choose which game activity to open.
 */
package com.solvebex.eduhero.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.solvebex.eduhero.R
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.databinding.ActivityReportBinding
import com.solvebex.eduhero.model.ReportData
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.Utils

class ReportActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * True while a tab bounce is running; tab taps are dropped until onAnimationEnd clears it.
     */
    var click_event = false

    var zoomAnimation: Animation? = null
    /**
     * Rows for the game currently shown; each getData call clears and refills it.
     */
    var report_list: ArrayList<ReportData> = ArrayList()
    lateinit var reportBinding: ActivityReportBinding
    /**
     * The selected tab, read by the play button; it starts at "1" to match the initial
     * getData("1") in onCreate.
     */
    var game_id = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportBinding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(reportBinding.root)
        clickEvents()
        getData("1")
    }

    private fun clickEvents() {
        try {
            reportBinding.ivBack.setOnClickListener(this)
            reportBinding.tvGame1Report.setOnClickListener(this)
            reportBinding.tvGame2Report.setOnClickListener(this)
            reportBinding.tvGame3Report.setOnClickListener(this)
            reportBinding.tvPlayButton.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the table, then either fills rows from the database or, when the game has no reports,
     * shows the empty table with the play button. The parameter shadows the game_id field, so
     * loading data never changes the selection.
     */
    fun getData(game_id: String) {
        try {
            // Hidden first so that startAnimation can reveal it again with the zoom animation.
            reportBinding.parentTable.visibility = View.GONE
            report_list.clear()
            // Removing the old rows keeps the previous game's rows from stacking under the new
            // ones.
            reportBinding.parentReportTable.removeAllViews()

            val db_reports = EducationGameDatabase(applicationContext)
            Utils.LogUtils("DatabaseData", "=>" + db_reports.getAllReports(game_id).size)
            // A game with zero reports takes the else branch, so the user is offered the play
            // button instead of an empty list.
            if (db_reports.getAllReports(game_id).size > 0) {
                report_list.addAll(db_reports.getAllReports(game_id))
                reportBinding.tvPlayButton.visibility = View.GONE
                setData()
            } else {
                startAnimation()
                reportBinding.tvPlayButton.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inflates one raw_report row per entry, in list order, with attachToRoot false so that each
     * row is added explicitly; the zoom runs once, after all rows are in place.
     */
    private fun setData() {
        try {
            for (i in report_list.indices) {

                val view =
                    LayoutInflater.from(applicationContext)
                        .inflate(R.layout.raw_report, reportBinding.parentReportTable, false)

                val tvReportDate = view.findViewById<RegularTextView>(R.id.tvReportDate)
                val tvReporttime = view.findViewById<RegularTextView>(R.id.tvReporttime)
                val tvReportScore = view.findViewById<RegularTextView>(R.id.tvReportScore)
                val tvReportLevel = view.findViewById<RegularTextView>(R.id.tvReportLevel)

                tvReportDate.text = report_list[i].getReport_date()
                tvReporttime.text = report_list[i].getTime_taken()
                tvReportScore.text = report_list[i].getScore()
                tvReportLevel.text = report_list[i].getLevel()

                reportBinding.parentReportTable.addView(view)
            }
            startAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Every tap plays the button sound first, including tab taps that click_event then ignores.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.ivBack -> onBackPressed()

                R.id.tvGame1Report -> {
                    // Ignored while a previous tab's bounce is still running, so game_id cannot
                    // move to another tab before the first tab's data has loaded.
                    if (!click_event) {
                        reportBinding.tvGame1Report.background = ContextCompat.getDrawable(this, R.drawable.active)
                        reportBinding.tvGame2Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)
                        reportBinding.tvGame3Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)

                        game_id = "1"
                        clickAnimation(reportBinding.tvGame1Report)
                    }
                }
                R.id.tvGame2Report -> {
                    if (!click_event) {
                        reportBinding.tvGame1Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)
                        reportBinding.tvGame2Report.background = ContextCompat.getDrawable(this, R.drawable.active)
                        reportBinding.tvGame3Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)

                        game_id = "2"
                        clickAnimation(reportBinding.tvGame2Report)
                    }
                }
                R.id.tvGame3Report -> {
                    if (!click_event) {
                        reportBinding.tvGame1Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)
                        reportBinding.tvGame2Report.background = ContextCompat.getDrawable(this, R.drawable.in_active)
                        reportBinding.tvGame3Report.background = ContextCompat.getDrawable(this, R.drawable.active)

                        game_id = "3"
                        clickAnimation(reportBinding.tvGame3Report)
                    }
                }
                // Opens level "1" of the selected game and finishes this screen; only the stick
                // game also gets asc_sort set to true.
                R.id.tvPlayButton -> when (game_id) {
                    "1" -> {
                        val intent = Intent(this, StickGameActivity::class.java)
                        intent.putExtra("level", "1")
                        intent.putExtra("asc_sort", true)
                        startActivity(intent)
                        finish()
                    }
                    "2" -> {
                        val intent = Intent(this, CubeGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                        finish()
                    }
                    "3" -> {
                        val intent = Intent(this, WordGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the zoom animation again on each call and makes parentTable visible again after
     * getData hid it.
     */
    private fun startAnimation() {
        try {
            zoomAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out)
            reportBinding.parentTable.visibility = View.VISIBLE
            reportBinding.parentTable.startAnimation(zoomAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bounces the tapped tab from 50 pixels above back to rest over 500 ms; the data reload waits
     * for the end of the bounce.
     */
    private fun clickAnimation(view: View) {
        try {
            click_event = true
            val animator = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            animator.duration = 500
            animator.interpolator = BounceInterpolator()
            animator.repeatCount = 0
            animator.start()

            // Once the bounce ends, load the reports of the tapped game and accept clicks again
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    when (view.id) {
                        // Picks the game from the tapped view's id, not from the game_id field.
                        R.id.tvGame1Report -> getData("1")
                        R.id.tvGame2Report -> getData("2")
                        R.id.tvGame3Report -> getData("3")
                    }
                    // Accepts tab taps again only after the new game's rows are shown.
                    click_event = false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Plays bottom_down as the exit animation instead of the default transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }
}
