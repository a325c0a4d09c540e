/*
 * On each invoke, fetches the CoreSignUpViewModel scoped to the given activity through
 * ViewModelProvider. When that view model is a KosmoViewModel, also hands it a lambda that returns
 * this same activity.
 */
package com.braririo.core.modules.sign_up.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.braririo.core.modules.sign_up.domain.CoreSignUpViewModel
import com.braririo.kosmo.KosmoViewModel

class CoreSignUpViewModelLoader(internal val activity: AppCompatActivity) : Function0<ViewModel> {
    override fun invoke(): ViewModel =
        ViewModelProvider(activity).get(CoreSignUpViewModel::class.java).also { viewModel ->
            if (viewModel is KosmoViewModel) {
                viewModel.setActivity { activity }
            }
        }
}
