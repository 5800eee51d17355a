/*
 * Shows saved payment methods in a pull-to-refresh list, lets the user add a method and asks for
 * confirmation before deleting one. onCreate marks the view model as loading and calls refresh.
 * Each emission of paymentMethodsLiveData then stops the spinner and passes the list to the card
 * list view. The add button runs the injected delegate with a launcher whose OK result triggers
 * another refresh. A BookingReference event opens a confirmation dialog, and a positive answer
 * deletes the referenced method in the view model's scope.
 */
package com.quavatra.android.fluidhub.ui.feature.payment

import addmethod.AddPaymentMethodDelegate
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PaymentMethodsBinding
import app.availability3.AppContextHolder as ContextProvider
import dialog.OptionsDialog
import app.resultdialog.ResultDialogOptions
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.event.BookingReference
import app.ui.event.EventTag
import app.ui.event.UiEvent
import app.payment.ui.PaymentMethodsViewModel
import app.payment.ui.deletePaymentMethodCoroutine
import androidx.lifecycle.viewModelScope

@AndroidEntryPoint
class PaymentMethodsActivity : BaseScreenActivity(16),
        AddPaymentMethodDelegate {
    override val config: PaymentMethodsViewModel by registeredViewModels()

    override val layoutId: Int get() = R.layout.payment_methods

    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    private val screen: PaymentMethodsBinding
        get() = binding as PaymentMethodsBinding

    @Inject
    lateinit var addPaymentMethodDelegate: AddPaymentMethodDelegate

    /**
     * The launcher is registered as a property initializer, because the Activity Result API
     * requires registration before the activity is started. Only RESULT_OK refreshes, so a
     * cancelled add leaves the list as it is.
     */
    private val paymentResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) config.refresh()
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results matched by request code end in the same refresh as the launcher path, and any
        // other code or result code is ignored.
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the payment methods after a successful result for this request code
        if (requestCode == 7293 && resultCode == Activity.RESULT_OK)
            config.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(screen.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        screen.refreshLayout.apply {
            setColorSchemeResources(R.color.paymentGenericColor)

            // The spinner is cleared only by the LiveData observer below, so a refresh that never
            // emits leaves it spinning.
            setOnRefreshListener { config.refresh() }
        }

        config.setLoading(true)
        config.refresh()

        // The observer uses the activity as its lifecycle owner, so updates stop once the activity
        // is destroyed. A null list still stops the spinner, but the card list ignores it.
        config.paymentMethodsLiveData.observe(this, Observer {
            screen.refreshLayout.isRefreshing = false
            screen.cardList.setPaymentItems(it)
        })
        screen.button.setButtonClickListener {
            // execute is a suspend function, so it needs a coroutine, and lifecycleScope cancels
            // that coroutine when the activity is destroyed.
            lifecycleScope.launch { execute(navigator, paymentResultLauncher) }
        }
    }

    override suspend fun execute(navigator: EventTag, launcher: ActivityResultLauncher<*>) =
        addPaymentMethodDelegate.execute(navigator, launcher)

    override fun navigateTo(aUiEvent: UiEvent) {
        // Only BookingReference events are handled here, and every other event goes to the base
        // screen's handling.
        when (aUiEvent) {
            is BookingReference -> {
                OptionsDialog.showDialog(
                        supportFragmentManager,
                        ResultDialogOptions(
                                title = ContextProvider.context.getString(R.string.delete_payment_method_title),
                                message = ContextProvider.context.getString(R.string.delete_payment_method),
                                positiveButtonText = ContextProvider.context.getString(R.string.action_delete)
                        )
                ) { result: Bundle ->
                    provide(result, aUiEvent)
                }
            }
            else -> super.navigateTo(aUiEvent)
        }
    }

    /** Deletes the payment method [event] names once the user has confirmed it in the dialog ([result]). */
    private fun provide(result: Bundle, event: BookingReference) {
        // If the answer is negative or the dialog is dismissed, RESULT_POSITIVE is missing,
        // getBoolean returns false and nothing is deleted.
        if (result.getBoolean(OptionsDialog.RESULT_POSITIVE)) {
            config.setLoading(true)
            // The deletion runs in the view model's scope rather than the activity's, so it is not
            // cancelled when the activity finishes.
            config.viewModelScope.launch { config.deletePaymentMethodCoroutine(event.reference) }
        }
    }
}
