/*
 * Shows the booking creation screen in a dialog stretched to the full window. onCreate reads the
 * product from the arguments, and the lazily built view model drives BookingCreationScreen. Two
 * BookingDialogAction callbacks close the dialog or go back to product selection. When the view
 * model's event flow emits true, payment-method entry goes to the injected Exchanger with this
 * fragment's launcher, whose result refreshes the billing offer.
 */
package app.booking10

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.viewModels
import app.billing.Exchanger
import app.billing.PaymentResult
import app.compose.util.AppTheme
import app.ui.event.EventTag
import ui.state.DeferredViewModelInitialization
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class BookingCreationFragment : HiltBookingFragment(), Exchanger {

    /**
     * Stays null without arguments or without a "product" entry; the back action then does
     * nothing.
     */
    var product: Product? = null

    @Inject
    lateinit var addPaymentMethodDelegate: Exchanger

    private val viewModelHolder = viewModels<BookingViewModel>()
        .also { bindings.add(DeferredViewModelInitialization(it) { }) }

    /**
     * Registered as a property so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Back from adding a payment method: the selected billing account's offer is fetched again.
        viewModel.viewModelScope.launch { viewModel.uiState.update { it.copy(billing = viewModel.refreshBillingOffer(product)) } }
    }

    /**
     * Forwards unchanged, so the fragment itself can serve as the Exchanger its screen calls.
     */
    override suspend fun execute(eventTag: EventTag, launcher: ActivityResultLauncher<*>): PaymentResult {
        return addPaymentMethodDelegate.execute(eventTag, launcher)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, 2131951988)
        arguments?.let { product = it.getParcelable("product") }
    }

    override fun onResume() {
        super.onResume()
        // Processing starts again on every resume while the view model still reports loading.
        if (viewModel.loading) viewModel.startBookingProcessing()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @Composable
    override fun ScreenContent() {
        val view = this
        LaunchedEffect(Unit) {
            // The purchase flow's event asks for a payment method: added through this fragment's launcher.
            view.viewModel.eventFlow.collect { if (it) view.execute(view.navigator, view.resultLauncher) }
        }
        AppTheme(false) {
            BookingCreationScreen(view.product, view.viewModel, BookingDialogAction(view, 0), BookingDialogAction(view, 1))
        }
    }

    val viewModel: BookingViewModel
        get() = viewModelHolder.value

}
