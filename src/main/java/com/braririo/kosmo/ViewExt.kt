package com.braririo.kosmo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Besides layout params, this value serves as a marker in defineHeightView for a full-size height
 * or margin.
 */
const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

/**
 * Retorna una vista de tipo [V] de forma lazy
 * @param activity del activity donde se encuentra la vista
 * @return nos lanza una vista
 */
fun <V : View, A : AppCompatActivity> @receiver:IdRes Int.lazyOn(activity: A): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { of<V>(activity) }

/**
 * Retorna una vista de tipo [V] de forma lazy
 * @param fragment del fragment donde se encuentra la vista
 * @return nos lanza una vista
 */
fun <V : View, F : Fragment> @receiver:IdRes Int.lazyOn(fragment: F): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { of<V>(fragment) }

/**
 * Retorna una vista de tipo [V] de forma lazy desde una vista
 * @param view desde donde se encuentra
 * @return nos lanza una vista
 */
fun <V : View, X : View> @receiver:IdRes Int.lazyOn(view: X): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { of<V>(view) }


fun <V : View, D : Dialog> @receiver:IdRes Int.lazyOn(dialog: D): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { of<V>(dialog) }

/**
 * Retorna una vista de tipo [T] desde el context de una activity
 * @param activity de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.on(activity: Activity): T = this.of(activity)

/**
 * Retorna una vista de tipo [T] desde el context de un fragment
 * @param fragment de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.on(fragment: Fragment): T = this.of(fragment)

/**
 * Retorna una vista [T] desde el context de una view
 * @param view de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.on(view: View): T = this.of(view)

/**
 * Retorna una vista [T] desde el context de un dialog
 * @param dialog de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.on(dialog: Dialog): T = this.of(dialog)

/**
 * Retorna una vista [T] desde el context de una activity
 * @param activity
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.of(activity: Activity): T {
    return activity.findViewById(this)
}

/**
 * Retorna una vista [T] desde el context de un fragment
 * @param fragment de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.of(fragment: Fragment): T {
    // Throws NullPointerException when the fragment has no view, i.e. before onCreateView or after
    // onDestroyView. The lazyOn variants only defer this lookup to first access.
    return fragment.view!!.findViewById(this)
}

/**
 * Retorna una vista [T] desde el context de una view
 * @param view de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.of(view: View): T {
    return view.findViewById(this)
}

/**
 * Retorna una vista [T] desde el context de un dialog
 * @param dialog de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.of(dialog: Dialog): T {
    return dialog.findViewById(this)
}

/**
 * Retorna una vista [T] desde el context de una view
 * @param view de donde buscar el elemento gráfico
 * @return nos lanza una vista
 */
fun <T : View> @receiver:IdRes Int.optional(view: View): T? {
    // Returns null when no view with this id exists under the given view.
    return view.findViewById(this)
}

/**
 * Le pasa el listener y emite el propio view desde donde se hizo el click, casteado al objeto padre [T]
 * @param callback con la vista
 */
inline fun <reified T : View> T.onClick(crossinline callback: (T) -> Unit) {
    this.setOnClickListener { view ->
        if (view is T) {
            callback(view)
        }
    }
}

inline fun <reified T : View> List<T>.onClick(crossinline callback: (T) -> Unit) {
    this.forEach { view ->
        view.setOnClickListener { view ->
            if (view is T) {
                callback(view)
            }
        }
    }
}

fun <U : View> List<Int>.onClickOverView(view: View, callback: (View) -> Unit) {
    this.forEach {
        it.of<View>(view)
            .setOnClickListener { view ->
                callback(view)
            }
    }
}

/**
 * Si se cumple la condición setea el elemento como visible
 * sino lo seta como GONE
 * @param predicate para saber si es visible o no
 */
fun <T : View> T.visibilityBy(predicate: () -> Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

/**
 * Si se cumple la condición setea el elemento como visible
 * sino lo seta como GONE
 * @param predicate para saber si es visible o no
 */
fun <T : View> List<T>.visibilityBy(predicate: () -> Boolean) {
    // The predicate is evaluated once for each view in the list, so every view may get a different
    // result.
    forEach { view ->
        view.visibility = if (predicate()) View.VISIBLE else View.GONE
    }
}

/**
 * Cambia la altura de la vista animado
 * @param heightPx altura final
 */
fun <T : View> T.heightTo(heightPx: Int) {
    // A hardware layer is used while the height animates and is dropped in onAnimationEnd.
    setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // Animates from the current laid-out height over 1000 ms. It sets layoutParams.height on every
    // frame, so a view not yet laid out starts from 0.
    ValueAnimator.ofInt(height, heightPx).apply {
        duration = 1000
        addUpdateListener {
            // ofInt yields Int values, so this cast always holds.
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
    }.run {
        AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            play(this@run)
            start()
        }
    }
}

/**
 * OnClick a una view
 * @param view de la que obtenemos un viewId
 * @param callback
 */
inline fun Int.onClick(view: View, crossinline callback: (view: View) -> Unit) {
    view.findViewById<View>(this)
        .setOnClickListener { v -> callback(v) }
}

/**
 *  Espera hasta que la vista ocupe más de la altura de la pantalla dividida entre 1.5 y devuelve el callback
 *
 *  @param activity De donde saca el tamaño total de la pantalla
 *  @param callback cuando se haya hecho el wait
 */
inline fun <reified T: View> T.secureWaitForHeight(activity: Activity, crossinline callback: () -> Unit) {
    // Example: if dimensions(activity).y is 1920, the threshold is 1280, so the callback runs only
    // once measuredHeight exceeds 1280.
    if (measuredHeight > dimensions(activity).y / 1.5) {
        callback()

    } else {
        // The listener stays attached until the threshold is passed. If the view never grows that
        // tall, the callback never runs.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredHeight > dimensions(activity).y / 1.5) {
                    // The listener is removed before calling back so the callback runs once, even
                    // though later layout passes still satisfy the check.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback()
                }
            }
        })
    }
}

fun <T : View> T.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

fun <T : View> T.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken,0)
}

fun <T : View> T.showAlphaAnimation(duration: Long = 300L) {
    startAlphaAnimation(start = alpha, end = 1.0f, duration = duration)
}

fun <T : View> T.hideAlphaAnimation(duration: Long = 300L) {
    // GONE is set only through endListener, so the view keeps its layout space until the fade
    // reports its end.
    startAlphaAnimation(start = alpha, end = 0.0f, duration = duration) { visibility = View.GONE }
}

fun <T : View> T.startAlphaAnimation(start: Float, end: Float, duration: Long, endListener: (T) -> Unit = {}) {
    // With nothing to animate, visibility and endListener are still applied, synchronously, so
    // callers get the same end state.
    if (start == end) {
        if (end > 0f && (visibility == View.GONE || visibility == View.INVISIBLE)) visibility = View.VISIBLE
        endListener(this)
        return
    }
    animate().setListener(null)
    // The view is made visible first so a fade-in toward a non-zero alpha can be seen. Fades to 0
    // leave visibility unchanged here.
    if (end > 0f && (visibility == View.GONE || visibility == View.INVISIBLE)) visibility = View.VISIBLE
    this.animate().setDuration(duration).apply {
        this.interpolator = LinearInterpolator()
        alpha(end)
        start()
    }.setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            endListener(this@startAlphaAnimation)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

fun <T : ViewGroup> T.defineHeightView(activity: Activity, height: Int = MATCH_PARENT, marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, marginBottom: Int = 0) {
    // Only the height is converted from dp to px. Margins are used as given, except that a margin
    // equal to MATCH_PARENT (-1) is replaced by the x or y of dimensions(activity).
    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, if (height != MATCH_PARENT) height.toPxIn(activity) else MATCH_PARENT).apply {
        setMargins(
            if (marginLeft == MATCH_PARENT) dimensions(activity).x else marginLeft,
            if (marginTop == MATCH_PARENT) dimensions(activity).y else marginTop,
            if (marginRight == MATCH_PARENT) dimensions(activity).x else marginRight,
            if (marginBottom == MATCH_PARENT) dimensions(activity).y else marginBottom
        )
    }
}

fun Int.toPxIn(activity: Activity): Int {
    return toPxIn(activity.baseContext)
}

/**
 * Convert DP to PX.
 * @param context The actual context of the activity or the application.
 * @return The width on Px
 */
fun Int.toPxIn(context: Context): Int {
    val r: Resources = context.resources
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        r.displayMetrics
    )
    // Truncates. Example: 3 dp at density 1.75 gives 5.25, returned as 5.
    return px.toInt()
}

fun Int.toDpsIn(activity: Activity): Int {
    return toDpsIn(activity.baseContext)
}

fun Int.toDpsIn(context: Context): Int {
    val display = context.resources.displayMetrics
    val dpi = display.densityDpi
    // px / (dpi / 160). Example: 480 px at 320 dpi gives 240 dp, truncated toward zero.
    return (this / (dpi / 160f)).toInt()
}
