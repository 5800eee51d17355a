/*
 * Builds the booking creation screen inside a modal bottom sheet, plus a pill-shaped action button
 * that can show a price. billingSection derives display flags from BookingCreationViewState, each
 * remembered against the state it reads, and hands them with its callbacks to
 * BookingCreationContent. A LaunchedEffect keyed on billingSource opens the sheet for COST_CENTERS
 * or VOUCHERS and hides it otherwise. When the user hides the sheet, onSelectClick or
 * onDismissClick fires. The sheet content edits two local mutable states, seeded with the selected
 * cost center id and the credit billing account identifier, so nothing in viewState changes until
 * a callback is invoked.
 */
package app.booking.ui3

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.booking10.BillingSource
import app.booking10.BookingCreationViewState
import app.booking10.BookingDialogAction
import app.booking10.BookingStep
import app.format.DisplayFormatter
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import com.quavatra.biz.api.msc.model.Price

@JvmField
val defaultIndex: Int = 0

/**
 * Three sample communities with ids "1" to "3", each with a blank 220x220 RGB_565 bitmap; only the
 * first is PUBLIC.
 */
private val previewCommunities = (1..3).map { index ->
    RideSharingCommunity(
        index.toString(),
        Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565),
        if (index == 1) PrivacyLevel.PUBLIC else PrivacyLevel.PRIVATE,
        "Community $index",
    )
}

/** Booking screen wrapped in a bottom sheet that is used for picking cost centers or vouchers. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun billingSection(
    viewState: BookingCreationViewState,
    onPayClick: () -> Unit,
    onMethodClick: () -> Unit,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onTermsClick: () -> Unit,
    onHelpClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLoadClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismissClick: () -> Unit,
    onSummaryClick: () -> Unit,
    onAddClick: () -> Unit,
    onSelectClick: () -> Unit,
    onChangeClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    dialogAction: () -> BookingDialogAction,
) {
    // The summary panel is hidden while booking is processing, while billing accounts load, and
    // while passengers are managed; it is recomputed on every new viewState.
    val showBillingOfferSummaryPanel =
        remember(viewState) {
            listOf(
                BookingStep.BOOKING_PROCESSING,
                BookingStep.BILLING_ACCOUNTS_LOADING,
                BookingStep.MANAGE_PASSENGERS,
            ).contains(viewState.displayedScreen).not()
        }
    // A null billing, a null selected offer or a null flag all yield false.
    val billingRequired = remember(viewState) {
        viewState.billing?.billingOfferSelected?.costCenterRequired == true
    }
    val selectedId = viewState.billing?.selectedCostCenterId
    // Keyed only on the selected id and the consent flag, so it needs a product, a selected cost
    // center and given consent all at once.
    val bookingAvailable = remember(selectedId, viewState.product?.hasGivenConsent) {
        viewState.product != null && selectedId != null && viewState.product!!.hasGivenConsent
    }
    // True once any cost center id is selected.
    val showAccountSelection = remember(selectedId) { selectedId != null }
    // Checks consent alone, with no cost center requirement.
    val cancellationSummary = remember(viewState.product?.hasGivenConsent) {
        viewState.product != null && viewState.product!!.hasGivenConsent
    }
    // Whether the current step may be continued.
    val alert = remember(viewState) {
        // Only the summary and billing-account steps can block continuing; every other step
        // returns true.
        when (viewState.displayedScreen) {
            // Example: if the product needs explicit consent and has non-empty terms,
            // billing-required offers need consent plus a cost center, while others need consent
            // only; without that terms gate, billing-required offers need a cost center, and
            // everything else passes.
            BookingStep.BOOKING_SUMMARY -> {
                val product = viewState.product
                if (product != null && product.needsExplicitProductTermsConsent &&
                    !product.product?.termsAndConditions.isNullOrEmpty()
                ) {
                    if (billingRequired) bookingAvailable else cancellationSummary
                } else if (billingRequired) {
                    showAccountSelection
                } else {
                    true
                }
            }
            // Continuing requires both a selected offer and a selected billing account.
            BookingStep.SELECT_BILLING_ACCOUNT ->
                viewState.billing?.billingOfferSelected != null && viewState.hasSelectedBillingAccount
            else -> true
        }
    }
    // True only for the two sources that show the sheet; the sheet's hide handler reads it.
    val premiumBounds = remember(viewState.billingSource) {
        viewState.billingSource in listOf(BillingSource.COST_CENTERS, BillingSource.VOUCHERS)
    }
    // confirmValueChange always returns true, so no transition is vetoed; it only adds a callback
    // when the sheet moves to Hidden while a sheet source is active.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden && premiumBounds) {
                // Hiding during cost center selection reports through onSelectClick; hiding during
                // voucher selection reports through onDismissClick.
                if (viewState.billingSource == BillingSource.COST_CENTERS) onSelectClick() else onDismissClick()
            }
            true
        },
    )
    // A fresh local copy is created whenever selectedId changes, so the sheet can edit a selection
    // without writing to viewState.
    val costCenterState = remember(selectedId) { mutableStateOf(selectedId) }
    val cancelledProduct = viewState.billing?.billingOfferSelected?.creditBillingAccountIdentifier
    // Same pattern for the credit account identifier, re-seeded when the selected offer's
    // identifier changes.
    val creditAccountState = remember(cancelledProduct) { mutableStateOf(cancelledProduct) }

    // Re-runs only when billingSource changes; both local states are reset before show() so the
    // sheet opens on the current selection rather than a stale edit.
    LaunchedEffect(viewState.billingSource) {
        if (viewState.billingSource in listOf(BillingSource.COST_CENTERS, BillingSource.VOUCHERS)) {
            costCenterState.value = viewState.billing?.selectedCostCenterId
            creditAccountState.value = viewState.billing?.billingOfferSelected?.creditBillingAccountIdentifier
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            BillingSheetContent(viewState, onAddClick, creditAccountState, onSummaryClick, costCenterState)
        },
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        // The arguments are positional and most share the type () -> Unit, so a reordering
        // compiles silently but wires the wrong handler.
        BookingCreationContent(
            viewState,
            showBillingOfferSummaryPanel,
            onBackClick,
            onEditClick,
            onHeaderClick,
            alert,
            onTermsClick,
            onCloseClick,
            onPayClick,
            onMethodClick,
            onDismissClick,
            onSelectClick,
            onFilterClick,
            dialogAction,
            onChangeClick,
            onSortClick,
            onHelpClick,
            onRetryClick,
            onLoadClick,
        )
    }
}

/**
 * Draws a full-width surface-colored strip holding one rounded button; the price appears after the
 * label only when requested and available.
 */
@Composable
fun priceRow(price: Price?, label: String, enabled: Boolean, onAction: () -> Unit, showPrice: Boolean) {
    // Formatted once per price; a null price or null amount gives null, which hides the price
    // text.
    val value = remember(price) {
        price?.amount?.let { amount ->
            DisplayFormatter.formatAmount(amount, price.currency, false)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = dimensionResource(2131099755), vertical = dimensionResource(2131099817)),
    ) {
        Button(
            onClick = onAction,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            shape = RoundedCornerShape(percent = 50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(2131034353),
                contentColor = MaterialTheme.colors.surface,
            ),
        ) {
            // weight(1f) lets the label take the free width, pushing the price to the button's
            // end.
            Text(text = label, modifier = Modifier.weight(1f))
            // Both conditions must hold, so showPrice = true with a missing amount still shows
            // only the label.
            if (showPrice && value != null) {
                Text(text = value)
            }
        }
    }
}
