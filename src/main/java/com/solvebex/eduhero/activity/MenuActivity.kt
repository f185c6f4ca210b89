/*
 * Runs the main menu screen. On create it asks for notification permission on Android 13 and
 * later, starts loading a full-screen interstitial ad, and plays a chained entrance animation that
 * reveals the welcome text and then the three game entries one after another. Tap handling is
 * attached only when the last entrance animation ends, which is also when a loaded ad is shown to
 * players whose stored play count is above 5. A tap on the settings icon or a game entry plays a
 * sound and a short bounce, then opens settings or a level-choice dialog whose level 2 and 3
 * buttons unlock from stored per-game completion counts. The shared click_event flag blocks
 * further taps from the start of that bounce until settings is launched or the level dialog
 * closes.
 */
package com.solvebex.eduhero.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solvebex.eduhero.R
import com.solvebex.eduhero.databinding.ActivityMenuBinding
import com.solvebex.eduhero.utility.RegularRadioButton
import com.solvebex.eduhero.utility.RegularTextView
import com.solvebex.eduhero.utility.SharedPref
import com.solvebex.eduhero.utility.Utils.Companion.LogUtils
import com.solvebex.eduhero.utility.Utils.Companion.playButtonSound
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Serves as the click listener for the settings icon and the three game entries, so every tap
 * routes through onClick and its shared click_event guard.
 */
class MenuActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var menuBinding: ActivityMenuBinding
    /**
     * Each bounce instance gets its own listener to drive the next step of the entrance chain.
     * bounceAnimation and bounceAnimation2 are loaded separately from the same resource so that
     * setting one listener cannot replace the other.
     */
    var bounceAnimation: Animation? = null
    var bounceAnimation1: Animation? = null
    var bounceAnimation2: Animation? = null
    var bounceAnimation3: Animation? = null
    var rotateAnimation: Animation? = null
    var rotateAnimationFive: Animation? = null
    var rotateAnimationFive2: Animation? = null
    var shakeAnimation: Animation? = null
    var fadeInAnimation: Animation? = null
    /**
     * True from the moment a tap starts its bounce until settings is opened or the level dialog is
     * cancelled or dismissed. While true, onClick ignores every tracked view, so taps cannot stack
     * bounces or open a second dialog.
     */
    var click_event: Boolean = false
    /**
     * Null until the asynchronous load succeeds, and set back to null if loading fails. It is read
     * only once, at the end of the entrance animation.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * The locked-level notice. It is replaced on each alertLevelDisplay call, and the level
     * listeners check whether it has been initialized before reading isShowing.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * The level-choice dialog, rebuilt on every openLevel call. The level buttons dismiss it
     * before launching a game.
     */
    lateinit var alertDialog2: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuBinding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(menuBinding.root)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 identifies this request in the permission result callback. The
                // request is repeated on each onCreate while the permission is still not granted.
                ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS), 100)
            }
        }
        // The ad load starts before the animations so it has the length of the whole entrance
        // chain to finish. If it is not loaded by the end, no ad appears on this visit.
        advertiseDisplay()
        startAnimation()
    }

    /**
     * Called only from the end of the last entrance animation, so taps made during the entrance
     * have no listener and do nothing.
     */
    private fun clickEvents() {
        try {
            menuBinding.ivMenuSetting.setOnClickListener(this)
            menuBinding.parentMenu1.setOnClickListener(this)
            menuBinding.parentMenu2.setOnClickListener(this)
            menuBinding.parentMenu3.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each branch checks and sets click_event before bouncing, so only the first of several quick
     * taps on any tracked view is handled. A null view makes view!! throw, and the catch block
     * absorbs it.
     */
    override fun onClick(view: View?) {
        try {
            when (view!!.id) {
                R.id.ivMenuSetting -> {
                    if (!click_event) {
                        click_event = true
                        clickAnimation(menuBinding.ivMenuSetting)
                    }
                }
                R.id.parent_menu1 -> {
                    // Logs the guard state with tag "ClickEvent". The 2=> and 3=> entries in the
                    // dialog listeners log the same flag when it is reset.
                    LogUtils("ClickEvent","1=>$click_event")
                    if (!click_event) {
                        click_event = true
                        clickAnimation(menuBinding.parentMenu1)
                    }
                }
                R.id.parent_menu2 -> {
                    if (!click_event) {
                        click_event = true
                        clickAnimation(menuBinding.parentMenu2)
                    }
                }
                R.id.parent_menu3 -> {
                    if (!click_event) {
                        click_event = true
                        clickAnimation(menuBinding.parentMenu3)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads every animation, then starts the background decorations and the welcome text at once.
     * The menu entries appear in sequence: welcome text, then entry 1, 2 and 3, each revealed in
     * the previous animation's onAnimationEnd. Entries stay hidden until their turn, presumably
     * set by the layout, and are made VISIBLE just before their animation starts.
     */
    private fun startAnimation() {
        try {
            bounceAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_menu)
            bounceAnimation1 = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_menu_2)
            bounceAnimation2 = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_menu)
            bounceAnimation3 = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_menu_2)
            rotateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_setting)
            rotateAnimationFive = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_setting_five)
            rotateAnimationFive2 = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_setting_five)
            shakeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_star)
            // The five decorative background views start together and have no listeners, so they
            // play independently of the menu-entry chain.
            menuBinding.ivFiveMenuBg.visibility = View.VISIBLE
            menuBinding.ivFiveMenuBg.startAnimation(rotateAnimationFive)
            menuBinding.ivTMenuBg.visibility = View.VISIBLE
            menuBinding.ivTMenuBg.startAnimation(rotateAnimationFive2)
            menuBinding.tvMenuWelcome.visibility = View.VISIBLE
            menuBinding.tvMenuWelcome.startAnimation(bounceAnimation)
            menuBinding.ivHeartMenuBg.visibility = View.VISIBLE
            menuBinding.ivHeartMenuBg.startAnimation(shakeAnimation)
            menuBinding.ivStarMenuBg.visibility = View.VISIBLE
            menuBinding.ivStarMenuBg.startAnimation(fadeInAnimation)
            // Step 1 of the chain: when the welcome text finishes bouncing, reveal entry 1.
            bounceAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    menuBinding.parentMenu1.visibility = View.VISIBLE
                    menuBinding.parentMenu1.startAnimation(bounceAnimation1)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            bounceAnimation1!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    menuBinding.parentMenu2.visibility = View.VISIBLE
                    menuBinding.parentMenu2.startAnimation(bounceAnimation2)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            bounceAnimation2!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    menuBinding.parentMenu3.visibility = View.VISIBLE
                    menuBinding.parentMenu3.startAnimation(bounceAnimation3)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Last step: once entry 3 has finished bouncing, the menu becomes clickable and the
            // interstitial ad may appear.
            bounceAnimation3!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    clickEvents()
                    val playCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)
                    // Strict comparison: a stored play count of 6 shows a loaded ad, and a count
                    // of 5 does not. The !! throws if getIntValue returns null, and the catch
                    // block absorbs it.
                    if (playCount!! > 5) {
                        if(mInterstitialAd!=null)
                            mInterstitialAd!!.show(this@MenuActivity)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the button sound, then drops the view from 50 px above back to rest over 500 ms with a
     * bounce. When the animator ends, it opens settings for the settings icon, or the level dialog
     * for any other view.
     */
    fun clickAnimation(view: View) {
        try {
            playButtonSound(applicationContext)
            // Animates translationY from -50 to 0, so the view jumps up instantly and then bounces
            // down to its laid-out position.
            val bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            bounceAnimator.duration = 500
            bounceAnimator.interpolator = BounceInterpolator()
            bounceAnimator.repeatCount = 0
            bounceAnimator.start()
            // The listener is attached right after start(). Because ObjectAnimator reports its end
            // on a later frame, the navigation still runs when the 500 ms bounce finishes.
            bounceAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Compares the id with R.id.ivMenuSetting, while the game entries go to
                    // openLevel, which matches on the parent_menu ids.
                    if (view.id == R.id.ivMenuSetting) {
                        val intent = Intent(this@MenuActivity, SettingsActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right)
                        // Settings opens no dialog that could clear the flag, so it is cleared
                        // here, right after the launch.
                        click_event = false
                    } else {
                        openLevel(view)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the level dialog for the tapped entry. It tints the dialog by game, shows
     * the sort-order choice only for entry 1, and marks levels 2 and 3 as open or locked from
     * stored counts. Each level button starts the activity of that game with the level as a string
     * extra. The dialog's cancel and dismiss listeners reset click_event.
     */
    @SuppressLint("ResourceAsColor")
    fun openLevel(clickView: View) {
        try {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_level, null, false)
            builder.setView(view)
            alertDialog2 = builder.create()
            // A transparent window background lets the layout's own drawable shape the visible
            // dialog.
            alertDialog2.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val parentLevel: ConstraintLayout = view.findViewById(R.id.parentLevel)
            val parentOrder: LinearLayout = view.findViewById(R.id.parentOrder)
            // The stick-game colour is also the fallback if clickView matches none of the three
            // ids.
            var color : Int = R.color.stick_game_background
            when (clickView.id) {
                R.id.parent_menu1 -> {
                    parentOrder.visibility = View.VISIBLE;
                    color = R.color.stick_game_background
                }
                R.id.parent_menu2 -> {
                    parentOrder.visibility = View.GONE;
                    color = R.color.cube_math_background
                }
                R.id.parent_menu3 -> {
                    parentOrder.visibility = View.GONE;
                    color = R.color.word_search_background
                }
            }
            // Only a GradientDrawable background is recoloured. Any other drawable type keeps its
            // layout colour.
            val background = parentLevel.background
            if (background is GradientDrawable) {
                background.setColor(ContextCompat.getColor(applicationContext, color))
            }

            val tvLevel1: RegularTextView = view.findViewById(R.id.tvLevel1)
            val tvLevel2: RegularTextView = view.findViewById(R.id.tvLevel2)
            val tvLevel3: RegularTextView = view.findViewById(R.id.tvLevel3)
            // The checked state of rbAsc is sent as asc_sort only to StickGameActivity. The other
            // games do not receive it.
            val rbAsc: RegularRadioButton = view.findViewById(R.id.rbAsc)
            // Level 1 is never locked, so this button always dismisses the dialog and launches.
            // The dismiss fires the dismiss listener below, which clears click_event.
            tvLevel1.setOnClickListener(View.OnClickListener {
                playButtonSound(applicationContext)
                alertDialog2.dismiss()
                // The intent built first is replaced inside the when for each known entry id, so
                // it stays in use only for an id outside the three cases.
                var intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                intent.putExtra("level", "1")
                intent.putExtra("asc_sort", rbAsc.isChecked)
                when (clickView.id) {
                    R.id.parent_menu1 -> {
                        intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                        intent.putExtra("level", "1")
                        intent.putExtra("asc_sort", rbAsc.isChecked)
                    }
                    R.id.parent_menu2 -> {
                        intent = Intent(this@MenuActivity, CubeGameActivity::class.java)
                        intent.putExtra("level", "1")
                    }
                    R.id.parent_menu3 -> {
                        intent = Intent(this@MenuActivity, WordGameActivity::class.java)
                        intent.putExtra("level", "1")
                    }
                }
                startActivity(intent)

            })
            tvLevel2.setOnClickListener(View.OnClickListener {
                // White text marks a locked level. It is set by the count check further down, so
                // locking depends only on that text colour and not on a separate flag. For
                // example, with a count of 10, the text is white and a tap shows the notice
                // instead of starting the game.
                if (tvLevel2.currentTextColor == ContextCompat.getColor(applicationContext, R.color.white)) {
                    // Shows the notice only if no notice has been built yet or the last one is
                    // closed, so repeated taps do not stack notices.
                    if(!::alertDialog.isInitialized){
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete minimum 10 questions in level 1");
                    }else if(!alertDialog.isShowing){
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete minimum 10 questions in level 1");
                    }
                } else {
                    playButtonSound(applicationContext)
                    alertDialog2.dismiss()
                    var intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                    intent.putExtra("level", "2")
                    intent.putExtra("asc_sort", rbAsc.isChecked)
                    when (clickView.id) {
                        R.id.parent_menu1 -> {
                            intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                            intent.putExtra("level", "2")
                            intent.putExtra("asc_sort", rbAsc.isChecked)
                        }
                        R.id.parent_menu2 -> {
                            intent = Intent(this@MenuActivity, CubeGameActivity::class.java)
                            intent.putExtra("level", "2")
                        }
                        R.id.parent_menu3 -> {
                            intent = Intent(this@MenuActivity, WordGameActivity::class.java)
                            intent.putExtra("level", "2")
                        }
                    }
                    startActivity(intent)

                }
            })
            // Same locked or open logic as level 2, but it depends on the second stored count for
            // the chosen game.
            tvLevel3.setOnClickListener(View.OnClickListener {
                if (tvLevel3.currentTextColor == ContextCompat.getColor(applicationContext, R.color.white)) {
                    if(!::alertDialog.isInitialized){
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete minimum 10 questions in level 2");
                    }else if(!alertDialog.isShowing){
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete minimum 10 questions in level 2");
                    }
                } else {
                    playButtonSound(applicationContext)
                    alertDialog2.dismiss()
                    var intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                    intent.putExtra("level", "3")
                    intent.putExtra("asc_sort", rbAsc.isChecked)
                    when (clickView.id) {
                        R.id.parent_menu1 -> {
                            intent = Intent(this@MenuActivity, StickGameActivity::class.java)
                            intent.putExtra("level", "3")
                            intent.putExtra("asc_sort", rbAsc.isChecked)
                        }
                        R.id.parent_menu2 -> {
                            intent = Intent(this@MenuActivity, CubeGameActivity::class.java)
                            intent.putExtra("level", "3")
                        }
                        R.id.parent_menu3 -> {
                            intent = Intent(this@MenuActivity, WordGameActivity::class.java)
                            intent.putExtra("level", "3")
                        }
                    }
                    startActivity(intent)

                }
            })
            // Key mapping: entry 1 reads GAME11 for level 2 and GAME12 for level 3, entry 2 reads
            // GAME21 and GAME22, and entry 3 reads GAME31 and GAME32. An id outside these three
            // leaves both buttons with their layout colours.
            when (clickView.id) {
                R.id.parent_menu1 -> {
                    var completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME11_COUNT,0)
                    // A level unlocks only when the count is strictly above 10. A count of 11
                    // gives the done colour and background, while 10 or less gives white text on
                    // the disabled background, which the click listeners read as locked.
                    if(completeCount!!>10){
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }

                    completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME12_COUNT,0)
                    if(completeCount!!>10){
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }
                }
                R.id.parent_menu2 -> {
                    var completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME21_COUNT,0)
                    if(completeCount!!>10){
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }

                    completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME22_COUNT,0)
                    if(completeCount!!>10){
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }
                }
                R.id.parent_menu3 -> {
                    var completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME31_COUNT,0)
                    if(completeCount!!>10){
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel2.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel2.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }

                    completeCount  = SharedPref.getIntValue(applicationContext,SharedPref.TOTAL_GAME32_COUNT,0)
                    if(completeCount!!>10){
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.done_text))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.done_background))
                    }else{
                        tvLevel3.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                        tvLevel3.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.disable_background))
                    }
                }
            }
            // Ensure the dialog's window exists before applying animation
            if (alertDialog2.window != null) {
                alertDialog2.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialog2.show()
            // Width and height are applied after show(). copyFrom keeps the other attributes,
            // including the sliding animation style set above, so only the size changes: a _250sdp
            // width and content height.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog2.window!!.attributes)
            lp.width = applicationContext.resources.getDimension(R.dimen._250sdp).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            alertDialog2.window!!.attributes = lp

            // Cancelling a dialog also dismisses it, so a back press or outside tap logs both 2=>
            // and 3=>. Both listeners clear click_event so the menu accepts taps again.
            alertDialog2.setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(p0: DialogInterface?) {
                    LogUtils("ClickEvent","2=>$click_event")
                    click_event = false
                }

            })
            // This also fires when a level button calls dismiss() before launching a game, so the
            // menu is tappable again when the player returns.
            alertDialog2.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(p0: DialogInterface?) {
                    LogUtils("ClickEvent","3=>$click_event")
                    click_event = false
                }

            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Loads one interstitial using the ad unit id from a string resource. Success and failure are
     * only recorded in mInterstitialAd, and the entrance-animation end checks that field.
     */
    private fun advertiseDisplay() {
        try {
            var adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, this.resources.getString(R.string.admob_full_screen_live), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        // A failed load leaves the field null, so the later check skips showing an
                        // ad.
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        // The ad is kept for the play-count check at the end of the entrance
                        // animation, which shows it.
                        mInterstitialAd = interstitialAd
                    }
                })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a small notice with the given message and an OK button. It is stored in alertDialog so
     * the level buttons can tell whether a notice is already on screen.
     */
    fun alertLevelDisplay(msg: String) {
        try {
            val builder = AlertDialog.Builder(this)
            val view: View = this.layoutInflater.inflate(R.layout.dialog_levelalert, null, false)
            builder.setView(view)
            // Each call replaces the previous notice object. The isShowing checks in openLevel
            // therefore always refer to the most recent notice.
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvMessage: RegularTextView = view.findViewById(R.id.tvMessage)
            val tvOk: RegularTextView = view.findViewById(R.id.tvOk)
            tvMessage.text = msg

            tvOk.setOnClickListener {
                alertDialog.dismiss()
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Not cancelable, so back presses and outside taps are ignored, and only tvOk closes
            // the notice. Closing it does not touch click_event, because the level dialog stays
            // open behind it.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // Sizes the notice after show(): a _200sdp width, narrower than the _250sdp level
            // dialog behind it, and content height.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
