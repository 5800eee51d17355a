/*
 * Restartable content lambda that renders one of three screens from captured arguments. Values are
 * stored in untyped slots and cast back to their real types in invoke, with kind choosing the
 * target. The first constructor fills the slots for the booking-detail screens (kind 0 or 1). The
 * second fixes kind at 2 and fills them for renderReservationCard. Two flag words are captured and
 * passed through updateChangedFlags on every invocation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.msc.mapping2

import W9.ActionDispatcher
import androidx.compose.runtime.Composer
import composables.renderReservationCard
import app.availability3.AppHelpers
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import navigation.ConnectionsNavigator
import app.booking10.BookingActionDispatcher
import app.favorites2.CallbackDispatcher
import app.favorites3.ActionRunner
import app.booking11.BookingDetailViewState
import androidx.compose.runtime.updateChangedFlags

class ScreenContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the target in invoke: 0 is showBookingContent, 1 is AppHelpers.ScreenLayout, and any
     * other value is renderReservationCard.
     */
    val kind: Int
    /**
     * The slots from payload to extra hold different types depending on the constructor, so their
     * names do not describe the data. For example, footer is an ActionDispatcher for kind 0 or 1
     * and the card description string for kind 2.
     */
    val payload: Any?
    val enabled: Boolean
    val onAction: () -> Unit
    val onRetry: () -> Unit
    val title: Any?
    val subtitle: Any?
    val image: Any?
    val description: Any?
    val footer: Any?
    val badge: Any?
    val startTime: Any?
    val endTime: Any?
    val extra: Any?
    val changedFlags: Int
    /**
     * Passed through updateChangedFlags unchanged, while changedFlags gets its lowest bit set
     * first.
     */
    val dirtyFlags: Int

    /**
     * Booking-detail form. kind must be 0 or 1: any other value sends these booking objects to the
     * reservation-card casts, which throw ClassCastException.
     */
    constructor(
        payload: BookingDetailViewState,
        enabled: Boolean,
        onAction: BookingActionDispatcher,
        onRetry: () -> Unit,
        title: ActionRunner,
        subtitle: BookingActionDispatcher,
        image: BookingActionDispatcher,
        description: BookingActionDispatcher,
        footer: ActionDispatcher,
        badge: BookingActionDispatcher,
        startTime: CallbackDispatcher,
        endTime: ConnectionsNavigator,
        extra: BookingActionDispatcher,
        changedFlags: Int,
        dirtyFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.payload = payload
        this.enabled = enabled
        this.onAction = onAction
        this.onRetry = onRetry
        this.title = title
        this.subtitle = subtitle
        this.image = image
        this.description = description
        this.footer = footer
        this.badge = badge
        this.startTime = startTime
        this.endTime = endTime
        this.extra = extra
        this.changedFlags = changedFlags
        this.dirtyFlags = dirtyFlags
    }

    /**
     * Reservation-card form, with its arguments in a different order from the booking form. The
     * card's labels end up under unrelated slot names: image carries the priceLabel date,
     * startTime the status date and endTime the toDateTime date.
     */
    constructor(
        enabled: Boolean,
        onAction: () -> Unit,
        payload: ByteArray,
        title: String,
        subtitle: List<*>,
        image: OffsetDateTime,
        description: String,
        badge: String,
        extra: String,
        footer: String,
        startTime: OffsetDateTime,
        endTime: OffsetDateTime,
        onRetry: () -> Unit,
        changedFlags: Int,
        dirtyFlags: Int,
    ) : super(2) {
        this.kind = 2
        this.enabled = enabled
        this.onAction = onAction
        this.payload = payload
        this.title = title
        this.subtitle = subtitle
        this.image = image
        this.description = description
        this.badge = badge
        this.extra = extra
        this.footer = footer
        this.startTime = startTime
        this.endTime = endTime
        this.onRetry = onRetry
        this.changedFlags = changedFlags
        this.dirtyFlags = dirtyFlags
    }

    override fun invoke(composer: Composer, priority: Int) {
        // The priority argument is ignored, and only the flags captured at construction are used.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        val updatedDirty = updateChangedFlags(dirtyFlags)
        // Each branch casts every slot back to the type its constructor stored. A kind that does
        // not match the constructor used fails at the first mismatched cast.
        when (kind) {
            0 -> BookingDetailsKt.showBookingContent(
                state = payload as BookingDetailViewState,
                connected = enabled,
                onBack = onAction as BookingActionDispatcher,
                onRetry = onRetry,
                onBooking = title as ActionRunner,
                onSelectTransport = subtitle as BookingActionDispatcher,
                onTripDetails = image as BookingActionDispatcher,
                onTransport = description as BookingActionDispatcher,
                bookingQueryService = footer as ActionDispatcher,
                wordMappingService = badge as BookingActionDispatcher,
                localMappingService = startTime as CallbackDispatcher,
                productMappingService = endTime as ConnectionsNavigator,
                mappingService3 = extra as BookingActionDispatcher,
                composer,
                updatedChanged,
                updatedDirty
            )
            // Receives exactly the same arguments as kind 0, only the target function differs.
            1 -> AppHelpers.ScreenLayout(
                state = payload as BookingDetailViewState,
                connected = enabled,
                onBack = onAction as BookingActionDispatcher,
                onRetry = onRetry,
                onBooking = title as ActionRunner,
                onSelectTransport = subtitle as BookingActionDispatcher,
                onTripDetails = image as BookingActionDispatcher,
                onTransport = description as BookingActionDispatcher,
                bookingQueryService = footer as ActionDispatcher,
                wordMappingService = badge as BookingActionDispatcher,
                localMappingService = startTime as CallbackDispatcher,
                productMappingService = endTime as ConnectionsNavigator,
                mappingService3 = extra as BookingActionDispatcher,
                composer,
                updatedChanged,
                updatedDirty
            )
            else -> renderReservationCard(
                connected = enabled,
                onClick = onAction,
                faqId = payload as ByteArray,
                name = title as String,
                fareReference = subtitle as List<*>,
                priceLabel = image as OffsetDateTime,
                currency = description as String,
                invoiceNumber = badge as String,
                tripNumber = extra as String,
                description = footer as String,
                status = startTime as OffsetDateTime,
                toDateTime = endTime as OffsetDateTime,
                onRetry = onRetry,
                composer,
                updatedChanged,
                updatedDirty
            )
        }
    }
}
