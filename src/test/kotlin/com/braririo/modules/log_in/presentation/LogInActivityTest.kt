package com.braririo.modules.log_in.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.modules.user.data.CoreUserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Log in with e-mail: with nobody signed in the screen stays open, a wrong password is
 * refused in a dialog, reset password with an unknown address shows the server's answer in the
 * app's words, the right password closes the screen with RESULT_OK (server stand-in's user).
 * Log in with Google and with Facebook: each button ends with the sign-in stand-in's account
 * stored as the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LogInActivityTest {

    private val looper = shadowOf(Looper.getMainLooper())

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (!done()) {
                Thread.sleep(20)
                looper.idleFor(Duration.ofMillis(50))
            }
        }
    }

    private fun logIn(activity: Activity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.edtEmail).setText(email)
        activity.findViewById<EditText>(R.id.edtPassword).setText(password)
        activity.findViewById<View>(R.id.btnSignIn).performClick()
    }

    @Test
    fun wrongPasswordIsRefusedThenTheRightOneLogsIn() {
        val screen = Robolectric.buildActivity(LogInActivity::class.java).setup()
        val activity = screen.get()
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(activity.isFinishing)

        logIn(activity, "ana@example.com", "wrong-pass")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            "Incorrect e-mail or password",
            dialog.findViewById<TextView>(R.id.tvErrorMessage).text.toString()
        )
        assertFalse(activity.isFinishing)
        dialog.dismiss()

        // Reset password with an address the server doesn't know: its answer, in the app's words.
        activity.findViewById<View>(R.id.tvForgotPassword).performClick()
        activity.findViewById<EditText>(R.id.edtEmailForgot).setText("nobody@example.com")
        activity.findViewById<View>(R.id.btnSendForgotPassword).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== dialog }
        assertEquals("No user is registered with this e-mail.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvErrorMessage).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()

        logIn(activity, "ana@example.com", "secret123")
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // As Android does once it has finished: the screen forgets its view model (ViewModelHelper
        // keeps one per screen class).
        screen.pause().stop().destroy()
    }

    private fun storedEmail(): String? {
        var email: String? = null
        thread { email = coreDatabase.userDao.getUserWithoutLiveData()?.email }.join()
        return email
    }

    @Test
    fun googleAndFacebookButtonsStoreTheSignedInUser() {
        for ((button, email) in listOf(R.id.btnGoogle to "google.user@example.com", R.id.btnFacebook to "facebook.user@example.com")) {
            // Nobody signed in: the log-out worker's step.
            thread { CoreUserRepository().deleteAll() }.join()
            val screen = Robolectric.buildActivity(LogInActivity::class.java).setup()
            val activity = screen.get()
            activity.findViewById<View>(button).performClick()
            idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // The host's part: the sign-in screen the app started runs and its result comes back.
            val started = shadowOf(activity).nextStartedActivityForResult
            val signIn = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
            shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
            idleUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            idleUntil { storedEmail() == email }
            assertEquals(email, storedEmail())
            screen.pause().stop().destroy()
        }
    }
}
