package app.delegate

import app.auth.verify.VerifyViewModel
import app.base.ViewModelBinderLambda
import app.nearby.routesort.FragmentStoreAccessor
import app.store.LazyViewModel
import app.ui.binding3.BaseBinding2
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

/**
 * Holds a VerifyViewModel lazily and registers it for deferred initialization with the base class
 * before the field is assigned.
 */
class PaymentPriceListDelegate() : ProductListFilter<BaseBinding2>() {
    // The lazy view model is registered with the base class before it is stored here.
    val viewModel = LazyViewModel(
        VerifyViewModel::class,
        FragmentStoreAccessor(this, 18),
        FragmentStoreAccessor(this, 20),
        FragmentStoreAccessor(this, 19),
    ).also { deferredInitializations.add(DeferredViewModelInitialization(it, ViewModelBinderLambda(1, 18))) }

    override fun getLayoutRes(): Int = 2131492952
    /**
     * Reading value forces the lazy view model, so this returns the same holder registered above.
     */
    override fun getItemModel(): BaseViewModel {
        val viewModel1 = viewModel.value
        return viewModel1
    }
}
