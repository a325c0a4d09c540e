package com.braririo.kosmo

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The call forms with the id as first argument, as most callers write them; each one hands on to
 * the receiver form of ViewExt.kt.
 */
fun <T : View> of(@IdRes id: Int, activity: Activity): T = id.of(activity)

fun <T : View> of(@IdRes id: Int, fragment: Fragment): T = id.of(fragment)

fun <T : View> of(@IdRes id: Int, view: View): T = id.of(view)

fun <T : View> of(@IdRes id: Int, dialog: Dialog): T = id.of(dialog)

fun <T : View> on(@IdRes id: Int, activity: Activity): T = id.on(activity)

fun <T : View> on(@IdRes id: Int, fragment: Fragment): T = id.on(fragment)

fun <T : View> on(@IdRes id: Int, view: View): T = id.on(view)

fun <T : View> on(@IdRes id: Int, dialog: Dialog): T = id.on(dialog)

/** The container-first form: view.of(R.id.x). */
fun <T : View> View.of(@IdRes id: Int): T = id.of(this)

fun <T : View> View.on(@IdRes id: Int): T = id.on(this)

fun <T : View> Fragment.of(@IdRes id: Int): T = id.of(this)

inline fun onClick(@IdRes id: Int, view: View, crossinline callback: (view: View) -> Unit) =
    id.onClick(view, callback)

fun string(@StringRes id: Int, vararg formatArgs: Any): String = id.string(*formatArgs)

fun color(@ColorRes id: Int): Int = ContextCompat.getColor(Kosmo.context(), id)

fun <T> then(condition: Boolean, value: T): T? = condition then value

/** Size of an activity's content: x is the width, y the height. */
class Dimension(val y: Int, val x: Int)

fun dimensions(activity: Activity): Dimension = activity.dimensions()

fun decodeHtmlText(text: String): String = text.decodeHtmlText()
