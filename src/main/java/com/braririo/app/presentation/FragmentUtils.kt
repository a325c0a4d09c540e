/*
 * Shows fragments and dialog fragments in an activity, tagging each with its class's canonical
 * name so findFragment can later look it up by class. showFragment and showFragmentWithTransition
 * replace whatever sits in the given container and can push the change onto the back stack. The
 * transition variant first sets shared-element and enter/exit transitions on both fragments. Every
 * method casts the Activity to FragmentActivity, so callers must pass one.
 */
package com.braririo.app.presentation

import android.app.Activity
import android.transition.TransitionInflater
import android.view.View
import androidx.annotation.TransitionRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.braririo.app.commons.crashlytics

object FragmentUtils {

    @JvmOverloads
    fun showFragment(act:Activity, fragment:Fragment, idFragmentContent:Int, addToBack:Boolean = false) {
        val fragmentOld = findFragment(act, fragment.javaClass)

        // A fragment of the same class already under its tag stops the call, even when the new
        // instance is a different object.
        if(fragmentOld != null)
            return

        val transaction = (act as FragmentActivity).supportFragmentManager.beginTransaction()

        transaction.replace(idFragmentContent, fragment, fragment.javaClass.canonicalName)

        if(addToBack)
            transaction.addToBackStack(null)

        transaction.commit()
    }

    fun showFragmentWithTransition(
        act:Activity, oldFragment:Fragment, newFragment:Fragment, idFragmentContent:Int, addToBack:Boolean,
        sharedView:View, @TransitionRes sharedTransitionId: Int, @TransitionRes enterExitTransitionId: Int) {

        val inflater = TransitionInflater.from(act)

        // One shared transition serves both the old fragment's return and the new fragment's
        // enter, so the shared view animates the same way in both directions.
        oldFragment.sharedElementReturnTransition = inflater.inflateTransition(sharedTransitionId)
        oldFragment.exitTransition = inflater
            .inflateTransition(enterExitTransitionId)

        newFragment.sharedElementEnterTransition = inflater.inflateTransition(sharedTransitionId)
        newFragment.enterTransition = inflater
            .inflateTransition(enterExitTransitionId)

        val transaction = (act as FragmentActivity).supportFragmentManager.beginTransaction()

        transaction.replace(idFragmentContent, newFragment, newFragment.javaClass.canonicalName)

        if(addToBack)
            transaction.addToBackStack(null)

        // The shared view's own transitionName is used as the target name, so that view needs a
        // name set before this call.
        transaction.addSharedElement(sharedView, sharedView.transitionName)

        transaction.commit()
    }

    fun findFragment(act:Activity, clazz:Class<out Fragment>): Fragment? {
        val supportFragmentManager = (act as FragmentActivity).supportFragmentManager
        return supportFragmentManager.findFragmentByTag(clazz.canonicalName)
    }

    fun showDialogFragment(act:Activity, fragment:DialogFragment) {
        val fm = (act as FragmentActivity).supportFragmentManager
        val tag = fragment.javaClass.canonicalName
        // A dialog of the same class still showing is dismissed before the new one is shown under
        // the same tag.
        val fragmentOld = fm.findFragmentByTag(tag) as DialogFragment?

        fragmentOld?.dismiss()

        fragment.show(fm, tag)

        try {
            // Runs the pending show right away; any exception is recorded to crashlytics instead
            // of being thrown to the caller.
            fm.executePendingTransactions()
        } catch(e:Exception) {
            crashlytics.recordException(e)
        }
    }
}
