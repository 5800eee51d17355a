/*
 * Shows the whole booking creation flow as one Compose screen driven by BookingViewModel's
 * uiStateFlow. On entry, and again for each new product, it runs ProductBookingInitializer. It
 * then renders the one step named by displayedScreen. The screen keeps no local state: its buttons
 * call back into the view model (startBookingProcessing, onManagePassengersClicked,
 * updatePassengers, onHidePassengerError, postNavigation) or into continueWithBillingAccount,
 * which writes uiState directly. Each step change therefore arrives as a new state value and a
 * recomposition.
 */
package app.booking10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.creation.BookingCreationUiProperties
import app.format.formatPrice
import app.ui.event.BookingDetail
import app.ui.event.BookingDetailNew
import app.ui.event.OpenScreen
import app.ui.support.ScreenHelpers
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import kotlinx.coroutines.flow.update

/**
 * The booking creation screen (BookingCreationFragment's content, view model 10) in its plainest form: it starts the
 * product's booking (ProductBookingInitializer) and shows the view model's displayed step: the summary with the price
 * and the billing account (and a PASSENGERS ticket's passengers row) and the book button, the billing account step, the
 * passenger editor, progress, the result, or the error.
 * [onClose] closes the dialog, [onProductDetails] opens the product's details.
 */
@Composable
fun BookingCreationScreen(product: Product?, viewModel: BookingViewModel, onClose: () -> Unit, onProductDetails: () -> Unit) {
    // Keyed on the product, as BookingContent's initializer: a new product starts a new booking.
    LaunchedEffect(product) { ProductBookingInitializer(viewModel, product).initialize() }
    // Each emission of uiStateFlow recomposes the screen, and every branch below reads this one
    // snapshot.
    val state by viewModel.uiStateFlow.collectAsState()
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // productToBeBooked can still be null before the initializer has filled it. Each use
            // of booked is null-guarded, so the name, description and passengers row simply stay
            // out until it arrives.
            val booked = state.productToBeBooked?.product
            booked?.name?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
            when (state.displayedScreen) {
                // Loading and processing share a bare spinner with no buttons, so the user cannot
                // act until the view model moves on to another step.
                BookingStep.BILLING_ACCOUNTS_LOADING, BookingStep.BOOKING_PROCESSING -> CircularProgressIndicator()
                BookingStep.BOOKING_SUMMARY -> {
                    booked?.description?.let { Text(it) }
                    // The account line appears only once an offer with a billing account is
                    // selected.
                    state.billing?.billingOfferSelected?.billingAccount?.let {
                        Text(stringResource(R.string.billing_account_label) + ": " + it.identifier)
                    }
                    // Only the PASSENGERS workflow shows the passengers row; other workflows never
                    // reach the passenger editor from the summary.
                    if (booked?.selection?.workflow == ProductSelectionWorkflow.PASSENGERS) {
                        BookingPassengersRow(state.passengers) { viewModel.onManagePassengersClicked() }
                    }
                    // A blank button text is hidden here. continueWithBillingAccount replaces a
                    // blank text with the price caption.
                    state.uiProperties?.buttonText?.takeIf { it.isNotBlank() }?.let { Text(it) }
                    // The second let drops the line when formatPrice returns null for this price.
                    state.billing?.billingOfferSelected?.priceToPay?.let { formatPrice(it, true) }?.let { Text(it) }
                    Button(onClick = { viewModel.startBookingProcessing() }) {
                        Text(stringResource(R.string.booking_button_book_now))
                    }
                    OutlinedButton(onClick = onProductDetails) { Text(stringResource(R.string.booking_product_details_title)) }
                }
                BookingStep.SELECT_BILLING_ACCOUNT -> {
                    Text(stringResource(R.string.billing_accounts_title))
                    state.billing?.billingOfferSelected?.billingAccount?.let { Text(it.identifier) }
                    Button(onClick = { continueWithBillingAccount(viewModel) }) {
                        Text(stringResource(R.string.action_continue))
                    }
                }
                BookingStep.BOOKING_SUCCESS -> {
                    val success = state.bookingSuccessUiData
                    success?.header?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
                    success?.description?.let { Text(it) }
                    success?.tspHint?.let { Text(it) }
                    // isNewBookingDetailEnabled picks the destination by product type. Both
                    // destinations get true and the success data's bookingId, which is null if
                    // bookingSuccessUiData is missing.
                    Button(onClick = {
                        // As the booking flow's continue action: the new booking detail where the product type has it.
                        val type = success?.productType
                        viewModel.postNavigation(
                            if (ScreenHelpers.isNewBookingDetailEnabled(type)) BookingDetailNew(true, success?.bookingId, type)
                            else BookingDetail(true, success?.bookingId)
                        )
                    }) { Text(stringResource(R.string.booking_detail_label)) }
                    OutlinedButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
                }
                // An error and the lack of a valid billing account lead to the same generic error
                // step. Continue posts OpenScreen(ScreenType.Home, true) rather than retrying.
                BookingStep.BOOKING_ERROR, BookingStep.NO_VALID_BILLING_ACCOUNT -> {
                    Text(stringResource(R.string.booking_result_error_title), style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.booking_result_error_message))
                    Button(onClick = { viewModel.postNavigation(OpenScreen(ScreenType.Home, true)) }) {
                        Text(stringResource(R.string.action_continue))
                    }
                    OutlinedButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
                }
                // PASSENGER_ERROR reuses the editor with its error flag set. Without passenger
                // data on the selection, the editor gets no requirements and a null limit, which
                // means no cap per passenger.
                BookingStep.MANAGE_PASSENGERS, BookingStep.PASSENGER_ERROR -> {
                    val passengers = booked?.selection?.passengers
                    BookingPassengersEditor(
                        state.passengers, passengers?.supportedRequirements.orEmpty(), passengers?.requirementsPerPassengerLimit,
                        state.displayedScreen == BookingStep.PASSENGER_ERROR, viewModel::updatePassengers, viewModel::onHidePassengerError,
                    )
                }
            }
        }
    }
}

/**
 * The billing account step's continue (the booking flow's continue action on SELECT_BILLING_ACCOUNT): the account
 * sheet closes, the button text falls back to the price of the selected offer, and the summary shows.
 */
fun continueWithBillingAccount(viewModel: BookingViewModel) {
    // Reads a snapshot of uiState first, then derives the new button text from the product type
    // and the selected offer's price in that snapshot.
    val state = viewModel.uiState.value
    // A null uiProperties stays null, and only a blank buttonText is replaced. For example, ""
    // becomes getPriceDescription(productType, priceToPay), while "Book" is kept as it is.
    val uiProperties = state.uiProperties?.let {
        BookingCreationUiProperties(it.buttonText.ifBlank {
            BookingUiMapper.getPriceDescription(state.productToBeBooked?.product?.productType, state.billing?.billingOfferSelected?.priceToPay)
        })
    }
    // Both fields change in one update, so the summary never shows with the old button text.
    viewModel.uiState.update { it.copy(uiProperties = uiProperties, displayedScreen = BookingStep.BOOKING_SUMMARY) }
}
