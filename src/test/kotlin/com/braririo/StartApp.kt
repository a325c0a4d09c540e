package com.braririo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Starts the app for a person to look at: Robolectric creates the manifest's Application and its
 * LAUNCHER activity (the REST stand-in runs, started before the tests), starts what the app asks
 * to start, selects each tab of the main screen and writes target/screenshots/start-*.png.
 * Not matched by surefire's default includes; run with:  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in AndroidManifest.xml")
        val splash = launchActivity(launch)
        println("started ${app.javaClass.name} + ${splash.javaClass.name}")
        Screenshots.save(splash, "start-0-splash")

        // The splash opens the next screen by itself after a short delay.
        looper.idleFor(Duration.ofSeconds(1))
        val next = shadowOf(app).nextStartedActivity ?: error("the splash started nothing")
        val main = launchActivity(next)
        println("then ${main.javaClass.name}")
        looper.idleFor(Duration.ofSeconds(3))
        Screenshots.save(main, "start-1-main")

        val bottomNavigation = main.findViewById<ViewGroup>(R.id.bottomNavigation)
        val tabs = listOf("guide", "activities", "transfers", "map", "account")
        tabs.forEachIndexed { index, tab ->
            bottomNavigation.getChildAt(index).performClick()
            looper.idleFor(Duration.ofSeconds(2))
            Screenshots.save(main, "start-${index + 2}-$tab")
        }
    }

    private fun launchActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
