/*
 * Forwards activity resume and pause events to the Adjust SDK, so its session tracking follows
 * whichever activity is in the foreground.
 */
package com.braririo.core.app.commons

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

class AdjustLifecycle {
    /**
     * Does nothing until registered on an Application; the five other lifecycle callbacks are left
     * empty.
     */
    class Callbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

        override fun onActivityStopped(activity: Activity) {}
    }
}
