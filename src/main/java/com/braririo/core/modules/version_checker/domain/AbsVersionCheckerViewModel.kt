package com.braririo.core.modules.version_checker.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.version_checker.data.AbsVersionCheckerRepository
import com.braririo.core.modules.version_checker.domain.models.VersionCheckerType

/**
 * Clase abstracta para implementar un ViewModel que se encargará de
 * obtener el estado de la versión actual de la aplicación.\
 * \
 * Para mandar la versión actual se debe llamar al método
 * [setCurrentVersionCode]\
 * \
 * El resultado se obtiene del LiveData [versionUpdate]
 */
abstract class AbsVersionCheckerViewModel : CoreBaseKtViewModel() {

    /**
     * Runs while the base class is being constructed, before subclass properties are set, so
     * getRepository() must not rely on subclass state.
     */
    private val repository: AbsVersionCheckerRepository = getRepository()

    private val currentVersionCode = MutableLiveData<Int>()

    /**
     * Nothing is emitted until a version code is set. Each new code swaps in a fresh repository
     * source and drops the previous one.
     */
    val versionUpdate: LiveData<CoreResource<VersionCheckerType>> =
        Transformations.switchMap(currentVersionCode) { repository.getVersionChecker(it) }

    abstract fun getRepository(): AbsVersionCheckerRepository

    /**
     * Método para mandar la versión actual para obtener
     * la respuesta desde [versionUpdate]
     */
    fun setCurrentVersionCode(versionCode: Int) {
        // LiveData.setValue must be called on the main thread.
        currentVersionCode.value = versionCode
    }
}
