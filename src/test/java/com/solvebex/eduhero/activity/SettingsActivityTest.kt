/*
 * Drives the settings screen with Robolectric. The sound toggle writes MANAGE_VOLUME to SharedPref
 * and swaps its icon. Button sounds live in the shared players Utils.mp and Utils.mp2, which the
 * tests inspect through ShadowMediaPlayer for their raw resource and lifecycle state. The
 * remaining buttons are checked only by the intent each one starts, or by the activity finishing.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import com.solvebex.eduhero.R
import com.solvebex.eduhero.context
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.start
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsActivityTest {
    @Test
    fun soundButtonFlipsTheStoredSettingTheIconAndTheButtonSounds() {
        val settings = start(SettingsActivity::class.java)
        val sound = settings.settingsBinding.ivSound
        assertEquals(R.drawable.sound_settings, shadowOf(sound.drawable).createdFromResId)

        // The click sound follows the setting as it was before the click. Turning sound off still
        // builds a new button_click player, so Utils.mp changes, while turning it back on builds
        // none, so Utils.mp stays the same.
        val before = Utils.mp
        sound.performClick()
        assertNotSame(before, Utils.mp)
        assertEquals(R.raw.button_click, shadowOf(Utils.mp).sourceResId)
        // The default "t" means an unset key would read as on, so reading "f" proves the click
        // stored the off value.
        assertEquals("f", SharedPref.getValue(context, SharedPref.MANAGE_VOLUME, "t"))
        assertEquals(R.drawable.soundoff_settings, shadowOf(sound.drawable).createdFromResId)

        val silent = Utils.mp
        sound.performClick()
        assertSame(silent, Utils.mp)
        assertEquals("t", SharedPref.getValue(context, SharedPref.MANAGE_VOLUME, "t"))
        assertEquals(R.drawable.sound_settings, shadowOf(sound.drawable).createdFromResId)
    }

    @Test
    fun soundsPlayedInQuickSuccessionEachReleaseTheirOwnPlayer() {
        start(SettingsActivity::class.java)
        // Each call replaces the shared player field while the previous sound may still be
        // running. The checks below demand that the replaced players are finished as well as the
        // current ones.
        Utils.playButtonSound(context)
        val firstClick = Utils.mp
        Utils.playButtonSound(context)
        Utils.playStickSound(context)
        val firstStick = Utils.mp2
        Utils.playStickSound(context)
        // Gives 100 ms of idle time so that completion callbacks for the short sounds can run.
        idle(100)
        for (player in listOf(firstClick, Utils.mp, firstStick, Utils.mp2)) {
            // In ShadowMediaPlayer, END is the state a player reaches after release(), so every
            // player, including each overwritten one, must have been released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        }
    }

    @Test
    fun buttonsShareOpenTheBrowserAndReportsAndGoBack() {
        val settings = start(SettingsActivity::class.java)
        val binding = settings.settingsBinding

        binding.ivShare.performClick()
        // Share wraps its text intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        val chooser = nextStarted(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.solvebex.eduhero"))

        binding.ivFeedback.performClick()
        val feedback = nextStarted(settings)
        assertEquals(BrowserActivity::class.java.name, feedback.component?.className)
        assertEquals("feedback", feedback.getStringExtra("type"))

        binding.ivMoreGame.performClick()
        val more = nextStarted(settings)
        assertEquals(BrowserActivity::class.java.name, more.component?.className)
        // Only the end of the URL's path is asserted, so the host and any prefix are not pinned by
        // this test.
        assertTrue(more.getStringExtra("url")!!.endsWith("/apps/other_app.html"))

        binding.ivReport.performClick()
        assertEquals(ReportActivity::class.java.name, nextStarted(settings).component?.className)

        binding.ivSettingBack.performClick()
        // Back finishes the activity rather than starting another screen.
        assertTrue(settings.isFinishing)
    }
}
