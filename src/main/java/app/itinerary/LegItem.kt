/*
 * Holds the data for one trip leg row in the overview list, which OverviewAdapter passes whole to
 * its data binding layout.
 */
package app.itinerary

import android.graphics.Bitmap
import app.booking5.OfferSummary
import app.geo.LineIcon
import app.store.LegMapData
import leg.deeplink.LegDeeplinkProduct

/**
 * In the adapter, stops decides whether the detail Compose view gets a StopList, and info whether
 * the summary Compose view gets a LegProductSummary.
 */
internal class LegItem(
    val title: String,
    val tripReferenceTimeForUIConstraints: String,
    val sequence: Int,
    val icon: Bitmap,
    val mode: LineIcon?,
    val lineName: String?,
    val headsign: String?,
    val stops: List<Station>?,
    val color: String?,
    val stopTimes: List<com.quavatra.biz.api.msc.model.Situation>?,
    val delayed: Boolean,
    val index: Int,
    val note: String?,
    val target: Function1<*, *>?,
    val status: LegMapData?,
    val live: Boolean,
    val info: LegDeeplinkProduct?,
    val route: OfferSummary?,
) : OverviewItem()
