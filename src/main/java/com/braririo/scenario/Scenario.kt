/*
 * Shared helpers for UI tests: device access, pressing back, and attaching an arbitrary bridge
 * object to the running activity so a test can call into it. buildBridge places a ScenarioView
 * with a fixed id inside the activity's root layout, or reuses it if it is already there. invoke
 * then targets that view by the same id and runs an action against its bridge. The guard map lives
 * in the companion, so its entries persist across tests within the process.
 */
package com.braririo.scenario

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.test.espresso.Espresso
import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.action.ViewActions
import androidx.test.espresso.matcher.ViewMatchers
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.uiautomator.UiDevice

class Scenario {

    companion object {
        internal val guards = mutableMapOf<String, ScenarioInstruction>()

        fun device(): UiDevice {
            return UiDevice.getInstance(InstrumentationRegistry.getInstrumentation())
        }

        // Runs the action against the bridge held by the scenario view, if one is set
        @Suppress("unchecked_cast")
        fun <T> invoke(action: (T) -> Unit) {
            // Uses the same id that buildBridge assigns. The cast to T is unchecked, so a wrong T
            // only fails once the action uses the value.
            instruction<ScenarioView<*>>(2147483574, 0, 0L, { it: ViewInteraction ->
                it.perform(
                    callMethod<ScenarioView<*>> {
                        it.bridge?.let { b ->
                            action(b as T)
                        }
                    }
                )
            })
        }

        @Suppress("unchecked_cast")
        fun <T> buildBridge(activity: AppCompatActivity, bridge: T?) {

            // This assumes the content frame already has a root layout as its first child. If it
            // does not, getChildAt(0) returns null and the cast throws.
            val group = activity.findViewById<ContentFrameLayout>(android.R.id.content)
                .getChildAt(0) as ViewGroup
            val scenarioView = group.findViewById<ScenarioView<T>>(2147483574)

            // Reusing the view swaps the bridge instead of adding a second view with the same id.
            if (scenarioView != null) {
                scenarioView.bridge = bridge
                return
            }

            val newScenarioView = ScenarioView<T>(activity)
            newScenarioView.id = 2147483574
            newScenarioView.bridge = bridge
            group.addView(newScenarioView)
        }

        fun back() {
            Espresso.onView(ViewMatchers.isRoot()).perform(ViewActions.pressBack())
        }
    }
}
