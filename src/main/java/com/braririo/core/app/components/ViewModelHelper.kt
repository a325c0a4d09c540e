/*
 * Keeps process-wide maps that link activities and fragments to activity-scoped view models and to
 * LiveData they observe. A caller first obtains or creates a view model through viewModel or
 * observe, and both register the screen; observe then attaches an observer that delivers
 * CoreResource updates to the registering ScreenEntity's callback. updateMutableData pushes a
 * value into the LiveData of every stored view model whose class name matches. forget removes a
 * screen's entries and should be called when the screen goes away, since the maps hold activities
 * and fragments only through these entries.
 */
package com.braririo.core.app.components

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.braririo.core.app.domain.models.CoreResource

import kotlin.reflect.KClass

open class ViewModelHelper {

	companion object {
		/**
		 * Keyed by activity class name plus view model class name, so one view model per pair.
		 */
		private val viewModelMap = mutableMapOf<String, ViewModel>()
		/**
		 * Keyed per activity and fragment instance, through their hash codes, plus the view model
		 * class name.
		 */
		internal val lifecycleOwnerMap = mutableMapOf<String, ScreenEntity<*, *>>()
		/**
		 * Keyed by the value of name() on each LiveData.
		 */
		private val mutableLiveMap = mutableMapOf<String, MutableLiveData<Any>>()

		fun <T : ViewModel, U : Any> observe(
			clazz: KClass<T>,
			elementClass: KClass<U>,
			screenEntity: ScreenEntity<T, U>,
			what: ((T) -> LiveData<CoreResource<U>>)
		) {
			createViewModel(clazz, screenEntity)

			// createViewModel has just stored the view model under this key, so what reads the
			// LiveData from the stored instance.
			val data: LiveData<CoreResource<U>> = if (viewModelMap.containsKey(activityViewModelRelationName(clazz, screenEntity))) {
				what(viewModelMap[activityViewModelRelationName(clazz, screenEntity)] as T)
			} else {
				MutableLiveData()
			}

			// The name is stored on the entity and used as the key into mutableLiveMap.
			screenEntity.liveDataName = data.name()

			// The first MutableLiveData seen under a name is kept; later calls with the same name
			// reuse it.
			if (!mutableLiveMap.containsKey(screenEntity.liveDataName) && data is MutableLiveData<*>) {
				mutableLiveMap[screenEntity.liveDataName] = data as MutableLiveData<Any>
			}

			// An observer is attached only while the screen is registered, with the fragment as
			// lifecycle owner when there is one, otherwise the activity.
			if ((mutableLiveMap.containsKey(screenEntity.liveDataName) || data !is MutableLiveData<*>) && lifecycleOwnerMap.containsKey(activityAndFragmentName(clazz, screenEntity))) {
				(mutableLiveMap[screenEntity.liveDataName] ?: data as LiveData<Any>)
					.observe(screenEntity.fragment() ?: screenEntity.where(), object : Observer<Any> {
						override fun onChanged(o: Any?) {
							// An update reaches only the screen that called observe, and only
							// while that screen is still registered.
							lifecycleOwnerMap.forEach { (_, value) ->
								val entity = value as ScreenEntity<T, U>

								// Class names are compared by simple name, so two classes with
								// equal simple names in different packages match.
								if (value === screenEntity && elementClass.java.simpleName == entity.elementClass.java.simpleName && entity.clazz.java.simpleName == clazz.java.simpleName) {

									// A fragment without a view, or one that is detached, falls
									// through to the activity check below.
									if (entity.isFragment && !entity.fragment()!!.isDetached && entity.fragment()!!.view != null) {
										entity.callback(o as CoreResource<U>)
									} else {
										try {
											if (!entity.where().isDestroyed) {
												entity.callback(o as CoreResource<U>)
											}
										} catch (_: Throwable) {
											// Failures while delivering the update are ignored
										}
									}
								}
							}
						}
					})
			}
		}

		/**
		 * Matching is by simple class name over every stored view model, so the value reaches that
		 * view model's LiveData for every activity holding it.
		 */
		fun <T : ViewModel, U : Any> updateMutableData(clazz: KClass<T>, elementClass: KClass<U>, what: ((T) -> MutableLiveData<CoreResource<U>>), data: CoreResource<U>) {
			viewModelMap.forEach { (_, value) ->
				if (value.javaClass.simpleName == clazz.java.simpleName) {
					val liveData = what(value as T)
					liveData.value = data
					mutableLiveMap[liveData.name()] = liveData as MutableLiveData<Any>
				}
			}
		}

		/**
		 * The entity is built only to compute the two map keys for this screen.
		 */
		fun <T : ViewModel> forget(clazz: KClass<T>, screenRetriever: () -> AppCompatActivity, fragmentRetriever: () -> Fragment? = { null }) {
			val entity = ScreenEntity<T, Any>(screenRetriever, clazz, fragmentRetriever, Any::class)

			viewModelMap.remove(activityViewModelRelationName(clazz, entity))
			lifecycleOwnerMap.remove(activityAndFragmentName(clazz, entity))
		}

		fun <T : ViewModel> viewModel(clazz: KClass<T>, screenRetriever: () -> AppCompatActivity, fragmentRetriever: () -> Fragment? = { null }): T {
			val entity = ScreenEntity<T, Any>(screenRetriever, clazz, fragmentRetriever, Any::class)

			return if (viewModelMap.containsKey(activityViewModelRelationName(clazz, entity))) {
				viewModelMap[activityViewModelRelationName(clazz, entity)] as T
			} else {
				createViewModel(clazz, entity)
			}
		}

		/**
		 * Existing entries are never replaced, so the first entity registered under a key stays
		 * until forget removes it.
		 */
		private fun <T : ViewModel, U : Any> createViewModel(clazz: KClass<T>, screenEntity: ScreenEntity<T, U>): T {
			if (!viewModelMap.containsKey(activityViewModelRelationName(clazz, screenEntity))) {
				// The view model is scoped to the activity even when a fragment is involved.
				viewModelMap[activityViewModelRelationName(clazz, screenEntity)] = ViewModelProviders.of(
					screenEntity.where()
				)
					.get(clazz.java)
			}

			if (!lifecycleOwnerMap.containsKey(activityAndFragmentName(clazz, screenEntity))) {
				lifecycleOwnerMap[activityAndFragmentName(clazz, screenEntity)] = screenEntity
			}

			return viewModelMap[activityViewModelRelationName(clazz, screenEntity)] as T
		}

		/**
		 * For example MainActivity and UserViewModel give the key MainActivityUserViewModel.
		 */
		private fun <T : ViewModel, U : Any> activityViewModelRelationName(clazz: KClass<T>, screenEntity: ScreenEntity<T, U>): String {
			return "${screenEntity.where().javaClass.simpleName}${clazz.java.simpleName}"
		}

		private fun <T : ViewModel, U : Any> activityAndFragmentName(clazz: KClass<T>, screenEntity: ScreenEntity<T, U>): String {
			return "${screenEntity.where().javaClass.simpleName}${screenEntity.where().hashCode()}${if (screenEntity.isFragment) {
				"${screenEntity.fragment()!!.javaClass.simpleName}${screenEntity.fragment()!!.hashCode()}"
			} else {
				""
			}}${clazz.java.simpleName}"
		}
	}

	class ScreenEntity<T : ViewModel, U : Any>(
		screenRetriever: () -> AppCompatActivity,
		val clazz: KClass<T>,
		fragmentRetriever: (() -> Fragment?)? = null,
		val elementClass: KClass<U>,
		val callback: ((CoreResource<U>) -> Unit) = {},
		var liveDataName: String = ""
	) {
		// Screen and fragment are read lazily through these functions on each use.
		val where: () -> AppCompatActivity = screenRetriever
		val fragment: () -> Fragment? = fragmentRetriever ?: { null }

		val isFragment: Boolean
			get() = fragment() != null
	}
}
