/*
 * Opens the Room database through AppDatabase.init inside a plain Robolectric application and
 * checks it end to end. The tests cover schema validation, guide menu and page reads with their
 * collections, the favourite flag on nearby pages, a saved activity with prices, and bookings
 * split into pending and past. Writes and synchronous reads run on a joined worker thread, because
 * Room rejects main-thread queries by default. LiveData reads go through await, which spins the
 * main looper, since Room delivers LiveData values there.
 */
package com.braririo.app.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.prices.CorePriceModel
import com.braririo.modules.guide_pages.domain.models.TextPageModel
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The app's database as AppDatabase.init opens it: the guide shipped in the assets and the DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * Opened before each test and closed after; the schema test closes and reopens it midway.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The plain Application sets nothing up, so the context and logger go into CoreManager by
        // hand before init.
        CoreManager.contextLambda = { RuntimeEnvironment.getApplication() }
        CoreManager.logger = LoggerImpl()
        db = AppDatabase.init()!!
        assertTrue(CoreManager.database === db)
    }

    @After
    fun close() = db.close()

    /** Room reads and writes off the main thread; the LiveData value arrives on the main looper. */
    private fun <T> LiveData<T>.await(): T {
        // NONE marks "no value yet", as distinct from a null that a LiveData may emit.
        var value: Any? = NONE
        observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        // Gives up after five seconds, and NONE itself is then returned.
        while (value === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * Starts a thread and joins it, so the block runs off the main thread and has finished before
     * the test goes on.
     */
    private fun write(block: () -> Unit) = thread { block() }.join()

    @Test
    fun opensTheShippedGuideAfterSchemaValidation() {
        var hash = ""
        write {
            db.openHelper.writableDatabase.query("SELECT identity_hash FROM room_master_table").use {
                it.moveToFirst(); hash = it.getString(0)
            }
        }
        // Room writes its identity only once the shipped tables passed validation.
        assertEquals("34e19aa20eab5d568b016f4f8b5ccbdd", hash)

        // A database file of version 106 whose tables differ is refused on open.
        db.close()
        // Deletes the file so a hand-made one of the same name takes its place.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.DATABASE_NAME)
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE bookings_transfer_details (id INTEGER)")
            version = 106
            close()
        }
        db = AppDatabase.init()!!
        var refused: Throwable? = null
        // init still succeeds; the refusal shows only when the helper first opens the file.
        write { refused = runCatching { db.openHelper.writableDatabase }.exceptionOrNull() }
        assertTrue(refused is IllegalStateException && refused!!.message!!.contains("bookings_transfer_details"))
    }

    @Test
    fun readsTheGuideMenuAndAPageWithItsCollections() {
        // Slugs are full URLs and a child names its parent by slug, as the screens look them up.
        val site = "https://www.guide-one.example"
        val menu = db.menuGuidePageDao.getMenuPageList(site).await()
        // Sorted by order, so the check does not depend on the DAO's row order.
        assertEquals(listOf("valletta", "mdina", "gozo", "what-to-see").map { "$site/$it" }, menu.sortedBy { it.order }.map { it.slug })
        val valletta = menu.first { it.slug == "$site/valletta" }
        val children = listOf("$site/valletta/st-johns-co-cathedral", "$site/valletta/upper-barrakka-gardens")
        assertEquals(children, valletta.options!!.map { it.slug })
        // Asking the DAO with the parent's slug as the key gives the same children.
        assertEquals(children, db.menuGuidePageDao.getMenuPageList(valletta.slug).await().map { it.slug })
        // Every what-to-see sight has its guide page.
        val sights = menu.first { it.slug == "$site/what-to-see" }.options!!
        var languages = emptyList<String?>()
        // A missing page would put null in the list and fail the comparison with four "es"
        // entries.
        write { languages = sights.map { db.guidePageDao.getGuidePageWithFavouriteState(it.slug)?.language } }
        assertEquals(List(4) { "es" }, languages)

        val page = db.guidePageDao.getFavouriteGuidePageBySlug("$site/valletta").await()
        assertEquals("La Valeta", page.title)
        assertEquals(35.8989, page.latitude, 1e-6)
        val collections = page.collectionGuidePage!!
        assertTrue((collections.textPageList[0] as TextPageModel).text!!.contains("UNESCO"))
        assertEquals(children[0], collections.highlightList[0].items!![0].slug)
        assertEquals(children[1], collections.cosyList[0].cosyItems!![0].slug)
        assertEquals("$site/mdina", collections.comfortList[0].comfortItems!![0].slug)
        assertEquals("valletta-1.jpg", collections.photosList[0].photos!![0].urlRelative)
        assertEquals(2, collections.galleryList[0].galleryItems.size)
        assertEquals("mdina", page.nearbyPlaces!![0].url)
        // The category numbers of the pages that have a location, in the DAO's order.
        assertEquals(listOf(12, 14, 16, 20), db.categoryPageDao.getCategoriesPagesWithLocation().await().map { it.number })
    }

    @Test
    fun nearbyPagesFlagOnlyThePageMarkedFavourite() {
        val site = "https://www.guide-one.example"
        // pageId, email and updatedAt take their defaults.
        write { db.guidePageDao.insertFavouritePage(FavouritePageDbModel("$site/valletta", "es")) }
        // The !! fails the test if a nearby row carries no page.
        val nearby = db.guidePageDao.getNearbyPages("es", 0.58, 0.81, 0.25, 0.97).await().map { it.favouritePage!! }
        assertTrue(nearby.any { it.slug == "$site/valletta/st-johns-co-cathedral" })
        // Only the page inserted above is flagged, matched by slug.
        assertEquals(listOf("$site/valletta"), nearby.filter { it.isFavourite }.map { it.slug })
    }

    @Test
    fun savesAnActivityMarksItFavouriteAndReadsItBackWithPrices() {
        val activity = CoreBraririoActivityModel().apply {
            id = 7; name = "Blue Grotto boat"; language = "es"; currency = "EUR"
            urlAbsolute = "https://www.guide-one.example/es/malta/blue-grotto/"; urlRelative = "blue-grotto"
            cityUrlTranslated = "malta"; countryUrlTranslated = "malta"
            minPrice = CorePriceModel().apply { eur = 8.0; usd = 8.6; gbp = 6.9; pen = 32.0 }
        }
        write {
            db.braririoActivityDao.insert(activity)
            // The favourite is keyed by the activity's absolute URL, which is the key read back
            // below.
            db.braririoActivityDao.insertFavouriteActivity(CoreFavouriteActivityDbModel(activity.urlAbsolute, "es", 7, "anonymous"))
        }
        // single() fails unless exactly one activity matches.
        val read = db.braririoActivityDao.getFavouriteActivitiesByUrls(listOf(activity.urlAbsolute)).await().single()
        assertTrue(read.isFavourite)
        assertEquals("Blue Grotto boat", read.name)
        assertEquals(8.0, read.activity.minPrice!!.eur, 0.0)
        assertEquals(32.0, read.activity.minPrice!!.pen, 0.0)
        // The shipped activities come back unmarked, with their prices in every currency.
        val shipped = db.braririoActivityDao.getFavouriteActivities().await().associateBy { it.activity.id }
        assertTrue(shipped.getValue(7).isFavourite && !shipped.getValue(101).isFavourite)
        // The expected COP minimum is 4300 × 20 = 86000.
        assertEquals(4300.0 * 20, shipped.getValue(101).activity.minPrice!!.cop, 1e-6)
    }

    @Test
    fun listsAUsersPendingAndPastBookings() {
        // A fixed day keeps the pending and past split independent of the clock.
        val today = LocalDate(2026, 12, 17)
        fun booking(id: Long, date: LocalDate) = CoreBookingModel().apply { this.id = id; this.date = date; cityUrl = "malta"; time = "10:00" }
        write {
            db.userDao.insertUser(com.braririo.core.modules.user.data.models.CoreUserModel().apply { email = "ana@example.com"; token = "t1" })
            db.bookingDao.insertBookings(listOf(booking(1, today.plusDays(3)), booking(2, today.minusDays(40)), booking(3, today)))
        }
        assertEquals("ana@example.com", db.userDao.getUser().await().email)
        // Pending holds today's booking and the one three days ahead, with today's first; the one
        // forty days back is past.
        assertEquals(listOf(3L, 1L), db.bookingDao.getPendingBookings(today, "malta").await().map { it.id })
        assertEquals(listOf(2L), db.bookingDao.getPastBookings(today).await().map { it.id })
        // Without a city filter, the last pending booking is the one three days ahead.
        assertEquals(today.plusDays(3), db.bookingDao.getPendingBookings(today).await().last().date)
    }

    private companion object {
        val NONE = Any()
    }
}
