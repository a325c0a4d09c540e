/*
 * Robolectric flows through the main screen. The first starts from the launcher intent: the splash
 * screen, given a second of looper time, starts the main screen, whose guide list is checked
 * against the menu the database gives for the start URL and whose first item starts the guide page
 * with that menu row. The second opens the transfers tab and hands its web client a vehicle link,
 * which starts the booking page for a result; a cart update through the booking page's JavaScript
 * bridge closes it with RESULT_OK, and that result, fed back to the main screen, shows a dialog
 * whose button starts the cart.
 */
package com.braririo.modules.main.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.presentation.bridges.MobileAppBridge
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import com.braririo.core.modules.presentation.BookTransferWebViewActivity
import com.braririo.modules.cart.presentation.CartActivity
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.presentation.GuidePageActivity
import com.braririo.modules.splash.presentation.SplashActivity
import com.braririo.modules.transfers.presentation.TransfersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * From the launcher to the main screen, whose guide tab lists the shipped menu. Also
 * the transfers tab's booking page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun launcherOpensTheGuideWhoseMenuItemOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Resolved from the manifest's launcher entry, so the next check fails if another activity
        // becomes the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // Advances the looper clock by a second and runs what falls due, which is expected to
        // include the splash's start of the main screen.
        looper.idleFor(Duration.ofSeconds(1))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        // The top of the shipped guide's menu, as the database gives it (read on a disk thread).
        var shipped: List<MenuGuidePageModel> = emptyList()
        (CoreManager.database as AppDatabase).menuGuidePageDao
            .getMenuPageList(app.getString(R.string.url_inicio)).observeForever { shipped = it }
        val recycler = main.findViewById<RecyclerView>(R.id.recyclerItemGuide)
        // Up to 60 rounds. Each sleeps 50 ms of real time for the database's own thread and gives
        // the looper 100 ms; once both lists are filled, the remaining rounds do nothing. The
        // worst case is 3 s of real time and 6 s of looper time.
        repeat(60) {
            if (shipped.isEmpty() || recycler.adapter!!.itemCount == 0) {
                Thread.sleep(50)
                looper.idleFor(Duration.ofMillis(100))
            }
        }
        // More looper time, so that pending layout and posted updates run before row 0 is read.
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(shipped.isNotEmpty())
        assertEquals(shipped.size, recycler.adapter!!.itemCount)
        // The first row's view holder, which is null, and fails here, if the row was never laid
        // out.
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(shipped[0].title, first.findViewById<TextView>(R.id.tvGuideItemName).text.toString())

        // Open the menu and tap its first item: its guide page opens.
        main.findViewById<View>(R.id.guidesContent).performClick()
        looper.idle()
        // The tap goes to the row's container view, which the test expects to start the page.
        first.findViewById<View>(R.id.containerItemGuide).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(GuidePageActivity::class.java.name, page.component!!.className)
        // Only the slug is compared; the row travels as a serializable extra under KEY_MENU_PAGE.
        assertEquals(shipped[0].slug, (page.getSerializableExtra("KEY_MENU_PAGE") as MenuGuidePageModel).slug)
    }

    @Test
    fun transfersTabBooksATransferThatClosesOnceInTheCartAndOffersTheCart() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 2 of the bottom bar; single() on the next line fails unless exactly one
        // TransfersFragment is attached after the tap.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(2).performClick()
        looper.idle()
        val web = main.supportFragmentManager.fragments.filterIsInstance<TransfersFragment>().single()
            .requireView().findViewById<CoreDefaultWebView>(R.id.defaultWebView)
        // A vehicle picked on the transfers page opens the transfer's booking page.
        web.webClient.shouldOverrideUrlLoading(web, app.getString(R.string.url_inicio) + "/es/transfers/vehicles?to=valletta")
        // The vehicle link is expected to have started the booking page for a result; here that
        // start is taken off the list.
        val booking = shadowOf(main).nextStartedActivityForResult
        val page = Robolectric.buildActivity(BookTransferWebViewActivity::class.java, booking.intent).setup().get()

        // The page puts the transfer in the cart through its bridge: the booking page closes, done.
        val items = CartManager.getCart().totalItems + 1
        (shadowOf(page.findViewById<WebView>(R.id.defaultWebView)).getJavascriptInterface("mobileApp") as MobileAppBridge)
            .setCartStr("""{"errors":[],"cart":{"cartId":"1000","cartPin":"","totalItems":$items},"cartPin":"4000"}""")
        // Idling runs whatever the bridge call posted before the cart is read.
        looper.idle()
        // CartManager's cart outlives each test, so the expected count is the current one plus
        // one: a cart holding 2 items gets JSON with totalItems 3, and 3 is expected.
        assertEquals(items, CartManager.getCart().totalItems)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        // Back on the tab: book more, or finish in the cart.
        shadowOf(main).receiveResult(booking.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // Feeding the result back is expected to show this dialog; its finish button must start
        // the cart.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFinishBooking).performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
