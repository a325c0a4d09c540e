package com.braririo.modules.account.presentation

import android.view.LayoutInflater
import android.view.View
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.currency_selector.presentation.CurrencyDialog
import com.braririo.core.modules.user.presenter.CommonProfileImpl
import com.braririo.core.modules.user.presenter.commonProfile
import com.braririo.core.modules.user.presenter.updateCurrency
import com.braririo.kosmo.string

/**
 * The account tab: the common profile rows (help, how it works, terms, rate, share, currency).
 */
class AccountFragment : CoreBaseFragment(), CommonProfileImpl {

    override fun onCreateFragment() {
        withViews(R.layout.fragment_account)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        commonProfile(view, R.string.url_play_store.string(), R.string.url_share_app.string()) {
            CurrencyDialog(requireContext()) { code -> updateCurrency(code) }.show()
        }
        updateCurrency(CoreManager.sharedPreferences.currencyCodeSelectedByUser)
    }
}
