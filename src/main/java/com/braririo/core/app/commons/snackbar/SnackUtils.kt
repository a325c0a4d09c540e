/*
 * Shows and hides a status bar through Snackbar, filling in its message text and animating its
 * background color according to a SnackType. A show call inflates a layout, puts the type's wrong
 * message on it and fades the background from the initial color to the type's wrong color. hide
 * then swaps in the fine message, fades from wrong to fine, and after a wait fades from fine back
 * to the initial color. The show methods return the companion, so a call such as hideAfter can be
 * chained onto them.
 */
package com.braririo.core.app.commons.snackbar

import android.app.Activity
import android.os.Handler
import android.widget.Button
import android.widget.TextView
import com.braririo.core.R
import com.braririo.kosmo.of
import com.github.florent37.viewanimator.ViewAnimator

class SnackUtils {

    companion object {

        private val initColor = R.color.white_100
        private val textColor = R.color.white_100

        /**
         * The fade length is type.duration in seconds turned into milliseconds, so 1.1 becomes
         * 1100 ms; the same conversion is used by every animation here.
         */
        fun show(activity: Activity, type : SnackType) : Companion {
            Snackbar.show(activity, R.layout.snackbar_basic, type.height, type.duration) {
                it.findViewById<TextView>(R.id.text).apply {
                    text = activity.getString(type.wrongMessageResId)
                    setTextColor(activity.resources.getColor(textColor))
                }

                ViewAnimator.animate(it).waitForHeight().backgroundColor(
                    activity.resources.getColor(initColor),
                    activity.resources.getColor(type.wrongColor)
                ).duration((type.duration * 1000).toLong()).start()

            }
            return this
        }

        /**
         * Works like show but inflates a layout that holds a button labelled textBtn, and tapping
         * it runs callback; nothing here hides the bar on tap.
         */
        fun showWithButton(activity: Activity, type : SnackType, textBtn: String, callback: () -> Unit) : Companion {
            Snackbar.show(activity, R.layout.snackbar_basic_button, type.height, type.duration) {
                it.findViewById<TextView>(R.id.text).apply {
                    text = activity.getString(type.wrongMessageResId)
                    setTextColor(activity.resources.getColor(textColor))
                }

                of<Button>(R.id.btn, it).apply {
                    text = textBtn
                    setOnClickListener { view ->
                        if (view is Button) {
                            callback.invoke()
                        }
                    }
                }


                ViewAnimator.animate(it).waitForHeight().backgroundColor(
                    activity.resources.getColor(initColor),
                    activity.resources.getColor(type.wrongColor)
                ).duration((type.duration * 1000).toLong()).start()

            }

            return this
        }

        /**
         * Snackbar.hide gets two steps. The first shows the fine message, fades from wrong to fine
         * and returns how long to wait, type.duration + 1, which is 2.1 for a 1.1 duration and so
         * outlasts the 1100 ms fade. The second fades from fine back to the initial color.
         */
        fun hide(activity: Activity, type: SnackType) {
            Snackbar.hide(
                activity,
                type.height,
                type.duration,
                {
                    it.findViewById<TextView>(R.id.text)?.apply {
                        text = activity.getString(type.fineMessageResId)
                        setTextColor(activity.resources.getColor(textColor))
                    }
                    ViewAnimator.animate(it).waitForHeight().backgroundColor(
                        activity.resources.getColor(type.wrongColor),
                        activity.resources.getColor(type.fineColor)
                    ).duration((type.duration * 1000).toLong()).start()
                    // time to wait before the second animation
                    type.duration + 1
                }, {
                    ViewAnimator.animate(it).waitForHeight().backgroundColor(
                        activity.resources.getColor(type.fineColor),
                        activity.resources.getColor(initColor)
                    ).duration((type.duration * 1000).toLong()).start()
                }
            )
        }

        /**
         * Handler() binds to the calling thread's Looper, so this must be called from a thread
         * that has one, such as the main thread; hide then runs on that thread after delay
         * milliseconds.
         */
        fun hideAfter(activity: Activity, type: SnackType, delay: Long) {
            val handler = Handler()
            handler.postDelayed({
                hide(activity, type)
            }, delay)

        }
    }

    /**
     * Each entry pairs the message and color for the problem state (wrong) with those for the
     * resolved state (fine), plus the height passed to Snackbar and the animation length in
     * seconds.
     */
    enum class SnackType(
        val wrongMessageResId: Int,
        val fineMessageResId: Int,
        val wrongColor: Int,
        val fineColor: Int,
        val height: Int,
        val duration: Double
    ) {
        CONNECTION_LOST(
            R.string.there_is_no_internet_connection,
            R.string.connection_ready,
            R.color.gray,
            R.color.green,
            32,
            1.1
        ),
        /**
         * Like NO_CHANGES, this entry uses the same message and color for both states, so hide
         * keeps the text and its first fade shows no visible change.
         */
        CANT_OPEN(
            R.string.cant_open,
            R.string.cant_open,
            R.color.gray,
            R.color.gray,
            32,
            1.1
        ),
        UPDATING_PROFILE(
            R.string.updating_profile,
            R.string.updated_profile,
            R.color.orange,
            R.color.green,
            32,
            1.1
        ),
        NO_CHANGES(
            R.string.there_are_no_changes,
            R.string.there_are_no_changes,
            R.color.orange,
            R.color.orange,
            32,
            1.1
        )
    }
}
