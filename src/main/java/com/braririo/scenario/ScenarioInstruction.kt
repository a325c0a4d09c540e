/*
 * An instruction tied to a view id. Its condition receives the instruction itself, so it can read
 * its own id and data. extract returns an Espresso interaction for the displayed view with that
 * id, and verify runs an action only when the condition holds.
 */
package com.braririo.scenario

import androidx.test.espresso.Espresso
import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.matcher.ViewMatchers
import org.hamcrest.Matchers

class ScenarioInstruction(
    val id: Int,
    val desc: String,
    val condition: (ScenarioInstruction) -> Boolean
) : Instruction() {

    var postProcess: (ViewInteraction) -> Unit = {}

    override fun checkCondition(): Boolean {
        return condition(this)
    }

    override fun getDescription(): String {
        return desc
    }

    /**
     * Hidden views with the same id are excluded. If several displayed views share the id,
     * Espresso reports an ambiguous match.
     */
    fun extract(): ViewInteraction {
        return Espresso.onView(
            Matchers.allOf(
            ViewMatchers.withId(id),
            ViewMatchers.isDisplayed()
        ))
    }

    fun verify(action: () -> Unit) {
        if (checkCondition()) action()
    }
}
