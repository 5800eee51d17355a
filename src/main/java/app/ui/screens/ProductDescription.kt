package app.ui.screens

import app.availability3.AppHelpers
import app.booking3.BookingPage
import app.booking3.getSelectionStep
import app.booking3.hasProductReference
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType

// The product's booking description, the project part of the R8 bag app/ui/screens/SharedUi.kt, written here on its
// own so that its users (app/trip3/TripViewModel, app/booking/ui/ProductItems) compile without the bag. The bag's
// names are pointed at the tree's: directly bookable = the product has a product reference (as the view models'
// onProductLink books it), the booking flow = BookingUtils' selection step (BookingPage), appResources = the app's.

private val appResources get() = AppHelpers.applicationResources

/**
 * appResources must be set before this runs; the !! throws otherwise.
 */
fun productDescription(product: Product, host: String?): String =
    if (product.hasProductReference()) {
        when (product.productType) {
            ProductType.ITEM -> appResources!!.getString(2131887975)
            ProductType.PARKING -> appResources!!.getString(2131887976)
            ProductType.RIDE -> appResources!!.getString(2131887977)
            ProductType.RIDE_SHARING -> appResources!!.getString(2131887978)
            ProductType.ROOM -> appResources!!.getString(2131887979)
            ProductType.TICKET -> appResources!!.getString(2131887980)
            ProductType.VEHICLE -> appResources!!.getString(2131887981)
            ProductType.VEHICLE_ON_DEMAND -> appResources!!.getString(2131887982)
        }
    } else {
        // Checked in order: directly bookable first, then an Android deep link, which names host.
        // Products outside the rental-period flow with no selection get an empty string;
        // everything else gets a per-type text.
        if (product.bookingDeepLink?.android != null) {
            appResources!!.getString(2131887983, host)
        } else if (product.getSelectionStep() != BookingPage.RENTAL_PERIOD && product.selection == null) {
            ""
        } else {
            when (product.productType) {
                ProductType.ITEM -> appResources!!.getString(2131887992)
                ProductType.PARKING -> appResources!!.getString(2131887993)
                ProductType.RIDE -> appResources!!.getString(2131887994)
                ProductType.RIDE_SHARING -> appResources!!.getString(2131887995)
                ProductType.ROOM -> appResources!!.getString(2131887996)
                ProductType.TICKET -> appResources!!.getString(2131887997)
                ProductType.VEHICLE -> appResources!!.getString(2131887998)
                ProductType.VEHICLE_ON_DEMAND -> appResources!!.getString(2131887999)
            }
        }
    }
