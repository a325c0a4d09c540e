/*
 * Provides Activity and Context extensions for finding views, building and launching intents with
 * extras, showing and hiding the soft keyboard, checking permissions, overlaying an inflated
 * layout on the content frame, and animating layout changes. Launching follows one path:
 * withExtras or withNoExtras wraps a KClass with an extras map. The matching open or openActivity
 * overload builds the Intent through an intent* helper, copies the map into it with
 * Intent.withExtras, and hands it to a launch callback that defaults to startActivity. injectView
 * and removeInjectedView share state only through a RelativeLayout child of the content frame,
 * tagged with uniqueName, so removal finds what injection added on the same activity instance.
 */
package com.braririo.kosmo

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import java.io.Serializable
import kotlin.reflect.KClass

private val duration = 1.2
/**
 * The safe cast gives null both for a missing view and for a view of another type, instead of
 * throwing. The reified T lets that cast be checked at runtime.
 */
inline fun <reified T : View> Activity.findOptional(id: Int): T? = findViewById<View>(id) as? T

/**
 * Returns the first child of the android.R.id.content frame. It is null if that frame is not a
 * ViewGroup or has no children.
 */
val Activity.contentView: View?
    get() = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)

fun <T : Activity> T.dimensions(): Dimension {
    // The child's parent is the content frame itself, so the size measured is the frame's. The !!
    // throws a NullPointerException when the frame has no child, and the result is 0 by 0 before
    // the first layout pass.
    val contentViewDimensions: ViewGroup = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)!!.parent as ViewGroup

    return contentViewDimensions.run {
        // Height is passed first, then width.
        Dimension(height, width)
    }
}
/**
 * The intent* helpers differ only in the bounds on receiver and target. Each builds an explicit
 * Intent for clazz and returns whatever intentLambda returns, which by default is that Intent
 * unchanged, so callers can add flags or extras inline.
 */
fun <T : Context, U : AppCompatActivity> T.intentContextWithAppCompat(clazz: KClass<U>,
                                                                       intentLambda: (Intent) -> Intent = { it }): Intent
        = intentLambda(Intent(this, clazz.java))

fun <T : Context, U : Activity> T.intentContextWithActivity(clazz: KClass<U>,
                                                              intentLambda: (Intent) -> Intent = { it }): Intent
        = intentLambda(Intent(this, clazz.java))

fun <T : AppCompatActivity, U : Activity> T.intentAppCompatWithActivity(clazz: KClass<U>,
                                                                          intentLambda: (Intent) -> Intent = { it })
        = intentLambda(Intent(this, clazz.java))

fun <T : AppCompatActivity, U : AppCompatActivity> T.intentAppCompatWithAppCompat(clazz: KClass<U>,
                                                                                    intentLambda: (Intent) -> Intent = { it })
        = intentLambda(Intent(this, clazz.java))

fun <T : Activity, U : AppCompatActivity> T.intentActivityWithAppCompat(clazz: KClass<U>,
                                                                          intentLambda: (Intent) -> Intent = { it })
        = intentLambda(Intent(this, clazz.java))

fun <T : Activity, U : Activity> T.intentActivityWithActivity(clazz: KClass<U>,
                                                                 intentLambda: (Intent) -> Intent = { it })
        = intentLambda(Intent(this, clazz.java))

/**
 * Wraps the class with an empty extras map and defers to the AppCompatIntent overload below, whose
 * default launch calls startActivity on this activity.
 */
fun <A : AppCompatActivity, B : AppCompatActivity> A.open(clazz: KClass<B>,
                                                            launch: (Intent) -> Unit = { startActivity(it) })
        = open(clazz.withNoExtras(), launch)

fun <A : AppCompatActivity, B : AppCompatActivity> A.open(appCompatIntent: AppCompatIntent<B>,
                                                            launch: (Intent) -> Unit = { startActivity(it) }) {
    // apply keeps the same Intent as receiver, so extras are added before launch sees it. A custom
    // launch, such as one calling startActivityForResult, receives the fully built Intent.
    intentAppCompatWithAppCompat(appCompatIntent.clazz).apply {
        withExtras(appCompatIntent.parameters)
        launch(this)
    }
}

fun <A : Activity, B : Activity> A.open(clazz: KClass<B>,
                                          launch: (Intent) -> Unit = { startActivity(it) }) {
    open(clazz.withNoExtras(), launch)
}

fun <A : Activity, B : Activity> A.open(activityIntent: ActivityIntent<B>,
                                          launch: (Intent) -> Unit = { startActivity(it) }) {
    intentActivityWithActivity(activityIntent.clazz).apply {
        withExtras(activityIntent.parameters)
        launch(this)
    }
}

/**
 * Same flow as the Activity overloads but for any Context receiver; the default launch calls
 * Context.startActivity.
 */
fun <A : Context, B : AppCompatActivity> A.open(clazz: KClass<B>,
                                                  launch: (Intent) -> Unit = { startActivity(it) }) {
    this.open(clazz.withNoExtras(), launch)
}

fun <A : Context, B : AppCompatActivity> A.open(appCompatIntent: AppCompatIntent<B>,
                                                  launch: (Intent) -> Unit = { startActivity(it) }) {
    intentContextWithAppCompat(appCompatIntent.clazz).apply {
        withExtras(appCompatIntent.parameters)
        launch(this)
    }
}

/**
 * Targets any Activity from any Context; the empty extras map means withExtras adds nothing to the
 * Intent.
 */
fun <A : Context, B : Activity> A.openActivity(clazz: KClass<B>,
                                                  launch: (Intent) -> Unit = { startActivity(it) }) {
    openActivity(clazz.withNoExtras(), launch)
}

fun <A : Context, B : Activity> A.openActivity(activityIntent: ActivityIntent<B>,
                                                  launch: (Intent) -> Unit = { startActivity(it) }) {
    intentContextWithActivity(activityIntent.clazz).apply {
        withExtras(activityIntent.parameters)
        launch(this)
    }
}

/**
 * mapOf keeps the last value for a repeated key, so withExtras("a" to 1, "a" to 2) sends 2.
 */
@Deprecated("The best way to set extras is called 'companion object getCallingIntent()'")
fun <U : AppCompatActivity> KClass<U>.withExtras(vararg pairs: Pair<String,Any?>): AppCompatIntent<U>
        = AppCompatIntent(this, mapOf<String,Any?>(*pairs))

/**
 * Both overloads erase to the same JVM signature, so this one gets its own JVM name. In Kotlin the
 * AppCompatActivity bound is more specific and wins when both apply.
 */
@Deprecated("The best way to set extras is called 'companion object getCallingIntent()'")
@JvmName("withExtras_2")
fun <U : Activity> KClass<U>.withExtras(vararg pairs: Pair<String,Any?>): ActivityIntent<U>
        = ActivityIntent(this, mapOf<String,Any?>(*pairs))

@Deprecated("The best way to set extras is called 'companion object getCallingIntent()'")
fun <U : AppCompatActivity> KClass<U>.withNoExtras(): AppCompatIntent<U>
        = AppCompatIntent(this, mapOf<String,Any?>())

@Deprecated("The best way to set extras is called 'companion object getCallingIntent()'")
@JvmName("withNoExtras_2")
fun <U : Activity> KClass<U>.withNoExtras(): ActivityIntent<U>
        = ActivityIntent(this, mapOf<String,Any?>())

@Deprecated("The best way to set extras is called 'companion object getCallingIntent()'")
fun <T : Intent> T.withExtras(values: Map<String,Any?>) {
    // Branches are tried in order and the first match wins. A String uses the String overload
    // rather than Serializable, and an object that is both Parcelable and Serializable is stored
    // as Parcelable. A null value, or one of an unlisted type, matches no branch and is skipped
    // without error.
    values.forEach { (key, value) ->
        when (value) {
            is Long -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Byte -> putExtra(key, value)
        }
    }
}

/**
 * Requests the soft keyboard for the content frame with no flags; the request names that frame,
 * not whichever view has focus.
 */
fun <T : Activity> T.showKeyboard() {
    findViewById<View>(android.R.id.content).let {
        (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            showSoftInput(it, 0)
        }
    }
}

/**
 * Uses the content frame's window token, so the keyboard is hidden for the whole window whichever
 * view has focus.
 */
fun <T : Activity> T.hideKeyboard() {
    findViewById<View>(android.R.id.content).let {
        (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

/**
 * Same call for any view, using the token of the window this view is attached to.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
        hideSoftInputFromWindow(this@hideKeyboard.windowToken, 0)
    }
}

/**
 * True only for PERMISSION_GRANTED; any other result gives false.
 */
fun <T : Activity> T.checkPermission(permission: String) : Boolean =
        ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * all stops at the first permission that is not granted and returns true for an empty list.
 */
fun <T : Activity> T.checkPermissions(permissions: List<String>) : Boolean =
        permissions.all { p -> checkPermission(p) }

@Suppress("NestedLambdaShadowedImplicitParameter")
fun <T : Activity> T.injectView(@LayoutRes layout: Int, postProcessor: (ViewGroup) -> Unit = { }) {
    // The tag ties the container to this activity instance, so each instance has at most one
    // injected container. removeInjectedView computes the same tag and finds it.
    val tag = uniqueName()
    // The cast throws a ClassCastException if the content frame is not a ContentFrameLayout.
    val mainContent = android.R.id.content.on(this) as ContentFrameLayout
    (mainContent.getChildAt(0) as ViewGroup).secureWaitForHeight(this) {
        val existing = mainContent.findViewWithTag<RelativeLayout>(tag)
        // Only a freshly created container is sized and faded in
        val isNew = existing == null
        // A new container starts fully transparent and is added after all existing children of the
        // frame, so it draws above the current content.
        val rl = existing ?: RelativeLayout(this).also {
            it.tag = tag
            it.alpha = 0F
            mainContent.addView(it, mainContent.childCount)
        }
        // Old contents are cleared first, so a second call with another layout replaces the
        // overlay rather than stacking a new one on it.
        rl.removeAllViews()
        LayoutInflater.from(this)
                .inflate(layout, null, false).apply {
            // -1 is MATCH_PARENT for both dimensions, so the inflated view fills the container.
            // Inflating with a null root drops the layout root's own layout params.
            rl.addView(this, RelativeLayout.LayoutParams(-1, -1))
            // The inflated root must be a ViewGroup or this cast throws.
            postProcessor(this as ViewGroup)
        }
        // The fade runs from the container's current alpha, 0 for a new one, up to 1 over 1000 ms
        // with deceleration.
        if (isNew) {
            rl.defineHeightView(this)
            ViewAnimator.animate(rl)
                    .alpha(rl.alpha, 1F)
                    .duration(1000L)
                    .interpolator(DecelerateInterpolator())
                    .start()
        }
    }
}

fun <T : Activity> T.removeInjectedView() {
    val mainContent = android.R.id.content.on(this) as ContentFrameLayout
    val tag = uniqueName()
    (mainContent.getChildAt(0) as ViewGroup).secureWaitForHeight(this) {
        // If no tagged container exists, nothing happens; otherwise it fades from its current
        // alpha to 0 over 1000 ms.
        mainContent.findViewWithTag<RelativeLayout>(tag)?.let {
            ViewAnimator.animate(it)
                    .alpha(it.alpha, 0F)
                    .duration(1000L)
                    .interpolator(DecelerateInterpolator())
                    .onStop(object : AnimationListener.Stop {
                        // Removal waits for the fade to end, so the overlay stays in the hierarchy
                        // and on top while it animates out.
                        override fun onStop() {
                            it.removeAllViews()
                            mainContent.removeView(it)
                        }
                    })
                    .start()
        }
    }
}

fun <T : Activity> T.updateConstraints(@IdRes constrainId: Int,
                                         @LayoutRes id: Int,
                                         interpolator: TimeInterpolator = DecelerateInterpolator(),
                                         duration: Long = 1000L) {
    (constrainId.on(this) as ConstraintLayout).let { layout ->
        ConstraintSet().also {
            // clone reads every child's constraints from layout resource id. applyTo then sets
            // them, matched by view id, on the children of the layout found by constrainId.
            it.clone(this, id)
        }.applyTo(layout)

        // ChangeBounds animates size and position changes of the layout's children with the given
        // interpolator and duration.
        ChangeBounds().apply {
            setInterpolator(interpolator)
            setDuration(duration)
        }.let {
            TransitionManager.beginDelayedTransition(layout, it)
        }
    }
}
fun <T : Activity> T.updateLayout(@IdRes viewId: Int,
                                    interpolator: TimeInterpolator = DecelerateInterpolator(),
                                    duration: Long = 1000L,
                                    action: (ViewGroup) -> Unit) {
    (viewId.on(this) as ViewGroup).let { group ->
        ChangeBounds().apply {
            setDuration(duration)
            setInterpolator(interpolator)
        }.let {
            // The transition starts before action runs, so TransitionManager records the current
            // bounds and animates to whatever action changes in the group.
            TransitionManager.beginDelayedTransition(group, it)
        }

        action(group)
    }
}
/**
 * For example, an instance of com.example.MainActivity whose hashCode is 1234 gives
 * "com.example.MainActivity-1234". A recreated activity is a new instance and may get a different
 * name, so it may not find a container injected by the previous one.
 */
fun <T : Activity> T.uniqueName() = javaClass.name + "-" + hashCode()
