/*
 * Walks the account tab through real activities. In Robolectric a started activity is only
 * recorded. next reads the last recorded intent from the starter's shadow, checks its class and
 * builds that activity with setup. Results go back by hand through receiveResult, using an intent
 * peeked before next takes it off the queue. Dialogs are reached through
 * ShadowDialog.getLatestDialog. accountTab goes from the launch intent through the splash to the
 * fifth bottom-navigation item. The tests share server accounts and the signed-in state, so
 * e-mails are made unique and one test destroys its main screen at the end.
 */
package com.braririo.modules.account.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.modules.bookings.bookings_by_city.presentation.CorePendingBookingsByCityFragment
import com.braririo.modules.bookings.presentation.BookingsActivity
import com.braririo.modules.edit_profile.presentation.EditProfileActivity
import com.braririo.modules.log_in.presentation.LogInActivity
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.sing_up.presentation.SignUpActivity
import com.braririo.modules.tutorial.presentation.TutorialActivity
import com.braririo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * From the account tab: log in (after signing up from the log-in screen), the signed-in
 * rows, the user's bookings, log out from edit profile; a new user who leaves the log-in screen
 * after signing up, and their empty bookings; a second sign-up screen after a successful one;
 * a currency picked here reaching the activities and transfers tabs; and the tutorial from "How
 * it works" tapped twice showing its pages on the top screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The class comes from the intent's component name, so any recorded intent can be opened
     * without knowing its type; setup takes the activity through to resumed and visible.
     */
    private fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The screen that [from] started last, opened. */
    private fun next(from: Activity, expected: Class<*>): ActivityController<out Activity> {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be taken only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return open(intent)
    }

    /** Fills the sign-up form and sends it; closing the success dialog closes the screen. */
    private fun signUp(screen: ActivityController<out Activity>, email: String) {
        val form = screen.get()
        mapOf(R.id.edtEmail to email, R.id.edtName to "Eva", R.id.edtSurname to "Test", R.id.edtCity to "Rome",
            R.id.edtPhone to "333444", R.id.edtPass to "password1", R.id.edtRepeatPass to "password1")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.btnSignUp).performClick()
        // The success dialog appears only after the server answers. Its OK finishes the form,
        // which is waited for before the controller takes the screen to destroyed.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitFor(5) { form.isFinishing }
        screen.pause().stop().destroy()
    }

    /** From the launcher to the main screen's account tab, with nobody signed in. */
    private fun accountTab(): ActivityController<out Activity> {
        // Starts from the package's launch intent, so the splash runs before the main screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch).get()
        // Advancing the main looper's clock by one second lets work the splash has delayed run
        // before MainActivity is expected to have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = next(splash, MainActivity::class.java)
        // Child 4 is the fifth bottom-navigation item.
        main.get().findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(4).performClick()
        // A hidden containerUser marks the signed-out state the tests start from.
        waitFor { main.get().findViewById<View>(R.id.containerUser).visibility == View.GONE }
        return main
    }

    @Test
    fun logInRowSignsInThenBookingsAndLogOutBringTheLogInRowBack() {
        val main = accountTab().get()
        val signIn = main.findViewById<View>(R.id.containerSignIn)
        val user = main.findViewById<View>(R.id.containerUser)
        assertEquals(View.VISIBLE, signIn.visibility)

        // Log-in row → log in → its sign-up → back to log in with the new account.
        signIn.performClick()
        // Peeking leaves the intent queued for next; the peeked intent is needed later to hand the
        // log-in result back to main.
        val loginIntent = shadowOf(main).peekNextStartedActivityForResult().intent
        val login = next(main, LogInActivity::class.java)
        login.get().findViewById<View>(R.id.btnSignUp).performClick()
        val email = "guest@example.com"
        // Sign-up finishes its screen and returns to log-in, where the same address is then typed
        // in.
        signUp(next(login.get(), SignUpActivity::class.java), email)
        login.get().findViewById<EditText>(R.id.edtEmail).setText(email)
        login.get().findViewById<EditText>(R.id.edtPassword).setText("password1")
        login.get().findViewById<View>(R.id.btnSignIn).performClick()
        waitFor { login.get().isFinishing }
        // The finished log-in screen's result reaches main only through this receiveResult call.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login.get()).resultCode, null)
        login.pause().stop().destroy()
        waitFor { user.visibility == View.VISIBLE }
        assertEquals(View.GONE, signIn.visibility)
        assertEquals("Eva Test", main.findViewById<TextView>(R.id.tvUserName).text.toString())

        // My bookings: the one this e-mail booked as a guest before signing up (stand-in's seed).
        main.findViewById<View>(R.id.containerMyBookings).performClick()
        val bookings = next(main, BookingsActivity::class.java).get() as BookingsActivity
        val pending = bookings.supportFragmentManager.fragments.filterIsInstance<CorePendingBookingsByCityFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.recyclerBookings)
        waitFor { pending.adapter!!.itemCount > 0 }
        assertEquals(2, pending.adapter!!.itemCount) // the year, then the booking
        // Position 1 is the booking, after the year row at position 0.
        val booking = pending.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Crucero por el puerto", booking.findViewById<TextView>(R.id.tvBookingTitle).text.toString())

        // The name row → edit profile → log out → the dialog's OK → the log-in row is back.
        user.performClick()
        val editIntent = shadowOf(main).peekNextStartedActivityForResult().intent
        val edit = next(main, EditProfileActivity::class.java).get()
        edit.findViewById<View>(R.id.containerLogOut).performClick()
        // Edit profile's result code and data are handed to main; the dialog confirmed next is the
        // latest one shown after that.
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitFor { signIn.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, signIn.visibility)
        assertEquals(View.GONE, user.visibility)
    }

    @Test
    fun newUserLeavingTheLogInScreenAfterSignUpSeesTheirRowsAndNoBookings() {
        val screen = accountTab()
        val main = screen.get()
        main.findViewById<View>(R.id.containerSignIn).performClick()
        val loginIntent = shadowOf(main).peekNextStartedActivityForResult().intent
        val login = next(main, LogInActivity::class.java)
        login.get().findViewById<View>(R.id.btnSignUp).performClick()
        signUp(next(login.get(), SignUpActivity::class.java), "new${System.nanoTime()}@example.com")
        // Leaves with back instead of signing in. The assertions below still expect the user row,
        // so the sign-up alone must have signed the user in.
        login.get().onBackPressed()
        shadowOf(main).receiveResult(loginIntent, shadowOf(login.get()).resultCode, null)
        login.pause().stop().destroy()
        val user = main.findViewById<View>(R.id.containerUser)
        waitFor { user.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, user.visibility)

        // My bookings: the no-bookings view, and the loading overlay gone.
        main.findViewById<View>(R.id.containerMyBookings).performClick()
        val bookings = next(main, BookingsActivity::class.java).get() as BookingsActivity
        val pending = bookings.supportFragmentManager.fragments.filterIsInstance<CorePendingBookingsByCityFragment>().single().requireView()
        val noBookings = pending.findViewById<View>(R.id.containerNotBookings)
        // A lambda so each check searches again; the overlay is found by its tag inside the
        // content view.
        val loading = { bookings.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("CoreLoading") }
        waitFor { noBookings.visibility == View.VISIBLE && loading() == null }
        assertEquals(View.VISIBLE, noBookings.visibility)
        assertNull(loading())
        // Closed, the tab forgets its user: the next test's tab must not get it.
        screen.pause().stop().destroy()
    }

    @Test
    fun currencyPickedInTheAccountTabReachesTheActivitiesAndTransfersTabs() {
        val main = accountTab().get()
        main.findViewById<View>(R.id.containerCurrency).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radioCurrencyPound).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // The label is checked right after OK, with no waiting.
        assertEquals("GBP", main.findViewById<TextView>(R.id.tvCurrentCurrency).text.toString())

        // The activities tab's rows in pounds, as the shipped guide prices them.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        val recycler = main.findViewById<RecyclerView>(R.id.recyclerActivities)
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        // One more second of looper time before the first row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("\u00a3", row.findViewById<TextView>(R.id.tvNewPriceCurrency).text.toString())
        // The expected text is built with the app's own priceUtils, so it follows the app's number
        // format.
        assertEquals(CoreManager.priceUtils.formatPrice(17.2), row.findViewById<TextView>(R.id.tvNewPrice).text.toString())

        // The transfers tab's page is loaded again in pounds.
        val transfers = main.findViewById<WebView>(R.id.defaultWebView)
        // The loaded URL is the assertion message, so a failure shows what was loaded.
        assertTrue(shadowOf(transfers).lastLoadedUrl, "currency=GBP" in shadowOf(transfers).lastLoadedUrl)
    }

    @Test
    fun secondSignUpScreenShowsItsForm() {
        // The log-in screen is built on its own, with no main screen behind it.
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnSignUp).performClick()
        signUp(next(login, SignUpActivity::class.java), "again${System.nanoTime()}@example.com")

        login.findViewById<View>(R.id.btnSignUp).performClick()
        val second = next(login, SignUpActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Nothing is left over from the first sign-up: the latest dialog is not showing, and the
        // second form stays open with its button visible.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(second.isFinishing)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.btnSignUp).visibility)
    }

    @Test
    fun howItWorksTappedTwiceShowsTheTutorialPagesOnTheTopScreen() {
        val main = accountTab().get()
        val row = main.findViewById<View>(R.id.containerHowWorks)
        // Two taps start two tutorial screens. The first is paused and stopped, so the second is
        // the one in front.
        row.performClick()
        row.performClick()
        next(main, TutorialActivity::class.java).pause().stop()
        val top = next(main, TutorialActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idle()
        val title = top.findViewById<TextView>(R.id.tvTitle)
        // The page-1 title is formatted with the city name string as its argument.
        assertEquals(app.getString(R.string.tutorial_title_page_1, app.getString(R.string.city_name)), title?.text?.toString())
        assertTrue(title.isShown)
    }
}
