package com.braririo.kosmo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Finds the fragment in the container whose id is the receiver Int and casts it to T; an absent or
 * other-typed fragment throws at the cast.
 */
inline fun <reified T : Fragment> Int.fragmentOf(fragmentActivity: FragmentActivity) =
    fragmentActivity.supportFragmentManager.findFragmentById(this) as T
