/*
 * Merges the bookings of several cities into one LiveData. setCityName stores the city list, and a
 * forever observer then removes the previous per-city sources. For each index it builds a
 * switchMap that calls findBookings for the city at that position and adds it to resultMediator.
 * Every emission from any city is folded into the shared allBookings list, with duplicates removed
 * by id through bookingIds.
 */
package com.braririo.modules.bookings.domain.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.bookings.bookings_by_city.data.CoreBookingRepository

abstract class AbsBookingMultipleCitiesViewModel : BaseKtViewModel() {

    protected val repository: CoreBookingRepository = CoreBookingRepository()
    private val citiesMutable = MutableLiveData<List<String>>()
    internal val resultMediator = MediatorLiveData<CoreResource<List<CoreBookingModel>>>()
    /**
     * Both this list and bookingIds are kept across city-list changes and are never reset.
     */
    internal val allBookings = arrayListOf<CoreBookingModel>()
    /**
     * Ids already merged, checked before adding, so a booking with id 7 returned by two cities is
     * kept only once.
     */
    internal val bookingIds = arrayListOf<Long>()
    /**
     * The sources currently attached, kept so they can be detached when a new list arrives.
     */
    private val citySources = arrayListOf<LiveData<CoreResource<List<CoreBookingModel>>>>()
    val bookings: LiveData<CoreResource<List<CoreBookingModel>>>
        get() = resultMediator

    init {
        citiesMutable.observeForever(object : Observer<List<String>> {
            override fun onChanged(t: List<String>) {
                // Old sources are detached before new ones are added, so a shorter list leaves no
                // source that indexes past its end.
                citySources.forEach { resultMediator.removeSource(it) }
                citySources.clear()
                // One source per index: for example, ["Rome", "Paris"] gives positions 0 and 1,
                // and each calls findBookings with its own city.
                for (i in t.indices) {
                    val source = initSwitchMap(i)
                    citySources.add(source)
                    resultMediator.addSource(source,
                            object : Observer<CoreResource<List<CoreBookingModel>>> {
                                override fun onChanged(resource: CoreResource<List<CoreBookingModel>>) {
                                    // Wraps the shared allBookings list itself, not a copy, with
                                    // this city's status and message, so the merge below still
                                    // shows up in it.
                                    val apiResource = CoreResource<List<CoreBookingModel>>(resource.status, allBookings, resource.message)
                                    // Merging only happens once the mediator already holds a value
                                    // whose data is non-null.
                                    if (resultMediator.value?.data != null && !resource.data.isNullOrEmpty()) {
                                        with(resource.data!!) {
                                            forEach {
                                                if (!bookingIds.contains(it.id)) {
                                                    bookingIds.add(it.id)
                                                    allBookings.add(it)
                                                }
                                            }
                                        }
                                    }

                                    // Every emission overwrites the mediator's value, so the
                                    // status and message reported are those of whichever city
                                    // emitted last.
                                    resultMediator.value = apiResource
                                }
                            })
                }
            }
        })
    }

    /**
     * Busca las reservas
     */
    protected abstract fun findBookings(cityName: String): LiveData<CoreResource<List<CoreBookingModel>>>

    /**
     * Inicia el buscador de reservas de la ciudad
     * @param position La posición dentro de la lista
     * @return La respuesta
     */
    internal fun initSwitchMap(position: Int): LiveData<CoreResource<List<CoreBookingModel>>> = Transformations.switchMap(citiesMutable) { findBookings(it[position]) }

    /**
     * Añade el listado de ciudades
     * @param cityNames El listado de ciudades
     */
    fun setCityName(cityNames: List<String>) {
        // This uses LiveData's value setter, so it must be called on the main thread.
        citiesMutable.value = cityNames
    }
}
