/*
 * Runs a stick-sorting game: sticks of random heights stand side by side, and the player drags
 * them into ascending or descending order, then taps done to be scored. onCreate either shows a
 * first-launch video prompt or calls init. init waits for the stick container's first layout to
 * learn its height, then fills stick_height and a sorted copy, stick_result, in getSticks and
 * draws them in setupSticks. A touch on a stick passes through mOnTouchListener and
 * DragGestureListener to start a drag, and mOnDragListener reorders the lists on drop and redraws.
 * displayResult compares the two lists slot by slot, bumps the SharedPref counters that later
 * unlock themes and the next level, stores a report row and offers replay, exit or the next level.
 */
package com.solvebex.eduhero.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.DragShadowBuilder
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvebex.eduhero.R
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.databinding.ActivityStickGameBinding
import com.solvebex.eduhero.model.ReportData
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils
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
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * One instance plays one question: the lists, score and timer live in fields, so a new question
 * comes from recreate() or a fresh start of this activity, never from resetting them by hand.
 */
class StickGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * The stick view last touched. mOnTouchListener sets it before DragGestureListener.onShowPress
     * reads it, so the listener must run before any gesture callback.
     */
    var mDragView: View? = null
    private var mInterstitialAd: InterstitialAd? = null

    lateinit var stickGameBinding: ActivityStickGameBinding
    var currentPosition = 0
    var secondPosition = 0

    /**
     * A single Timer that counts seconds for this question. Once displayResult or onDestroy
     * cancels it, it cannot be scheduled again.
     */
    private val timer = Timer()
    /**
     * Elapsed seconds, raised on the Timer thread and read on the main thread for the labels and
     * the report.
     */
    var time = 0
    /**
     * Read from the "asc_sort" extra in init. It decides the spoken hint, the order of
     * stick_result and the extra passed on to the next level.
     */
    var asc_sort = true
    lateinit var alertDialogHelp: AlertDialog
    var helpPlayer: SimpleExoPlayer? = null
    lateinit var alertDialogTheme: AlertDialog
    /**
     * Stays false while a locked-theme message is open, so repeated taps on locked tiles open only
     * one alertThemeSelection dialog. Its OK button sets it back to true.
     */
    var alert_open = true
    lateinit var alertDialog: AlertDialog
    var mGestureDetector: GestureDetector? = null

    /**
     * The drag listener is attached to every stick column. Each column reports its own tag, which
     * is its index in stick_list and stick_height. It must return true, or a column would stop
     * receiving the rest of the drag events.
     */
    private val mOnDragListener = View.OnDragListener { v, event ->
        when (event.action) {
            // Every registered column receives DRAG_STARTED, so currentPosition ends up holding
            // whichever column was notified last. The drop reads the dragged stick's own tag
            // instead.
            DragEvent.ACTION_DRAG_STARTED -> currentPosition = v.tag as Int
            DragEvent.ACTION_DRAG_ENTERED -> {
                v.alpha = 0.5f
                // The last column the drag entered becomes the drop target. The drop uses this
                // value rather than the tag of the view that gets ACTION_DROP.
                secondPosition = v.tag as Int
            }
            DragEvent.ACTION_DRAG_EXITED -> v.alpha = 1.0f
            DragEvent.ACTION_DROP -> {
                Utils.playStickSound(applicationContext)
                // localState is the dragged ImageView itself, passed as the third argument of
                // startDragAndDrop or startDrag, and its tag is its slot index.
                val view = event.localState as View
                val currentPos = view.tag as Int
                val differPos: Int = if (currentPos > secondPosition) {
                    currentPos - secondPosition
                } else {
                    secondPosition - currentPos
                }
                // Sticks more than one slot apart swap places, and neighbours are moved with a
                // single remove and insert. Removal goes by value, which relies on getSticks
                // keeping every height distinct.
                if (differPos > 1) {
                    // Worked example for a stick dragged leftward: labels [a,b,c,d,e], currentPos
                    // 4, secondPosition 1. The labels are removed and put back where they were,
                    // while the heights become [h0,h4,h2,h3,h1], so only the heights at slots 1
                    // and 4 trade places.
                    if (currentPos > secondPosition) {
                        val secondStick = stick_list[secondPosition]
                        val currentStick = stick_list[currentPos]
                        stick_list.remove(currentStick)
                        stick_list.remove(secondStick)
                        stick_list.add(secondPosition, secondStick)
                        stick_list.add(currentPos, currentStick)

                        val secondStickHeight = stick_height[secondPosition]
                        val currentStickHeight = stick_height[currentPos]
                        stick_height.remove(currentStickHeight)
                        stick_height.remove(secondStickHeight)
                        stick_height.add(secondPosition, currentStickHeight)
                        stick_height.add(currentPos, secondStickHeight)
                    } else {
                        // Case for a stick dragged rightward past a neighbour. Both entries are
                        // read by index before either is removed, because removing one shifts the
                        // indices of those after it.
                        val secondStick = stick_list[currentPos]
                        val currentStick = stick_list[secondPosition]
                        stick_list.remove(secondStick)
                        stick_list.remove(currentStick)
                        stick_list.add(secondPosition, currentStick)
                        stick_list.add(currentPos, secondStick)

                        val secondStickHeight = stick_height[currentPos]
                        val currentStickHeight = stick_height[secondPosition]
                        stick_height.remove(secondStickHeight)
                        stick_height.remove(currentStickHeight)
                        stick_height.add(secondPosition - 1, secondStickHeight)
                        stick_height.add(currentPos, currentStickHeight)
                    }
                } else {
                    // Neighbour or same-slot drop: with [a,b,c], currentPos 0 and secondPosition
                    // 1, removing a and inserting at 1 gives [b,a,c]. Dropping a stick on its own
                    // slot removes it and puts it back unchanged.
                    val secondStick = stick_list[currentPos]
                    stick_list.remove(secondStick)
                    stick_list.add(secondPosition, secondStick)
                    val secondStickHeight = stick_height[currentPos]
                    stick_height.remove(secondStickHeight)
                    stick_height.add(secondPosition, secondStickHeight)
                }
                for (i in 0 until stick_list.size) {
                    Log.e("Stick", ":Positions:" + currentPos + ":" + secondPosition + "=" + stick_list.size)
                }
                // Rebuilds every column from the updated lists, so tags again match the new
                // indices before the next drag.
                setupSticks()
            }
            DragEvent.ACTION_DRAG_ENDED -> v.alpha = 1.0f
            else -> {
            }
        }
        true
    }

    /**
     * Each touch on a stick first goes to mGestureDetector. A held press starts a drag through
     * onShowPress, and a lift the detector did not consume starts one here. Returning false lets
     * the event continue to the view.
     */
    private val mOnTouchListener = View.OnTouchListener { v, event ->
        v.performClick()
        mDragView = v
        // This is true for the down event because DragGestureListener.onDown returns true.
        // Consuming the down makes the view keep receiving the move and up events of the same
        // gesture.
        if (mGestureDetector!!.onTouchEvent(event)) {
            return@OnTouchListener true
        }
        // The action is masked with ACTION_MASK so the pointer-index bits of multi-touch events do
        // not hide an ACTION_UP.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            //Handle Drag
            val data = ClipData.newPlainText("", "")
            val shadowBuilder = MyDragShadowBuilder(mDragView!!)
            // startDragAndDrop exists only from API 24. Older devices use startDrag, which takes
            // the same arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDragView!!.startDragAndDrop(data, shadowBuilder, mDragView, 0)
            } else {
                mDragView!!.startDrag(data, shadowBuilder, mDragView, 0)
            }
        }
        false
    }

    /**
     * On the very first run of this game the video prompt comes first, and init runs only after
     * the player closes or skips it. Later runs call init at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickGameBinding = ActivityStickGameBinding.inflate(layoutInflater)
        setContentView(stickGameBinding.root)

        // GAME1_FIRST is set to 1 before the prompt is shown, so the prompt appears once even if
        // the player leaves during it. A null read is treated like a later run.
        val stick_first = SharedPref.getIntValue(applicationContext, SharedPref.GAME1_FIRST, 0)
        if (stick_first != null) {
            if (stick_first == 0) {
                SharedPref.setIntValue(applicationContext, SharedPref.GAME1_FIRST, 1)
                firstVideoAlert()
            } else {
                init()
            }
        } else {
            init()
        }

    }

    /**
     * Sets up one question. The stick heights depend on parentHeight, so they are built only
     * inside the layout callback and never before the container has been measured.
     */
    private fun init() {
        try {
            advertiseDisplay()
            asc_sort = intent.getBooleanExtra("asc_sort", true)
            // The caller must pass a "level" extra. Without it the !! throws, and the catch below
            // skips the rest of init.
            level = intent.getStringExtra("level")!!
            speak_suggestion = if (asc_sort) {
                resources.getString(R.string.arrange_stick_in_ascending_order)
            } else {
                resources.getString(R.string.arrange_stick_in_ascending_order2)
            }
            stickGameBinding.tvSuggestionGame1.text = speak_suggestion
            // The question number shown is the stored per-level count, which starts at 1 when
            // nothing is stored and is raised in displayResult. Any level other than "1" or "2"
            // reads the third counter.
            if (level.equals("1")) {
                stickGameBinding.tvLevel.text = "QUE : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME11_COUNT, 1)
            } else if (level.equals("2")) {
                stickGameBinding.tvLevel.text = "QUE : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME12_COUNT, 1)
            } else {
                stickGameBinding.tvLevel.text = "QUE : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME13_COUNT, 1)
            }
            // One detector serves every stick. Its DragGestureListener reads mDragView, which
            // mOnTouchListener updates on each touch.
            mGestureDetector = GestureDetector(applicationContext, DragGestureListener())
            stickGameBinding.parentStick.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first call, so one layout pass builds the
                    // sticks once. Later layouts from setupSticks do not draw new heights.
                    stickGameBinding.parentStick.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    // The measured container height feeds getSticks, where parentHeight - 50 is
                    // passed to the random draw for each stick.
                    parentHeight =
                        stickGameBinding.parentStick.height
                    Utils.LogUtils("HeightOfView", "=>" + stickGameBinding.parentStick.height)
                    getSticks()
                    setupSticks()
                }
            })
            // When init runs after the first-launch dialog, the screen is already laid out; this
            // asks for the layout pass that the listener waits for.
            stickGameBinding.parentStick.requestLayout()
            // The timer starts as soon as init runs, so seconds count from setup and not from the
            // first drag.
            callTimer()
            clickEvents()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Routes the six header and footer controls to onClick. If the binding lacks a view, the catch
     * leaves the remaining ones unwired.
     */
    private fun clickEvents() {
        try {
            stickGameBinding.ivBack.setOnClickListener(this)
            stickGameBinding.ivTheme.setOnClickListener(this)
            stickGameBinding.tvHelp.setOnClickListener(this)
            stickGameBinding.ivHelp.setOnClickListener(this)
            stickGameBinding.tvDone.setOnClickListener(this)
            stickGameBinding.ivSpeaker.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Button sound plays first, and then the tap is dispatched by view id. Each of the three
     * dialogs opens only when it has never been built or is not already showing, so repeated taps
     * do not stack copies.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
                R.id.tvHelp, R.id.ivHelp -> {
                    // isInitialized is needed because alertDialogHelp is lateinit and is assigned
                    // only inside helpDialog.
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else {
                        if (!alertDialogHelp.isShowing) {
                            helpDialog(false)
                        }
                    }
                }
                R.id.ivSpeaker -> {
                    Utils.textToSpeech(speak_suggestion,this)
                }
                R.id.ivTheme -> {
                    if (!::alertDialogTheme.isInitialized) {
                        themeDialog()
                    } else {
                        if (!alertDialogTheme.isShowing) {
                            themeDialog()
                        }
                    }
                }
                R.id.tvDone -> {
                    if (!::alertDialog.isInitialized) {
                        displayResult()
                    } else {
                        if (!alertDialog.isShowing) {
                            displayResult()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Schedules a task that adds one to time every second. The label update is posted with
     * runOnUiThread, because TimerTask.run executes on the Timer's own background thread.
     */
    private fun callTimer() {
        try {
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    time += 1
                    runOnUiThread { stickGameBinding.tvTimer.text = "Time : " + getTimeFormat(time) }
                }
            }
            // At a fixed rate the first tick comes after 1000 ms, then every 1000 ms, so the label
            // first shows 00:00:01 one second after init.
            timer.scheduleAtFixedRate(task, 1000, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Cancelling stops the counter once the activity is gone, so no later runOnUiThread touches a
     * destroyed view. A help video still open is released here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.purge()
        timer.cancel()
        helpPlayer?.release()
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example 3725 gives 3725 / 3600 = 1, 3725
     * % 3600 / 60 = 2 and 3725 % 60 = 5, so "01:02:05".
     */
    private fun getTimeFormat(seconds: Int): String {
        try {
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val secs = seconds % 60
            return String.format("%02d:%02d:%02d", hours, minutes, secs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Time: 00:00:00"
    }

    /**
     * The drag shadow is drawn 1.5 times larger than the stick. A WeakReference holds the stick,
     * so the builder does not keep the view alive.
     */
    private inner class MyDragShadowBuilder(v: View) :
        DragShadowBuilder(v) {
        private val mView: WeakReference<View> = WeakReference(v)
        override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
            val view = mView.get()
            if (view != null) {
                // For a 40 by 200 px stick the shadow is 60 by 300 px, and the touch point is (30,
                // 150), so the enlarged shadow sits centred under the finger. If the view is gone
                // the sizes are left as passed in.
                outShadowSize.set((view.width * 1.5f).toInt(), (view.height * 1.5f).toInt())
                outShadowTouchPoint.set(
                    outShadowSize.x / 2,
                    outShadowSize.y / 2
                )
            }
        }

        override fun onDrawShadow(canvas: Canvas) {
            // Scaling the canvas before the default drawing makes the view's image fill the 1.5x
            // shadow size reported above.
            canvas.scale(1.5f, 1.5f)
            super.onDrawShadow(canvas)
        }

    }

    /**
     * Turns a held press into a drag through onShowPress. The other overrides only keep the
     * defaults, apart from onDown.
     */
    private inner class DragGestureListener :
        SimpleOnGestureListener() {
        /**
         * Returning true here is what makes mGestureDetector.onTouchEvent report the down event as
         * handled in mOnTouchListener.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        /**
         * onShowPress fires when the finger rests on a stick briefly without moving. It starts the
         * same drag as a lift in mOnTouchListener, using the stick saved in mDragView.
         */
        override fun onShowPress(e: MotionEvent) {
            super.onShowPress(e)
            val data = ClipData.newPlainText("", "")
            val shadowBuilder = MyDragShadowBuilder(mDragView!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDragView!!.startDragAndDrop(data, shadowBuilder, mDragView, 0)
            } else {
                mDragView!!.startDrag(data, shadowBuilder, mDragView, 0)
            }

        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return super.onSingleTapConfirmed(e)
        }

    }

    /**
     * 100 until the first layout callback replaces it with the measured container height.
     */
    var parentHeight = 100
    var alertCanOpen=true
    /**
     * Display labels, one per column in setupSticks, reordered alongside stick_height on each
     * drop.
     */
    val stick_list = ArrayList<String>()
    /**
     * The heights in screen order, changed by every drop. displayResult compares this list against
     * stick_result.
     */
    val stick_height = ArrayList<Int>()
    /**
     * The same heights as stick_height, sorted in getSticks into the order the player must reach.
     */
    val stick_result = ArrayList<Int>()
    /**
     * Fills the three lists for the current level: level 1 wants 6 heights, level 2 wants 8 and
     * level 3 wants 11. stick_list gains a label on every pass of each loop, whether or not the
     * drawn height is kept. A level other than "1", "2" or "3" leaves the lists empty.
     */
    private fun getSticks() {
        try {
            // Clearing first means a second call starts from an empty question rather than adding
            // to the old one.
            stick_list.clear()
            stick_height.clear()
            stick_result.clear()

            when (level) {
                "1" -> {
                    while (stick_height.size < 6) {
                        stick_list.add((stick_list.size + 1).toString())
                        // Early draws can leave no room for the rest, so every 100 passes the
                        // heights start over.
                        if (stick_list.size % 100 == 0) { stick_height.clear(); stick_result.clear() }
                        // A candidate height is drawn from Utils.getRandomNumber with the
                        // arguments parentHeight - 50 and 100. It is kept only if the checks below
                        // accept it.
                        var randomHeight = Utils.getRandomNumber((parentHeight) - 50, 100)
                        if (stick_height.size == 0) {
                            stick_height.add(randomHeight)
                            stick_result.add(randomHeight)
                        } else {
                            var canAdd = false
                            for (j in stick_height) {
                                var heightDifference = 0
                                if (randomHeight > j) {
                                    heightDifference = randomHeight - j
                                } else {
                                    heightDifference = j - randomHeight
                                }
                                // Level 1 accepts a height only if it differs from every existing
                                // height by more than 30, so the sticks are easy to tell apart. If
                                // the range is too narrow to fit six such heights at all, this loop
                                // never ends.
                                if (heightDifference > 30) {
                                    Log.e("neHeight", heightDifference.toString())
                                    canAdd = true
                                } else {
                                    canAdd = false
                                    break
                                }
                            }
                            if (canAdd) {
                                Log.e("stick_height", "=>" + randomHeight)
                                // The contains check keeps every stored height distinct, which the
                                // removal by value in mOnDragListener and the order comparison in
                                // displayResult depend on.
                                if (!stick_height.contains(randomHeight)) {
                                    stick_height.add(randomHeight)
                                    stick_result.add(randomHeight)
                                }
                                Log.e("stick_height", stick_height.toString())
                            }
                        }
                    }
                }
                "2" -> {
                    // Level 2 checks a candidate only against the first stored height, needing a
                    // gap of more than 50 px from that one. For example, with 300 stored first, a
                    // draw of 340 is dropped and a draw of 360 is kept.
                    while (stick_height.size < 8) {
                        stick_list.add((stick_list.size + 1).toString())
                        Log.e("Stick", "getSticks:StickHeightSize:" + stick_height.size)
                        var randomHeight = Utils.getRandomNumber(parentHeight - 50, 100)
                        if (stick_height.size == 0) {
                            stick_height.add(randomHeight)
                            stick_result.add(randomHeight)
                        } else if (stick_height.size > 0) {
                            Log.e("Stick", "getSticks:StickHeightSize:1" + stick_height.size)

                            var heightDifference = 0
                            if (randomHeight > stick_height[0]) {
                                heightDifference = randomHeight - stick_height[0]
                            } else {
                                heightDifference = stick_height[0] - randomHeight
                            }

                            if (heightDifference > 50) {
                                Log.e("neHeight", heightDifference.toString())
                                Log.e("stick_height", "=>" + randomHeight)
                                if (!stick_height.contains(randomHeight)) {
                                    stick_height.add(randomHeight)
                                    stick_result.add(randomHeight)
                                }

                                Log.e("stick_height", stick_height.toString())
                            }
                        }
                    }
                }
                "3" -> {
                    // Level 3 keeps a candidate only if it lies within 70 px of every stored
                    // height. Accepted heights therefore all fall inside one band less than 70 px
                    // wide, so neighbouring sticks differ only slightly.
                    while (stick_height.size < 11) {
                        stick_list.add((stick_list.size + 1).toString())
                        var randomHeight = Utils.getRandomNumber((parentHeight) - 50, 100)
                        if (stick_height.size == 0) {
                            stick_height.add(randomHeight)
                            stick_result.add(randomHeight)
                        } else {
                            var canAdd = false
                            for (j in stick_height) {
                                var heightDifference = 0
                                if (randomHeight > j) {
                                    heightDifference = randomHeight - j
                                } else {
                                    heightDifference = j - randomHeight
                                }
                                if (heightDifference < 70) {
                                    Log.e("neHeight", heightDifference.toString())
                                    canAdd = true
                                } else {
                                    canAdd = false
                                    break
                                }
                            }

                            if (canAdd) {
                                Log.e("stick_height", "=>" + randomHeight)
                                if (!stick_height.contains(randomHeight)) {
                                    stick_height.add(randomHeight)
                                    stick_result.add(randomHeight)
                                }
                                Log.e("stick_height", stick_height.toString())
                            }
                        }
                    }
                }
            }


            // Example: heights [300, 120, 200] give [120, 200, 300] for ascending and [300, 200,
            // 120] for descending. The player must rearrange stick_height to match that list
            // exactly.
            if (asc_sort) {
                stick_result.sort()
            } else {
                stick_result.sort()
                stick_result.reverse()
            }
            Utils.LogUtils("ArrayData", "=>" + stick_height)
            Utils.LogUtils("ArrayData", "=>" + stick_result)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the row of sticks from the lists. Each entry of stick_list gets a weighted column
     * whose image is stick_height[i] px tall. The column and image are tagged with i so that touch
     * and drag callbacks know the slot.
     */
    private fun setupSticks() {
        try {
            // Removing the old columns first lets this method be called again after a drop or a
            // theme change without doubling the row.
            stickGameBinding.parentStick.removeAllViews()
            for (i in stick_list.indices) {
                val view = LayoutInflater.from(applicationContext).inflate(
                    R.layout.raw_sticklayout,
                    stickGameBinding.parentStick,
                    false
                )
                Log.e("First", ":Positions::Init:" + stick_list.size + "=+" + stick_height[i])
                val rawParentStick: LinearLayout = view.findViewById(R.id.rawParentStick)
                val ivStick: AppCompatImageView = view.findViewById(R.id.ivStick)

                // The theme is read for every stick, so a choice saved in themeDialog shows on the
                // next redraw. A value outside "1" to "6" leaves the image from the layout.
                val theme = SharedPref.getValue(
                    applicationContext,
                    SharedPref.STICK_THEME,
                    "1"
                )
                if (theme == "1") {
                    ivStick.setImageResource(R.drawable.stick)
                } else if (theme == "2") {
                    ivStick.setImageResource(R.drawable.stick_theme1)
                } else if (theme == "3") {
                    ivStick.setImageResource(R.drawable.stick_theme2)
                } else if (theme == "4") {
                    ivStick.setImageResource(R.drawable.stick_theme3)
                } else if (theme == "5") {
                    ivStick.setImageResource(R.drawable.stick_theme4)
                } else if (theme == "6") {
                    ivStick.setImageResource(R.drawable.stick_theme5)
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    stick_height[i]
                )
                // Width 0 with weight 1 gives each column an equal share of the container width,
                // however many sticks there are.
                val params1: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
                rawParentStick.layoutParams = params1
                ivStick.layoutParams = params
                // Tags are the current indices, reassigned on each rebuild, so after a drop the
                // tags match the reordered lists.
                rawParentStick.tag = i
                ivStick.tag = i
                ivStick.setOnTouchListener(mOnTouchListener)
                rawParentStick.setOnDragListener(mOnDragListener)
                stickGameBinding.parentStick.addView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * helpTaken forces a score of 0 and a wrong result when it is true. score adds 10 per matching
     * slot and is not reset inside this instance.
     */
    var helpTaken = false
    var score = 0

    /**
     * Scores the question and records it. It raises the play and level counters, stops the timer
     * and compares the lists. It then stores a ReportData row and shows a result dialog whose
     * buttons replay, leave or move to the next level.
     */
    private fun displayResult() {
        try {
            // The total play count is raised here whether or not the answer is right. The
            // interstitial check at the end of this method reads it.
            var count = SharedPref.getIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                0
            )
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                count!! + 1
            )
            // Per-level counters start at 1 when nothing is stored, so the first finished question
            // of level 1 writes 2. The next question then shows "QUE : 2" in init.
            if (level.equals("1")) {
                count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME11_COUNT,
                    1
                )
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME11_COUNT,
                    count!! + 1
                )
            } else if (level.equals("2")) {
                count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME12_COUNT,
                    1
                )
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME12_COUNT,
                    count!! + 1
                )
            } else {
                count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME13_COUNT,
                    1
                )
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME13_COUNT,
                    count!! + 1
                )
            }
            // STICK_3 counts every finished question of any level. themeDialog unlocks one theme
            // once it is above 3, which is after the fourth finish.
            count = SharedPref.getIntValue(
                applicationContext,
                SharedPref.STICK_3,
                0
            )
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.STICK_3,
                count!! + 1
            )
            // Stopping the timer here freezes time, so the time in the report row and in the
            // dialog are the same.
            timer.cancel()
            timer.purge()
            var correctAnswer = true

            // The loop stops at the first slot that does not match, and only the slots before it
            // earn points. With 6 sticks and a mismatch at slot 3, score is 30 and the stored text
            // is "30/60". A full match gives "60/60".
            for (i in stick_result.indices) {
                if (stick_height[i] != stick_result[i]) {
                    correctAnswer = false
                    break
                } else {
                    score += 10
                }
            }
            val educationGameDatabase = EducationGameDatabase(applicationContext)
            val reportData = ReportData()
            reportData.setReport_date(Utils.getCurrentDate())
            reportData.setTime_taken(getTimeFormat(time))
            if (helpTaken) {
                reportData.setScore("0" + "/" + stick_result.size * 10)
                correctAnswer = false
            } else {
                reportData.setScore("$score/" + stick_result.size * 10)
            }
            reportData.setLevel(level)
            reportData.setGame_id("1")
            // One report row is stored for each result, with game id "1", the level and the time
            // text from getTimeFormat.
            educationGameDatabase.addReportData(reportData)
            val builder = AlertDialog.Builder(this@StickGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(view)
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val parentLevel: ConstraintLayout = view.findViewById(R.id.parentLevel)
            val tvResult: RegularTextView = view.findViewById(R.id.tvResult)
            val tvResultAction1: RegularTextView = view.findViewById(R.id.tvResultAction1)
            val tvResultAction2: RegularTextView = view.findViewById(R.id.tvResultAction2)
            val tvResultAction3: RegularTextView = view.findViewById(R.id.tvResultAction3)
            val tvTimer: RegularTextView = view.findViewById(R.id.tvTimer)
            val tvScore: RegularTextView = view.findViewById(R.id.tvScore)


            var color_resource: Int
            // A correct answer raises STICK_4, STICK_5 or STICK_6 by level. Any value of 1 or more
            // unlocks the matching theme in themeDialog.
            if (correctAnswer) {
                when (level) {
                    "1" -> {
                        count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.STICK_4,
                            0
                        )
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.STICK_4,
                            count!! + 1
                        )
                    }
                    "2" -> {
                        count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.STICK_5,
                            0
                        )
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.STICK_5,
                            count!! + 1
                        )
                    }
                    "3" -> {
                        count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.STICK_6,
                            0
                        )
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.STICK_6,
                            count!! + 1
                        )
                    }
                }
                color_resource = R.color.correct_ans
            } else {
                color_resource = R.color.wrong_ans
            }
            // The colour is changed only if the dialog background is a GradientDrawable. Any other
            // drawable keeps its colour.
            val background: Drawable = parentLevel.background
            if (background is GradientDrawable) {
                // cast to GradientDrawable
                background.setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        color_resource
                    )
                ) // change color
            }

            if (correctAnswer) {
                tvResult.text = Utils.getEncourageString(applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            tvTimer.text = "Time : " + getTimeFormat(time)
            if (helpTaken) {
                tvScore.text = "Score : 0" + " out of " + stick_result.size * 10
            } else {
                tvScore.text = "Score : " + score + " out of " + stick_result.size * 10
            }

            // Replay uses recreate(), which builds a new instance with fresh lists, score and
            // timer and the same intent extras.
            tvResultAction1.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                recreate()
            }
            // Level visibility
            if (level == "3") {
                tvResultAction3.visibility = View.GONE
            } else {
                // The next-level button appears only below level 3, after a correct answer, and
                // once the level counter is above 10. With the counter starting at 1, that means
                // from the tenth finished question of that level onward.
                if (correctAnswer) {
                    if (level == "1") {
                        val levelCount1 = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME11_COUNT,
                            0
                        )
                        if (levelCount1!! > 10) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    } else if (level == "2") {
                        val levelCount2 = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME12_COUNT,
                            0
                        )
                        if (levelCount2!! > 10) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    } else {
                        val levelCount3 = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME13_COUNT,
                            0
                        )
                        if (levelCount3!! > 10) {
                            tvResultAction3.visibility = View.VISIBLE
                        } else {
                            tvResultAction3.visibility = View.GONE
                        }
                    }
                } else {
                    tvResultAction3.visibility = View.GONE
                }
            }


            // Starts this activity again with the next level and the same sort order, then
            // finishes the current one so back does not return to it.
            tvResultAction3.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                val intent = Intent(
                    this@StickGameActivity,
                    StickGameActivity::class.java
                )
                if (level == "1") {
                    intent.putExtra("level", "2")
                    intent.putExtra("asc_sort", asc_sort)
                } else if (level == "2") {
                    intent.putExtra("level", "3")
                    intent.putExtra("asc_sort", asc_sort)
                }
                startActivity(intent)
                finish()
            }
            // Setting managePressBack first makes onBackPressed take the plain back path once
            // instead of Utils.gameBackPress.
            tvResultAction2.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                Utils.managePressBack = true
                onBackPressed()
            }

            // Dialog animation
            if (alertDialog.window != null) {
                alertDialog.window!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // The dialog cannot be cancelled, so one of its three buttons is the only way out.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The size is set after show(), when the window exists. It is copied from the current
            // attributes so that only the width and height change.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width =
                applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
            val handler = Handler(Looper.getMainLooper())
            // Two seconds after the result appears, the interstitial is shown if it has loaded and
            // more than five questions have been played in total. A failed load leaves
            // mInterstitialAd null and nothing is shown.
            handler.postDelayed({
                val playCount = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_PLAY_COUNT,
                    0
                )
                if (playCount!! > 5) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show(this@StickGameActivity)
                    }
                }

            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the full-screen help video from R.raw.help_1 with one play/pause button and a close
     * button. openInit is true only on the first-launch path, where closing the dialog must go on
     * to init.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // isFinish is a Ref holder so that HelpDialogPlayerListener can set it for the click
            // listener below.
            val isFinish = Ref.BooleanRef()
            var playbackPosition = 0L
            val builder = AlertDialog.Builder(this@StickGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(view)
            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val ivVideoButton: AppCompatImageView = view.findViewById(R.id.ivVideoButton)
            val ivCancelButton: AppCompatImageView = view.findViewById(R.id.ivCancelButton)
            val videoView: PlayerView = view.findViewById(R.id.videoView)

            //Player & Media Source & Observer
            val simpleExoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(videoView.context).build()
            // Kept in a field so that onDestroy can release a player whose dialog is still open.
            // Each call replaces the reference with the new player.
            helpPlayer = simpleExoPlayer
            simpleExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            // When the video ends, show the play button and restart from the beginning on next tap
            val videoObserver: Player.Listener = HelpDialogPlayerListener(isFinish, ivVideoButton)
            simpleExoPlayer.addListener(videoObserver)
            videoView.player = simpleExoPlayer

            val userAgent = Util.getUserAgent(videoView.context, videoView.context.getString(R.string.app_name))
            val rawVideoUri = RawResourceDataSource.buildRawResourceUri(R.raw.help_1)
            val videoSource: MediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(videoView.context, userAgent),
                DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(rawVideoUri))
            // prepare with resetPosition true starts from the beginning, and playWhenReady starts
            // playback as soon as it is buffered.
            simpleExoPlayer.prepare(videoSource, true, false)
            simpleExoPlayer.playWhenReady = true

            ivCancelButton.setOnClickListener {
                Utils.playButtonSound(this@StickGameActivity)
                // Cancel is the only way to close this dialog, because it is not cancelable; a
                // player still open when the activity goes is released in onDestroy.
                simpleExoPlayer.release();
                alertDialogHelp.dismiss()
                // On the first-launch path the question has not been set up yet, so closing help
                // here is what starts it.
                if (openInit) {
                    init()
                }
            }
            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this@StickGameActivity)
                // Pausing saves the position, and resuming seeks back to it. Once the listener has
                // marked the video finished, the source is prepared again from the start instead.
                if (simpleExoPlayer.isPlaying) {
                    //Manage Controller UI
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    //Manage Video Player
                    playbackPosition = simpleExoPlayer.currentPosition
                    simpleExoPlayer.pause()
                } else {
                    //Manage Controller UI
                    ivVideoButton.setImageResource(R.drawable.pause)
                    //Manage Video Player
                    if (isFinish.element) {
                        isFinish.element = false
                        simpleExoPlayer.prepare(videoSource, true, false)
                        simpleExoPlayer.playWhenReady = true
                    } else {
                        simpleExoPlayer.playWhenReady = true
                        simpleExoPlayer.seekTo(playbackPosition)
                    }
                }
            }
            // Dialog animation
            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Not cancelable, so a back press or an outside tap cannot close the dialog without
            // the player being released.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogHelp.window!!.attributes)
            // MATCH_PARENT for both sizes fills the screen. It is applied after show(), when the
            // window attributes exist.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the six stick themes with a tick on the saved one. Themes 3 to 6 stay locked behind a
     * visible shadow until the SharedPref counters raised in displayResult pass their thresholds.
     * Choosing an unlocked theme saves it, redraws the sticks and closes the dialog.
     */
    private fun themeDialog() {
        try {
            Utils.LogUtils(
                "STICK_3",
                "=>" + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.STICK_3,
                    0
                )
            )
            Utils.LogUtils(
                "STICK_4",
                "=>" + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.STICK_4,
                    0
                )
            )
            Utils.LogUtils(
                "STICK_5",
                "=>" + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.STICK_5,
                    0
                )
            )
            Utils.LogUtils(
                "STICK_6",
                "=>" + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.STICK_6,
                    0
                )
            )
            val builder = AlertDialog.Builder(this@StickGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_theme, null, false)
            builder.setView(view)
            alertDialogTheme = builder.create()
            alertDialogTheme.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val parentTheme: ConstraintLayout = view.findViewById(R.id.parentTheme)
            val layoutTheme: FrameLayout = view.findViewById(R.id.layoutTheme)
            val layoutTheme1: FrameLayout = view.findViewById(R.id.layoutTheme1)
            val layoutTheme2: FrameLayout = view.findViewById(R.id.layoutTheme2)
            val layoutTheme3: FrameLayout = view.findViewById(R.id.layoutTheme3)
            val layoutTheme4: FrameLayout = view.findViewById(R.id.layoutTheme4)
            val layoutTheme5: FrameLayout = view.findViewById(R.id.layoutTheme5)

            val ivDefaultThemeShadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultThemeShadow)
            val ivDefaultTheme1Shadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultTheme1Shadow)
            val ivDefaultTheme2Shadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultTheme2Shadow)
            val ivDefaultTheme3Shadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultTheme3Shadow)
            val ivDefaultTheme4Shadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultTheme4Shadow)
            val ivDefaultTheme5Shadow: AppCompatImageView =
                view.findViewById(R.id.ivDefaultTheme5Shadow)

            val ivThemeSelected: AppCompatImageView = view.findViewById(R.id.ivThemeSelected)
            val ivTheme1Selected: AppCompatImageView = view.findViewById(R.id.ivTheme1Selected)
            val ivTheme2Selected: AppCompatImageView = view.findViewById(R.id.ivTheme2Selected)
            val ivTheme3Selected: AppCompatImageView = view.findViewById(R.id.ivTheme3Selected)
            val ivTheme4Selected: AppCompatImageView = view.findViewById(R.id.ivTheme4Selected)
            val ivTheme5Selected: AppCompatImageView = view.findViewById(R.id.ivTheme5Selected)

            val background: Drawable = parentTheme.background
            if (background is GradientDrawable) {
                // cast to GradientDrawable
                background.setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.stick_game_background
                    )
                ) // change color

            }
            // Every tick is hidden first so that exactly one can be shown below for the saved
            // theme. An unknown saved value leaves none ticked.
            ivThemeSelected.visibility = View.GONE
            ivTheme1Selected.visibility = View.GONE
            ivTheme2Selected.visibility = View.GONE
            ivTheme3Selected.visibility = View.GONE
            ivTheme4Selected.visibility = View.GONE
            ivTheme5Selected.visibility = View.GONE

            val theme = SharedPref.getValue(
                applicationContext,
                SharedPref.STICK_THEME,
                "1"
            )
            if (theme == "1") {
                ivThemeSelected.visibility = View.VISIBLE
            } else if (theme == "2") {
                ivTheme1Selected.visibility = View.VISIBLE
            } else if (theme == "3") {
                ivTheme2Selected.visibility = View.VISIBLE
            } else if (theme == "4") {
                ivTheme3Selected.visibility = View.VISIBLE
            } else if (theme == "5") {
                ivTheme4Selected.visibility = View.VISIBLE
            } else if (theme == "6") {
                ivTheme5Selected.visibility = View.VISIBLE
            }

            // Unlock rules: tile 2 (saved as "3") needs more than 3 finished questions, and tiles
            // 3 to 5 need at least one correct answer on level 1, 2 or 3 respectively.
            val stick_3 = SharedPref.getIntValue(applicationContext, SharedPref.STICK_3, 0)
            if (stick_3!! > 3) {
                ivDefaultTheme2Shadow.visibility = View.GONE
            }
            val stick_4 = SharedPref.getIntValue(applicationContext, SharedPref.STICK_4, 0)
            if (stick_4!! >= 1) {
                ivDefaultTheme3Shadow.visibility = View.GONE
            }

            val stick_5 = SharedPref.getIntValue(applicationContext, SharedPref.STICK_5, 0)
            if (stick_5!! >= 1) {
                ivDefaultTheme4Shadow.visibility = View.GONE
            }

            val stick_6 = SharedPref.getIntValue(applicationContext, SharedPref.STICK_6, 0)
            if (stick_6!! >= 1) {
                ivDefaultTheme5Shadow.visibility = View.GONE
            }


            // The first two themes have no shadow, so they can always be chosen. Each tile saves
            // the value "1" to "6" that setupSticks maps to a drawable.
            layoutTheme.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                ivThemeSelected.visibility = View.VISIBLE
                ivTheme1Selected.visibility = View.GONE
                ivTheme2Selected.visibility = View.GONE
                ivTheme3Selected.visibility = View.GONE
                ivTheme4Selected.visibility = View.GONE
                ivTheme5Selected.visibility = View.GONE
                SharedPref.setValue(
                    applicationContext,
                    SharedPref.STICK_THEME, "1"
                )
                setupSticks()
                alertDialogTheme.dismiss()
            }
            layoutTheme1.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                ivThemeSelected.visibility = View.GONE
                ivTheme1Selected.visibility = View.VISIBLE
                ivTheme2Selected.visibility = View.GONE
                ivTheme3Selected.visibility = View.GONE
                ivTheme4Selected.visibility = View.GONE
                ivTheme5Selected.visibility = View.GONE
                SharedPref.setValue(
                    applicationContext,
                    SharedPref.STICK_THEME, "2"
                )
                setupSticks()
                alertDialogTheme.dismiss()
            }
            // A tile is locked while its shadow is visible. A tap then shows the unlock rule in a
            // message instead of saving a theme.
            layoutTheme2.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                if (ivDefaultTheme2Shadow.visibility == View.VISIBLE) {
                    if (alert_open) {
                        alert_open = false
                        alertThemeSelection("Play this game more than 3 times and use this theme")
                    }
                } else {
                    ivThemeSelected.visibility = View.GONE
                    ivTheme1Selected.visibility = View.GONE
                    ivTheme2Selected.visibility = View.VISIBLE
                    ivTheme3Selected.visibility = View.GONE
                    ivTheme4Selected.visibility = View.GONE
                    ivTheme5Selected.visibility = View.GONE
                    SharedPref.setValue(
                        applicationContext,
                        SharedPref.STICK_THEME, "3"
                    )
                    setupSticks()
                    alertDialogTheme.dismiss()
                }
            }
            layoutTheme3.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                if (ivDefaultTheme3Shadow.visibility == View.VISIBLE) {
                    if (alert_open) {
                        alert_open = false
                        alertThemeSelection("Complete level 1 with 100% result and use this theme")
                    }
                } else {
                    ivThemeSelected.visibility = View.GONE
                    ivTheme1Selected.visibility = View.GONE
                    ivTheme2Selected.visibility = View.GONE
                    ivTheme3Selected.visibility = View.VISIBLE
                    ivTheme4Selected.visibility = View.GONE
                    ivTheme5Selected.visibility = View.GONE
                    SharedPref.setValue(
                        applicationContext,
                        SharedPref.STICK_THEME, "4"
                    )
                    setupSticks()
                    alertDialogTheme.dismiss()
                }
            }
            layoutTheme4.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                if (ivDefaultTheme4Shadow.visibility == View.VISIBLE) {
                    if (alert_open) {
                        alert_open = false
                        alertThemeSelection("Complete level 2 with 100% result and use this theme")
                    }
                } else {
                    ivThemeSelected.visibility = View.GONE
                    ivTheme1Selected.visibility = View.GONE
                    ivTheme2Selected.visibility = View.GONE
                    ivTheme3Selected.visibility = View.GONE
                    ivTheme4Selected.visibility = View.VISIBLE
                    ivTheme5Selected.visibility = View.GONE
                    SharedPref.setValue(
                        applicationContext,
                        SharedPref.STICK_THEME, "5"
                    )
                    setupSticks()
                    alertDialogTheme.dismiss()
                }
            }
            layoutTheme5.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                if (ivDefaultTheme5Shadow.visibility == View.VISIBLE) {
                    if (alert_open) {
                        alert_open = false
                        alertThemeSelection("Complete level 3 with 100% result and use this theme")
                    }
                } else {
                    ivThemeSelected.visibility = View.GONE
                    ivTheme1Selected.visibility = View.GONE
                    ivTheme2Selected.visibility = View.GONE
                    ivTheme3Selected.visibility = View.GONE
                    ivTheme4Selected.visibility = View.GONE
                    ivTheme5Selected.visibility = View.VISIBLE
                    SharedPref.setValue(
                        applicationContext,
                        SharedPref.STICK_THEME, "6"
                    )
                    setupSticks()
                    alertDialogTheme.dismiss()
                }
            }
            // Dialog animation
            if (alertDialogTheme.window != null) {
                alertDialogTheme.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Unlike the result and help dialogs, this one can be dismissed with back or an
            // outside tap, since it holds no state that must be cleaned up.
            alertDialogTheme.setCancelable(true)
            alertDialogTheme.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogTheme.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            alertDialogTheme.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows msg in a small modal dialog with a single OK button. Callers clear alert_open before
     * calling, and the OK handler sets it back.
     */
    fun alertThemeSelection(msg: String) {
        try {
            val builder = AlertDialog.Builder(this@StickGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_themealert, null, false)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val tvMessage: RegularTextView = view.findViewById(R.id.tvMessage)
            val tvOK: RegularTextView = view.findViewById(R.id.tvOK)

            tvMessage.text = msg
            tvOK.setOnClickListener {
                alert_open = true
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
            }
            // Dialog animation
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width = applicationContext.resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts loading an interstitial as init begins, so it may be ready by the time displayResult
     * shows the result two seconds later.
     */
    private fun advertiseDisplay() {
        try {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this@StickGameActivity,
                resources.getString(R.string.admob_full_screen_live),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // Clearing the field on failure keeps the later show from using an ad that
                        // failed to load.
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        // The interstitial is kept for the show after the result.
                        mInterstitialAd = interstitialAd
                    }
                });
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A real back navigation happens only once after managePressBack has been set, and the flag is
     * cleared first. Any other back press goes to Utils.gameBackPress.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            Utils.managePressBack = false
            super.onBackPressed()
        } else {
            Utils.gameBackPress(this@StickGameActivity)
        }
    }

    /**
     * Set in init from the sort order. It is both the on-screen hint and the text spoken by the
     * speaker button.
     */
    var speak_suggestion: String = ""
    /**
     * "1", "2" or "3". It picks the stick count and height rule in getSticks and the counters in
     * displayResult. init overwrites it from the intent extra.
     */
    var level = "1"
    /**
     * First-launch prompt: OK opens the help video with openInit true, and skip calls init
     * directly. Either way init runs once.
     */
    fun firstVideoAlert() {
        try {
            val builder = AlertDialog.Builder(this@StickGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val tvOk: RegularTextView = view.findViewById(R.id.tvOk)
            val tvskip: RegularTextView = view.findViewById(R.id.tvskip)
            tvOk.setOnClickListener {
                Utils.playButtonSound(this@StickGameActivity)
                alertDialog.dismiss()
                helpDialog(true)

            }
            tvskip.setOnClickListener {
                Utils.playButtonSound(this@StickGameActivity)
                alertDialog.dismiss()
                init()
            }
            // Dialog animation
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the player must choose OK or skip. Otherwise init would never run
            // and no sticks would be drawn.
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
