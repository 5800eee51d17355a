package app.delegate

import app.auth.verify.VerifyViewModel
import androidx.fragment.app.activityViewModels
import app.spending.account.ManagedFragment
import app.ui.binding3.BaseBinding2
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

/**
 * Holds a VerifyViewModel lazily and registers it for deferred initialization with the base class
 * before the field is assigned.
 */
class PaymentPriceListDelegate() : ManagedFragment<BaseBinding2>() {
    // The lazy view model is registered with the base class before it is stored here.
    // The activity's view model (its store, factory and extras), shared with the deeplink activity.
    val viewModel = activityViewModels<VerifyViewModel>().also { deferredInitializations.add(DeferredViewModelInitialization(it) { }) }

    override fun getLayoutId(): Int = 2131492952
    /**
     * Reading value forces the lazy view model, so this returns the same holder registered above.
     */
    override fun getBaseViewModel(): BaseViewModel {
        val viewModel1 = viewModel.value
        return viewModel1
    }
}
