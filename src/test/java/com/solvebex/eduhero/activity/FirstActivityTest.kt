/*
 * Starts the splash screen with different url and type extras, lets its two seconds pass and
 * checks the one intent it started before finishing. The type decides where a url goes: outside
 * the app, into BrowserActivity, or to MenuActivity when there is no url. A second test shows that
 * a failed update check is logged and does not stop the hand-off to the menu.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import com.solvebex.eduhero.context
import com.solvebex.eduhero.idle
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FirstActivityTest {
    /**
     * Each call builds a new splash. idle(2000) runs the delayed hand-off, after which the splash
     * is finishing and its next started intent is returned.
     */
    private fun splashWith(vararg extras: Pair<String, String>): Intent {
        val intent = Intent(context, FirstActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val splash = start(FirstActivity::class.java, intent)
        idle(2000)
        assertTrue(splash.isFinishing)
        return nextStarted(splash)
    }

    @Test
    fun linksOpenOutsideOrInTheBrowserByType() {
        // Type other opens the url outside the app with ACTION_VIEW. Type news opens it in
        // BrowserActivity with url and type passed on unchanged.
        val outside = splashWith("url" to "https://example.org/news", "type" to "other")
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://example.org/news", outside.dataString)

        val inside = splashWith("url" to "https://example.org/news", "type" to "news")
        assertEquals(BrowserActivity::class.java.name, inside.component?.className)
        assertEquals("https://example.org/news", inside.getStringExtra("url"))
        assertEquals("news", inside.getStringExtra("type"))

        // Feedback without a url gets a built feedback url. News without a url falls through to
        // the menu.
        val feedback = splashWith("type" to "feedback")
        assertEquals(BrowserActivity::class.java.name, feedback.component?.className)
        assertTrue(feedback.getStringExtra("url")!!.contains("/feedback?id=Education Game"))
        assertEquals("feedback", feedback.getStringExtra("type"))

        val otherType = splashWith("type" to "news")
        assertEquals(MenuActivity::class.java.name, otherType.component?.className)
    }

    @Test
    fun updateCheckWithNoStoreEndsInItsFailureListenerAndTheSplashGoesOn() {
        val next = splashWith()
        // The splash logs, under the Error tag, a message containing InstallException, and still
        // goes on to MenuActivity.
        assertTrue(ShadowLog.getLogsForTag("Error").any { it.msg.contains("InstallException") })
        assertEquals(MenuActivity::class.java.name, next.component?.className)
    }
}
