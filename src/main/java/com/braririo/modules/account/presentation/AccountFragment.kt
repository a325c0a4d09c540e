/*
 * Builds the account tab from fragment_account and keeps its rows in step with the stored user.
 * setupLayout wires the common profile rows, the currency picker and the click handlers, then
 * observes CoreUserViewModel.user, whose successful values drive showUser. The log-in and
 * edit-profile screens answer through onActivityResult: a log in makes the view model read the
 * user again, and an edit that asks to log out opens a confirmation that runs logOut. logOut
 * enqueues a CoreLogOutWorker and refreshes the view model once that work has finished, which in
 * turn reaches showUser.
 */
package com.braririo.modules.account.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.braririo.R
import com.braririo.app.presentation.navigators.Navigator
import com.braririo.app.presentation.navigators.getNavigator
import com.braririo.core.CoreManager
import com.braririo.core.app.components.forget
import com.braririo.core.app.components.observe
import com.braririo.core.app.components.viewModel
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.dialogs.LogOutDialog
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.currency_selector.presentation.CurrencyDialog
import com.braririo.core.modules.transfers.presentation.RefreshCurrency
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.core.modules.user.domain.CoreLogOutWorker
import com.braririo.core.modules.user.domain.CoreUserViewModel
import com.braririo.core.modules.user.presenter.CommonProfileImpl
import com.braririo.core.modules.user.presenter.commonProfile
import com.braririo.core.modules.user.presenter.updateCurrency
import com.braririo.kosmo.on
import com.braririo.kosmo.string
import com.braririo.kosmo.visibilityBy
import com.braririo.modules.edit_profile.presentation.EditProfileActivity

/**
 * The account tab: with nobody signed in a log-in row, with a stored user their name (edit
 * profile, log out), bookings and favourites rows; then the common profile rows (help, how it
 * works, terms, rate, share, currency).
 */
class AccountFragment : CoreBaseFragment(), CommonProfileImpl {

    override fun onCreateFragment() {
        withViews(R.layout.fragment_account)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        // The picker's lambda both updates this tab's currency row and tells each sibling fragment
        // that implements RefreshCurrency, such as the transfers tab, to reload with the new code.
        commonProfile(view, R.string.url_play_store.string(), R.string.url_share_app.string()) {
            CurrencyDialog(requireContext()) { code ->
                updateCurrency(code)
                parentFragmentManager.fragments.filterIsInstance<RefreshCurrency>().forEach { it.refreshCurrency() }
            }.show()
        }
        // Shows the currency saved in preferences before the user picks one here.
        updateCurrency(CoreManager.sharedPreferences.currencyCodeSelectedByUser)

        // The LOGIN request code is what onActivityResult matches to refresh the user once the
        // log-in screen returns.
        R.id.containerSignIn.on<View>(view).setOnClickListener { getNavigator().navigateToLogin(this, Navigator.RequestCode.LOGIN) }
        R.id.containerUser.on<View>(view).setOnClickListener { getNavigator().navigateToEditProfile(this) }
        R.id.containerMyBookings.on<View>(view).setOnClickListener { getNavigator().navigateToBookings(requireContext()) }
        R.id.containerMyFavourites.on<View>(view).setOnClickListener { getNavigator().navigateToFavourites(activity as BaseActivity) }
        // Only SUCCESS values redraw the rows; loading and error values leave the last drawn state
        // in place.
        observe(CoreUserViewModel::class, { it.user }) { resource ->
            if (resource.status == Status.SUCCESS) showUser(resource.data)
        }
    }

    /** The stored user's rows, or the log-in row when nobody is signed in. */
    private fun showUser(user: CoreUserModel?) {
        // The observer can fire after the view is gone; then there is nothing to update.
        val view = view ?: return
        R.id.containerSignIn.on<View>(view).visibilityBy { user == null }
        listOf<View>(R.id.containerUser.on(view), R.id.containerMyBookings.on(view), R.id.containerMyFavourites.on(view))
            .visibilityBy { user != null }
        // Trim drops the space when a part is empty: name "Ana" with an empty surname gives "Ana";
        // with no user the text is cleared to null.
        R.id.tvUserName.on<TextView>(view).text = user?.let { "${it.name} ${it.surname}".trim() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The user is read again whatever resultCode the log-in screen sent back.
            requestCode == Navigator.RequestCode.LOGIN ->
                viewModel<CoreUserViewModel> { refresh() }
            requestCode == Navigator.RequestCode.EDIT_PROFILE && data?.getBooleanExtra(EditProfileActivity.KEY_LOG_OUT, false) == true ->
                LogOutDialog(requireContext()) { logOut() }.show()
        }
    }

    /** The worker clears the stored user; once it has run the tab reads the user again. */
    private fun logOut() {
        val request = OneTimeWorkRequest.Builder(CoreLogOutWorker::class.java).build()
        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueue(request)
        // isFinished is true for succeeded, failed and cancelled work alike, so the tab re-reads
        // the user in each of those cases.
        workManager.getWorkInfoByIdLiveData(request.id).observe(viewLifecycleOwner) { info ->
            if (info?.state?.isFinished == true) viewModel<CoreUserViewModel> { refresh() }
        }
    }

    /** The shared view model map must not hand this tab's user to the next main screen. */
    override fun onDestroy() {
        forget<CoreUserViewModel>()
        super.onDestroy()
    }
}
