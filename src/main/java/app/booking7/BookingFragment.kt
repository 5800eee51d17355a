package app.booking7

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.booking6.RentalBaseViewModel
import app.nearby.routesort.FragmentStoreAccessor
import app.nearby.routesort.ViewModelExtrasProvider
import app.nearby.routesort.ViewModelFactoryProvider
import androidx.lifecycle.ViewModelLazy
import app.ui.binding2.LinearContentBinding
import app.ui.event.Swipe
import app.ui.event.UiEvent
import app.ui.screens.BindingAdapters
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class BookingFragment : BookingScreenBase<LinearContentBinding>() {
    /**
     * Assigned only in onInitialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingId: String
    val viewModel: Lazy<ProgressViewModel>

    init {
        // The view model is created lazily from the fragment's own store
        // Nothing is created here; the view model is built on the first value read.
        viewModel = viewModels<ProgressViewModel>()
        bindings.add(DeferredViewModelInitialization(viewModel) {})
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // First access to the view model happens here, so it is created before the booking loads.
        RentalBaseViewModel.load(viewModel.value, bookingId, null)
    }

    override val layoutId: Int
        get() = 2131492947

    override fun onInitialize(savedInstance: Bundle?) {
        // Without a booking id there is nothing to show
        val id = savedInstance?.getString("booking_id") ?: run {
            // The method returns before bookingId is assigned.
            dismiss()
            return
        }
        bookingId = id
    }

    override val headerConfig: BaseViewModel
        get() = this.viewModel.value as BaseViewModel

    override fun navigate(event: UiEvent) {
        // A left swipe is handled the same way as a missing booking id; other events go to the
        // base class.
        if (event == Swipe.LEFT) {
            dismiss()
        } else {
            super.navigate(event)
        }
    }
}
