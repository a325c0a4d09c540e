package com.braririo.kosmo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

/**
 * Lazily creates the ViewModel for an Activity, and hands the activity to it when it is a KosmoViewModel.
 */
inline fun <reified V : ViewModel> AppCompatActivity.lazyViewModel(): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(V::class.java).also { viewModel -> (viewModel as? KosmoViewModel)?.setActivity { this } } }


/**
 * Gets the ViewModel from the activity, and hands the activity to it when it is a KosmoViewModel.
 */
inline fun <reified V : ViewModel, T : KClass<V>, A : AppCompatActivity> T.loadWith(activity: A): V =
    ViewModelProvider(activity).get(V::class.java).also { loadWith -> (loadWith as? KosmoViewModel)?.setActivity { activity } }

/**
 * Observes an observable with an observer created lambda.
 */
fun <I> AppCompatActivity.observe(observable: LiveData<I>, callback: I.() -> Unit) = observable.observe(
    this,
    Observer { callback(it) }
)

/**
 * Lazily creates the ViewModel for a Fragment, and hands the fragment to it when it is a KosmoViewModel.
 */
inline fun <reified V : ViewModel> Fragment.lazyViewModel(): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(V::class.java).also { viewModel -> (viewModel as? KosmoViewModel)?.setFragment { this } } }

/**
 * Gets the ViewModel from the fragment, and hands the fragment to it when it is a KosmoViewModel.
 */
inline fun <reified V : ViewModel, T : KClass<V>, F : Fragment> T.loadWith(fragment: F): V =
    ViewModelProvider(fragment).get(V::class.java).also { loadWith -> (loadWith as? KosmoViewModel)?.setFragment { fragment } }

/**
 * Observes an observable with an observer created lambda.
 */
fun <I> Fragment.observe(observable: LiveData<I>, callback: I.() -> Unit) = observable.observe(
    this,
    Observer { callback(it) }
)
