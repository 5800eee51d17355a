package app.ticket.ui

import com.quavatra.biz.api.msc.model.TransitAgency

/**
 * Maps an agency to its name, which may be null.
 */
internal val TRANSIT_AGENCY_NAME_EXTRACTOR: (TransitAgency) -> String? = { it.name }

/**
 * How a ticket's valid transit agencies are listed (BookingDetailAuthorizationsView joins them with ", "). Both forms
 * are the agency's name, as [TRANSIT_AGENCY_NAME_EXTRACTOR] reads it (the two names are the decompiler's).
 */
object TransitAgencyNameMapper {
    fun displayName(agency: TransitAgency): CharSequence = agency.name

    fun shortName(agency: TransitAgency): CharSequence = agency.name
}
