/*
 * JUnit rule that sets the device's three global animation scales to 0 before a test and back to 1
 * afterwards. The restore runs in finally, so it happens even when the test throws. Below Lollipop
 * the settings are left alone.
 */
package com.braririo.scenario

import android.os.Build
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.uiautomator.UiDevice
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

class NoAnimationRule : TestRule {

    override fun apply(
        base: Statement,
        description: Description
    ): Statement {

        return object : Statement() {
            @Throws(Throwable::class)
            override fun evaluate() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    changeAnimationConfiguration(false)
                }

                try {
                    base.evaluate()
                } finally {

                    // Scales are reset to 1 rather than to their earlier values, so a device that
                    // started with other scales ends the test at 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        changeAnimationConfiguration(true)
                    }
                }
            }
        }
    }

    /**
     * Each scale is written with its own shell command through UiDevice. Enabled writes 1 and
     * disabled writes 0.
     */
    private fun changeAnimationConfiguration(enabled: Boolean) {

        UiDevice.getInstance(InstrumentationRegistry.getInstrumentation())
            .executeShellCommand("settings put global transition_animation_scale ${if (enabled) 1 else 0}")

        UiDevice.getInstance(InstrumentationRegistry.getInstrumentation())
            .executeShellCommand("settings put global window_animation_scale ${if (enabled) 1 else 0}")

        UiDevice.getInstance(InstrumentationRegistry.getInstrumentation())
            .executeShellCommand("settings put global animator_duration_scale ${if (enabled) 1 else 0}")
    }
}
