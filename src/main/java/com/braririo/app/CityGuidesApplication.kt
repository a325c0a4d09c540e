package com.braririo.app

import androidx.work.Configuration
import com.braririo.app.commons.setupCoreManager
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.app.CoreApplication
import java.util.Locale

/**
 * The app's Application: the guide in the device's language. Before the first screen it fills
 * CoreManager (and through it Kosmo's context), then CoreApplication adds the logger, analytics
 * and attribution, and the guide's database comes in. WorkManager starts on first use with the
 * configuration given here.
 */
class CityGuidesApplication : CoreApplication(Locale.getDefault()), Configuration.Provider {

    companion object {
        /** Set first thing in onCreate; the app's singletons (preferences, location) read it. */
        @JvmStatic
        lateinit var application: CityGuidesApplication
            private set
    }

    override fun onCreate() {
        application = this
        setupCoreManager(this)
        super.onCreate()
        // The guide's database (opened from the shipped one on first use) joins CoreManager.
        AppDatabase.init()
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
