/*
 * Composables that build a location's detail panel. LocationDetails reads the location from the
 * TripOption view state and draws nothing when it is absent. Otherwise it stacks optional
 * sections, each shown only when its data is present, and hands the callbacks it receives straight
 * to the child composables. The smaller composables in this file are called only from there or
 * from each other, such as OpeningHours using InfoRow. The only state held here is Compose state:
 * the remembered parking links and the remembered expand flag in OpeningHours.
 */
package app.location
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.BusinessHours
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.EChargingStation
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationStop
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.Situation
import java.time.ZoneId
import auth.AccessToken
import callbacks.Callback
import carousel.ImageCarousel
import charging.EChargingStationItem
import design.Components
import details.ParkingFeatures
import details.PaymentOptionList
import gallery.GalleryCallback
import legal.TermsKey
import orders.ActiveOrders
import parkinginfo.ParkingInfo
import parkinglinks.ParkingLinkList
import parkingmodel.ParkingLink
import parkingmodel.ParkingLinkType
import preview.isPreview
import products.OrderProductItem
import resources.AppResources
import situations.SituationList
import stopmonitor.StopMonitor
import surfaces.sectionBackground
import surfaces.withSectionBackground
import textstyles.emphasized
import time.TimeSource
import util.decodeBitmap
import util.formatSeasonDate
import app.fragment4.TripOption

/**
 * Always shows the available-bikes line. A second line with rack counts appears only when the
 * station reports at least one of the two rack numbers.
 */
@Composable
fun BikesharingStationSection(modifier: Modifier, station: BikesharingStation) {
    Column(
        modifier = modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.icon_info_location_bike_available_bikes), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            // In preview a fixed string is used, because AppResources.resources is read with !!
            // and would throw a NullPointerException if it had not been set.
            val text = if(isPreview()) {
                "3 bikes free"
            } else {
                // The bike count is passed twice: once to pick the plural form and once as the
                // format argument.
                AppResources.resources!!.getQuantityString(R.plurals.num_total_bikes_available, station.availableBikes, station.availableBikes)
            }
            Text(text, style = MaterialTheme.typography.bodyLarge)
        }

        // if the station states the total racks or available racks, show them in an extra line
        if (station.totalRacks != null || station.availableRacks != null) {
            Spacer(Modifier.padding(vertical = 4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.icon_info_location_bike_racks), contentDescription = null, modifier = Modifier.padding(end = 8.dp))

                // listOfNotNull drops whichever count is missing. With availableRacks = 1 and
                // totalRacks = null, only the free-racks string is shown. With both set, the line
                // reads "<free>, <total>". Each count is narrowed with toInt() before formatting.
                val numRacks = if(isPreview()) {
                    "1 free rack, 10 total racks"
                } else {
                    listOfNotNull(
                        station.availableRacks?.let {
                            AppResources.resources!!.getQuantityString(
                                R.plurals.num_free_bikeracks_available, it.toInt(), it.toInt()) },
                        station.totalRacks?.let {
                            AppResources.resources!!.getQuantityString(
                                R.plurals.total_num_bikeracks, it.toInt(), it.toInt()) }
                        // join the remaining two with a comma
                    ).joinToString(", ")
                }
                Text(numRacks, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

/**
 * Draws nothing when hours is null. Otherwise it shows a header with a chevron that toggles
 * between a compact view (today's hours only) and an expanded view (season plus every weekday that
 * has a label).
 */
@Composable
fun OpeningHours(hours: BusinessHours?, msp: Msp?) {
    if(hours == null) {
        return
    }

    // This uses remember and not rememberSaveable, so the expanded state resets when the
    // composable leaves composition or the activity is recreated.
    var showAll by remember { mutableStateOf(false) }

    Column {

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.opening_hours_header),
                style = emphasized(MaterialTheme.typography.bodyLarge)
            )

            Image(
                painterResource(if(showAll) R.drawable.icon_general_chevron_up else R.drawable.icon_general_chevron_down),
                contentDescription = null,
                modifier = Modifier.clickable { showAll = !showAll },
                contentScale = ContentScale.FillHeight
            )
        }

        // Europe/Vienna is the fallback when msp or its timezone is null. ZoneId.of throws for an
        // id it does not recognise.
        val timezone = msp?.timezone ?: "Europe/Vienna"

        // The weekday comes from the provider's zone, not the device's. For example, Sunday 23:30
        // UTC is already Monday in Europe/Vienna, so Monday's label is shown as today.
        val now = TimeSource.now().atZone(ZoneId.of(timezone)).toOffsetDateTime()
        // Maps java.time.DayOfWeek onto the model's DayOfWeek. today is null when the label for
        // that day is null, and then no "today" row is drawn.
        val today = when(now.dayOfWeek) {
            java.time.DayOfWeek.MONDAY -> hours.label(DayOfWeek.MONDAY)
            java.time.DayOfWeek.TUESDAY -> hours.label(DayOfWeek.TUESDAY)
            java.time.DayOfWeek.WEDNESDAY -> hours.label(DayOfWeek.WEDNESDAY)
            java.time.DayOfWeek.THURSDAY -> hours.label(DayOfWeek.THURSDAY)
            java.time.DayOfWeek.FRIDAY -> hours.label(DayOfWeek.FRIDAY)
            java.time.DayOfWeek.SATURDAY -> hours.label(DayOfWeek.SATURDAY)
            java.time.DayOfWeek.SUNDAY -> hours.label(DayOfWeek.SUNDAY)
            else -> null
        }

        // formatSeasonDate returns its text through a callback. The variables are read right after
        // each call, so only a value delivered during the call is used, and a part that was never
        // set stays empty. Empty parts are filtered out. Start A with end B gives "A - B", only A
        // gives "A", and both empty gives null, which hides the season row.
        val seasonLabel = if(isPreview()) null else {
            var seasonStart = ""
            formatSeasonDate({ seasonStart = it }, hours.seasonStart?.day, hours.seasonStart?.month)

            var seasonEnd = ""
            formatSeasonDate({ seasonEnd = it }, hours.seasonEnd?.day, hours.seasonEnd?.month)

            listOf(seasonStart, seasonEnd).filter { it.isNotEmpty() }.joinToString(" - ").ifEmpty { null }
        }

        if(today != null) {
            // The today row is shown whether or not the section is expanded.
            InfoRow(stringResource(R.string.opening_hours_today), today)
        }

        if(showAll) {
            if(seasonLabel != null) {
                InfoRow(stringResource(R.string.opening_hours_season), seasonLabel)
            }
            // The spacer separates the summary rows from the weekday list only when at least one
            // summary row was drawn.
            if(today != null || seasonLabel != null) {
                Spacer(Modifier.padding(vertical = 4.dp))
            }

            // Each weekday row appears only if that day has a non-null label, so days without
            // hours are left out.
            hours.label(DayOfWeek.MONDAY)?.let { InfoRow(stringResource(R.string.opening_hours_monday), it) }
            hours.label(DayOfWeek.TUESDAY)?.let { InfoRow(stringResource(R.string.opening_hours_tuesday), it) }
            hours.label(DayOfWeek.WEDNESDAY)?.let { InfoRow(stringResource(R.string.opening_hours_wednesday), it) }
            hours.label(DayOfWeek.THURSDAY)?.let { InfoRow(stringResource(R.string.opening_hours_thursday), it) }
            hours.label(DayOfWeek.FRIDAY)?.let { InfoRow(stringResource(R.string.opening_hours_friday), it) }
            hours.label(DayOfWeek.SATURDAY)?.let { InfoRow(stringResource(R.string.opening_hours_saturday), it) }
            hours.label(DayOfWeek.SUNDAY)?.let { InfoRow(stringResource(R.string.opening_hours_sunday), it) }
        }
    }
}

/**
 * One EChargingStationItem per station with a 4dp gap. An empty list renders an empty column.
 */
@Composable
fun ChargingStationList(modifier: Modifier, chargingStations: List<EChargingStation>, onClick: (EChargingStation) -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        chargingStations.forEach { station ->
            EChargingStationItem(station, onClick)
        }
    }
}

/**
 * Nothing is drawn for a null url. Otherwise the "agree" string is turned into a TermsKey linked
 * to url within the terms text.
 */
@Composable
fun TermsOfService(url: String?) {
    if (url != null) {
        Components.text.LinkedText(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.terms_of_service_location),
            params = listOf(TermsKey(stringResource(R.string.agree), url)),
            clickable = true
        )
    }
}

/** Details of a location: images, bike sharing, links, address, descriptions, opening hours and more. */
@Composable
fun LocationDetails(
    viewState: TripOption,
    onChargingStationClicked: (Any) -> Unit,
    didSeeAnnouncementMarkPassed: Callback<Location>,
    didSeeAnnouncementRemove: Callback<Unit>,
    visitStopMonitor: (LocationStop) -> Unit,
    locationPermission: ImageActions,
    announcement: GalleryCallback,
    setDisplayLocation: (Situation) -> Unit,
    setShowFullscreenImage: (String?) -> Unit,
    orderFinished: Callback<Unit>,
    accessToken: AccessToken,
) {
    // horizontalPadding is reused as the base modifier by several sections, which add their own
    // bottom padding onto it.
    val uriHandler = LocalUriHandler.current
    val horizontalPadding = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    val parking = viewState.location?.parking

    // links of the parking that are actually set
    val parkingLinks = remember(parking) {
        // This is recomputed only when parking changes, compared by equals. Every ParkingLink
        // object is non-null, so listOfNotNull keeps all three, and the filter then removes those
        // without a url. For example, if only usageUrl is set, a single USAGE link remains.
        val currentParking = viewState.location?.parking
        listOfNotNull(
            ParkingLink(currentParking?.preBookingUrl, ParkingLinkType.PREBOOKING),
            ParkingLink(currentParking?.contractParkerUrl, ParkingLinkType.CONTRACTPARKER),
            ParkingLink(currentParking?.usageUrl, ParkingLinkType.USAGE)
        ).filter { it.url != null }
    }

    val currentLocation = viewState.location
    // The remember above still runs when location is null; with no parking every url is null, so
    // the list is then empty.
    if (currentLocation == null) return

    Column(Modifier.fillMaxWidth()) {
        if (viewState.isActive) {
            // Active orders are shown only while the view state is active.
            ActiveOrders(viewState.orders, viewState.orderSettings, viewState.provider, didSeeAnnouncementRemove)
        }
        currentLocation.situations?.let {
            Spacer(Modifier.height(12.dp))
            // A non-null situations list is shown even if it is empty.
            SituationList(horizontalPadding, it, setDisplayLocation, setShowFullscreenImage)
        }

        // locations without a stop are drawn on the section background
        val contentModifier = if (currentLocation.stop == null) Modifier.withSectionBackground(sectionBackground()) else Modifier
        Column(contentModifier.padding(top = 12.dp)) {
            currentLocation.images?.let { images ->
                val decoded = images.mapNotNull { image -> decodeBitmap(image.content)?.let { image.content to it } }
                val contents = decoded.map { it.first }
                val bitmaps = decoded.map { it.second }
                Spacer(Modifier.height(12.dp))
                ImageCarousel(
                    bitmaps,
                    { index -> announcement(contents[index]) },
                    { index -> locationPermission(contents[index]) }
                )
            }

            // Bikesharing station info
            currentLocation.bikesharingStation?.let {
                BikesharingStationSection(horizontalPadding.padding(bottom = 12.dp), it)
            }

            // Only drawn when at least one parking url is set. A tapped link is forwarded
            // unchanged to onChargingStationClicked.
            if (parkingLinks.isNotEmpty()) {
                ParkingLinkList(
                    Modifier.fillMaxWidth().padding(bottom = 12.dp).padding(horizontal = 16.dp),
                    parkingLinks,
                    { onChargingStationClicked(it) }
                )
            }

            // This group is entered when there is an address, a non-empty item list or a
            // charging-station list. Once inside, a non-null but empty item list still renders an
            // empty column and, while loading, the action button.
            if((currentLocation.address != null) || !viewState.items.isNullOrEmpty() || (currentLocation.eChargingStations != null)) {
                // stops show no address item
                if (currentLocation.stop == null) {
                    // The address may be null here when the group was entered for items or
                    // charging stations. A tap passes the whole location to
                    // onChargingStationClicked.
                    WaypointItem(horizontalPadding.padding(bottom = 12.dp), currentLocation.address, { onChargingStationClicked(currentLocation) })
                }

                // show products in cart
                viewState.items?.let { items ->
                    Column(Modifier.fillMaxWidth()) {
                        items.forEach {
                            OrderProductItem(it, Modifier.fillMaxWidth().padding(horizontal = 4.dp))
                        }
                    }
                    // The action button needs both a non-null item list and isLoading. It reports
                    // the current location through didSeeAnnouncementMarkPassed.
                    if(viewState.isLoading) {
                        Components.buttons.ActionButton(
                            horizontalPadding,
                            stringResource(R.string.spawn_zoom_in_closer_to_taxi),
                            onClick = { didSeeAnnouncementMarkPassed(currentLocation) }
                        )
                    }
                }

                currentLocation.eChargingStations?.let { ChargingStationList(chargingStations = it, modifier = horizontalPadding, onClick = onChargingStationClicked) }
            }

            currentLocation.parking?.let {
                // Parking info gets its own 12dp top gap and no horizontal padding from this
                // caller.
                Spacer(Modifier.height(12.dp))
                ParkingInfo(it)
            }

            // stop is part of the condition because the stop monitor is drawn inside this column.
            // businessHours is included because OpeningHours is drawn inside it too.
            if(currentLocation.shortDescription != null || currentLocation.description != null || currentLocation.priceInfo != null || currentLocation.businessHours != null || currentLocation.stop != null) {
                Spacer(Modifier.height(12.dp))
                Column(horizontalPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if(currentLocation.shortDescription != null) {
                        Components.text.Paragraph(text = currentLocation.shortDescription, uriHandler = uriHandler)
                    }
                    if(currentLocation.description != null) {
                        Components.text.Paragraph(text = currentLocation.description, style = MaterialTheme.typography.bodyLarge, uriHandler = uriHandler)
                    }
                    if(currentLocation.priceInfo != null) {
                        val title = stringResource(R.string.pricing_info_button)
                        Text(text = title, style = emphasized(MaterialTheme.typography.bodyLarge))
                        Text(text = currentLocation.priceInfo, style = MaterialTheme.typography.bodyLarge)
                    }

                    // OpeningHours is called unconditionally and draws nothing when businessHours
                    // is null.
                    OpeningHours(hours = currentLocation.businessHours, msp = viewState.settings)

                    // The stop monitor needs three things: not a preview, the flavor's stopMonitor
                    // flag enabled, and a stop on the location. Its click is forwarded to
                    // onChargingStationClicked.
                    if(!isPreview() && FlavorConfig.get().stopMonitor.enabled && currentLocation.stop != null) {
                        StopMonitor(
                            currentLocation.stop,
                            viewState.stopMonitorState,
                            viewState.stopMonitorText,
                            orderFinished,
                            accessToken,
                            { onChargingStationClicked(it) },
                            visitStopMonitor,
                            viewState.showStopMonitorDetails
                        )
                    }
                }
            }

            // Features are read from the same parking object as ParkingInfo above and are shown
            // only when present.
            currentLocation.parking?.features?.let { ParkingFeatures(it) }

            currentLocation.paymentOptions?.let { PaymentOptionList(it) }

            // Terms are shown only for locations without a stop, matching the section background
            // used for them.
            if((currentLocation.stop == null) && (currentLocation.termsOfServiceUrl != null)) {
                TermsOfService(currentLocation.termsOfServiceUrl)
            }

            // The trailing 12dp spacer keeps the last section off the bottom edge of the panel.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Label and value sit in a Box, so the value always starts at a fixed 160dp offset whatever the
 * label's width. A label wider than 160dp therefore shares space with the value.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Box {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            modifier = Modifier.padding(start = 160.dp),
            text = value,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
