/*
 * Keeps the payment-method list shown on screen and turns provider results into
 * PaymentMethodOption rows. refresh and setPaymentMethodDefault set loading to true and then
 * launch in viewModelScope. loadPaymentMethods fetches from PaymentProvider, rebuilds the shared
 * paymentMethodItems list in place and publishes it through paymentMethodsLiveData. Each row's
 * delete and edit callbacks point back into this view model. The delete and set-default extension
 * functions use the same list and flags.
 */
package app.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking3.BookingUtils
import android.util.Log
import app.model.AppHelpers
import app.payment5.PaymentMethodOption
import app.payment.PaymentProvider
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PaymentMethod
import app.ui.event.BookingReference
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import java.time.format.DateTimeFormatter
import java.time.YearMonth
import kotlinx.coroutines.launch

class PaymentMethodsViewModel(val paymentProvider: PaymentProvider) : BaseViewModel() {

    val paymentMethodsLiveData: MutableLiveData<List<PaymentMethodOption>> =
        MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This list is cleared and refilled in place, and the same instance is posted to LiveData each
     * time, so observers hold an object that later loads change.
     */
    val paymentMethodItems: MutableList<PaymentMethodOption> = ArrayList()

    /**
     * Loading goes true before the launch and goes false only after loadPaymentMethods returns.
     */
    fun refresh() {
        setLoading(isLoading = true)
        viewModelScope.launch {
            loadPaymentMethods()
            setLoading(isLoading = false)
        }
    }

    /**
     * Uses the LiveData value setter, which must run on the main thread; viewModelScope coroutines
     * run there by default.
     */
    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    suspend fun loadPaymentMethods() {
        val result = paymentProvider.getPaymentMethods()
        val paymentMethods = result?.paymentMethods
        // A null result or a missing list republishes the old items unchanged, so a failed load
        // keeps the previous list on screen instead of clearing it.
        if (result == null || paymentMethods == null) {
            val items = paymentMethodItems
            paymentMethodsLiveData.value = items
        } else {
            paymentMethodItems.clear()
            paymentMethodItems.addAll(
                paymentMethods.map { paymentMethod ->
                    val preferredPaymentMethodReference =
                        result.preferredPaymentMethodReference
                    // Each branch below assigns all four vals exactly once, which Kotlin requires
                    // before they are passed to PaymentMethodOption.
                    val iconRes: Int
                    val title: String?
                    val subtitle: String?
                    val formattedString: String?
                    when (paymentMethod.type) {
                        // For a bank, the IBAN is the title, the holder is the subtitle and the
                        // bank name is the trailing label.
                        PaymentMethod.Type.BANK -> {
                            title = paymentMethod.bankDetails?.iban
                            subtitle = paymentMethod.bankDetails?.holder
                            formattedString = paymentMethod.bankDetails?.bank
                            iconRes = R.drawable.payment_generic_logo
                        }

                        PaymentMethod.Type.CARD -> {
                            // Brands without an own logo keep the default card icon
                            iconRes = when (paymentMethod.cardDetails?.brand) {
                                // A card without a brand gets the same icon as UNKNOWN.
                                null -> R.drawable.payment_ixsafen_logo
                                PaymentMethodCardDetails.Brand.AMEX -> R.drawable.payment_amex_logo
                                PaymentMethodCardDetails.Brand.MASTERCARD -> R.drawable.payment_master_card_logo
                                PaymentMethodCardDetails.Brand.VISA -> R.drawable.payment_visa
                                PaymentMethodCardDetails.Brand.UNKNOWN -> R.drawable.payment_ixsafen_logo
                            }

                            title = BookingUtils.formatName(
                                paymentMethod.cardDetails?.brand?.name,
                                paymentMethod.cardDetails?.last4
                            )

                            subtitle = paymentMethod.cardDetails?.holder
                            formattedString = paymentMethod.cardDetails?.expiry?.let { expiry ->
                                val formattedExpiry = try {
                                    // The expiry is read as year then month, so "202705" becomes
                                    // May 2027 and is shown as "05/2027". A string like "05-27"
                                    // throws, is logged, and the expiry label is left out.
                                    val month = YearMonth.parse(expiry, DateTimeFormatter.ofPattern("yyyyMM"))
                                    DateTimeFormatter.ofPattern("MM/yyyy").format(month)
                                } catch (e: Exception) {
                                    Log.w("PaymentMethodsViewModel", "Could not parse '$expiry'.")
                                    null
                                }
                                // Only a parsed expiry is put into the payment_method_expiry
                                // string, resolved through the app-wide context in AppHelpers.
                                formattedExpiry?.let { AppHelpers.context.getString(R.string.payment_method_expiry, it) }
                            }
                        }

                        PaymentMethod.Type.INVOICE -> {
                            iconRes = R.drawable.payment_ixsafen_logo
                            title = null
                            subtitle = null
                            formattedString = null
                        }

                        else -> {
                            // Any other type falls through to here, with icon resource 0 and no
                            // texts.
                            iconRes = 0
                            title = null
                            subtitle = null
                            formattedString = null
                        }
                    }
                    // The icon goes into titleRes and the title into description. A row is
                    // selected when its reference equals the preferred reference, where null
                    // equals null.
                    PaymentMethodOption(
                        reference = paymentMethod.reference,
                        titleRes = iconRes,
                        description = title,
                        selected = paymentMethod.reference == preferredPaymentMethodReference,
                        subtitle = subtitle,
                        actionLabel = formattedString,
                        onDelete = ::onDeletePaymentMethodPopUpMenuClicked,
                        onEdit = ::setPaymentMethodDefault
                    )
                }
            )
            val items = paymentMethodItems
            paymentMethodsLiveData.value = items
        }
    }

    /** A method's "more" action: asks the screen to offer deleting [paymentMethodReference] (null: nothing). */
    fun onDeletePaymentMethodPopUpMenuClicked(paymentMethodReference: String?) {
        if (paymentMethodReference != null) {
            postNavigation(BookingReference(paymentMethodReference))
        }
    }

    /** Makes [paymentMethodReference] the default payment method; loading shows until the server answered. */
    fun setPaymentMethodDefault(paymentMethodReference: String?) {
        // The flag is raised synchronously here; setDefaultPaymentMethodCoroutine clears it
        // whether or not the provider accepts the change.
        setLoading(isLoading = true)
        viewModelScope.launch { setDefaultPaymentMethodCoroutine(paymentMethodReference) }
    }
}
