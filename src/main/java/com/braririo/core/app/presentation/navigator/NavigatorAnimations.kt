/*
 * Each method writes the chosen CoreActivityTransitions value into the intent under
 * BaseActivity.KEY_TRANSITION, then starts the activity from a context, a fragment or an activity,
 * with or without a request code. The transition defaults to SON. BROTHER comes only through the
 * brother shortcut, and the fragment-for-result variant always sends SON. The intent is changed in
 * place, so an intent reused for another start keeps the extra last written.
 */
package com.braririo.core.app.presentation.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.CoreActivityTransitions

/**
 * Starts activities with their transition: the transition goes with the intent (KEY_TRANSITION),
 * and the started BaseActivity plays it when it opens and when it goes away.
 */
abstract class NavigatorAnimations {

    fun startActivityWithAnimation(
        context: Context,
        intent: Intent,
        transition: CoreActivityTransitions = CoreActivityTransitions.SON
    ) {
        // Written before the start call so the started activity can read it; the context variant
        // alone may also add FLAG_ACTIVITY_NEW_TASK.
        intent.putExtra(BaseActivity.KEY_TRANSITION, transition)
        // Outside an activity (the application, a service) the new screen needs its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startActivityWithAnimationFromFragment(
        fragment: Fragment,
        intent: Intent,
        transition: CoreActivityTransitions = CoreActivityTransitions.SON
    ) {
        intent.putExtra(BaseActivity.KEY_TRANSITION, transition)
        fragment.startActivity(intent)
    }

    /**
     * Shortcut to the full overload below with SON; the request code comes back to this activity's
     * onActivityResult.
     */
    fun startActivityForResultWithAnimationFromActivity(activity: Activity, intent: Intent, requestCode: Int) =
        startActivityForResultWithAnimationFromActivity(activity, intent, CoreActivityTransitions.SON, requestCode)

    fun startActivityForResultWithAnimationFromActivity(
        activity: Activity,
        intent: Intent,
        transition: CoreActivityTransitions,
        requestCode: Int
    ) {
        intent.putExtra(BaseActivity.KEY_TRANSITION, transition)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Same path as the full overload, with BROTHER as the transition.
     */
    fun startActivityForResultWithBrotherAnimationFromActivity(context: Activity, intent: Intent, requestCode: Int) =
        startActivityForResultWithAnimationFromActivity(context, intent, CoreActivityTransitions.BROTHER, requestCode)

    fun startActivityForResultWithAnimationFromFragment(fragment: Fragment, intent: Intent, requestCode: Int) {
        intent.putExtra(BaseActivity.KEY_TRANSITION, CoreActivityTransitions.SON)
        fragment.startActivityForResult(intent, requestCode)
    }
}
