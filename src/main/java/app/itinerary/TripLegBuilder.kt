package app.itinerary
import com.quavatra.android.fluidhub.R

import app.ui.event.UiEvent
import app.availability3.AppHelpers
import app.booking3.BookingUtils
import app.booking5.OfferSummary
import app.cache.IconCache
import app.duration.DateFormatter
import app.geo.LineIcon
import app.trip.ui.RouteLegInfoUi
import app.trip.points.buildTripPoints; import app.trip.points.extractLegs
import app.store.LegMapData
import app.geo.LegLineIcon
import app.map5.MarkerFactory
import app.tsp.loadFromCache
import app.trip.legs.TripOverviewState
import app.tsp.TspProvider
import app.ui.common.toProductUiModel
import app.units.MeasureFormatter
import leg.deeplink.LegDeeplinkProduct
import transport.trip.LegItemSource
import transport.trip.TripLeg
import transport.trip.TripLegAlt
import transport.trip.TripLegVariant
import ui.trip.TripPoint
import ui.trip.TripPointLocationDetailItem
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TripLegBuilder(
    val tspProvider: TspProvider,
    val trip: Trip,
    val bitmapCache: IconCache,
    val iconStore: TripOverviewState,
    val tspClickHandler: (Product) -> Unit,
    val legClickHandler: (UiEvent) -> Unit
) {
    /**
     * Any exception while decoding, including a null from the !! asserts, falls back to a 1x1 ARGB
     * bitmap. buildLeg uses this when iconStore has no LegLineIcon at a leg's index.
     */
    val fallbackBitmap: Bitmap = try {
        BitmapFactory.decodeResource(AppHelpers.resources!!, R.drawable.background_disabled)!!
    } catch (e: Exception) {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)!!
    }

    suspend fun buildSections(withTspFooter: Boolean, canAddToFavorites: Boolean): List<Any?> {
        val list = mutableListOf<Any?>()
        val points = trip.buildTripPoints()
        val legs = points.extractLegs(false)
        // Each point is wrapped with its neighbours, so later steps can read current.next without
        // searching the list again.
        val tripPoints = points.mapIndexed { index, point -> buildTripPoint(point, points, index) }
        // Time of the first trip point, used as the reference for all displayed times
        val referenceTime = tripPoints.firstOrNull()?.formatTimes() ?: "00:00"

        for (i in tripPoints.indices) {
            val current = tripPoints[i]
            val point = current.base
            val atopValues = mutableListOf<TripPointLocationDetailItem>()

            // The bike count is always added for a bikesharing station, but the rack count only
            // when availableRacks is non-null; racks is converted to Int for both plural selection
            // and the format argument.
            point.bikesharingStation?.let { station ->
                val bikes = station.availableBikes
                atopValues.add(
                    TripPointLocationDetailItem(
                        text = AppHelpers.resources!!.getQuantityString(R.plurals.bikes_available, bikes, bikes),
                        icon = MarkerFactory.loadBitmapFromResource(R.drawable.bike_pin_black)
                    )
                )
            }
            point.bikesharingStation?.let { station ->
                station.availableRacks?.let { racks ->
                    atopValues.add(
                        TripPointLocationDetailItem(
                            text = AppHelpers.resources!!.getQuantityString(R.plurals.racks_available, racks.toInt(), racks.toInt()),
                            icon = MarkerFactory.loadBitmapFromResource(R.drawable.bike_space_black)
                        )
                    )
                }
            }

            // Drops detail items that have no label, no text and no icon.
            val items = atopValues.filter { item ->
                !item.label.isNullOrEmpty() || !item.text.isNullOrEmpty() || item.icon != null
            }

            // A missing name falls back to a string chosen by the point's subtype.
            val title = point.name ?: when (point) {
                is TripLegAlt -> AppHelpers.resources!!.getString(R.string.location_unknown)
                is TripLegVariant -> AppHelpers.resources!!.getString(R.string.location_movement)
                else -> AppHelpers.resources!!.getString(R.string.location_private)
            }

            val time = current.formatTimes()
            val leg = point.leg
            // TripLegAlt points get no tint; every other point is tinted with legColor of its own
            // leg.
            val tint = when (point) {
                is TripLegAlt -> null
                is TripLegVariant -> current.legColor(leg)
                else -> current.legColor(leg)
            }

            val color = current.color
            // True only when the point reports text and at least one detail item survived the
            // filter.
            val hasTspFooter = current.hasText && items.isNotEmpty()

            // Builds a badge only for points that are neither TripLegAlt nor TripLeg. It needs an
            // arrival time and a wait duration, and the departure must be absent or different from
            // the arrival. Example: arrival 10:05, departure 10:15, wait PT10M gives the badge
            // from the formatted 10:05 and the formatted wait; arrival equal to departure gives
            // null.
            val timePrefix = if (point !is TripLegAlt && point !is TripLeg) {
                val arrivalTime = point.arrival?.time
                val departureTime = point.departure?.time
                val duration = point.wait
                if (arrivalTime != null && (departureTime == null || !arrivalTime.isEqual(departureTime)) && duration != null) {
                    AppHelpers.resources!!.getString(
                        R.string.formatted_content_badge,
                        DateFormatter.formatTime(arrivalTime.toLocalTime()),
                        DateFormatter.formatIsoDuration(duration)
                    )
                } else {
                    null
                }
            } else {
                null
            }

            val footer = point.platform?.let { platform ->
                AppHelpers.resources!!.getString(R.string.formatted_content_small, platform)
            }

            val isPrivate = when (point) {
                is TripLegAlt -> false
                is TripLegVariant -> BookingUtils.isPrivateWalkLeg(leg)
                else -> BookingUtils.isPrivateWalkLeg(leg)
            }

            // Unlike isPrivate, this looks at the next point's leg, and is only ever true for
            // TripLegAlt or TripLegVariant points.
            val showLocationButton = when (point) {
                is TripLegAlt -> BookingUtils.isPrivateWalkLeg(current.next?.leg)
                is TripLegVariant -> BookingUtils.isPrivateWalkLeg(current.next?.leg)
                else -> false
            }

            // Argument names do not describe the values here: title goes into identifier, the
            // point's time into name, the reference time into subtitle, the tint into
            // distanceInMeters and the color into stopCount.
            list.add(
                WaypointItem(
                    identifier = title,
                    name = time,
                    subtitle = referenceTime,
                    icon = current.icon,
                    distanceInMeters = tint,
                    hasSituation = isPrivate,
                    stopCount = color,
                    isBikeSharing = showLocationButton,
                    isParking = hasTspFooter,
                    transitServices = items,
                    pinUrl = timePrefix,
                    locationGroup = footer,
                    parking = point.parking,
                    address = point.address?.name,
                    openingHours = current.tsp?.title
                )
            )

            // Leg i is emitted only if extractLegs produced one at that index. buildLeg asserts
            // source.next with !!, so a leg must never exist for the last point.
            legs.getOrNull(i)?.let { leg ->
                list.add(buildLeg(leg, current, i, referenceTime))
            }
        }

        trip.warnings?.forEach { warning ->
            list.add(TextItem(warning))
        }

        // Added once, however many legs carry a traffic delay.
        if (legs.any { it.trafficDelay != null }) {
            list.add(EmptyRow.INSTANCE)
        }

        if (withTspFooter) {
            val text = AppHelpers.resources!!.getString(if (canAddToFavorites) R.string.favorite_this_unknown else R.string.trip_unavailable_online)
            list.add(TextRow(text))
        }

        trip.copyrights?.let { list.add(TextItem(it)) }
        return list
    }

    /**
     * Builds one leg row from the leg, the trip point it starts at, its index into
     * iconStore.legLineIcons and the reference time label. The row combines title, icon, distance,
     * duration, situations, traffic state, product offers and map data.
     */
    internal suspend fun buildLeg(leg: Leg, source: TripPoint, index: Int, durationLabel: String): LegItem {
        val legDuration = DateFormatter.formatIsoDuration(leg.travelDuration.orEmpty())
        // Null when the leg has no situation references or the trip has no situations; otherwise
        // keeps only situations whose reference the leg lists.
        val matchingSituations = leg.situationReferences?.let { refs ->
            trip.situations?.filterTo(mutableListOf()) { situation ->
                refs.contains(situation.reference)
            }
        }

        // Starts green and is overwritten per branch. A delay parsed as more than zero seconds,
        // e.g. 300, gives black plus the delay text. Exactly zero gives the normal-traffic text in
        // the contrast green. A missing or negative delay gives no text, and turns black only if
        // the trip has a traffic situation.
        var trafficColor = ContextCompat.getColor(AppHelpers.appContext!!, R.color.trafficGreen)
        val traficText = DateFormatter.parseDuration(leg.trafficDelay)?.seconds?.toInt()
        val duration = DateFormatter.formatIsoDuration(leg.trafficDelay.orEmpty())
        val info =
            if (traficText != null && traficText > 0) {
                trafficColor = ContextCompat.getColor(AppHelpers.appContext!!, R.color.black)
                AppHelpers.getFormattedString(R.string.traffic_delay, duration)
            } else if (traficText != null && traficText == 0) {
                AppHelpers.getStringResource(R.string.traffic_normal).also {
                    trafficColor = ContextCompat.getColor(AppHelpers.appContext!!, R.color.socialGreenContrast)
                }
            } else if (BookingUtils.hasTrafficSituation(trip)) {
                ContextCompat.getColor(AppHelpers.appContext!!, R.color.black).also {
                    trafficColor = it
                }

                null
            } else {
                null
            }

        // productReferences are indices into trip.products; indices out of range, or a missing
        // products list, are skipped without error.
        val tspItems = leg.productReferences?.let { refs ->
            mutableListOf<Product>().also { result ->
                refs.forEach { ref ->
                    val product = trip.products?.let { products ->
                        products.getOrNull(ref)
                    }
                    if (product != null) {
                        result.add(product)
                    }
                }
            }
        }

        val tspItem = tspItems?.let { products ->
            products.firstOrNull()
        }

        // The first product with no productReference, selection or identifier that has either an
        // Android booking deep link or a price. It becomes a deeplink model only if its TSP is
        // found in the cache.
        val tspPickItem = tspItems?.let { products ->
            products.find { product ->
                product.productReference == null &&
                        product.selection == null &&
                        product.identifier == null &&
                        (product.bookingDeepLink?.android != null || product.price != null)
            }
        }

        val tsp = tspPickItem?.let { product ->
            tspProvider.loadFromCache(product.tspId)
        }

        val pickDataModel = tspPickItem?.let { product ->
            tsp?.let { tspItem ->
                LegDeeplinkProduct(product, tspItem, tspClickHandler)
            }
        }

        val offerSummary = tspItem?.let { product ->
            OfferSummary().apply {
                // Shadows the outer product with its UI model; the TSP is then resolved from the
                // UI model's tspId before populate is called.
                val product = toProductUiModel(product)
                val tsp = product.tspId?.let { tspId ->
                    tspProvider.loadFromCache(tspId)
                }
                populate(product, tsp)
            }
        }

        val title = resolveLegTitle(leg)
        val color = source.color ?: ContextCompat.getColor(AppHelpers.appContext!!, 2131035124)
        // Both the leg icon and the line icon are read from the same index; a missing or
        // differently typed entry leaves the icon as fallbackBitmap and the line icon as null.
        val from = (iconStore.legLineIcons.getOrNull(index) as? LegLineIcon)?.legIcon ?: fallbackBitmap

        val lineIcon = filterStyledLeg(leg, (iconStore.legLineIcons.getOrNull(index) as? LegLineIcon)?.lineIcon)

        // Distance is left out for public transit; otherwise the meters are formatted, with
        // approximation only when the flag is exactly true.
        val distance = if (leg.modality == Modality.PUBLIC_TRANSIT) {
            null
        } else {
            leg.distanceInMeters?.let { meters ->
                val approximated = leg.isDistanceApproximated == true
                MeasureFormatter.formatLength(meters.toLong(), approximated)
            }
        }

        val stops = leg.stopSequence
        val agency = leg.transitService?.transitAgency?.let { agencyRef ->
            AppHelpers.resources!!.getString(R.string.formatted_content_thin, agencyRef.name)
        }

        val hasDelay = leg.trafficDelay != null
        val transportation = leg.transportation

        // Keeps only the configured route deeplinks that match this leg's transportation; a leg
        // without transportation gets an empty list.
        val canOpenInAppIntent = if (transportation != null) {
            FlavorConfig.get().route.deeplinks.filter { route ->
                BookingUtils.hasTransportation(route, transportation)
            }
        } else {
            emptyList()
        }

        // The map data spans from this point's coordinate to the next point's, which is why the
        // next point must exist.
        val intent = LegMapData(canOpenInAppIntent, source.base.coordinate, source.next!!.coordinate, leg.transportation)

        val showLocationButton = BookingUtils.isPrivateWalkLeg(leg)

        return LegItem(
            title = title ?: "",
            tripReferenceTimeForUIConstraints = durationLabel,
            sequence = color,
            icon = from,
            mode = lineIcon,
            lineName = distance,
            headsign = legDuration,
            stops = stops,
            color = agency,
            stopTimes = matchingSituations,
            delayed = hasDelay,
            index = trafficColor,
            note = info,
            target = legClickHandler,
            status = intent,
            live = showLocationButton,
            info = pickDataModel,
            route = offerSummary
        )
    }

    /**
     * Priority order: the cached TSP title when that TSP applies leg styling, then the service
     * destination, then the transportation title, then the modality title. buildLeg turns a null
     * result into an empty string.
     */
    suspend fun resolveLegTitle(leg: Leg): String? {
        val tspItem = tspProvider.loadFromCache(leg.tspId)
        if (tspItem != null && tspItem.applyLegStyling) {
            return tspItem.title
        }

        return leg.transitService?.serviceDestination
            ?: leg.transportation?.let { RouteLegInfoUi.getTransportationTitle(it) }
            ?: RouteLegInfoUi.getModalityTitle(leg.modality)
    }

    /**
     * Mirrors the first check in resolveLegTitle, so a leg titled by its styled TSP never shows a
     * line icon. Otherwise the icon is kept only when the leg has a service destination.
     */
    suspend fun filterStyledLeg(leg: Leg, lineIcon: LineIcon?): LineIcon? {
        val tspItem = tspProvider.loadFromCache(leg.tspId)
        return if (tspItem != null && tspItem.applyLegStyling) {
            null
        } else if (leg.transitService?.serviceDestination != null) {
            lineIcon
        } else {
            null
        }
    }

    /**
     * Neighbours are read with getOrNull, so the first point has no previous and the last has no
     * next. Every point gets the same fixed color resource that buildLeg uses when a point has no
     * color.
     */
    suspend fun buildTripPoint(source: LegItemSource, allPoints: List<LegItemSource>, index: Int): TripPoint {
        val bitmap = loadBitmapForSource(source, bitmapCache)
        val previous = allPoints.getOrNull(index - 1)
        val next = allPoints.getOrNull(index + 1)
        val tsp = tspProvider.loadFromCache(source.tspId)
        val color = ContextCompat.getColor(AppHelpers.appContext!!, 2131035124)
        return TripPoint(source, previous, next, bitmap, tsp, color)
    }
}
