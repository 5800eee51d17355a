/*
 * Turns the booking detail state inherited from BookingDetailViewModel2 into one
 * BookingTicketDetailsViewState for a ticket booking, exposed as uiState. Each emission of state
 * is mapped once. Every ticket authorization becomes a TicketAuthorizationUi whose status is
 * re-derived against the time from trustedTimeProvider. Booking-wide costs, payment, operator and
 * general data fill the remaining sections. The mapping writes effectiveCosts as a side effect,
 * and the total and receipt button read that field later in the same pass. The flow starts eagerly
 * in viewModelScope, so a placeholder state is shown until the first emission.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import booking.ui.BookingGeneralDataUi
import booking.ui.BookingMetricsUi
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationState
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import com.quavatra.biz.api.msc.model.TravelClass
import dates.formatted
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.TspIcon
import app.favorites.LocationProvider
import app.favorites.NtpClockProvider
import app.favorites.TspRepository
import strings.ResourceStrings
import app.ticket.ui2.BookingTicketDetailsViewState
import app.ticket.ui2.OriginDestination
import app.ticket.ui2.SingleLocation
import app.ticket.ui2.TicketAuthorizationUi
import app.ticket.ui2.TicketHeaderUi
import app.ticket.ui2.TicketStatusBarUi
import app.ticket.ui2.TicketValidScheduleUi

/**
 * bookingProvider and deviceLocationProvider are only handed to the base class, while tspProvider
 * is both handed on and used here for the cached operator lookup.
 */
class BookingTicketViewModel(
    bookingProvider: BookingProvider,
    private val tspProvider: TspRepository,
    private val trustedTimeProvider: NtpClockProvider,
    deviceLocationProvider: LocationProvider,
) : BookingDetailViewModel2(bookingProvider, deviceLocationProvider, tspProvider) {
    
    /**
     * Overwritten on every mapping of state with the current booking's cost details, or null when
     * there are none; it stays null until the first emission has been mapped.
     */
    var effectiveCosts: EffectiveCostsDetails? = null
    
    /**
     * Status is only recalculated when state emits, so a ticket passing its validFrom or validTo
     * time keeps its old status bar until the next emission.
     */
    val uiState =
        state
            .map { data ->
                val title =
                    data?.booking?.priveRex?.name
                        ?: ResourceStrings.resources.getString(app.R.string.bookingdetails_title_ticket)
                
                // Null booking data or a missing authorization list gives an empty list rather
                // than null.
                val authorizationViewStates =
                    data?.booking?.priveRex?.ticketDetails?.authorizations?.map { authorization ->
                        val startInstant = authorization.validFrom
                        val endInstant = authorization.validTo
                        // Read separately for each authorization; a null time means the trusted
                        // clock has no value, and the status then falls through to the expired
                        // text and bar.
                        val currentInstant = trustedTimeProvider.now()
                        
                        var statusBarType: PriveRexTicketAuthorizationState? = authorization.state
                        
                        if (currentInstant == null) {
                            statusBarType = null
                        } else {
                            // A missing server state is treated as EXPIRED, and an EXPIRED state
                            // is never changed by the window check below.
                            if (statusBarType == null) {
                                statusBarType = PriveRexTicketAuthorizationState.EXPIRED
                            }
                            
                            val startMillis = startInstant?.toInstant()
                            val endMillis = endInstant?.toInstant()
                            
                            // Derive the state from the validity window unless it is already expired
                            if (statusBarType != PriveRexTicketAuthorizationState.EXPIRED) {
                                // Example with validFrom 10:00 and validTo 12:00: at 09:00 the
                                // server state is kept, at 11:00 any non-expired state becomes
                                // VALID, and at 12:00 or later it becomes EXPIRED. If either bound
                                // is missing, VALID is never set, and only a reached validTo
                                // changes the state.
                                if (startMillis == null || currentInstant >= startMillis) {
                                    // Validity has started (or has no start)
                                    if (endMillis != null && currentInstant >= endMillis) {
                                        statusBarType = PriveRexTicketAuthorizationState.EXPIRED
                                    } else if (startMillis != null && endMillis != null && currentInstant >= startMillis && currentInstant < endMillis) {
                                        statusBarType = PriveRexTicketAuthorizationState.VALID
                                    }
                                }
                            }
                        }
                        
                        // NOT_YET_VALID shows the start time as dd.MM.yyyy, HH:mm. The else branch
                        // covers EXPIRED, the null state from a missing clock and any other enum
                        // value.
                        val text =
                            when (statusBarType) {
                                PriveRexTicketAuthorizationState.NOT_YET_VALID ->
                                    ResourceStrings.resources.getString(
                                        app.R.string.bookingdetails_ticket_validity_label,
                                        authorization.validFrom?.formatted("dd.MM.yyyy, HH:mm"),
                                    )
                                
                                PriveRexTicketAuthorizationState.VALID ->
                                    ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_authorization_state_text_nearby)
                                
                                PriveRexTicketAuthorizationState.ACTIVE ->
                                    ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_authorization_state_text_active)
                                
                                else ->
                                    ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_authorization_state_text_expired)
                            }
                        
                        // VALID reuses the NOT_YET_VALID bar type and differs from it only by the
                        // text above; every state not listed maps to EXPIRED.
                        val type =
                            when (statusBarType) {
                                PriveRexTicketAuthorizationState.NOT_YET_VALID -> TicketStatusBarUi.Type.NOT_YET_VALID
                                PriveRexTicketAuthorizationState.VALID -> TicketStatusBarUi.Type.NOT_YET_VALID
                                PriveRexTicketAuthorizationState.ACTIVE -> TicketStatusBarUi.Type.ACTIVE
                                else -> TicketStatusBarUi.Type.EXPIRED
                            }
                        
                        val statusBar = TicketStatusBarUi(text = text, type = type)
                        
                        // A missing name falls back to a generic resource string, and travel
                        // classes other than first or second show no class label.
                        val header =
                            TicketHeaderUi(
                                name =
                                    authorization.name
                                        ?: ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_fallback_name),
                                travelClass =
                                    when (authorization.travelClass) {
                                        TravelClass.FIRST_CLASS -> ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_first_class)
                                        TravelClass.SECOND_CLASS -> ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_second_class)
                                        else -> null
                                    },
                                isFirstClassTicket = authorization.travelClass == TravelClass.FIRST_CLASS,
                            )
                        
                        val fromLocation = authorization.validFromLocation
                        val toLocation = authorization.validToLocation
                        // Both ends give an origin and destination pair, one end gives a single
                        // templated line, and no ends leave the section out.
                        val location =
                            if (fromLocation != null && toLocation != null) {
                                OriginDestination(
                                    origin = fromLocation.name,
                                    destination = toLocation.name,
                                )
                            } else if (fromLocation != null) {
                                SingleLocation(
                                    ResourceStrings.resources.getString(
                                        app.R.string.bookingdetails_ticket_valid_on_template,
                                        fromLocation.name,
                                    ),
                                )
                            } else if (toLocation != null) {
                                SingleLocation(
                                    ResourceStrings.resources.getString(
                                        app.R.string.bookingdetails_ticket_valid_to_template,
                                        toLocation.name,
                                    ),
                                )
                            } else {
                                null
                            }
                        
                        val startTime = authorization.validFrom?.formatted("dd.MM.yyyy, HH:mm")
                        val endTime = authorization.validTo?.formatted("dd.MM.yyyy, HH:mm")
                        // The section is kept when at least one of the two times exists; the
                        // missing side is passed on as null.
                        val validSection =
                            if (startTime != null || endTime != null) {
                                TicketValidScheduleUi(startTime = startTime, endTime = endTime)
                            } else {
                                null
                            }
                        
                        // One line per passenger, numbered from 1 by position in the list.
                        val validations = mutableListOf<String>()
                        authorization.passengers?.forEachIndexed { index, cp: BookingCustomer ->
                            val number =
                                ResourceStrings.getStringResourceFormat(
                                    app.R.string.bookingdetails_ticket_passenger_number_template,
                                    index + 1,
                                )
                            // Missing first or last names are skipped, so with both missing the
                            // name is an empty string.
                            val name =
                                listOfNotNull(
                                    cp.firstName,
                                    cp.lastName,
                                ).joinToString(" ")
                            val birthday =
                                cp.dateOfBirth?.let { date ->
                                    ResourceStrings.getStringResourceFormat(
                                        app.R.string.bookingdetails_ticket_render_passengerdata_birthday_template,
                                        date,
                                    )
                                }
                            // A non-null but empty requirements list still yields a formatted
                            // requirements entry with empty text.
                            val requirements =
                                cp.requirements?.joinToString {
                                    it.description
                                }?.let {
                                    ResourceStrings.getStringResourceFormat(
                                        app.R.string.bookingdetails_ticket_render_passengerdata_requirements_template,
                                        it,
                                    )
                                }
                            // Extras follow the name, joined with the default ", " separator, so a
                            // passenger with a birthday reads as number, colon, name, comma,
                            // birthday text; without extras only the number and the name remain.
                            validations.add(
                                if (birthday != null || requirements != null) {
                                    "$number: ${listOfNotNull(name, birthday, requirements).joinToString()}"
                                } else {
                                    "$number: $name"
                                },
                            )
                        }
                        
                        // Label and text pairs in a fixed order: the description with a null
                        // label, then passenger data, then transit agencies. mapNotNull drops each
                        // section whose source is null, but an empty validTransitAgencies list
                        // still gives an entry with empty text.
                        val details =
                            listOf(
                                authorization.description?.let {
                                    null to it
                                },
                                validations
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_render_passengerdata) to
                                            it.joinToString("\n")
                                    },
                                authorization.validTransitAgencies?.let {
                                    ResourceStrings.resources.getString(app.R.string.bookingdetails_ticket_valid_transit_agencies) to
                                        it.joinToString { ta -> ta.name }
                                },
                            ).mapNotNull { it }
                        
                        TicketAuthorizationUi(
                            statusBar = statusBar,
                            header = header,
                            authorizationReference = authorization.authorizationReference,
                            location = location,
                            validSection = validSection,
                            details = details,
                        )
                    } ?: emptyList()
                
                // Must be assigned before BookingMetricsUi and receiptButtonVisible below read the
                // field.
                effectiveCosts = data?.booking?.priveRex?.effectiveCostsDetails
                
                // Only the first payment summary entry is shown; an empty or null list gives null.
                val paymentMethodInfo = data?.paymentSummary?.firstOrNull()
                
                // Built for every emission, including null data, and the operator lookup goes
                // through tspProvider's cache with a possibly null tspId. Cancel is shown unless
                // cancelable is explicitly false, so null data or a null flag still show it. The
                // receipt button is shown only when effectiveCosts is non-null.
                BookingTicketDetailsViewState(
                    title = title,
                    authorizations = authorizationViewStates,
                    bookingMetrics =
                        BookingMetricsUi(
                            total = effectiveCosts?.total,
                            paymentMethodInfo = paymentMethodInfo,
                            configuredBillingCategories = FlavorConfig.get().billing.categories,
                            calories = data?.booking?.priveRex?.calories,
                            carbonEmissions = data?.booking?.priveRex?.carbonEmissions,
                        ),
                    generalData =
                        tspProvider.loadFromCache(data?.booking?.tspId).let { tsp ->
                            BookingGeneralDataUi(
                                tspIcon =
                                    tsp?.icon?.let {
                                        // A TspIcon is built only when the cached operator has an
                                        // icon.
                                        TspIcon(it)
                                    },
                                tspTitle = tsp?.title,
                                termsAndConditions = data?.booking?.priveRex?.termsAndConditions,
                                creationDate = data?.createDate,
                                bookingId = data?.bookingId,
                                bookingReference = data?.booking?.bookingReference,
                                costCenterName = data?.booking?.costCenter?.name,
                                bookingNote = data?.booking?.note,
                                bookingStartTime = data?.booking?.priveRex?.itemDetails?.bookingStartTime,
                                bookingEndTime = data?.booking?.priveRex?.itemDetails?.bookingEndTime,
                            )
                        },
                    cancelButtonVisible = data?.cancelable != false,
                    receiptButtonVisible = effectiveCosts != null,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                initialValue =
                    BookingTicketDetailsViewState(
                        title = ResourceStrings.resources.getString(app.R.string.bookingdetails_title_ticket),
                        authorizations = emptyList(),
                        bookingMetrics = null,
                        generalData = null,
                        cancelButtonVisible = false,
                        receiptButtonVisible = false,
                    ),
            )
}
