/*
 * Settings screen that starts decorative animations, toggles the sound preference and opens
 * sharing, feedback, reports and other-apps pages. init looks up the icon views, shows the sound
 * icon that matches the stored MANAGE_VOLUME value, and then registers this activity as the click
 * listener for all of them; onClick dispatches by view id. The sound flag is stored as the string
 * "t" or "f", and an unset value reads as "t", so sound counts as on by default.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.solvebex.eduhero.R
import com.solvebex.eduhero.databinding.ActivitySettingsBinding
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils

class SettingsActivity : AppCompatActivity(), View.OnClickListener {

    var ivMoreGames: AppCompatImageView? = null
    var ivSound: AppCompatImageView? = null
    var ivReports: AppCompatImageView? = null
    var ivFeedback: AppCompatImageView? = null
    var ivShare: AppCompatImageView? = null
    /**
     * Two separate instances are loaded from the same resource, so each of the two views runs its
     * own copy.
     */
    var rotateAnimationFive: Animation? = null
    var rotateAnimationFive2: Animation? = null
    var shakeAnimation: Animation? = null
    var fadeInAnimation: Animation? = null
    lateinit var settingsBinding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(settingsBinding.root)

        init()
        startAnimation()
    }

    /**
     * Makes each decorative background visible and starts its animation; any failure is only
     * printed, so the rest of the screen still works.
     */
    private fun startAnimation() {
        try {
            rotateAnimationFive = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_setting_five)
            rotateAnimationFive2 = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_setting_five)
            shakeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_star)
            settingsBinding.ivFiveMenuBg.visibility = View.VISIBLE
            settingsBinding.ivFiveMenuBg.startAnimation(rotateAnimationFive)
            settingsBinding.ivTMenuBg.visibility = View.VISIBLE
            settingsBinding.ivTMenuBg.startAnimation(rotateAnimationFive2)
            settingsBinding.ivHeartMenuBg.visibility = View.VISIBLE
            settingsBinding.ivHeartMenuBg.startAnimation(shakeAnimation)
            settingsBinding.ivStarMenuBg.visibility = View.VISIBLE
            settingsBinding.ivStarMenuBg.startAnimation(fadeInAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun init() {
        // Found by id rather than through settingsBinding; note that the ids ivMoreGame and
        // ivReport differ from the field names.
        ivMoreGames = findViewById(R.id.ivMoreGame)
        ivSound = findViewById(R.id.ivSound)
        ivReports = findViewById(R.id.ivReport)
        ivFeedback = findViewById(R.id.ivFeedback)
        ivShare = findViewById(R.id.ivShare)

        // Uses the same "t" default as onClick, so both read an unset preference the same way.
        if (SharedPref.getValue(this, SharedPref.MANAGE_VOLUME, "t") == "t") {
            ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound_settings))
            // The white tint is applied again with each icon change, in both branches.
            ivSound?.setColorFilter(ContextCompat.getColor(this, R.color.white))
        } else {
            ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.soundoff_settings))
            ivSound?.setColorFilter(ContextCompat.getColor(this, R.color.white))
        }
        // Listeners are attached only after the icon shows the stored state.
        initListener()
    }

    private fun initListener() {
        ivMoreGames?.setOnClickListener(this)
        ivSound?.setOnClickListener(this)
        ivReports?.setOnClickListener(this)
        ivFeedback?.setOnClickListener(this)
        ivShare?.setOnClickListener(this)
        settingsBinding.ivSettingBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v?.id) {
                // Flips the stored flag and swaps the icon to the new state; the next tap reads
                // the value just written.
                R.id.ivSound -> if (SharedPref.getValue(this, SharedPref.MANAGE_VOLUME, "t") == "t") {
                    SharedPref.setValue(this, SharedPref.MANAGE_VOLUME, "f")
                    ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.soundoff_settings))
                    ivSound?.setColorFilter(ContextCompat.getColor(this, R.color.white))
                } else {
                    SharedPref.setValue(this, SharedPref.MANAGE_VOLUME, "t")
                    ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound_settings))
                    ivSound?.setColorFilter(ContextCompat.getColor(this, R.color.white))
                }
                R.id.ivShare -> {
                    // Plain-text send through a chooser, with the app name as the subject and a
                    // store listing link built from packageName.
                    val share_intent = Intent(Intent.ACTION_SEND)
                    share_intent.type = "text/plain"
                    share_intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    val shareMessage = "\nI suggest you this education app\n\n\n" + "https://play.google.com/store/apps/details?id=" + packageName
                    share_intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(share_intent, "Share"))
                }
                R.id.ivFeedback -> {
                    // Opens the feedback page in BrowserActivity with the app name as the id query
                    // value; the type extra marks it as feedback.
                    val intent = Intent(this, BrowserActivity::class.java)
                    intent.putExtra("url", "http://feedback.example/feedback?id=" + applicationContext.resources.getString(R.string.app_name))
                    intent.putExtra("type", "feedback")
                    startActivity(intent)
                    // Slides the new screen in with bottom_up while this one stays still;
                    // ReportActivity plays bottom_down when it closes.
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                R.id.ivReport -> {
                    startActivity(Intent(this, ReportActivity::class.java))
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                // Opens the other-apps page in BrowserActivity without a type extra.
                R.id.ivMoreGame -> {
                    val intent = Intent(this, BrowserActivity::class.java)
                    intent.putExtra("url", "http://developer.example/apps/other_app.html")
                    startActivity(intent)
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                R.id.ivSettingBack -> onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exits with the slide_left_2 and slide_right_2 pair instead of the default transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_left_2, R.anim.slide_right_2)
    }
}
