package com.solvebex.eduhero

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

val context: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper's work due within the next [millis], as a phone's time passing would. */
fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idle() }

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

/** Plays the device's speech engine: it starts up, accepts US English and says what it is given. */
fun spokenText(): String? {
    ShadowTextToSpeech.addLanguageAvailability(Locale.US)
    val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
    shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    return shadowOf(tts).lastSpokenText
}
