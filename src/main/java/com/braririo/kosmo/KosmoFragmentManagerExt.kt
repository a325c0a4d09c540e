/*
 * Tracks fragment visibility per activity: prepare registers a fragment and, for the first
 * fragment of an activity, attaches one draw listener to the content view's tree observer. On each
 * draw, that listener re-tests every registered fragment and fires onBecomesHidden or
 * onBecomesVisible only when the result differs from the stored visible flag. remove undoes this;
 * once the last fragment of an activity is removed, it detaches the listener and clears that
 * activity's map entries. Both calls do nothing while the fragment has no activity.
 */
@file:JvmName("KosmoFragmentManagerKt")

package com.braririo.kosmo

import android.view.ViewTreeObserver
import androidx.appcompat.widget.ContentFrameLayout

/**
 * Keyed by activity name so remove can detach the exact listener instance that prepare added.
 */
private val drawListenerMap = mutableMapOf<Any?, ViewTreeObserver.OnDrawListener>()

fun <T : KosmoFragment> T.prepare() {
    activity?.let { fragmentActivity ->
        if (!KosmoFragmentManager.fragmentMap.containsKey(fragmentActivity.uniqueName())) {
            KosmoFragmentManager.fragmentMap[fragmentActivity.uniqueName()] = mutableListOf()
        }

        // No duplicate check: a second prepare adds the same fragment again, and remove drops only
        // one entry.
        KosmoFragmentManager.fragmentMap[fragmentActivity.uniqueName()]!!.add(this)

        // Only the first fragment of an activity creates a listener; later fragments join the list
        // it already iterates.
        if (!KosmoFragmentManager.treeObserverMap.containsKey(fragmentActivity.uniqueName())) {
            val viewTreeObserver =
                fragmentActivity.findViewById<ContentFrameLayout>(android.R.id.content).viewTreeObserver
            val drawListener =
                object : ViewTreeObserver.OnDrawListener {
                    override fun onDraw() {
                        // On every draw, each fragment's visibility is compared with its stored
                        // flag, and the matching callback fires on a change. Fragments no longer
                        // shown go first, so a hidden one never stops what a shown one has started.
                        KosmoFragmentManager.fragmentMap[fragmentActivity.uniqueName()]
                            ?.sortedBy { with(KosmoFragmentManager) { it.visibleIn(fragmentActivity) } }?.forEach { fragment ->
                            with(KosmoFragmentManager) {
                                fragment.run { visibleIn(fragmentActivity) }
                            }.let { currentVisibleState ->
                                if (fragment.visible && !currentVisibleState) {
                                    fragment.visible = currentVisibleState
                                    fragment.onBecomesHidden()
                                }

                                if (!fragment.visible && currentVisibleState) {
                                    fragment.visible = currentVisibleState
                                    fragment.onBecomesVisible()
                                }
                            }
                        }
                    }
                }
            viewTreeObserver.addOnDrawListener(drawListener)
            drawListenerMap[fragmentActivity.uniqueName()] = drawListener

            KosmoFragmentManager.treeObserverMap.put(
                fragmentActivity.uniqueName(),
                viewTreeObserver
            )
        }
    }
}

fun <T : KosmoFragment> T.remove() {
    activity?.let { fragmentActivity ->
        if (KosmoFragmentManager.fragmentMap.containsKey(fragmentActivity.uniqueName())) {
            KosmoFragmentManager.fragmentMap[fragmentActivity.uniqueName()]?.let { fragmentList ->
                if (fragmentList.size == 1) onBecomesHidden()
                fragmentList.remove(this)

                // Once the list is empty, the listener is taken out of drawListenerMap and removed
                // from the content view's current observer.
                if (fragmentList.isEmpty()) {
                    drawListenerMap.remove(fragmentActivity.uniqueName())?.let { drawListener ->
                        fragmentActivity.findViewById<ContentFrameLayout>(android.R.id.content)
                            .viewTreeObserver.removeOnDrawListener(drawListener)
                    }
                    if (KosmoFragmentManager.treeObserverMap.containsKey(fragmentActivity.uniqueName()))
                        KosmoFragmentManager.treeObserverMap.remove(fragmentActivity.uniqueName())
                    if (KosmoFragmentManager.fragmentMap.containsKey(fragmentActivity.uniqueName()))
                        KosmoFragmentManager.fragmentMap.remove(fragmentActivity.uniqueName())
                }
            }
        }
    }
}
