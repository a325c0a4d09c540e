package com.braririo.core.app.components

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braririo.core.app.domain.models.CoreResource
import kotlin.reflect.KClass

/**
 * Receives an Activity and register a callback that will be launched when some information changes in the
 * specified livedata
 *
 * @receiver Activity which is listening to a VM live data
 * @param clazz type of the view model you want to observe
 * @param callback callback lambda that will be invoked when the LiveData receives something
 */
inline fun <reified T : ViewModel, reified U : Any, reified A : AppCompatActivity> A.observe(
    clazz: KClass<T>,
    noinline what: (T) -> LiveData<CoreResource<U>>,
    noinline callback: (CoreResource<U>) -> Unit
) {

    // A null fragmentRetriever makes this an Activity-only observer; the Activity itself is
    // returned lazily by the retriever.
    ViewModelHelper.observe(
        clazz,
        U::class,
        ViewModelHelper.ScreenEntity(
            screenRetriever = { this },
            clazz,
            fragmentRetriever = null,
            U::class,
            callback = callback
        ),
        what
    )
}

/**
 * Receives a Fragment and register a callback that will be launched when some information changes in the
 * specified livedata
 *
 * @receiver Fragment which is listening to a VM live data
 * @param clazz type of the view model you want to observe
 * @param callback callback lambda that will be invoked when the LiveData receives something
 */
inline fun <reified T : ViewModel, reified U : Any, reified A : Fragment> A.observe(
    clazz: KClass<T>,
    noinline what: (T) -> LiveData<CoreResource<U>>,
    noinline callback: (CoreResource<U>) -> Unit
) {


    // The cast runs only when the helper calls the retriever, so the fragment must be attached to
    // an AppCompatActivity by then.
    ViewModelHelper.observe(
        clazz,
        U::class,
        ViewModelHelper.ScreenEntity(
            screenRetriever = { this.activity as AppCompatActivity },
            clazz,
            fragmentRetriever = { this },
            U::class,
            callback
        ),
        what
    )
}

/**
 * Receives an Activity and register a callback that will be launched when some information changes in the
 * specified livedata
 *
 * @receiver Activity which is listening to a VM live data
 * @param clazz type of the view model you want to observe
 * @param callback callback lambda that will be invoked when the LiveData receives something
 */
inline fun <reified T : ViewModel, I, reified U : List<I>, reified A : AppCompatActivity> A.observeList(
    clazz: KClass<T>,
    noinline what: (T) -> LiveData<CoreResource<U>>,
    noinline callback: (CoreResource<U>) -> Unit
) {


    ViewModelHelper.observe(
        clazz,
        U::class,
        ViewModelHelper.ScreenEntity(
            screenRetriever = { this },
            clazz,
            fragmentRetriever = null,
            U::class,
            callback
        ),
        what
    )
}

/**
 * Receives a Fragment and register a callback that will be launched when some information changes in the
 * specified livedata
 *
 * @receiver Fragment which is listening to a VM live data
 * @param clazz type of the view model you want to observe
 * @param callback callback lambda that will be invoked when the LiveData receives something
 */
inline fun <reified T : ViewModel, I, reified U : List<I>, reified A : Fragment> A.observeList(
    clazz: KClass<T>,
    noinline what: (T) -> LiveData<CoreResource<U>>,
    noinline callback: (CoreResource<U>) -> Unit
) {

    // The element type is erased to the list class as in the Activity variant.
    ViewModelHelper.observe(
        clazz,
        U::class,
        ViewModelHelper.ScreenEntity(
            screenRetriever = { this.activity as AppCompatActivity },
            clazz,
            fragmentRetriever = { this },
            U::class,
            callback
        ),
        what
    )
}

/**
 * Updates an element of the specified livedata
 *
 * @param clazz type of the view model you want to change its data
 * @param elementClass , this is the type that the livedata will update
 * @param what is the livedata mutable property on the view model
 * @param callback the new Resource object with the new data
 */
inline fun <reified T : ViewModel, reified U : Any, reified A : AppCompatActivity> A.updateMutableData(
    clazz: KClass<T>,
    elementClass: KClass<U>,
    noinline what: (T) -> MutableLiveData<CoreResource<U>>,
    callback: CoreResource<U>
) {

    // The resource named callback is the new value to set on the LiveData; it is not invoked.
    ViewModelHelper.updateMutableData(
        clazz,
        elementClass,
        what,
        callback
    )
}

/**
 * Updates an element of the specified livedata
 *
 * @param clazz type of the view model you want to change its data
 * @param elementClass , this is the type that the livedata will update
 * @param what is the livedata mutable property on the view model
 * @param callback the new Resource object with the new data
 */
inline fun <reified T : ViewModel, reified U : Any, reified A : Fragment> A.updateMutableData(
    clazz: KClass<T>,
    elementClass: KClass<U>,
    noinline what: (T) -> MutableLiveData<CoreResource<U>>,
    callback: CoreResource<U>
) {

    ViewModelHelper.updateMutableData(
        clazz,
        elementClass,
        what,
        callback
    )
}

/**
 * Retrieves an instance of a specified view model class.
 *
 * @receiver a screen that is linked to the view model you want to get.
 * @param action DSL lambda receiver that will be invoked with the recovered view model.
 */
inline fun <reified T : ViewModel> AppCompatActivity.viewModel(
    action: T.() -> Unit
) {
    val activity = this
    val viewModel = ViewModelHelper.viewModel(T::class, screenRetriever = { activity })
    // action runs synchronously on the view model before this function returns.
    viewModel.action()
}

/**
 * Retrieves an instance of a specified view model class.
 *
 * @receiver a screen that is linked to the view model you want to get.
 * @param action DSL lambda receiver that will be invoked with the recovered view model.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(
    action: T.() -> Unit
) {
    val fragment = this
    // A fragment without an Activity gets nothing: the view model is not fetched and action never
    // runs.
    fragment.activity?.let {
        // Both retrievers are given, so the helper sees the fragment as well as its host Activity.
        val viewModel = ViewModelHelper.viewModel(
            T::class,
            screenRetriever = { it as AppCompatActivity },
            fragmentRetriever = { fragment }
        )
        viewModel.action()
    }
}

/**
 * Forgets all the previous observers on the inner livedatas of the view model
 * @receiver target activity.
 */
inline fun <reified T : ViewModel> AppCompatActivity.forget() {
    val activity = this
    ViewModelHelper.forget(T::class, screenRetriever = { activity })
}

/**
 * Forgets all the previous observers on the inner livedatas of the view model
 * @receiver target fragment.
 */
inline fun <reified T : ViewModel> Fragment.forget() {
    val fragment = this
    // When the fragment is detached, nothing is forgotten and no error is raised.
    fragment.activity?.let {
        ViewModelHelper.forget(
            T::class,
            screenRetriever = { it as AppCompatActivity },
            fragmentRetriever = { fragment }
        )
    }
}

/**
 * The name is just the hash code as text, so it is only as distinct as hashCode(); two LiveData
 * objects with equal hash codes map to the same name.
 */
internal fun <T : LiveData<*>> T.name(): String {
    return hashCode().toString()
}
