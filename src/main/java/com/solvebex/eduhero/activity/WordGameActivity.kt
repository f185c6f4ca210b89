/*
 * Runs a spelling round. The target word for the chosen level is shown, and its letters are mixed
 * with random fillers into ten shuffled tiles scattered over a container. The player picks tiles
 * by position, then presses Done. onCreate either shows a one-time intro and help video or calls
 * init directly. init resets shared state, waits for the container's layout, then chains getWord,
 * getDisplayWord and setWordOnScreen while a timer counts seconds. Picks arrive through the
 * companion's selectedWord hit test. displayResult compares the picked letters with the target,
 * updates stored counters, saves a report and offers replay, next level or exit.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.eduhero.R
import com.solvebex.eduhero.database.EducationGameDatabase
import com.solvebex.eduhero.databinding.ActivityWordGameBinding
import com.solvebex.eduhero.model.ReportData
import com.solvebex.eduhero.utility.DrawLineCanvas
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils
import com.solvebex.eduhero.utility.Utils.Companion.gameBackPress
import com.solvebex.eduhero.utility.Utils.Companion.getEncourageString
import com.solvebex.eduhero.utility.Utils.Companion.managePressBack
import com.solvebex.eduhero.utility.Utils.Companion.playButtonSound
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.random.Random

/**
 * Acts as the click listener for its own controls; onClick tells them apart by view id.
 */
class WordGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before anything reads it; the screen's views are reached through it.
     */
    lateinit var wordGameBinding: ActivityWordGameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wordGameBinding = ActivityWordGameBinding.inflate(layoutInflater)
        setContentView(wordGameBinding.root)
        // GAME3_FIRST stays 0 until the first launch writes 1, so the intro appears once. It is
        // written before the prompt shows, so leaving during the intro does not bring the intro
        // back.
        val isFirst: Int? =
            SharedPref.getIntValue(applicationContext, SharedPref.GAME3_FIRST, 0);
        if (isFirst != null && isFirst == 0) {
            SharedPref.setIntValue(applicationContext, SharedPref.GAME3_FIRST, 1);
            // init is deferred here. The intro's buttons start it, either directly on skip or once
            // the help video is closed.
            firstVideoAlert()
        } else {
            init()
        }

    }

    /**
     * Gives a tile any colour resource on its background layer and makes its text white. Reset
     * uses it with each tile's stored random colour. It relies on thisActivity, which init sets.
     * Failures, such as the drawable not being a LayerDrawable, are printed and swallowed.
     */
    fun changeColor(view: RegularTextView, colorCode: Int) {
        try {
            val layerDrawable = ContextCompat.getDrawable(
                thisActivity, R.drawable.letter_background
            ) as LayerDrawable
            val gradientDrawable = layerDrawable
                .findDrawableByLayerId(R.id.change_bg3) as GradientDrawable
            gradientDrawable.setColor(ContextCompat.getColor(thisActivity, colorCode))
            view.background = layerDrawable
            view.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a round: loads an ad, resets all companion state, reads the level and wires clicks.
     * It then defers word building to the container's layout pass and starts the clock. Any
     * exception, including a missing level extra at the !! below, is printed and skips the rest of
     * the method.
     */
    fun init() {
        try {
            advertiseDisplay()
            // Set early because the companion's colour and speech helpers use this reference as
            // their Context.
            thisActivity = this@WordGameActivity
            // The companion outlives the activity instance. Without these resets, a recreated
            // screen or a next-level launch would start with the last round's picks, tiles and
            // positions.
            selectedWord = ""
            que_word = ""
            display_word = ""
            result_word = ""
            selectedId = ArrayList<Int>()
            selectedWord = ""
            level = "1"
            layoutParams = null
            height = 0
            width = 0
            height_store = ArrayList<Int>()
            width_store = ArrayList<Int>()
            maxHeight = 0
            maxWidth = 0
            viewSize = 0

            // Any value other than "1" or "2" is labelled with the level-3 counter below, but
            // getWord picks a word only for "1", "2" and "3".
            level = intent.getStringExtra("level")!!
            // Counters default to 1, so the first question reads "QUE : 1". displayResult
            // increments the same key, so after n finished rounds the label shows n + 1.
            if (level == "1") {
                wordGameBinding.tvLevel.setText("QUE : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME31_COUNT,
                    1
                ))
            } else if (level == "2") {
                wordGameBinding.tvLevel.setText("QUE : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME32_COUNT,
                    1
                ))
            } else {
                wordGameBinding.tvLevel.setText("QUE : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME33_COUNT,
                    1
                ))
            }
            clickEvents()
            // Runs after layout, when the container's size is known. Tile positions derive from
            // maxHeight and maxWidth, which read 0 before then.
            wordGameBinding.wordContainer.post {
                maxHeight = wordGameBinding.wordContainer.height
                maxWidth = wordGameBinding.wordContainer.width
                Utils.LogUtils("MaxHeight", maxHeight.toString())
                Utils.LogUtils("MaxWidth", maxWidth.toString())
                // Emptied so the stores end up with one entry per tile, index-aligned with tvHint,
                // once setWordOnScreen appends.
                height_store.clear()
                width_store.clear()
                getWord()
                setWordOnScreen()

            }
            // The clock starts here, independently of the posted block that builds the tiles.
            callTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * State lives here rather than on the instance so the static selectedWord hit test can reach
     * it. Every instance of the screen shares it, which is why init resets it.
     */
    companion object {
        /**
         * Set in init. The helpers below use it as their Context, so calling them before init
         * throws UninitializedPropertyAccessException, which their catch blocks print.
         */
        lateinit var thisActivity: AppCompatActivity
        /**
         * que_word is the target, display_word is the shuffled tile string, and result_word is set
         * equal to que_word in getWord.
         */
        var que_word = ""
        var display_word = ""
        var result_word = ""
        /**
         * Indices of tiles already picked, so no tile is appended twice; reset empties it.
         */
        var selectedId: ArrayList<Int> = ArrayList<Int>()
        /**
         * Letters of picked tiles in the order first reached. displayResult compares it with
         * que_word exactly, so order matters.
         */
        var selectedWord = ""
        var level = "1"
        /**
         * Top and left margins of each tile, index-aligned with tvHint; filled by setWordOnScreen
         * and read by the hit test.
         */
        var height_store = ArrayList<Int>()
        var width_store = ArrayList<Int>()
        /**
         * Tests a point against every tile square. A tile matches when x lies strictly between its
         * left margin and left + viewSize, and y likewise for its top, so the point must be in the
         * container's own coordinates. With viewSize 100, a tile at top 300, left 500 matches
         * (550, 340) but not (500, 340), since the edges are exclusive.
         */
        fun selectedWord(xVal: Float, yVal: Float) {
            try {
                Utils.LogUtils("NewIssueCheck", "1=>" + height_store.toString())
                Utils.LogUtils("NewIssueCheck", "2=>" + width_store.toString())
                Utils.LogUtils("NewIssueCheck", "3=>" + selectedId.toString())
                Utils.LogUtils("NewIssueCheck", "4=>" + selectedWord.toString())
                for (i in 0 until height_store.size) {
                    if (yVal > height_store[i] && (yVal < (height_store[i] + viewSize)) && xVal > width_store[i] && xVal < (width_store[i] + viewSize)
                    ) {
                        // Recolouring repeats on every pass over a picked tile; only the first
                        // pass is recorded below.
                        changeColor(tvHint[i]!!, true, i)
                        tvHint[i]!!.setTextColor(ContextCompat.getColor(thisActivity, R.color.done_text))
                        // Only the first entry counts. Tracing C, then A, then back across C and
                        // on to T yields "CAT", not "CACT".
                        if (!selectedId.contains(i)) {
                            selectedId.add(i)
                            textToSpeech(tvHint[i]!!.text.toString())
                            selectedWord += tvHint[i]!!.text
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Replaced on each textToSpeech call. Its initialisation is checked before shutdown, so
         * the first call has nothing to stop.
         */
        lateinit var tts: TextToSpeech

        /**
         * Builds a new engine for every call, shutting down the one before, and speaks only from
         * its init callback. Speech before initialisation reports success would be lost.
         */
        fun textToSpeech(text: String) {
            try {
                if (::tts.isInitialized) tts.shutdown()
                tts = TextToSpeech(thisActivity) { status ->
                    if (status == TextToSpeech.SUCCESS) {
                        val result = tts.setLanguage(Locale.US)
                        if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED
                        ) {
                            Utils.LogUtils("error", "This Language is not supported")
                        } else {
                            Utils.LogUtils("error", "Success")
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                        }
                    } else {
                        Utils.LogUtils("error", "Initilization Failed!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shared by every instance. advertiseDisplay sets or clears it, and displayResult shows it
         * if present.
         */
        private var mInterstitialAd: InterstitialAd? = null
        /**
         * height and width are scratch values written and returned by getRandomHeight and
         * getRandomWidth.
         */
        var height = 0
        var layoutParams: RelativeLayout.LayoutParams? = null
        var maxHeight: Int = 0
        var maxWidth: Int = 0
        /**
         * Tile edge in pixels, the _35sdp dimension; the hit test uses it as each tile's width and
         * height.
         */
        var viewSize = 0
        var width = 0
        /**
         * Paints a tile's change_bg3 layer. Selected tiles get selected_color; others get one of
         * twelve random colours, also stored in tvHintColor at position so reset can restore it.
         * position is ignored for selected tiles, so their stored colour survives selection.
         */
        private fun changeColor(
            textView: RegularTextView,
            selectedItem: Boolean,
            position: Int
        ) {
            try {
                val colorId: Int
                if (selectedItem) {
                    colorId = R.color.selected_color
                } else {
                    // The number from Utils.getRandomNumber maps to color1..color12; anything
                    // outside 1..12 falls back to color1.
                    colorId = when (Utils.getRandomNumber(12, 1)) {
                        1 -> R.color.color1
                        2 -> R.color.color2
                        3 -> R.color.color3
                        4 -> R.color.color4
                        5 -> R.color.color5
                        6 -> R.color.color6
                        7 -> R.color.color7
                        8 -> R.color.color8
                        9 -> R.color.color9
                        10 -> R.color.color10
                        11 -> R.color.color11
                        12 -> R.color.color12
                        else -> R.color.color1
                    }
                    tvHintColor[position] = colorId
                }
                val drawable: Drawable? = ContextCompat.getDrawable(
                    thisActivity, R.drawable.letter_background
                )
                val layerDrawable = drawable as LayerDrawable
                val gradientDrawable = layerDrawable
                    .findDrawableByLayerId(R.id.change_bg3) as GradientDrawable
                gradientDrawable.setColor(ContextCompat.getColor(thisActivity, colorId))
                textView.background = layerDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Tiles and their unselected colours, both sized to display_word in setWordOnScreen.
         * Reading either before then throws, and the caller's try block catches it.
         */
        lateinit var tvHint: Array<RegularTextView?>
        lateinit var tvHintColor: IntArray
    }

    /**
     * Builds one square tile per character of display_word, placed by top and left margins inside
     * the container, and records those margins for the hit test. It needs getWord to have run and
     * the container measured; the posted block in init does both first.
     */
    private fun setWordOnScreen() {
        try {
            // Clearing first keeps the container's children in step with tvHint.
            wordGameBinding.wordContainer.removeAllViews()
            tvHint = arrayOfNulls<RegularTextView>(display_word.length)
            tvHintColor = IntArray(display_word.length)

            for (i in display_word.indices) {
                tvHint[i] = RegularTextView(applicationContext)
                layoutParams = RelativeLayout.LayoutParams(resources.getDimension(R.dimen._35sdp).toInt(), resources.getDimension(R.dimen._35sdp).toInt())
                // viewSize equals the layout size, so the hit-test squares match the drawn tiles.
                viewSize = resources.getDimension(R.dimen._35sdp).toInt()
                // Index i goes to row i mod 5, and to the left half when even or the right half
                // when odd. Tiles i and i + 5 therefore share a row on opposite sides.
                var heightVal = getRandomHeight(i);
                var widthVal = getRandomWidth(i);
                height_store.add(heightVal);
                width_store.add(widthVal);
                layoutParams!!.topMargin = heightVal;
                layoutParams!!.leftMargin = widthVal;
                tvHint[i]!!.layoutParams = layoutParams
                tvHint[i]!!.gravity = Gravity.CENTER
                tvHint[i]!!.textSize = 25f
                // The tag joins letter and index, e.g. "A3", so tiles with the same letter still
                // differ.
                tvHint[i]!!.tag = "" + display_word[i] + i
                tvHint[i]!!.text = display_word[i].toString()
                // changeColor replaces this background right after, and the text colour is set
                // afterwards, so letters show white on the random colour.
                tvHint[i]!!.setBackgroundResource(R.drawable.letter_background)
                changeColor(tvHint[i]!!, false, i)
                tvHint[i]!!.setTextColor(Color.parseColor("#ffffff"))
                wordGameBinding.wordContainer.addView(tvHint[i])
            }
            Utils.LogUtils("Size", "=>" + (resources.getDimension(R.dimen._35sdp).toInt()));
            Utils.LogUtils("WidthArray", "=>" + width_store);
            Utils.LogUtils("HeightArray", "=>" + height_store);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks a top margin within one of five equal bands of the container height. Indices 0 and 5
     * sit at the top. For row k = 1..4 (indices k and k + 5), the bounds passed are k × band and
     * (k − 1) × band + tile size. With maxHeight 1000 and a 100 px tile, band is 200 and row 2
     * gets bounds 400 and 300.
     */
    fun getRandomHeight(index: Int): Int {
        try {
            // Reset first, so an index of 10 or more, which matches no branch, or an exception
            // from the random call returns 0 rather than the previous tile's value.
            height = 0;
            var bandHeight = (maxHeight / 5)
            if (index == 0 || index == 5) {
                height = 0;
            } else if (index == 1 || index == 6) {
                height = Utils.getRandomNumber(bandHeight, resources.getDimension(R.dimen._35sdp).toInt());
            } else if (index == 2 || index == 7) {
                height = Utils.getRandomNumber((2 * bandHeight), ((bandHeight) + resources.getDimension(R.dimen._35sdp).toInt()));
            } else if (index == 3 || index == 8) {
                height = Utils.getRandomNumber(3 * bandHeight, ((2 * bandHeight) + resources.getDimension(R.dimen._35sdp).toInt()));
            } else if (index == 4 || index == 9) {
                height = Utils.getRandomNumber(4 * bandHeight, ((3 * bandHeight) + resources.getDimension(R.dimen._35sdp).toInt()));
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return height;
    }

    /**
     * Chooses a left margin by parity. Even indices get bounds maxWidth / 2 and tile size; odd
     * ones get maxWidth − tile size and maxWidth / 2 + tile size. With maxWidth 800 and a 100 px
     * tile that is 400 and 100 for even, 700 and 500 for odd. A thrown call leaves 0.
     */
    fun getRandomWidth(index: Int): Int {
        try {
            width = 0;
            if (index % 2 == 0) {
                width = Utils.getRandomNumber((maxWidth / 2), resources.getDimension(R.dimen._35sdp).toInt());
            } else {
                width = Utils.getRandomNumber(maxWidth - (resources.getDimension(R.dimen._35sdp).toInt()), (maxWidth / 2 + (resources.getDimension(R.dimen._35sdp).toInt())));
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return width;
    }

    private fun clickEvents() {
        try {
            wordGameBinding.ivBack.setOnClickListener(this)
            wordGameBinding.tvDoneWordGame.setOnClickListener(this)
            wordGameBinding.ivHelpWordGame.setOnClickListener(this)
            wordGameBinding.tvHelpWordGame.setOnClickListener(this)
            wordGameBinding.ivReset3.setOnClickListener(this)
            wordGameBinding.ivSpeaker3.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The click sound plays before dispatch for each control; a null view fails the !! and is
     * printed.
     */
    override fun onClick(v: View?) {
        try {
            playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.ivBack -> {
                    // Goes through the override below, so unless managePressBack is set,
                    // gameBackPress handles it instead of leaving.
                    onBackPressed()
                }

                R.id.ivHelpWordGame, R.id.tvHelpWordGame -> {
                    // Opens help only when no help dialog exists or the last one is closed, so
                    // repeated taps do not stack dialogs. false means closing it will not run init
                    // again.
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing) {
                        helpDialog(false)
                    }
                }

                R.id.ivReset3 -> {
                    // Restores each tile to the colour chosen when it was built and clears the
                    // picks so tiles can be picked again. The drawn canvas is cleared too.
                    for (i in tvHint.indices) {
                        changeColor(tvHint[i]!!, tvHintColor[i])
                        selectedWord = "";
                    }
                    selectedId.clear()
                    DrawLineCanvas.clearCanvas()
                }

                R.id.ivSpeaker3 -> {
                    val longInfo = (applicationContext.resources.getString(R.string.follow_the_letters_nin_the_word));
                    // Speaks the instruction through Utils.textToSpeech, not the companion's
                    // tile-letter speaker.
                    Utils.textToSpeech(longInfo, this);
                }

                R.id.tvDoneWordGame -> {
                    // Runs displayResult only when no result dialog is on screen.
                    if (!::alertDialog.isInitialized) {
                        displayResult()
                    } else if (!alertDialog.isShowing) {
                        displayResult()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Get Random Word Based on selected level
    private fun getWord(): String {
        // Fills que_word from the level's string array, using an index from Utils.getRandomNumber
        // with the array size as first argument. An unknown level leaves que_word empty, as init
        // set it. result_word and display_word start as copies of the target, and display_word is
        // then padded and shuffled.
        try {
            var numberOfItem: Int = 0
            when (level) {
                "1" -> {
                    numberOfItem = application.resources.getStringArray(R.array.words_level1).size
                    que_word = application.resources.getStringArray(R.array.words_level1)[Utils.getRandomNumber(
                        numberOfItem,
                        1
                    )].uppercase()
                }

                "2" -> {
                    numberOfItem = application.resources.getStringArray(R.array.words_level2).size
                    que_word = application.resources.getStringArray(R.array.words_level2)[Utils.getRandomNumber(
                        numberOfItem,
                        1
                    )].uppercase(Locale.ROOT)
                }

                "3" -> {
                    numberOfItem = application.resources.getStringArray(R.array.words_level3).size
                    que_word = application.resources.getStringArray(R.array.words_level3)[Utils.getRandomNumber(
                        numberOfItem,
                        1
                    )].uppercase(Locale.ROOT)
                }
            }

            // display_word must hold the target before getDisplayWord appends fillers to it.
            result_word = que_word
            display_word = result_word
            wordGameBinding.tvQueWord.setText(que_word)
            getDisplayWord()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return que_word
    }

    //Pad the word to ten letters with random ones and shuffle them
    private fun getDisplayWord() {
        try {
            // Walks positions 1..10 and appends a filler for each position past the word's length.
            // A 4-letter word gets 6 fillers; a word of 10 or more letters gets none and keeps its
            // own length. Fillers come uniformly from A–Z and may repeat letters of the word.
            var randomCharacter = ' '
            for (index in 1..10) {
                if (index > que_word.length) {
                    val alphabet: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    randomCharacter = alphabet[Random.nextInt(26)]
                    display_word += randomCharacter
                }
            }
            // Splitting into one-letter strings lets shuffle reorder them, and the string is then
            // rebuilt from the shuffled list.
            val charList: MutableList<String> = mutableListOf()
            for (char in display_word) {
                charList.add("" + char)
            }

            charList.shuffle()


            display_word = ""
            for (char in charList) {
                display_word += "" + char
            }
            Utils.LogUtils("DisplayWordTest:", "=>" + charList)
            Utils.LogUtils("DisplayWord", "=>" + display_word)
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.LogUtils("DisplayWordTestError:", "=>" + e.message)
        }
    }

    //Call Timer to calculate time taken by user
    var time = 0

    /**
     * One Timer per instance. Once cancelled it cannot be rescheduled, so a new round relies on
     * the new instance that recreate() or the next-level launch creates.
     */
    private val timer = Timer()

    /**
     * time counts whole seconds. The task increments it on the timer thread every second after a
     * one-second delay and posts the label update to the UI thread, where views must be touched.
     */
    private fun callTimer() {
        try {
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    time++
                    runOnUiThread(Runnable {
                        wordGameBinding.tvTimerWordGame.text =
                            "Time : " + getTimeFormat(time)
                    })
                }
            }
            timer.scheduleAtFixedRate(task, 1000, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Get Time format from sec
    private fun getTimeFormat(time: Int): String {
        try {
            // 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours are not
            // wrapped, so 100 hours shows as 100:00:00.
            val hours: Int = time / 3600
            val minutes: Int = (time % 3600) / 60
            val seconds: Int = time % 60
            return String.format(
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Time: 00:00:00"
    }

    //Save the report and show the result dialog
    lateinit var alertDialog: AlertDialog
    /**
     * Points for the round: 30, 40 or 50 by level for a correct answer, 0 for a wrong one.
     */
    var score = 0
    /**
     * Ends a round: counts it, stops the clock, scores an exact match of selectedWord to que_word,
     * saves a report and shows a non-cancelable result dialog. Each call adds one play and one
     * report.
     */
    private fun displayResult() {
        try {
            // TOTAL_PLAY_COUNT defaults to 0, so after the sixth round it reads 6, which lets the
            // delayed ad below show.
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                (SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_PLAY_COUNT,
                    0
                )!! + 1)
            )
            // Level counters default to 1, as in the QUE label, so the first finished level-1
            // round stores 2.
            if (level == "1") {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME31_COUNT,
                    (SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME31_COUNT,
                        1
                    )!! + 1)
                )
            } else if (level == "2") {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME32_COUNT,
                    (SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME32_COUNT,
                        1
                    )!! + 1)
                )
            } else {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME33_COUNT,
                    (SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME33_COUNT,
                        1
                    )!! + 1)
                )
            }
            // Stopping the clock here freezes time for the report and dialog texts below.
            timer.purge()
            timer.cancel()
            var isCorrect = false
            Utils.LogUtils("selectedWord", "=>" + selectedWord)
            // An exact, case-sensitive comparison. Both sides are uppercase, since tiles come from
            // the uppercased word and uppercase fillers. The right letters in a different order
            // score as wrong.
            if (selectedWord.equals(que_word)) {
                isCorrect = true
                when (level) {
                    "1" -> score = 30
                    "2" -> score = 40
                    "3" -> score = 50
                }

            } else {
                when (level) {
                    "1" -> score = 0
                    "2" -> score = 0
                    "3" -> score = 0
                }
                isCorrect = false
            }
            // The report stores the date, duration, score out of the level maximum, level and game
            // id "3".
            val gameReportDb = EducationGameDatabase(applicationContext)
            val reportData = ReportData()
            reportData.setReport_date(Utils.getCurrentDate())
            reportData.setTime_taken(getTimeFormat(time))
            // Using help forces a zero score and a wrong result, whatever was selected.
            // The stored score is out of the level's maximum: 30, 40 or 50.
            val maxScore = when (level) { "2" -> 40; "3" -> 50; else -> 30 }
            if (helpTaken == true) {
                reportData.setScore("0" + "/" + maxScore)
                isCorrect = false
            } else {
                reportData.setScore(score.toString() + "/" + maxScore)
            }
            reportData.setLevel(level)
            reportData.setGame_id("3")
            gameReportDb.addReportData(reportData);
            //Dialog for Showing Result
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val view: View = inflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(view)
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val parentLevel: ConstraintLayout = view.findViewById(R.id.parentLevel)
            val tvResult: RegularTextView = view.findViewById(R.id.tvResult)
            val tvAction1: RegularTextView = view.findViewById(R.id.tvResultAction1)
            val tvAction2: RegularTextView = view.findViewById(R.id.tvResultAction2)
            val tvAction3: RegularTextView = view.findViewById(R.id.tvResultAction3)
            val tvTimer: RegularTextView = view.findViewById(R.id.tvTimer)
            val tvScore: RegularTextView = view.findViewById(R.id.tvScore)
            // The dialog's root is recoloured only when its background is a GradientDrawable.
            val colorId = if (isCorrect) {
                R.color.correct_ans
            } else {
                R.color.wrong_ans
            }
            val background = parentLevel.background
            if (background is GradientDrawable) {
                background.setColor(ContextCompat.getColor(applicationContext, colorId))
            }
            if (isCorrect) {
                tvResult.text =
                    getEncourageString(applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            // Shows the picked letters against the answer, e.g. "CTA (Ans : CAT)".
            tvTimer.text = selectedWord + " (Ans : " + que_word + ")"
            if (helpTaken == true) {
                when (level) {
                    "1" -> tvScore.text = "Score : " + "0" + " out of 30" + "\n(Time : " + getTimeFormat(time) + ")"
                    "2" -> tvScore.text = "Score : " + "0" + " out of 40" + "\n(Time : " + getTimeFormat(time) + ")"
                    "3" -> tvScore.text = "Score : " + "0" + " out of 50" + "\n(Time : " + getTimeFormat(time) + ")"
                }
            } else {
                when (level) {
                    "1" -> tvScore.text = "Score : " + score + " out of 30" + "\n(Time : " + getTimeFormat(time) + ")"
                    "2" -> tvScore.text = "Score : " + score + " out of 40" + "\n(Time : " + getTimeFormat(time) + ")"
                    "3" -> tvScore.text = "Score : " + score + " out of 50" + "\n(Time : " + getTimeFormat(time) + ")"
                }
            }

            // Replay: recreate() builds a new instance with the same intent, so the level stays
            // and init starts a fresh round.
            tvAction1.setOnClickListener { view ->
                playButtonSound(applicationContext)
                alertDialog.dismiss()
                recreate()
            }

            // Next level shows only when the answer is correct, the level is not 3 and that
            // level's counter exceeds 10. The counter was just raised from a default of 1, so it
            // first exceeds 10 on the tenth finished round of that level.
            if (level == "3") {
                tvAction3.visibility = View.GONE
            } else if (isCorrect) {
                if (level == "1") {
                    if ((SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME31_COUNT,
                            0
                        )!!) > 10
                    ) {
                        tvAction3.visibility = View.VISIBLE
                    } else {
                        tvAction3.visibility = View.GONE
                    }
                } else if (level == "2") {
                    if ((SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME32_COUNT,
                            0
                        )!!) > 10
                    ) {
                        tvAction3.visibility = View.VISIBLE
                    } else {
                        tvAction3.visibility = View.GONE
                    }
                } else {
                    if ((SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME33_COUNT,
                            0
                        )!!) > 10
                    ) {
                        tvAction3.visibility = View.VISIBLE
                    } else {
                        tvAction3.visibility = View.GONE
                    }
                }

            } else {
                tvAction3.visibility = View.GONE
            }
            tvAction3.setOnClickListener { view ->
                playButtonSound(applicationContext)
                alertDialog.dismiss()
                // Launches this screen with the next level and finishes the current one. Level 3
                // never gets here, since its button is hidden.
                var intent = Intent(this@WordGameActivity, WordGameActivity::class.java)
                if (level == "1") {
                    intent.putExtra("level", "2")
                } else if (level == "2") {
                    intent.putExtra("level", "3")
                }
                startActivity(intent)
                finish()
            }
            tvAction2.setOnClickListener {
                playButtonSound(applicationContext)
                alertDialog.dismiss()
                // Setting the flag makes the override below take the normal back path once,
                // leaving the screen.
                managePressBack = true
                onBackPressed()
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Non-cancelable, so the player must choose one of the three actions.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The width override is applied after show(), on a copy of the window's current
            // attributes.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp

            // Two seconds after the dialog appears, the ad shows only if one has loaded and more
            // than five rounds have been finished in total.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    // Show the interstitial once the user has played more than five rounds
                    if ((SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_PLAY_COUNT,
                            0
                        )!!) > 5
                    ) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(this@WordGameActivity)
                        }
                    }
                },
                2000
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Cancelling here stops ticks that would otherwise touch the binding of a destroyed activity.
     * A help video still open is released here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.purge()
        timer.cancel()
        helpPlayer?.release()
    }

    /**
     * Reassigned each time help opens; onClick checks isShowing on the latest one.
     */
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Kept so onDestroy can release the player of the latest help dialog.
     */
    var helpPlayer: SimpleExoPlayer? = null
    var helpTaken = false

    /**
     * Shows a full-screen dialog that plays the bundled help video on its own ExoPlayer. openInit
     * says whether closing it must start the round, which is true only on the first-run path.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // Locals captured by the listeners below. videoComplete marks that playback ended;
            // stopPosition holds the pause point in milliseconds.
            var videoComplete = false
            var stopPosition = 0L

            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val view: View = inflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(view)
            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val ivVideoButton: AppCompatImageView = view.findViewById(R.id.ivVideoButton)
            val ivCancelButton: AppCompatImageView = view.findViewById(R.id.ivCancelButton)
            val videoView = view.findViewById<PlayerView>(R.id.videoView)

            val player = SimpleExoPlayer.Builder(videoView.context).build()
            helpPlayer = player

            player.repeatMode = Player.REPEAT_MODE_OFF

            // Set up the player listener
            player.addListener(object : Player.Listener {
                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // At the end the button flips back to play, and the next tap restarts the
                    // video instead of seeking.
                    if (playbackState == Player.STATE_ENDED) {
                        Utils.LogUtils("VideoComplete", "" + true)
                        videoComplete = true
                        ivVideoButton.setImageResource(R.drawable.play_button)
                    }
                }
            })

            videoView.player = player

            // Builds a progressive source for the raw help_3 resource through
            // RawResourceDataSource's URI.
            val dataSourceFactory = DefaultDataSourceFactory(
                videoView.context,
                Util.getUserAgent(videoView.context, videoView.context.getString(R.string.app_name))
            )
            val rawResourceUri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.help_3)
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSourceFactory = ProgressiveMediaSource.Factory(
                dataSourceFactory, extractorsFactory
            )
            val mediaSource: ProgressiveMediaSource = mediaSourceFactory.createMediaSource(
                MediaItem.fromUri(rawResourceUri)
            )

            // true resets the position to the start; playback begins as soon as the player is
            // ready.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true

            ivCancelButton.setOnClickListener {
                playButtonSound(this)
                // Released before dismissing, so audio stops. The player cannot be used
                // afterwards, so each new help dialog builds its own.
                player.release()
                alertDialogHelp.dismiss()
                if (openInit) {
                    init()
                }
            }

            // Toggles play and pause. Pausing saves the position. Resuming prepares again from the
            // start if the video ended, otherwise it seeks back to the saved point.
            ivVideoButton.setOnClickListener {
                playButtonSound(this)
                if (player.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    stopPosition = player.currentPosition
                    player.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (videoComplete) {
                        videoComplete = false
                        player.prepare(mediaSource, true, false)
                        player.playWhenReady = true
                    } else {
                        player.playWhenReady = true
                        player.seekTo(stopPosition)
                    }
                }
            }

            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Non-cancelable, so the dialog closes only through the cancel button, the path that
            // runs init when openInit is true.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialogHelp.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each letter of the target in order, marks the first tile in display order with that
     * letter, using the selected colour and done text colour. Only appearance changes:
     * selectedWord and selectedId are untouched, so Done still scores what was picked.
     */
    fun displayHelpResult() {
        try {
            for (column in que_word.indices) {

                for (row in display_word.indices) {
                    if (tvHint[row]!!.text == que_word[column].toString()) {
                        // column is passed as position but ignored for selected tiles, so stored
                        // colours stay intact.
                        changeColor(tvHint[row]!!, true, column)
                        tvHint[row]!!.setTextColor(
                            ContextCompat.getColor(
                                thisActivity,
                                R.color.done_text
                            )
                        )
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads an interstitial. On success it is kept for the result screen;
     * on failure the reference is cleared so the result screen skips the ad.
     */
    private fun advertiseDisplay() {
        // The unit id comes from a string resource. Loading is asynchronous, so mInterstitialAd
        // may still be null when a quick result appears.
        try {
            var adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                this,
                resources.getString(R.string.admob_full_screen_live),
                adRequest,
                object : InterstitialAdLoadCallback() {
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
     * managePressBack is a one-shot flag from Utils. When set, it is cleared and the system back
     * runs; otherwise gameBackPress(this) handles the press.
     */
    override fun onBackPressed() {
        if (managePressBack) {
            managePressBack = false
            super.onBackPressed()
        } else {
            gameBackPress(this)
        }
    }

    /**
     * Shown on the first launch only. Either button dismisses it and leads to one init: skip calls
     * it directly, while OK opens help with openInit true so closing the video calls it.
     */
    fun firstVideoAlert() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val view: View = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(view)
            val alertDialog1: AlertDialog = builder.create()
            alertDialog1.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvOk = view.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = view.findViewById<RegularTextView>(R.id.tvskip)

            tvOk.setOnClickListener {
                playButtonSound(this)
                alertDialog1.dismiss()
                helpDialog(true)
            }

            tvskip.setOnClickListener {
                playButtonSound(this)
                alertDialog1.dismiss()
                init()
            }

            if (alertDialog1.window != null) {
                alertDialog1.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Non-cancelable, so an outside tap cannot dismiss it without either button, which
            // would leave init uncalled.
            alertDialog1.setCancelable(false)
            alertDialog1.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog1.window!!.attributes)
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog1.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
