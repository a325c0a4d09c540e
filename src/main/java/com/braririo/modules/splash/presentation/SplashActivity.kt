/*
 * Shows a splash screen that renders the logo text from an HTML string and, after a 500 ms delay,
 * hands off to the main screen through the navigator and closes itself. Each onResume posts the
 * same runnable and onPause removes it, so the hand-off only fires if the screen stays in front
 * for the whole delay.
 */
package com.braririo.modules.splash.presentation

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.widget.TextView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.of
import java.io.File

class SplashActivity : BaseActivity() {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }

    // UI
    private val tvToolbarLogo by lazy { of<TextView>(R.id.tvToolbarLogo, this) }

    // Vars
    private val delay = 500L
    private val handler = Handler()
    /**
     * One shared Runnable instance lets removeCallbacks in onPause cancel exactly the post made in
     * onResume.
     */
    private val goToMainRunnable = Runnable { goToMainActivity() }

    // BaseActivity
    override val activityLayout = R.layout.activity_splash

    // LifeCycle
    override fun setup() {
        // Nothing here
    }

    override fun onResume() {
        super.onResume()

        tvToolbarLogo.text =
            Html.fromHtml(getString(R.string.special_code_guide_logo))

        handler.postDelayed(
            goToMainRunnable,
            delay
        )
    }

    override fun onPause() {
        // A pause before 500 ms elapses drops the pending hand-off; the next onResume posts it
        // again with a fresh delay.
        handler.removeCallbacks(goToMainRunnable)
        super.onPause()
    }

    // Navigation
    private fun goToMainActivity() {
        navigator.navigateMainActivity(this)
        // Closing the splash keeps Back from returning to it.
        finish()
    }

    // Db temp
    private fun removeTempDb(path: String) {
        if (File(path).delete()) {
            CoreManager.logger.d("Temporary database deleted successful")
        } else {
            CoreManager.logger.e("Temporary database wasn't deleted successful")
        }
    }
}
