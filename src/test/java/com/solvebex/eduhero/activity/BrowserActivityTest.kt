/*
 * Starts BrowserActivity with url and type extras and follows one pass through its web view. The
 * url is loaded and the type becomes the title. The progress layout shows until onPageFinished. A
 * Play Store link leaves the app as an ACTION_VIEW intent, while another link loads in place. The
 * back icon finishes the activity.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.view.View
import com.solvebex.eduhero.context
import com.solvebex.eduhero.nextStarted
import com.solvebex.eduhero.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrowserActivityTest {
    @Test
    fun loadsTheUrlUnderItsTypeAndSendsStoreLinksOutside() {
        val intent = Intent(context, BrowserActivity::class.java)
            .putExtra("url", "https://example.org/help").putExtra("type", "feedback")
        // start runs the full lifecycle up to resume, so the load has already been requested by
        // the first assertion.
        val browser = start(BrowserActivity::class.java, intent)
        val web = shadowOf(browser.webview_browser)
        assertEquals("https://example.org/help", web.lastLoadedUrl)
        assertEquals("feedback", browser.webview_title.text.toString())
        assertEquals(View.VISIBLE, browser.parent_progress.visibility)

        web.webViewClient.onPageFinished(browser.webview_browser, "https://example.org/help")
        assertEquals(View.GONE, browser.parent_progress.visibility)

        val store = "https://play.google.com/store/apps/details?id=com.example"
        // A true result means the web view does not load the link itself; the started intent
        // checked next is where the link goes instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(browser.webview_browser, store))
        val outside = nextStarted(browser)
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(store, outside.dataString)
        web.webViewClient.shouldOverrideUrlLoading(browser.webview_browser, "https://example.org/next")
        assertEquals("https://example.org/next", web.lastLoadedUrl)

        browser.iv_back_webview.performClick()
        assertTrue(browser.isFinishing)
    }
}
