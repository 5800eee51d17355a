/*
 * Returns a composable lambda that casts six untyped arguments by position and passes them, with
 * isActive and onClick unchanged, to one of two composables picked by kind. Each position must
 * hold the type its target expects, or that cast throws when the lambda runs.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetailsOffer
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.LocationProduct
import app.model.DeviceLocation
import offers.RideSharingOfferCard
import app.booking5.ProductDetailsUIData
import productdetails.ExpandableSection

// kind 0 shows the ride sharing offer card, any other kind shows the expandable product section.
fun DelegatingComposable(
    kind: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    isActive: Boolean,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // The first argument is the offer, the second the driver, the next two the origin and
            // destination, and the last two lists; all of these may be null.
            RideSharingOfferCard(
                first as PriveRexRideSharingDetailsOffer?,
                second as Driver?,
                third as LocationProduct?,
                fourth as LocationProduct?,
                fifth as List<*>?,
                sixth as List<*>?,
                isActive,
                onClick
            )
        }
        else -> {
            // The third to fifth arguments must be non-null callbacks here, since a null fails
            // their function casts.
            ExpandableSection(
                first as ProductDetailsUIData?,
                second as DeviceLocation?,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                fifth as (Any?) -> Unit,
                sixth as String?,
                isActive,
                onClick
            )
        }
    }
}
