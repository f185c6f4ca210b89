package com.solvebex.eduhero

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.DragEvent
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

val context: Context get() = RuntimeEnvironment.getApplication()

/** Runs the main looper's work due within the next [millis], as a phone's time passing would. */
fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Starts an activity as the app does, on a device whose player can play the app's sounds. */
fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T {
    // ShadowMediaPlayer needs media info for a source before it can prepare it. This one gives
    // every source 50 ms of duration and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    // idle() runs the work posted during startup before the test looks at the activity.
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** Recreates [activity] as a rotation does, and tells whether [player] was released with it. */
fun releasedOnRecreate(activity: Activity, player: Player): Boolean {
    // The playback thread is captured before recreate, because afterwards the old player may no
    // longer be reachable. join waits up to 5 s for the thread to end.
    val playback = (player as ExoPlayer).playbackLooper.thread
    activity.recreate()
    idle()
    playback.join(5000)
    return !playback.isAlive
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

/** Plays the device's speech engine: it starts up, accepts US English and says what it is given. */
fun spokenText(): String? {
    // Registered before onInit, so the language the app sets on startup counts as available.
    ShadowTextToSpeech.addLanguageAvailability(Locale.US)
    val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
    // The shadow engine never reports startup by itself. Calling onInit here lets the app's init
    // callback run and speak.
    shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    return shadowOf(tts).lastSpokenText
}

/** Hands a drag event to the drag listener that the app set on [target], as the framework does. */
fun drag(target: View, action: Int, localState: View?, result: Boolean = false) {
    // This reaches View's private listener holder through reflection. It throws if the framework
    // renames either field.
    val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(target)
    val listener = info.javaClass.getDeclaredField("mOnDragListener").apply { isAccessible = true }.get(info)
    (listener as View.OnDragListener).onDrag(target,
        DragEvent.obtain(action, 0f, 0f, 0f, 0f, 0, localState, null, null, null, null, result))
}
