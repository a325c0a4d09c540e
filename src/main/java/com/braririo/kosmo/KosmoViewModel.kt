package com.braririo.kosmo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class KosmoViewModel : ViewModel() {

    // No activity is bound until setActivity is called
    private var internalActivityGetter: (() -> AppCompatActivity?) = { null }
    /**
     * Throws NullPointerException when no getter is bound or the bound getter returns null, so
     * check hasActivityAttached first.
     */
    protected var activityGetter: (() -> AppCompatActivity) = {
        internalActivityGetter()!!
    }
    /**
     * Calls the bound getter again on every check, so the result follows what the lambda returns
     * right now.
     */
    protected fun hasActivityAttached(): Boolean = internalActivityGetter() != null

    private var internalFragmentGetter: (() -> androidx.fragment.app.Fragment?) = { null }
    protected var fragmentGetter: (() -> androidx.fragment.app.Fragment) = {
        internalFragmentGetter()!!
    }
    protected fun hasFragmentAttached(): Boolean = internalFragmentGetter() != null

    /** Let pass the activity getter. Use wisely, please*/
    fun setActivity(lambda: () -> AppCompatActivity?) {
        // Stores the lambda itself, so each access calls it again instead of reusing a value
        // captured here.
        internalActivityGetter = lambda
    }

    /** Let pass the fragment getter. Use wisely, please*/
    fun setFragment(lambda: () -> androidx.fragment.app.Fragment?) {
        internalFragmentGetter = lambda
    }

}
