/*
 * Draws one lazy-list entry, picked from items by index, and kind decides how entries are read and
 * rendered. Kind 0 expects ListItem values and branches on their subtype; a ListItem of any other
 * subtype emits nothing. Kind 1 shows each entry as a padded body2 String. Any other kind shows
 * ServiceItemUi rows that call the item's onClick when tapped, each with a 1dp divider under it.
 * An entry of the wrong type makes its cast throw.
 */
package app.trip.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.booking.ui.BookingDetailContent
import app.format.DisplayFormatter
import app.product.ProductUi
import app.service.ServiceItemUi
import app.shared.util.SharedHelpers
import app.ui.screens.ProductOverviewHelpers
import app.ui.screens.ScreenComposables
import app.ui.util.UiUtils
import app.util.AppHelpers
import com.quavatra.biz.api.msc.model.TravelClass

// kind 0: offer list entries, kind 1: plain text lines, else: service entries
class LazyItemContent(
    private val kind: Int,
    private val items: List<Any?>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // A null entry also throws here, because the cast is to a non-null type.
                val item = items.get(index) as ListItem
                if (item is LegHeaderItem) {
                    SharedHelpers.showLegOverviewMap(item.legHeaderIcons, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                } else {
                    if (item is MoreOffersItem) {
                        Text(item.text, Modifier.padding(16.dp), style = MaterialTheme.typography.h2)
                    } else {
                        if (item is ProductListItem) {
                            SharedHelpers.showProductItemView(item.productItem, Modifier.fillMaxWidth().padding(horizontal = 4.dp))
                        } else {
                            if (item is ProductOverview) {
                                // A missing tsp leaves both bitmap and title null, and the icon is
                                // decoded only when it is present.
                                val tsp = item.tsp
                                val tspIcon = tsp?.icon
                                val bitmap = if (tspIcon != null) ScreenComposables.decodeBitmap(tspIcon) else null
                                val title = tsp?.title
                                val product = item.product
                                val price = DisplayFormatter.formatPrice(product.price, true)
                                val subtitle = SharedHelpers.queryFileSize(ProductUi.productSubtitleParts(product), tsp)
                                val travelClass = product.ticketDetails?.travelClass
                                val travelClassTitle = if (travelClass != null) DisplayFormatter.travelClassLabel(travelClass) else null
                                val authorizations = product.ticketDetails?.authorizations
                                // The count drives both plural selection and the format argument:
                                // 3 authorizations call getQuantityString(id, 3, 3). Without
                                // ticket details the text stays null.
                                val authorizationsText = if (authorizations != null) {
                                    AppHelpers.resources!!.getQuantityString(2131755028, authorizations.size, authorizations.size)
                                } else {
                                    null
                                }
                                val travelClasses = io.sentry.config.a_2.C(product)
                                // travelClasses is used only as a collection of TravelClass
                                // values, checked for size and membership.
                                val hasPremiumClass = travelClasses.contains(TravelClass.FIRST_CLASS) || travelClasses.contains(TravelClass.BUSINESS)
                                // The detail appears only when the product has more than one class
                                // and at least one of them is FIRST_CLASS or BUSINESS. That
                                // condition also keeps first() below from running on an empty
                                // intersection. intersect keeps the order of the fixed list, so a
                                // product with STANDARD and BUSINESS gives BUSINESS.
                                val travelClassDetail = if (travelClasses.size > 1 && hasPremiumClass) {
                                    // highest class the product offers
                                    val bestClass = listOf(TravelClass.FIRST_CLASS, TravelClass.BUSINESS, TravelClass.STANDARD)
                                        .intersect(io.sentry.config.a_2.C(product).toSet())
                                        .toList()
                                        .first()
                                    AppHelpers.resources!!.getString(2131888142, DisplayFormatter.travelClassLabel(bestClass))
                                } else {
                                    null
                                }
                                // The flag passed after the description inputs is whether
                                // product.reference is set, and onBookProductAction is forwarded
                                // unchanged.
                                BookingDetailContent.showProductOverview(
                                    bitmap,
                                    title,
                                    price,
                                    subtitle,
                                    travelClassTitle,
                                    authorizationsText,
                                    travelClassDetail,
                                    product.reference != null,
                                    ProductOverviewHelpers.productDescription(product, tsp?.title),
                                    item.onBookProductAction,
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val item = items.get(index)
                Text(
                    item as String,
                    Modifier.padding(bottom = 8.dp).padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.body2,
                )
            }
            else -> {
                val item = items.get(index) as ServiceItemUi
                Column {
                    // clickable comes before padding in the modifier chain, so the padded area is
                    // part of the tap target too.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { item.onClick() }
                            .padding(dimensionResource(2131099755)),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        UiUtils.remoteImage(Modifier.size(24.dp), item.icon)
                        Text(
                            item.title,
                            Modifier,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(colorResource(2131035110)))
                }
            }
        }
    }
}
