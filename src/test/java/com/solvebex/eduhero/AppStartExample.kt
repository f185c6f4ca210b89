package com.solvebex.eduhero

import android.content.Intent
import android.os.Looper
import com.solvebex.eduhero.activity.FirstActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Starts the app as a phone's launcher does: FirstActivity from its launcher intent, then the 2 s
 * splash, and prints the screen that comes up. Run alone: mvn -B test -Dtest=AppStartExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStartExample {
    @Test
    fun launcherOpensTheMenuAfterTheSplash() {
        // MAIN with LAUNCHER is the intent a home screen sends, so the activity starts without
        // extras, as on a phone.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
        println("Started: " + splash.javaClass.simpleName)
        // Two seconds matches the splash delay. The delayed start only runs once the main looper's
        // clock reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        println("After the splash: " + next.component?.className)
        assertEquals("com.solvebex.eduhero.activity.MenuActivity", next.component?.className)
    }
}
