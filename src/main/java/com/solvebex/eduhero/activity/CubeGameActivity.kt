/*
 * Runs a place-value round in which the child builds a shown number out of ones, tens and hundreds
 * cubes and then checks the total. On first launch a prompt offers the help video before any
 * setup; on later launches init runs at once, picks a number for the level, builds empty cube
 * slots, starts a one-second timer and wires the clicks. A cube reaches its row by a double tap,
 * which plays a move animation whose end adds it, or by a long press dragged onto the word
 * container, whose drag-ended event adds it. Both paths, the reset dialog and displayResult share
 * the counters countCube1, countCube10 and countCube100. displayResult scores the round, saves a
 * report and offers replay, the next level or exit.
 */
package com.solvebex.eduhero.activity

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.DragEvent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.eduhero.R
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.databinding.ActivityCubeGameBinding
import com.solvebex.eduhero.model.ReportData
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Timer
import java.util.TimerTask

/**
 * Serves as the click listener for the header controls and as the listener of the three move
 * animations, so onClick and onAnimationEnd below receive those events.
 */
class CubeGameActivity : AppCompatActivity(), View.OnClickListener,Animation.AnimationListener {

    lateinit var cubeGameBinding: ActivityCubeGameBinding
    lateinit var gesture: GestureDetector
    var layoutParams: LinearLayout.LayoutParams? = null
    /**
     * The cube view being dragged, saved when the drag starts because the drag-ended handler reads
     * its tag to pick the cube value.
     */
    var dragView: View? = null
    /**
     * Target number for the round, set by getCubeNumber from the level; it stays 0 when the level
     * is not "1", "2" or "3".
     */
    var queNum: Int = 0
    /**
     * Level text from the launching intent; every branch compares it as the strings "1", "2" and
     * "3".
     */
    var level: String = "1"
    var score: Int = 0
    /**
     * Cubes placed in each row; the total that is shown and checked is countCube1 + 10 *
     * countCube10 + 100 * countCube100.
     */
    var countCube1: Int = 0
    var countCube10: Int = 0
    var countCube100: Int = 0
    /**
     * One timer per activity instance; once displayResult cancels it, it cannot be scheduled
     * again, so a new round needs a new activity.
     */
    private val timer = Timer()
    /**
     * Seconds since the timer started. It is written on the Timer thread and read for the label,
     * the dialog and the report.
     */
    var time: Int = 0
    /**
     * When true, displayResult treats the round as wrong and both stores and shows a score of 0.
     */
    var helpTaken: Boolean = false
    lateinit var alertDialog: AlertDialog
    /**
     * Slot image views for each row, rebuilt by dynamicCubeArrange with 9, 10 and 12 entries;
     * addCube fills them from the last index down.
     */
    lateinit var ivHint1: Array<AppCompatImageView?>
    lateinit var ivHint10: Array<AppCompatImageView?>
    lateinit var ivHint100: Array<AppCompatImageView?>
    /**
     * Looping bounce on the drop hint, shown while a drag is in progress.
     */
    var bounceAnimation: Animation? = null
    var animMove1: Animation? = null
    var animMove2: Animation? = null
    var animMove3: Animation? = null
    /**
     * Which cube ("cube1", "cube2" or "cube3") was touched last. Every touch sets it, and the
     * gesture callbacks and onAnimationEnd read it.
     */
    var cubeType: String = ""
    var lastClickOnCube1: Long = 0
    var lastClickOnCube10: Long = 0
    var lastClickOnCube100: Long = 0
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Most recent help video player, kept so onDestroy can release it.
     */
    var helpPlayer: ExoPlayer? = null
    private var mInterstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cubeGameBinding = ActivityCubeGameBinding.inflate(layoutInflater)
        setContentView(cubeGameBinding.root)

        var firstCubeGame = SharedPref.getIntValue(
            applicationContext,
            SharedPref.GAME2_FIRST,
            0
        )

        // The first-run flag is written as 1 before the prompt opens, so every later launch goes
        // straight to init; on first run init waits until the prompt or the help video is closed.
        if (firstCubeGame == 0) {
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.GAME2_FIRST,
                1
            )
            firstVideoAlert()
        } else {
            init()
        }
    }

    /**
     * Requires the launching intent to carry a "level" extra. The steps run in order inside one
     * try: the animations must exist before clickEvents attaches the activity to them, and
     * getCubeNumber must build the slots and touch listeners before play begins. An exception in
     * any step leaves the steps after it undone.
     */
    fun init() {
        try {
            // Ad loading starts with setup, so an ad may be ready by the time displayResult tries
            // to show one.
            advertiseDisplay()

            //getting level from previous activity
            level = intent.getStringExtra("level")!!

            // The three move animations play on a double tap of the matching cube. Their end,
            // through onAnimationEnd, is what adds a cube.
            animMove1 = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.move_animation_1
            )
            animMove2 = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.move_animation_2
            )
            animMove3 = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.move_animation_3
            )

              // The question label shows the saved count for this level, read with a default of 1.
              // displayResult raises the same key after each finished round, so the label reads
              // rounds played plus one; after two finished level 1 rounds it shows "QUE : 3". Any
              // level other than "1" or "2" uses the level 3 key.
              if (level == "1") {
                cubeGameBinding.tvLevelCubeGame.text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME21_COUNT,
                        1
                    )
            } else if (level == "2") {
                cubeGameBinding.tvLevelCubeGame.text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME22_COUNT,
                        1
                    )
            } else {
                cubeGameBinding.tvLevelCubeGame.text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME23_COUNT,
                        1
                    )
            }

            //adding the tag on each cube
            cubeGameBinding.parentCube1.tag = "1"
            // The tags "1", "10" and "100" go into the drag ClipData and are read back from the
            // dragged view when the drag ends. addCube switches on exactly these strings.
            cubeGameBinding.parentCube2.tag = "10"
            cubeGameBinding.parentCube3.tag = "100"

            //bounce animation
            bounceAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_continue)
            // Restarting the animation whenever it ends makes the bounce loop. The drag handler
            // cancels it and hides the drop hint.
            bounceAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    bounceAnimation!!.start()
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })

            bounceAnimation!!.start()

            // Chooses the target and, through dynamicCubeArrange, builds the empty slots and
            // attaches the touch and drag listeners.
            getCubeNumber()

            // Starts counting seconds only after setup, so time spent on the first-run video is
            // not counted.
            callTimer()

            clickEvents()


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * All header clicks go to onClick and all move-animation ends go to onAnimationEnd, both
     * implemented by this activity.
     */
    private fun clickEvents() {
        try {
            cubeGameBinding.ivBackCubeGame.setOnClickListener(this)
            cubeGameBinding.tvDoneCubeGame.setOnClickListener(this)
            cubeGameBinding.ivReset.setOnClickListener(this)
            cubeGameBinding.ivHelpCubeGame.setOnClickListener(this)
            cubeGameBinding.tvHelpCubeGame.setOnClickListener(this)
            cubeGameBinding.ivSpeaker2.setOnClickListener(this)
            animMove1?.setAnimationListener(this)
            animMove2?.setAnimationListener(this)
            animMove3?.setAnimationListener(this)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Every click plays the button sound first, before the view id is matched.
     */
    override fun onClick(view: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (view!!.id) {
                R.id.ivBackCubeGame -> {
                    onBackPressed()
                }

                R.id.ivSpeaker2 -> {
                    var speakerString = applicationContext.resources.getString(R.string.use_cube_to_make_nthe_number)
                    Utils.textToSpeech(speakerString, this)
                }

                // The lateinit check must come first, because reading alertDialogHelp before
                // helpDialog has assigned it throws. Together the two branches open help only when
                // no help dialog is on screen.
                R.id.ivHelpCubeGame, R.id.tvHelpCubeGame -> {

                    //Open only when the dialog is not already showing
                    if (!this::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing()) {
                        helpDialog(false)
                    }
                }

                R.id.ivReset -> {
                    resetAlert()
                }

                // Same guard as for help: displayResult runs only when no result dialog is
                // showing. A second tap on Done therefore cannot count and save the round twice
                // while the first dialog is open.
                R.id.tvDoneCubeGame -> {
                    //Open only when the dialog is not already showing
                    if (!this::alertDialog.isInitialized) {
                        displayResult()
                    } else if (!alertDialog.isShowing()) {
                        displayResult()
                    }
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Rebuilds the three rows of hidden slot images and attaches the gesture and drag listeners.
     * It leaves the counters and queNum alone, so resetAlert zeroes the counters itself after
     * calling it. Each call makes a new GestureDetector and replaces the touch listeners, so the
     * latest detector handles the touches.
     */
    private fun dynamicCubeArrange() {
        try {
            var tempGesture = GestureDetector(
                this,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown lets the detector keep tracking the gesture,
                    // which it needs before it can report a double tap or a long press.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
                        return true
                    }

                    // A double tap only starts the move animation for the touched cube; the cube
                    // is added later, when the animation ends.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                      if (cubeType.equals("cube1")) {
                            cubeGameBinding.parentCube1.startAnimation(animMove1)
                        } else if (cubeType.equals("cube2")) {
                          cubeGameBinding.parentCube2.startAnimation(animMove2)
                        } else if (cubeType.equals("cube3")) {
                          cubeGameBinding.parentCube3.startAnimation(animMove3)
                        }
                        return true
                    }

                    // A long press starts a system drag of the touched cube. The ClipData carries
                    // the cube's tag, and the view itself is passed as local state, which the drag
                    // handler saves as dragView.
                    override fun onLongPress(e: MotionEvent) {
                        if (cubeType.equals("cube1")) {
                            val myShadow = View.DragShadowBuilder(cubeGameBinding.parentCube1)
                            val item =
                                ClipData.Item(cubeGameBinding.parentCube1.getTag().toString())

                            val data = ClipData(
                                cubeGameBinding.parentCube1.getTag().toString(),
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                                item
                            )

                            // startDragAndDrop exists from API 24 (N); older versions use
                            // startDrag with the same arguments.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cubeGameBinding.parentCube1.startDragAndDrop(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube1,
                                    0
                                )
                            } else {
                                cubeGameBinding.parentCube1.startDrag(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube1,
                                    0
                                )
                            }
                        } else if (cubeType.equals("cube2")) {
                            val myShadow = View.DragShadowBuilder(cubeGameBinding.parentCube2)
                            val item =
                                ClipData.Item(cubeGameBinding.parentCube2.getTag().toString())

                            val data = ClipData(
                                cubeGameBinding.parentCube2.getTag().toString(),
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                                item
                            )

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cubeGameBinding.parentCube2.startDragAndDrop(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube2,
                                    0
                                )
                            } else {
                                cubeGameBinding.parentCube2.startDrag(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube2,
                                    0
                                )
                            }
                        } else if (cubeType.equals("cube3")) {
                            val myShadow = View.DragShadowBuilder(cubeGameBinding.parentCube3)
                            val item =
                                ClipData.Item(cubeGameBinding.parentCube3.getTag().toString())
                            val data = ClipData(
                                cubeGameBinding.parentCube3.getTag().toString(),
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                                item
                            )

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cubeGameBinding.parentCube3.startDragAndDrop(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube3,
                                    0
                                )
                            } else {
                                cubeGameBinding.parentCube3.startDrag(
                                    data,
                                    myShadow,
                                    cubeGameBinding.parentCube3,
                                    0
                                )
                            }
                        }
                        super.onLongPress(e)
                    }
                })

            // Splits queNum into digits for the log. For example, 347 gives 47 > 10, so cube10 =
            // 4, cube1 = 7 and cube100 = 3, and 205 gives 5 < 10, so cube1 = 5 and cube10 = 0.
            // These values are only logged; scoring uses the cubes actually placed.
            val cube1: Int
            val cube10: Int
            val cube100: Int

            if (queNum % 100 < 10) {
                cube1 = queNum % 100
                cube10 = 0
            } else if (queNum % 100 > 10) {
                cube10 = (queNum % 100) / 10
                cube1 = (queNum % 100) % 10
            } else {
                cube1 = 0
                cube10 = 0
            }
            cube100 = queNum / 100


            Utils.LogUtils("Cube1", "=>" + cube1)
            Utils.LogUtils("Cube10", "=>" + cube10)
            Utils.LogUtils("Cube100", "=>" + cube100)


            // Clearing the rows first keeps a reset from stacking a second set of slots onto the
            // first.
            cubeGameBinding.parentDropCube1.removeAllViews()
            cubeGameBinding.parentDropCube10.removeAllViews()
            cubeGameBinding.parentDropCube100.removeAllViews()

            //setting numbers of cube1
            ivHint1 = arrayOfNulls(9)
            // Nine ones slots, matching the cap of 9 in addCube. Each slot starts GONE and is
            // tagged with its index.
            for (i in 0..8) {
                ivHint1[i] = AppCompatImageView(applicationContext)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen._25sdp).toInt(),
                    resources.getDimension(R.dimen._25sdp).toInt()
                )
                ivHint1[i]!!.layoutParams = layoutParams
                ivHint1[i]!!.setTag("" + i)
                ivHint1[i]!!.visibility = View.GONE
                cubeGameBinding.parentDropCube1.addView(ivHint1[i])
            }

            //setting numbers of cube10
            ivHint10 = arrayOfNulls(10)
            // Ten tens slots, matching addCube's cap of 10.
            for (i in 0..9) {
                ivHint10[i] = AppCompatImageView(applicationContext)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen._25sdp).toInt(),
                    resources.getDimension(R.dimen._25sdp).toInt()
                )
                ivHint10[i]!!.layoutParams = layoutParams
                ivHint10[i]!!.setTag("" + i)
                ivHint10[i]!!.visibility = View.GONE
                cubeGameBinding.parentDropCube10.addView(ivHint10[i])
            }

            //setting numbers of cube100
            ivHint100 = arrayOfNulls(12)
            // Twelve hundreds slots, matching addCube's cap of 12.
            for (i in 0..11) {
                ivHint100[i] = AppCompatImageView(applicationContext)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen._25sdp).toInt(),
                    resources.getDimension(R.dimen._25sdp).toInt()
                )
                ivHint100[i]!!.layoutParams = layoutParams
                ivHint100[i]!!.setTag("" + i)
                ivHint100[i]!!.visibility = View.GONE
                cubeGameBinding.parentDropCube100.addView(ivHint100[i])
            }

            // Each touch listener records which cube was touched before passing the event to the
            // shared detector, whose callbacks learn the type only through cubeType. Returning
            // true consumes the event.
            cubeGameBinding.parentCube1.setOnTouchListener { view, event ->
                cubeType = "cube1";
                tempGesture.onTouchEvent(event)
                true
            }
            cubeGameBinding.parentCube2.setOnTouchListener { view, event ->
                cubeType = "cube2";
                tempGesture.onTouchEvent(event)
                true
            }
            cubeGameBinding.parentCube3.setOnTouchListener { view, event ->
                cubeType = "cube3";
                tempGesture.onTouchEvent(event)
                true
            }

            //Drag Listner to set drop the cube
            cubeGameBinding.wordContainerCubeGame.setOnDragListener { view, dragEvent ->
                when (dragEvent.action) {

                    DragEvent.ACTION_DRAG_ENTERED -> {}

                    DragEvent.ACTION_DRAG_LOCATION -> {}

                    // Reaching the final true for DRAG_STARTED is what keeps this container
                    // receiving the later events of the drag.
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // The local state is the cube view that onLongPress passed to
                        // startDragAndDrop.
                        dragView = dragEvent.localState as View
                        cubeGameBinding.ivDropHere.startAnimation(bounceAnimation)
                        bounceAnimation!!.start();
                        cubeGameBinding.ivDropHere.visibility = View.VISIBLE
                    }

                    // Falling through to the final true accepts the drop, which makes
                    // dragEvent.result true in the DRAG_ENDED event.
                    DragEvent.ACTION_DROP -> {
                        //do nothing
                    }

                    // DRAG_ENDED arrives whether or not the cube was dropped here. Only an
                    // accepted drop plays the sound and adds a cube, chosen by the dragged view's
                    // tag.
                    DragEvent.ACTION_DRAG_ENDED -> {
                        bounceAnimation!!.cancel()
                        cubeGameBinding.ivDropHere.clearAnimation()
                        cubeGameBinding.ivDropHere.visibility = View.GONE

                        if (dragEvent.result) {
                            Utils.playStickSound(applicationContext)
                            addCube(dragView!!.tag.toString())
                        }
                    }

                    // Leaving the container stops and hides the drop hint.
                    DragEvent.ACTION_DRAG_EXITED -> {
                        bounceAnimation!!.cancel()
                        cubeGameBinding.ivDropHere.clearAnimation()
                        cubeGameBinding.ivDropHere.visibility = View.GONE
                    }

                    else -> return@setOnDragListener false
                }


                true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one cube of the given value if its row has room, then redraws the total. Each inner
     * range holds a single value, so one call reveals one slot: the first "1" with countCube1 = 0
     * shows ivHint1[8] and raises the count to 1, and the next shows ivHint1[7]. A full row (9, 10
     * or 12 cubes) ignores the cube but still redraws the total. Any other string changes nothing.
     */
    private fun addCube(cubeNum: String) {
        try {

            when (cubeNum) {
                "1" -> {
                    if (countCube1 < 9) {
                        for (i in countCube1..countCube1) {
                            ivHint1[8 - i]!!.visibility = View.VISIBLE
                            ivHint1[8 - i]!!.setImageResource(R.drawable.cube1)
                            countCube1++
                        }
                    }

                }
                "10" -> {
                    if (countCube10 < 10) {
                        for (i in countCube10..countCube10) {
                            ivHint10[9 - i]!!.visibility = View.VISIBLE
                            ivHint10[9 - i]!!.setImageResource(R.drawable.cube2)
                            countCube10++
                        }
                    }
                }
                "100" -> {
                    if (countCube100 < 12) {
                        for (i in countCube100..countCube100) {
                            ivHint100[11 - i]!!.visibility = View.VISIBLE
                            ivHint100[11 - i]!!.setImageResource(R.drawable.cube3)
                            countCube100++
                        }
                    }
                }
            }

            // For example, 3 hundreds, 4 tens and 7 ones show "Total : 347".
            cubeGameBinding.tvCubeScore.text =
                "Total : " + ((countCube1) + (countCube10 * 10) + (countCube100 * 100))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Adds cube100 hundreds, then cube10 tens, then cube1 ones, one slot at a time with the same
     * caps and back-to-front filling as addCube. Counts of 0 or less give empty ranges and add
     * nothing; counts larger than the free room stop at the cap. The total text is not updated
     * here.
     */
    private fun addCubeHelp(cube100: Int, cube10: Int, cube1: Int) {
        try {
            for (j in 0..cube100 - 1) {
                if (countCube100 < 12) {
                    for (i in countCube100..countCube100) {
                        ivHint100[11 - i]!!.visibility = View.VISIBLE
                        ivHint100[11 - i]!!.setImageResource(R.drawable.cube3)
                        countCube100++
                    }
                }
            }

            for (j in 0..cube10 - 1) {
                if (countCube10 < 10) {
                    for (i in countCube10..countCube10) {
                        ivHint10[9 - i]!!.visibility = View.VISIBLE
                        ivHint10[9 - i]!!.setImageResource(R.drawable.cube2)
                        countCube10++
                    }
                }
            }

            for (j in 0..cube1 - 1) {
                if (countCube1 < 9) {
                    for (i in countCube1..countCube1) {
                        ivHint1[8 - i]!!.visibility = View.VISIBLE
                        ivHint1[8 - i]!!.setImageResource(R.drawable.cube1)
                        countCube1++
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Picks the target from Utils.getRandomNumber with one bound pair per level (250 and 1, 750
     * and 250, 999 and 750), shows it, then rebuilds the slots. Any other level keeps the current
     * queNum.
     */
    private fun getCubeNumber() {
        try {
            queNum = when (level) {
                "1" -> Utils.getRandomNumber(250, 1)
                "2" -> Utils.getRandomNumber(750, 250)
                "3" -> Utils.getRandomNumber(999, 750)
                else -> queNum
            }
            cubeGameBinding.tvQueWordCubeGame.text = queNum.toString()
            dynamicCubeArrange()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends and scores the round. The play and level counters rise on every call, right or wrong,
     * before the timer stops. The built total is then compared with the target, a report row is
     * saved and the result dialog is shown.
     */
    private fun displayResult() {
        try {
            // TOTAL_PLAY_COUNT rises by one per finished round and decides whether the
            // interstitial is shown at the end of this method.
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_PLAY_COUNT,
                    0
                )!! + 1
            )

            // The level counter is read with a default of 1, so the first finished round stores 2;
            // init shows this value as the question label.
            if (level == "1") {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME21_COUNT,
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME21_COUNT,
                        1
                    )!! + 1
                )
            } else if (level == "2") {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME22_COUNT,
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME22_COUNT,
                        1
                    )!! + 1
                )
            } else {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME23_COUNT,
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME23_COUNT,
                        1
                    )!! + 1
                )
            }

            // Cancelling stops the clock, so the time shown in the dialog and the report is final.
            // Replay goes through recreate, which builds a new activity with a new timer.
            timer.cancel()
            timer.purge()

            var isCorrect = false
            var ans = 0

            Utils.LogUtils("Cube100", "=>" + countCube100)
            Utils.LogUtils("Cube10", "=>" + countCube10)
            Utils.LogUtils("Cube1", "=>" + countCube1)
            // This is the same sum the total label shows, and only exact equality counts as
            // correct. For example, a target of 347 built as 3 hundreds, 4 tens and 7 ones gives a
            // level 2 score of 40, while 346 gives 0.
            ans = (countCube1) + (countCube10 * 10) + (countCube100 * 100)
            if (queNum == ans) {
                isCorrect = true

                if (level == "1") {
                    score = 30
                } else if (level == "2") {
                    score = 40
                } else if (level == "3") {
                    score = 50
                }
            } else {
                isCorrect = false


                if (level == "1") {
                    score = 0
                } else if (level == "2") {
                    score = 0
                } else if (level == "3") {
                    score = 0
                }
            }


            // Stores one report row per finished round with the date, the time as HH:MM:SS, the
            // score text, the level and game id "2".
            val dataBase = EducationGameDatabase(applicationContext)
            val reportData = ReportData()
            reportData.setReport_date(Utils.getCurrentDate())
            reportData.setTime_taken(getTimeFormat(time))
            // If help was used, the round counts as wrong and stores a score of 0, even when the
            // cubes match. The stored score is out of the level's maximum: 30, 40 or 50.
            val maxScore = when (level) { "2" -> 40; "3" -> 50; else -> 30 }
            if (helpTaken) {
                isCorrect = false
                reportData.setScore("0/" + maxScore)
            } else {
                reportData.setScore(score.toString() + "/" + maxScore)
            }
            reportData.setLevel(level)
            reportData.setGame_id("2")
            dataBase.addReportData(reportData)

            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(dialogView)
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val parentLevel = dialogView.findViewById<ConstraintLayout>(R.id.parentLevel)
            val tvResult = dialogView.findViewById<RegularTextView>(R.id.tvResult)
            val tvResultAction1 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvResultAction2 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvResultAction3 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction3)
            val tvTime = dialogView.findViewById<RegularTextView>(R.id.tvTimer)
            val tvScore = dialogView.findViewById<RegularTextView>(R.id.tvScore)

            //set the background of the alertDialog
            var bgColor: Int
            // The dialog color follows isCorrect, which is already forced to false when help was
            // taken.
            if (isCorrect)
                bgColor = R.color.correct_ans
            else
                bgColor = R.color.wrong_ans

            // The color is applied only when the layout's background is a GradientDrawable; any
            // other background keeps its own color.
            val drawable = parentLevel.background
            if (drawable is GradientDrawable) {
                drawable.setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        bgColor
                    )
                )
            }

            if (isCorrect)
                tvResult.text = Utils.getEncourageString(applicationContext)
            else
                tvResult.text =
                    applicationContext.resources.getString(R.string.wrong_ans)

            // The tvTimer view shows the built answer next to the target, for example "346 (Ans :
            // 347)".
            tvTime.text = "$ans (Ans : $queNum)"

            // The score text mirrors the stored score, with 0 when help was taken. A level other
            // than "1", "2" or "3" leaves the text unchanged.
            if (helpTaken) {
                if (level == "1") {
                    tvScore.text =
                        "Score : " + 0 + " out of 30" + "\n(Time : " + getTimeFormat(time) + ")"
                } else if (level == "2") {
                    tvScore.text =
                        "Score : " + 0 + " out of 40" + "\n(Time : " + getTimeFormat(time) + ")"
                } else if (level == "3") {
                    tvScore.text =
                        "Score : " + 0 + " out of 50" + "\n(Time : " + getTimeFormat(time) + ")"
                }
            } else {
                if (level == "1") {
                    tvScore.text =
                        "Score : " + score + " out of 30" + "\n(Time : " + getTimeFormat(time) + ")"
                } else if (level == "2") {
                    tvScore.text =
                        "Score : " + score + " out of 40" + "\n(Time : " + getTimeFormat(time) + ")"
                } else if (level == "3") {
                    tvScore.text =
                        "Score : " + score + " out of 50" + "\n(Time : " + getTimeFormat(time) + ")"
                }
            }

            // Play again recreates the activity. The first-run flag is already set, so onCreate
            // goes straight to init with a new number and timer.
            tvResultAction1.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                //starting the same activity
                recreate()
            }
            // Next level is offered only for a correct answer when this level's counter, already
            // raised above, is over 10. For example, TOTAL_GAME21_COUNT at 11 with a correct level
            // 1 answer shows the button. Level 3 has no next level.
            if (level == "3") {
                tvResultAction3.visibility = View.GONE
            } else {
                if (isCorrect) {
                    if (level == "1") {
                        if (SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME21_COUNT,
                                0
                            )!! > 10
                        ) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    } else if (level == "2") {
                        if (SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME22_COUNT,
                                0
                            )!! > 10
                        ) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    } else {
                        if (SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME23_COUNT,
                                0
                            )!! > 10
                        ) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    }

                } else {
                    tvResultAction3.visibility = View.GONE
                }
            }

            // Starts a new instance one level higher and finishes this one.
            tvResultAction3.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()

                val intent = Intent(this, CubeGameActivity::class.java)
                if (level == "1") {
                    intent.putExtra("level", "2")
                } else if (level == "2") {
                    intent.putExtra("level", "3")
                }
                startActivity(intent)
                finish()
            }

            // Setting managePressBack makes the next onBackPressed take the plain back path once
            // instead of Utils.gameBackPress.
            tvResultAction2.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                Utils.managePressBack = true
                onBackPressed()
            }

            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The window attributes are applied after show, giving the dialog a width of _300sdp
            // and a height that wraps its content.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)

            layoutParams.width =
                applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams

            // After 2 seconds the interstitial is shown, but only when more than 5 rounds have
            // been played in total and advertiseDisplay has a loaded ad.
            Handler(Looper.getMainLooper()).postDelayed({
                if (SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_PLAY_COUNT,
                        0
                    )!! > 5
                ) {
                    // if playcount > 5 then show ads
                    if (mInterstitialAd != null) mInterstitialAd!!.show(this)

                }
            }, 2000)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * TimerTask runs on the Timer's own background thread, so the label is set through
     * runOnUiThread. The first tick comes after 1 s and the next ones every second, so time counts
     * whole seconds since init.
     */
    private fun callTimer() {
        try {
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    time += 1
                    runOnUiThread {
                        cubeGameBinding.tvTimerCubeGame.text = "Time : " + getTimeFormat(time)
                    }
                }
            }
            timer.scheduleAtFixedRate(timerTask, 1000, 1000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the TimerTask from running runOnUiThread after the activity is
        // gone. A help video still open is released too.
        timer.purge()
        timer.cancel()
        helpPlayer?.release()
    }

    /**
     * For example, 3725 seconds give 1 hour, 2 minutes and 5 seconds, which formats as "01:02:05".
     * Hours are not capped.
     */
    private fun getTimeFormat(time: Int): String {
        try {
            val hours = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            return "Time: 00:00:00"
        }
    }

    //------------open the help Dialog ------------//
    private fun helpDialog(isFirstVideo: Boolean) {
        // Builds a full-screen dialog that plays the bundled help video with a fresh player each
        // time. isFirstVideo true means the game has not been set up yet, so closing the dialog
        // then calls init.
        try {

            // Captured by the listeners below, these keep the pause point and the ended state for
            // this dialog only.
            var currentPosition: Long = 0
            var videoComplete: Boolean = false
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.getLayoutInflater()
            val dialogView: View = inflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(dialogView)
            alertDialogHelp = builder.create()
            alertDialogHelp.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)

            val ivButton = dialogView.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancel = dialogView.findViewById<AppCompatImageView>(R.id.ivCancelButton)

            //Video player
            val videoPlayer = dialogView.findViewById<PlayerView>(R.id.videoView)
            val player: ExoPlayer = SimpleExoPlayer.Builder(
                videoPlayer.getContext()).build()
            // Only the newest player is kept in helpPlayer; the cancel button releases the one
            // this dialog made.
            helpPlayer = player

            player.repeatMode = Player.REPEAT_MODE_OFF

            // On STATE_ENDED the button switches to play and the end is recorded, so the next tap
            // restarts the video instead of seeking.
            player.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    if (playbackState == Player.STATE_ENDED) {
                        Utils.LogUtils("VideoComplete", "true")
                        videoComplete = true
                        ivButton.setImageResource(R.drawable.play_button)
                    }
                }


            })
            // Bind the player to the view.
            videoPlayer.setPlayer(player)
            val userAgent = Util.getUserAgent(
                videoPlayer.context,
                videoPlayer.context.getString(R.string.app_name)
            )
            // The video is read from the raw resource through a progressive media source.
            val rawDataSourceUri: Uri = RawResourceDataSource.buildRawResourceUri(
                R.raw.help_2
            )

            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(videoPlayer.context, userAgent),
                DefaultExtractorsFactory()
            )
                .createMediaSource(MediaItem.fromUri(rawDataSourceUri))
            // Passing true for resetPosition starts from the beginning, and playWhenReady starts
            // playback as soon as the player is ready.
            player.prepare(mediaSource, true, false)
            player.setPlayWhenReady(true)


            // Cancel releases the player before dismissing; any later help dialog builds its own
            // player.
            ivCancel.setOnClickListener {
                Utils.playButtonSound(this)
                player.release()
                alertDialogHelp.dismiss()

                if (isFirstVideo)
                    init()
            }

            // A tap while playing saves the position and pauses; a tap while paused resumes from
            // that position. After the video has ended, it is prepared again from the start
            // instead.
            ivButton.setOnClickListener {
                Utils.playButtonSound(this)
                if (player.isPlaying) {
                    ivButton.setImageResource(R.drawable.play_button)
                    //Video is Playing
                    currentPosition = player.currentPosition
                    player.pause()

                } else {
                    ivButton.setImageResource(R.drawable.pause)
                    //Video is stop
                    if (videoComplete) {
                        videoComplete = false
                        player.prepare(mediaSource, true, false)
                        player.setPlayWhenReady(true)

                    } else {
                        player.setPlayWhenReady(true)
                        player.seekTo(currentPosition)
                    }

                }
            }


            if (alertDialogHelp.getWindow() != null) {
                alertDialogHelp.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Not cancelable, so only the cancel button closes the dialog and releases its player.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogHelp.getWindow()!!.getAttributes())

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

            alertDialogHelp.getWindow()!!.setAttributes(layoutParams)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Fires for the three move animations only, since the bounce has its own listener. The cube
     * added is chosen by cubeType when the animation ends, which is the last cube touched. The
     * drop hint is cleared and the stick sound played first.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (cubeType.equals("cube1")) {
            cubeGameBinding.ivDropHere.clearAnimation()
            cubeGameBinding.ivDropHere.visibility = View.GONE
            Utils.playStickSound(applicationContext)
            addCube("1")
        } else if (cubeType.equals("cube2")) {
            cubeGameBinding.ivDropHere.clearAnimation()
            cubeGameBinding.ivDropHere.visibility = View.GONE
            Utils.playStickSound(applicationContext)
            addCube("10")
        } else if (cubeType.equals("cube3")) {
            cubeGameBinding.ivDropHere.clearAnimation()
            cubeGameBinding.ivDropHere.visibility = View.GONE
            Utils.playStickSound(applicationContext)
            addCube("100")
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * The loaded ad is kept for the delayed show in displayResult. If loading fails, the reference
     * is cleared so that show is skipped.
     */
    private fun advertiseDisplay() {
        try {
            var adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, resources.getString(R.string.admob_full_screen_live),
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAd = interstitialAd
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * managePressBack is a one-shot flag: it is cleared before the system back runs, so the press
     * after that goes to Utils.gameBackPress again.
     */
    override fun onBackPressed() {
       if(Utils.managePressBack){
           Utils.managePressBack = false
           super.onBackPressed()
       }else{
           Utils.gameBackPress(this)
       }
    }

    /**
     * Treats two clicks within doubleClickTimeLimitMills as a double click. lastClicked is -1
     * while no first click is pending. With the default 1000 ms, clicks at 0 and 800 ms call
     * doubleClicked and reset to -1, while clicks at 0 and 1500 ms make the second a new first
     * click.
     */
    public abstract class DoubleClickListener(
        private val doubleClickTimeLimitMills: Long = 1000L,
        private val callback: Callback
    ) : View.OnClickListener {

        private var lastClicked = -1L

        /**
         * The result of the if expression becomes the new lastClicked, so a detected double click
         * clears the pending state and anything else restarts it at the current time.
         */
        override fun onClick(v: View?) {
            lastClicked = if (lastClicked == -1L) {
                System.currentTimeMillis()
            } else {
                if (isDoubleClicked()) {
                    callback.doubleClicked()
                    -1L
                } else {
                    System.currentTimeMillis()
                }
            }
        }

        private fun isDoubleClicked(): Boolean {
            return getTimeDiff(
                from = lastClicked,
                to = System.currentTimeMillis()
            ) <= doubleClickTimeLimitMills
        }

        private fun getTimeDiff(from: Long, to: Long): Long = to - from

        interface Callback {
            fun doubleClicked()
        }
    }


    /**
     * Shown only on first launch, and both buttons lead to init: OK goes by way of the help video,
     * whose close runs init, and Skip calls init directly. Not cancelable, so one of the two must
     * be chosen.
     */
    fun firstVideoAlert() {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(dialogView)
            val alertdialog = builder.create()
            alertdialog.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            val btnOk = dialogView.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = dialogView.findViewById<RegularTextView>(R.id.tvskip)
            btnOk.setOnClickListener {
                Utils.playButtonSound(this)
                alertdialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener {
                Utils.playButtonSound(this)

                alertdialog.dismiss()
                init()

            }
            if (alertdialog.getWindow() != null) {
                alertdialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            alertdialog.setCancelable(false)
            alertdialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertdialog.getWindow()!!.getAttributes())

            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

            alertdialog.getWindow()!!.setAttributes(layoutParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Reuses the first-video layout with its texts replaced to ask for confirmation. Yes empties
     * the rows and counters; the target, the timer and the help flag are unchanged.
     */
    fun resetAlert() {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(dialogView)
            val alertdialog = builder.create()
            alertdialog.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            val tvMessage= dialogView.findViewById<RegularTextView>(R.id.tvMessage)
            val btnOk = dialogView.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = dialogView.findViewById<RegularTextView>(R.id.tvskip)

            tvMessage.text = "Are you sure?"
            btnOk.text = "Yes"
            tvskip.text = "No"
            btnOk.setOnClickListener {
                alertdialog.dismiss()
                dynamicCubeArrange()
                // The counters are zeroed after the rebuild, so the empty rows, the counts and the
                // total all agree at zero.
                countCube1 = 0
                countCube10 = 0
                countCube100 = 0
                cubeGameBinding.tvCubeScore.text =
                    "Total : " + ((countCube1) + (countCube10 * 10) + (countCube100 * 100))

            }
            tvskip.setOnClickListener {
                alertdialog.dismiss()

            }
            if (alertdialog.getWindow() != null) {
                alertdialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            alertdialog.setCancelable(false)
            alertdialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertdialog.getWindow()!!.getAttributes())

            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

            alertdialog.getWindow()!!.setAttributes(layoutParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
