/*
 * Shows a web page chosen by the caller inside an in-app WebView, under a title bar with a back
 * button. onCreate inflates the layout and calls getIds. getIds reads the "url" and optional
 * "type" extras, binds the views, sets up the WebView with the MyBrowser client, loads the URL and
 * then wires the back button through clickEvent. MyBrowser keeps link taps inside the WebView,
 * except store links, and hides the progress overlay when a page finishes. Both the back icon and
 * system back leave through onBackPressed, which plays the exit animation.
 */
package com.solvebex.eduhero.activity

import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.eduhero.R
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.Utils

class BrowserActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var webview_browser: WebView
    lateinit var parent_progress: LinearLayout
    lateinit var iv_back_webview: AppCompatImageView
    lateinit var webview_title: RegularTextView
    var check_internet = true
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        if (check_internet) {
            getIds()
        }
    }

    fun getIds() {
        try {
            url = intent.getStringExtra("url").toString()
            Utils.LogUtils("URLPass", "=>$url")
            parent_progress = findViewById(R.id.parent_progress)
            webview_title = findViewById(R.id.webview_title)

            // The title keeps its layout text unless the caller sent a "type" extra, as
            // FirstActivity does.
            if (intent.hasExtra("type")) {
                webview_title.text = intent.getStringExtra("type")
            }

            webview_browser = findViewById(R.id.webview_browser)
            if (check_internet) {
                // The client must be set before loadUrl so that link taps are routed through
                // MyBrowser instead of opening in an outside browser.
                webview_browser.webViewClient = MyBrowser()
                webview_browser.settings.loadsImagesAutomatically = true
                webview_browser.settings.javaScriptEnabled = true
                webview_browser.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                webview_browser.loadUrl(url)
            }
            // The back icon is bound only after loading succeeds; an exception earlier in this try
            // skips clickEvent, and the icon then has no listener.
            iv_back_webview = findViewById(R.id.iv_back_webview)
            clickEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickEvent() {
        try {
            iv_back_webview.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MyBrowser : WebViewClient() {
        /**
         * Any URL that merely contains the store address, even in a query, goes to an ACTION_VIEW
         * app. Every other URL is reloaded into this view. Returning true in both cases tells the
         * WebView the navigation was handled here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("Url", url)
            if (url.contains("https://play.google.com")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else {
                view.loadUrl(url)
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The overlay is hidden after the first finished page and is not shown again for later
            // navigations.
            parent_progress.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation pairs with the bottom_up entry that FirstActivity uses on its
        // feedback path.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }
}
