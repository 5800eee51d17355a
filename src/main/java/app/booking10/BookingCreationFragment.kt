package app.booking10

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.a0_2
import androidx.fragment.app.viewModels
import app.billing.Exchanger
import app.billing.PaymentResult
import app.compose.util.AppTheme
import app.lambda.ComposeLambdaHost
import app.ui.event.EventTag
import ui.state.DeferredViewModelInitialization
import app.ridesharing2.EffectHandler
import com.quavatra.biz.api.msc.model.Product
import com.ixsafen.android.sdk.capture.ui.camera.view.e_2
import javax.inject.Inject

class BookingCreationFragment : HiltBookingFragment(), Exchanger {

    var product: Product? = null

    @Inject
    lateinit var addPaymentMethodDelegate: Exchanger

    /**
     * Registered in bindings during field initialization, before onCreate runs.
     */
    private val viewModelHolder = viewModels<BookingViewModel>()
        .also { bindings.add(DeferredViewModelInitialization(it) { }) }

    /**
     * Android requires result launchers to be registered before the fragment is created, hence a
     * field initializer.
     */
    val resultLauncher = registerForActivityResult(a0_2(1), e_2(this, 22))

    /**
     * Delegates to the injected Exchanger.
     */
    override suspend fun execute(eventTag: EventTag, launcher: ActivityResultLauncher<*>): PaymentResult {
        return addPaymentMethodDelegate.execute(eventTag, launcher)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, 2131951988)
        // Without arguments or the "product" key, product stays null.
        arguments?.let { product = it.getParcelable("product") }
    }

    override fun onResume() {
        super.onResume()
        // Restarts processing on every resume while the view model still reports loading.
        if (viewModel.loading) viewModel.startBookingProcessing()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is shown in super.onStart, so resizing happens after it; MATCH_PARENT
        // makes the dialog fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @Composable
    override fun ScreenContent() {
        val view = this
        // Keyed on Unit, collection starts once when entering composition and is cancelled on
        // leaving, not on recomposition.
        LaunchedEffect(Unit) {
            view.viewModel.eventFlow.flow.collect(EffectHandler(view, 29))
        }
        AppTheme(false) { ComposeLambdaHost(view, 23).composite() }
    }

    /**
     * First access creates the view model through the lazy holder.
     */
    val viewModel: BookingViewModel
        get() = viewModelHolder.value

}
