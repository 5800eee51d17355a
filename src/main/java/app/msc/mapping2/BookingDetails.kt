/*
 * Renders the booking detail screen as one vertically scrolling Compose column.
 * BookingDetailsContent reads the booking from BookingDetailsState and remembers several derived
 * values: the product, the first payment summary, the location product, the billing categories and
 * whether the location button shows. It then draws one section chosen by product type, followed by
 * sections every booking gets: extra items, description, price summary, booking information and
 * buttons. Callbacks are only handed down to child composables and are never invoked here.
 */
package app.msc.mapping2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavatra.android.fluidhub.common.config.BillingCategoryMapping
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.ProductType

import bookingactions.BookingAction
import bookingbuttons.BookingButtons
import bookinginfo.BookingInformation
import bookingmenu.BookingMenuHandler
import bookingstate.BookingDetailsState
import components.ActionButton
import components.RideSharingSection
import components.TopSpacer
import extraitems.ExtraItemsList
import itemconfig.ExtraItemsConfig
import itemhandler.ExtraItemHandler
import locationactions.LocationActions
import locationdetails.LocationProductDetails
import preview.isInPreview
import pricing.PriceSummary
import products.isLocationDeeplink
import products.toLocationProduct
import theme.bodyVariant
import transitions.ActionEnterTransition
import transitions.ActionExitTransition
import transportdetails.TransportProductDetails
import vehicledetails.VehicleDetails

/**
 * Draws a heading plus the description only when the product exists and has a non-null
 * description, so no heading is left without text beneath it.
 */
@Composable
fun ProductDescription(product: PriveRex?) {
    // Copying into a local lets the null check smart-cast it to String for the Text call below.
    val description = product?.description
    if (description != null) {
        Text(
            text = stringResource(2131886524),
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = description,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall.bodyVariant()
        )
    }
}

/**
 * Lays out the whole detail screen from state; any of bookingData, booking or product may be null,
 * and every lookup below is null-safe, so an empty state still renders the shared sections with
 * null values.
 */
@Composable
fun BookingDetailsContent(
    state: BookingDetailsState,
    isActionVisible: Boolean,
    onInfoAction: BookingAction,
    onCancelClicked: () -> Unit,
    menuHandler: BookingMenuHandler,
    onTransportAction: BookingAction,
    onTransportSecondaryAction: BookingAction,
    onMainAction: BookingAction,
    locationActions: LocationActions,
    onButtonAction: BookingAction,
    extraItemsConfig: ExtraItemsConfig,
    onExtraItemClick: ExtraItemHandler,
    onInfoExtraAction: BookingAction
) {
    val isPreview = isInPreview()
    val bookingData = state.bookingData
    // Keyed on priveRex, so the same product is reused across recompositions until the booking's
    // product changes.
    val product = remember(bookingData?.booking?.priveRex) {
        bookingData?.booking?.priveRex
    }
    // The flavor configuration is not available in previews
    val billingCategories = remember {
        // The remember has no key, so this is computed once when first composed and then kept.
        if (!isPreview) {
            FlavorConfig.get().billing.categories
        } else {
            BillingCategoryMapping(emptyList(), emptyList(), emptyList())
        }
    }
    val paymentInfo = remember(bookingData?.paymentSummary) {
        // Only the first summary is used; an absent or empty list gives null.
        bookingData?.paymentSummary?.firstOrNull()
    }
    val locationProduct = remember(product) {
        // A null product yields a null location product, which makes showLocationAction false
        // outside preview.
        product?.let { toLocationProduct(it) }
    }
    // Keyed on locationProduct, so this is worked out again whenever that value changes. In
    // preview it is always true, so the button shows without
    // any flavor configuration.
    val showLocationAction = remember(locationProduct) {
        if (!isPreview) {
            // Both conditions must hold: for example, a location deeplink is configured but the
            // product has no location form, giving false.
            FlavorConfig.get().route.deeplinks.any { isLocationDeeplink(it) } && locationProduct != null
        } else {
            true
        }
    }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        TopSpacer()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null product or any unlisted type falls to the else branch, so no type-specific
            // section is drawn.
            when (product?.productType) {
                ProductType.PUBLIC_TRANSPORT, ProductType.RIDE_SHARING -> {
                    val completionState = bookingData?.completionReason
                    TransportProductDetails(
                        isActionVisible,
                        onMainAction,
                        product,
                        completionState,
                        state.transportDetails,
                        onTransportAction,
                        onTransportSecondaryAction
                    )
                    // Transport products get the ride-sharing section only when ride-sharing
                    // details are present.
                    if (product.rideSharingDetails != null) {
                        RideSharingSection(state.rideSharing, false)
                    }
                }
                ProductType.VEHICLE_SHARING -> {
                    // The section is skipped if either the vehicle details or the vehicle inside
                    // them is missing.
                    val vehicle = product.vehicleDetails?.vehicle
                    if (vehicle != null) {
                        VehicleDetails(vehicle)
                    }
                }
                ProductType.PARKING -> {
                    LocationProductDetails(isActionVisible, onMainAction, product, locationActions)
                }
                ProductType.ITEM -> {
                    // ITEM products have no detail section of their own, only this title row with
                    // the main action.
                    ActionTitleRow(isActionVisible, onMainAction, stringResource(2131886395))
                }
                else -> Unit
            }
            val extraItems = state.extraItems
            // The list is left out entirely when there are no extra items.
            if (extraItems.isNotEmpty()) {
                ExtraItemsList(extraItems, extraItemsConfig, onExtraItemClick)
            }
            ProductDescription(product)
            // Total, calories and emissions all come from the product and may each be null.
            PriceSummary(
                product?.effectiveCostsDetails?.total,
                paymentInfo,
                billingCategories,
                product?.calories,
                product?.carbonEmissions
            )
            BookingInformation(
                state.infoSection,
                onInfoAction,
                state.image?.bytes,
                state.infoDetails,
                product?.termsAndConditions,
                bookingData?.createDate,
                bookingData?.bookingId,
                bookingData?.booking?.bookingReference,
                bookingData?.booking?.costCenter?.name,
                bookingData?.booking?.note,
                bookingData?.booking?.priveRex?.itemDetails?.bookingStartTime,
                bookingData?.booking?.priveRex?.itemDetails?.bookingEndTime,
                if (state.showInfoExtraAction) onInfoExtraAction else null
            )
            BookingButtons(
                bookingData?.booking?.priveRex?.productType,
                bookingData?.cancelable ?: true,
                bookingData?.booking?.priveRex?.effectiveCostsDetails != null,
                showLocationAction,
                onCancelClicked,
                menuHandler,
                onButtonAction
            )
        }
    }
}

/**
 * Puts an action button before a title in one vertically centred row; the button slides in and out
 * with isVisible while the title always stays.
 */
@Composable
fun ActionTitleRow(isVisible: Boolean, action: BookingAction, title: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = isVisible,
            enter = ActionEnterTransition,
            exit = ActionExitTransition
        ) {
            ActionButton(action)
        }
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
