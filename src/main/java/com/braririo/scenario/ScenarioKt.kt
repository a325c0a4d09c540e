/*
 * Drives UI test steps by resource id through Espresso and UI Automator. Each step goes through
 * Int.instruction, which first lets any shown guard act, then nests waits on the content view
 * whose budget drops by stepAverage per level, and finally finds the view at a given index among
 * those with the id, checks it is displayed and runs the step's action while a
 * ViewShownIdlingResource is registered. Guards live in the shared Scenario.guards map keyed by
 * description and are checked before every step whose id is not itself a guard. The action
 * helpers, visibility checks and positional matcher all build on that path.
 */
package com.braririo.scenario

import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.NoMatchingViewException
import androidx.test.espresso.UiController
import androidx.test.espresso.ViewAction
import androidx.test.espresso.ViewAssertion
import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.pressKey
import androidx.test.espresso.action.ViewActions.typeText
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.contrib.RecyclerViewActions.actionOnItemAtPosition
import androidx.test.espresso.contrib.RecyclerViewActions.scrollToPosition
import androidx.test.espresso.matcher.ViewMatchers.Visibility
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.matcher.ViewMatchers.withEffectiveVisibility
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.uiautomator.UiObjectNotFoundException
import androidx.test.uiautomator.UiSelector
import java.util.UUID
import org.hamcrest.Description
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import org.hamcrest.TypeSafeMatcher

/**
 * Milliseconds taken off the remaining budget at each nested retry level of instruction; a budget
 * of 1500 runs as 1500, 1000, 500 and then 0, where the lookup itself happens.
 */
const val stepAverage = 500L

@Throws(InterruptedException::class)
fun allowPermissions() {
    try {
        // Runtime permission dialogs exist from API 23 on, so older devices skip the search.
        if (Build.VERSION.SDK_INT >= 23) {
            // Waits for a dialog to appear before searching for it. Only the system's permission
            // dialog is searched, so no view of the app is clicked when there is none.
            Thread.sleep(10000)
            // Picks a clickable, non-checkable element at index 0 within its parent inside the
            // permission dialog's package, so checkbox-like controls are passed over.
            val allowPermissions = Scenario.device().findObject(
                    UiSelector()
                            .packageNameMatches(".*(packageinstaller|permissioncontroller)")
                            .clickable(true)
                            .checkable(false)
                            .index(0)
            )
            if (allowPermissions.exists()) {
                allowPermissions.clickAndWaitForNewWindow(3000)
            }
        }
    } catch (e: UiObjectNotFoundException) {
        println("There is no permissions dialog to interact with")
    }
}

/**
 * Treats the receiver as a view id and runs postProcessor on it once it is shown; position chooses
 * among views sharing the id, and timeOut adds nested waits on the content view before the lookup.
 */
fun Int.instruction(
        position: Int = 0,
        timeOut: Long = 0,
        postProcessor: ViewInteraction.() -> Unit
) {
    val id = this

    // Runs before every attempt, including each recursive one, so a call with timeOut 1000 sleeps
    // at least five seconds: three levels of this call plus two content-view steps.
    Thread.sleep(1000)

    // A shown guard view is handled first and the instruction is retried afterwards
    if (Scenario.guards.isNotEmpty() && !id.idInGuard()) {

        // Set when any guard's verify invokes its callback, which then runs that guard's
        // postProcess on its extracted interaction.
        var broke = false

        Scenario.guards.forEach {
            it.value.verify {
                broke = true
                it.value.postProcess(it.value.extract())

            }
        }

        // A guard acting may have changed the screen, so the step starts over with a 1000 budget,
        // adding two content-view waits before the lookup.
        if (broke) {
            id.instruction(position = position, timeOut = 1000, postProcessor = postProcessor)
            return
        }
    }


    // Each level waits for the content view through a plain instruction and recurses with
    // stepAverage less; 1200 goes to 700, 200, then -300, which takes the lookup branch.
    if (timeOut > 0) {

        android.R.id.content.instruction {
            id.instruction(position = position, timeOut = timeOut - stepAverage, postProcessor = postProcessor)
        }

    } else {

        val originalMatcher = withId(id)
        // Narrows the id matcher to the view at index position, so an id shared by repeated
        // layouts selects one view.
        val matcher = allOf(originalMatcher).withPositionedId(position)

        val ViewShownIdlingResource = ViewShownIdlingResource(matcher)

        try {
            // Registered before onView so it is in place while the displayed check and the step's
            // action run.
            IdlingRegistry.getInstance().register(ViewShownIdlingResource)
            val interaction = onView(matcher)
            interaction.check(matches(isDisplayed()))

            interaction.postProcessor()

            IdlingRegistry.getInstance().unregister(ViewShownIdlingResource)
        } catch (e: NoMatchingViewException) {
            IdlingRegistry.getInstance().unregister(ViewShownIdlingResource)
            android.R.id.content.instruction {
                id.instruction(position = position, timeOut = 2000, postProcessor = postProcessor)
            }
        } finally {
            IdlingRegistry.getInstance().unregister(ViewShownIdlingResource)
        }
    }


}

/**
 * True when any registered guard watches this id; instruction skips the guard pass for such ids.
 */
private fun Int.idInGuard(): Boolean{
    val resGuards = Scenario.guards.filter {
        it.value.id == this
    }

    return resGuards.isNotEmpty()
}

/**
 * Registers a guard under description, replacing any earlier one with the same key; the default is
 * a random UUID, so each call without one adds a new entry.
 */
fun Int.guard(
        description: String = UUID.randomUUID().toString(),
        postProcessor: ViewInteraction.() -> Unit
): ScenarioInstruction {

    Scenario.guards[description] = ScenarioInstruction(this, description, {
        val interaction = extract()
        // The check reports true only when the view passes isDisplayed; any exception or assertion
        // failure counts as not shown.
        var visible = false

        try {
            interaction.check(matches(isDisplayed()))
            visible = true
        } catch (e: Exception) {
        } catch (e: AssertionError) {
        }
        visible
    })

    Scenario.guards[description]?.postProcess = postProcessor

    // Read back from the map so the caller gets the same object that instruction verifies.
    return Scenario.guards[description]!!
}

fun Int.doClick() {
    instruction {
        perform(click())
    }
}

/**
 * The sleep runs inside the action block, so it happens after the click but before instruction
 * unregisters its idling resource.
 */
fun Int.doClickAndWait(timeOut: Long) {
    instruction {
        perform(click())
        Thread.sleep(timeOut)
    }
}

/**
 * Registers a guard that clicks this view whenever a later instruction finds it shown.
 */
fun Int.guardHiding() {
    guard {
        perform(click())
    }
}

fun Int.setText(value: String) {
    instruction {
        perform(click(), typeText(value))
    }
}

fun Int.doImeClick() {
    instruction {
        perform(pressKey(KeyEvent.KEYCODE_ENTER))
    }
}

/**
 * position here is the adapter position, while the list itself is taken as the first view with the
 * id; scroll and click are separate instructions, each with its own guard pass and display wait.
 */
fun Int.scrollAndClick(position: Int) {
    instruction {
        perform(scrollToPosition<RecyclerView.ViewHolder>(position))
    }

    instruction {
        perform(actionOnItemAtPosition<RecyclerView.ViewHolder>(position, click()))
    }
}

/**
 * Effective visibility requires the view and every ancestor to be VISIBLE.
 */
fun ViewInteraction.isVisible(): ViewAssertion? =
        getViewAssertion(Visibility.VISIBLE)

/**
 * Returns false instead of throwing when the id is missing, matches several views, or is not
 * effectively visible.
 */
fun Int.isVisible(): Boolean {

    var visible = false

    try {
        val interaction = onView(allOf(withId(this)))
        interaction.check(interaction.isVisible())
        visible = true
    } catch (e: Exception) {
    } catch (e: AssertionError) {
    }

    return visible

}

fun Int.isNotVisible(): Boolean {
    return !isVisible()
}

private fun getViewAssertion(visibility: Visibility): ViewAssertion =
        matches(withEffectiveVisibility(visibility))

// Matches only the view found at the given index among the views matched by the receiver
fun Matcher<View>.withPositionedId(number: Int): Matcher<View> {
    val matcher = this
    return object : TypeSafeMatcher<View>() {
        /**
         * Counts matching views seen so far and is never reset, so the index keeps counting across
         * every match call on this matcher instance.
         */
        private var currentIndex = 0
        private var viewObjHash = 0

        override fun describeTo(description: Description) {
            matcher.describeTo(description)
        }

        /**
         * Records the hash of the matching view at index number, then accepts any view with that
         * hash; with number 1, the first matching view is skipped and the second is recorded and
         * accepted.
         */
        override fun matchesSafely(view: View): Boolean {
            if (matcher.matches(view)) {
                if (currentIndex++ == number) {
                    viewObjHash = view.hashCode()
                }
            }

            return view.hashCode() == viewObjHash
        }

    }
}

fun <T> callMethod(someMethod: (T) -> Unit): ViewAction {
    return object : ViewAction {
        override fun getDescription(): String {
            return someMethod.toString() + UUID.randomUUID().toString()
        }

        /**
         * Espresso runs this action only on enabled views.
         */
        override fun getConstraints(): Matcher<View> {
            return isEnabled()
        }

        override fun perform(uiController: UiController?, view: View?) {
            // The cast is not checked at runtime because T is erased, so a mismatched type
            // surfaces only where someMethod uses the view.
            someMethod(view!! as T)

        }


    }
}
