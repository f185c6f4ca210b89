/*
 * Splash screen that waits two seconds and then routes on the launch intent's extras, while it
 * checks Play for a flexible in-app update. callIntent posts the routing on a main-looper handler.
 * A "url" extra with type "other" opens the link in an outside app and removes this task. Any
 * other "url" opens BrowserActivity with the caller's url and type; type "feedback" without a url
 * opens BrowserActivity on a survey page; otherwise MenuActivity opens. onStart registers the
 * install listener and requests update info, and onStop unregisters it. A finished download, seen
 * either way, leads to popupSnackbarForCompleteUpdate.
 */
package com.solvebex.eduhero.activity

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.solvebex.eduhero.R
import com.solvebex.eduhero.utility.Utils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class FirstActivity : AppCompatActivity() {

    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private val RC_APP_UPDATE = 11
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Kept as a field so onDestroy can drop the delayed routing posted by callIntent.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        callIntent()
    }

    fun callIntent() {
        try {
            handler.postDelayed({
                // The url check comes before the type check. For example, url present with type
                // "feedback" opens the caller's url in BrowserActivity, not the survey page.
                if (intent.hasExtra("url")) {
                    if (intent.getStringExtra("type") == "other") {
                        // The url must be read here, because the next line's local intent shadows
                        // the activity's launch intent.
                        val urlnotification = intent.getStringExtra("url")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(urlnotification)
                        // NEW_TASK with CLEAR_TASK starts the viewer in a fresh task kept out of
                        // recents. finishAndRemoveTask then drops the splash task, so back does
                        // not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finishAndRemoveTask()
                    } else {
                        val mainIntent = Intent(this@FirstActivity, BrowserActivity::class.java)
                        mainIntent.putExtra("url", intent.getStringExtra("url"))
                        mainIntent.putExtra("type", intent.getStringExtra("type"))
                        startActivity(mainIntent)
                        finish()
                    }
                } else if (intent.getStringExtra("type") == "feedback") {
                    val mainIntent = Intent(this@FirstActivity, BrowserActivity::class.java)
                    // The app_name string resource is appended as the id query value.
                    mainIntent.putExtra("url", "http://survey-host.example/feedback?id=" + applicationContext.resources.getString(R.string.app_name))
                    mainIntent.putExtra("type", "feedback")
                    startActivity(mainIntent)
                    // The entry animation pairs with BrowserActivity's bottom_down exit in its
                    // onBackPressed.
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                    finish()
                } else {
                    startActivity(Intent(this@FirstActivity, MenuActivity::class.java))
                    finish()
                }
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()
        try {

            // A new manager is created on each start, and the listener registration is balanced by
            // the unregister in onStop.
            mAppUpdateManager = AppUpdateManagerFactory.create(this)
            mAppUpdateManager!!.registerListener(installStateUpdatedListener)
            // An update flow starts only when an update is available and the flexible type is
            // allowed; the flow's result comes back to onActivityResult under RC_APP_UPDATE.
            mAppUpdateManager!!.getAppUpdateInfo().addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    try {
                        mAppUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this@FirstActivity,
                            RC_APP_UPDATE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else {
                    Utils.LogUtils("checkForAppUpdateAvailability:", "something else")
                }
            })
            // A separate getAppUpdateInfo request whose failure is only logged.
            mAppUpdateManager!!.getAppUpdateInfo().addOnFailureListener { e -> Utils.LogUtils("Error", "=>$e") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStop() {
        super.onStop()
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    // A splash left within its two seconds opens no next screen.
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * DOWNLOADED leads to completing the install, and INSTALLED makes the listener unregister
     * itself. Every other status is only logged.
     */
    var installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.unregisterListener(this)
                    }

                } else {
                    Utils.LogUtils("InstallStateUpdatedListener:", "=>" + state.installStatus())
                }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
            // A declined or failed flow is only logged; the delayed routing still proceeds.
            if (resultCode != RESULT_OK) {
                Utils.LogUtils("onActivityResult:", "app download failed")
            }
        }

    }

    private fun popupSnackbarForCompleteUpdate() {
        // completeUpdate asks Play to install the downloaded flexible update, which restarts the
        // app.
        Toast.makeText(applicationContext, "New APp is ready", Toast.LENGTH_LONG).show()
        mAppUpdateManager?.completeUpdate()
    }
}
