/*
 * Implements a (Composer, Int) lambda that lays out the checkout sheet as a Scaffold whose body is
 * chosen by viewModel.displayedScreen. The bottom bar always shows BookingSummaryContent with the
 * expansion and enabled flags. The content slot switches between product details, billing account
 * or method lists, a loading indicator, trip details and other views. The many dispatcher fields
 * are only handed on to those child composables; none is invoked here. The same displayedScreen
 * value also picks the background color, so screen and color always change together.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.booking.ui3.BookingCreationScreen.*

class CheckoutLambda(
    val viewModel: BookingCreationViewState,
    val isExpanded: Boolean,
    val onHeaderClick: BookingActionDispatcher,
    val onBackClick: BookingDialogAction,
    val onHelpClick: BookingActionDispatcher,
    val isEnabled: Boolean,
    val onPayClick: ActionDispatcher,
    val onAccountClick: CallbackDispatcher,
    val onMethodClick: ActionDispatcher,
    val onEditClick: ActionDispatcher,
    val onTermsClick: CallbackDispatcher,
    val onHelpClickAction: CallbackDispatcher,
    val onSupportClick: CallbackDispatcher,
    val onLoadClick: BookingDialogAction,
    val onCloseClick: ActionDispatcher,
    val onDismissClick: CallbackDispatcher,
    val onConfirmClick: CallbackDispatcher,
    val onSupport: ActionDispatcher,
    val onLearnClick: ActionDispatcher,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Rounds only the top corners at 24dp, giving the sheet its shape, and fills the available
        // space.
        val modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxSize()


        // BOOKING_SUMMARY and SELECT_BILLING_ACCOUNT share the color from a(); every other screen,
        // including SELECT_BILLING_METHOD, uses i().
        val backgroundColor = when (viewModel.displayedScreen) {
            BOOKING_SUMMARY,
            SELECT_BILLING_ACCOUNT -> MaterialTheme.colors.a()

            else -> MaterialTheme.colors.i()
        }
        Scaffold(
            modifier = modifier,
            bottomBar = {
                BookingSummaryContent(
                    isExpanded = isExpanded,
                    viewModel = viewModel,
                    onHeaderClick = onHeaderClick,
                    onBackClick = onBackClick,
                    onHelpClick = onHelpClick,
                    isEnabled = isEnabled
                )
            },
            backgroundColor = backgroundColor
        ) { paddingValues ->
            when (viewModel.displayedScreen) {
                // Each padded branch applies the Scaffold paddingValues first so the body stays
                // clear of the bottom bar, then adds its own 12dp inset.
                PRODUCTS -> ProductDetailsContent(
                    Modifier
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    onBackClick,
                    viewModel,
                    onPayClick,
                    onAccountClick,
                    onMethodClick,
                    onEditClick,
                    onTermsClick,
                    onHelpClickAction,
                    onSupportClick,
                    onLoadClick
                )

                // The same list composable serves both billing screens; the Boolean argument is
                // false here and true for SELECT_BILLING_METHOD, which is the only difference
                // between the two calls.
                SELECT_BILLING_ACCOUNT -> bookingCustomerList(
                    Modifier
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    viewModel,
                    onBackClick,
                    onCloseClick,
                    false,
                    onDismissClick
                )

                SELECT_BILLING_METHOD -> bookingCustomerList(
                    Modifier
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    viewModel,
                    onBackClick,
                    onCloseClick,
                    true,
                    onDismissClick
                )

                // BOOKING pads 12dp on every side rather than only horizontally, unlike the
                // product and list branches.
                BOOKING -> LoadingIndicator(
                    Modifier
                        .padding(paddingValues)
                        .padding(12.dp)
                )
                // EMP_SELECTION and BILLING_OFFER_RECEIPT receive no modifier, so paddingValues is
                // not applied to them.
                EMP_SELECTION -> FilterStyledLegContinuation()
                BUSINESS_CLIENTS -> TripDetailsSection(
                    Modifier
                        .padding(paddingValues)
                        .padding(12.dp),
                    viewModel.tripDetails
                )
                BILLING_OFFER_RECEIPT -> {
                    IconPreview()
                }

                // Receives onBackClick plus the confirm, support and learn dispatchers, with
                // horizontal-only padding.
                CUSTOMERS -> com.google.firebase.messaging.e_2.l(
                    Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 12.dp),
                    viewModel,
                    onBackClick,
                    onConfirmClick,
                    onSupport,
                    onLearnClick
                )

                // NONE shows an empty state without padding, while any screen not listed renders
                // nothing in the body.
                NONE -> EmptyState()

                else -> {}
            }
        }
    }
}
