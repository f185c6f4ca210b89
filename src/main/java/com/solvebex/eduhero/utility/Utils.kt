/*
 * Groups app-wide helpers on a companion object: logging, random numbers, a random praise string,
 * the current date, click sounds, a leave-game confirmation dialog and text-to-speech. The sound
 * helpers read the MANAGE_VOLUME preference through SharedPref and play only when it is "t", which
 * is also the default. The dialog flags, the players and the tts engine live in companion fields
 * shared by every activity, so one leave dialog and one speech engine exist at a time.
 */
package com.solvebex.eduhero.utility

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.solvebex.eduhero.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

class Utils {


    companion object {

        /**
         * Set true when Yes is tapped in the leave dialog and false on No; it turns true just
         * before activity.onBackPressed is called.
         */
        var managePressBack = false
        /**
         * Guards gameBackPress so a second back press while the dialog is open does not stack
         * another dialog; cleared by either button.
         */
        var managePressBackDialog = false
        lateinit var tts: TextToSpeech
        /**
         * Replaced on each playButtonSound call; the previous player is released by its own
         * completion listener, not here.
         */
        var mp: MediaPlayer = MediaPlayer()
        var mp2: MediaPlayer = MediaPlayer()


        /**
         * Method used to show log message on logcat screen
         */
        fun LogUtils(first_msg: String, second_msg: String) {
            Log.e(first_msg, second_msg)
        }


        /**
         * Method used to generate random number
         */
        fun getRandomNumber(maxNum: Int, minNum: Int): Int {
            LogUtils("MaxNum:" + maxNum, "MinNum:" + minNum)
            // The result runs from minNum up to but not including maxNum: with maxNum 10 and
            // minNum 3, nextInt(7) gives 0 to 6, so 3 to 9. maxNum must exceed minNum or nextInt
            // throws.
            return Random.nextInt(maxNum - minNum) + minNum
        }


        /**
         * Method used to get encourage string
         */
        fun getEncourageString(context: Context): String {
            try {
                val ourList = ArrayList<String>()
                val correctAnswerArray =
                    context.resources.getStringArray(R.array.correct_ans)
                ourList.addAll(correctAnswerArray)

                // An empty array makes nextInt(0) throw, and the catch then returns the fixed
                // fallback.
                return ourList[java.util.Random().nextInt(ourList.size)]
            } catch (e: Exception) {
                e.printStackTrace()
                return "Amazing!"
            }
        }


        fun getCurrentDate(): String {
            try {
                val currentDate = Calendar.getInstance().time
                println("Current time => $currentDate")
                // Uses dots and a two-digit year, unlike the dashed four-digit Fields.DATE_FORMAT;
                // any failure yields an empty string.
                val df = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
                return df.format(currentDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


        fun playButtonSound(context: Context) {
            try {
                if (SharedPref.getValue(context, SharedPref.MANAGE_VOLUME, "t") == "t") {
                    // A failed create or start is caught and only printed, so no sound plays; the
                    // listener releases the player once playback ends.
                    mp = MediaPlayer.create(context, R.raw.button_click)
                    mp.start()
                    mp.setOnCompletionListener { it.release() }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun playStickSound(context: Context) {
            try {
                if (SharedPref.getValue(context, SharedPref.MANAGE_VOLUME, "t") == "t") {
                    // Same as playButtonSound but on the separate mp2, so a stick sound and a
                    // button sound can overlap without one replacing the other's player.
                    mp2 = MediaPlayer.create(context, R.raw.button_click)
                    mp2.start()
                    mp2.setOnCompletionListener { it.release() }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun gameBackPress(activity: Activity) {
            if (!managePressBackDialog) {
                managePressBackDialog = true
                try {
                    val builder = AlertDialog.Builder(activity)
                    val inflater = activity.layoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog_leavealert, null, false)
                    builder.setView(dialogView)

                    val alert = builder.create()
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    alert.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                    val tvMessage = dialogView.findViewById<RegularTextView>(R.id.tvMessage)
                    val tvYes = dialogView.findViewById<RegularTextView>(R.id.tvYes)
                    val tvNo = dialogView.findViewById<RegularTextView>(R.id.tvNo)

                    tvMessage.text = activity.resources.getString(R.string.leave_game_alert)

                    tvYes.setOnClickListener {
                        managePressBackDialog = false
                        managePressBack = true

                        playButtonSound(activity)
                        alert.dismiss()
                        // managePressBack is set before this call, so back handling that checks it
                        // already sees the confirmed state.
                        activity.onBackPressed()
                    }

                    tvNo.setOnClickListener {
                        managePressBackDialog = false
                        managePressBack = false

                        playButtonSound(activity)
                        alert.dismiss()
                    }

                    if (alert.window != null) alert.window!!.attributes.windowAnimations =
                        R.style.SlidingDialogAnimation
                    // Not cancelable, so only Yes or No closes it and resets
                    // managePressBackDialog.
                    alert.setCancelable(false)
                    alert.show()
                    // The layout params are copied and changed after show, fixing the width to the
                    // _200sdp dimension while the height wraps content.
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(alert.window!!.attributes)
                    lp.width = activity.resources.getDimension(R.dimen._200sdp).toInt()
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    alert.window!!.attributes = lp

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        //------------------------------- TEXT TO SPEECH ---------------------------------------------

        fun textToSpeech(text: String, thisActivity: Activity) {
            try {
                // Creates a new engine on each call and replaces the shared tts, shutting down the
                // one before. The text is spoken only once the engine has started up and accepted
                // US English.
                if (::tts.isInitialized) tts.shutdown()
                tts = TextToSpeech(
                    thisActivity
                ) { status ->
                    if (status == TextToSpeech.SUCCESS) {
                        val result = tts.setLanguage(Locale.US)
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            LogUtils("error", "This Language is not supported")
                        } else {
                            LogUtils("error", "Success")
                            // QUEUE_FLUSH drops anything still queued on this engine before
                            // speaking.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                        }
                    } else {
                        LogUtils("error", "Initilization Failed!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
