package app.booking7

import android.os.Bundle
import android.view.View
import app.base.ViewModelBinderLambda
import app.booking6.RentalBaseViewModel
import app.nearby.routesort.FragmentStoreAccessor
import app.nearby.routesort.ViewModelExtrasProvider
import app.nearby.routesort.ViewModelFactoryProvider
import app.store.ViewModelLazy
import app.ui.binding2.LinearContentBinding
import app.ui.event.Swipe
import app.ui.event.UiEvent
import app.ui.screens.BindingAdapters
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import util.NoDelayItem
import actions.ActionWrapper

class BookingFragment : BookingScreenBase<LinearContentBinding>() {
    /**
     * Assigned only in onInitialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingId: String
    val viewModel: ViewModelLazy<ProgressViewModel>

    init {
        // The view model is created lazily from the fragment's own store
        val ownerProducer = FragmentStoreAccessor(this, 21)
        // The owner is resolved once, on first use, and shared by the store, extras and factory
        // producers below.
        val ownerLazy = BindingAdapters.lazy(NoDelayItem.NONE, ActionWrapper(ownerProducer, 4))
        val kc = ProgressViewModel::class
        val storeProducer = ViewModelExtrasProvider(ownerLazy, 6)
        val extrasProducer = ViewModelExtrasProvider(ownerLazy, 7)
        val factoryProducer = ViewModelFactoryProvider(this, ownerLazy, 3)
        // Nothing is created here; the view model is built on the first getValue call.
        viewModel = ViewModelLazy(kc, storeProducer, factoryProducer, extrasProducer)
        bindings.add(DeferredViewModelInitialization(viewModel, ViewModelBinderLambda(1, 20)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // First access to the view model happens here, so it is created before the booking loads.
        RentalBaseViewModel.load(viewModel.getValue(), bookingId, null, 6)
    }

    override fun getLayoutId(): Int {
        return 2131492947
    }

    override fun onInitialize(savedInstance: Bundle?) {
        // Without a booking id there is nothing to show
        val id = savedInstance?.getString("booking_id") ?: run {
            // The method returns before bookingId is assigned.
            this.k(false, false)
            return
        }
        bookingId = id
    }

    override fun getHeaderConfig(): BaseViewModel {
        return this.viewModel.getValue() as BaseViewModel
    }

    override fun navigate(event: UiEvent) {
        // A left swipe is handled the same way as a missing booking id; other events go to the
        // base class.
        if (event == Swipe.LEFT) {
            this.k(false, false)
        } else {
            super.navigate(event)
        }
    }
}
