/*
 * Groups everything the trip details screen shows: metadata, footer, ordered section items, an
 * optional booking button and the logbook feature state.
 */
package app.trip.ui

import app.logbook.TripMetadataUi
import app.features.FeatureList

data class TripDetailsUi(
    val metadata: TripMetadataUi,
    val footer: TripDetailsFooterUi,
    val tripComponents: List<SectionItem>,
    val bookingButton: BookingButtonUi?,
    val logbookState: FeatureList
)
