package app.ticket.ui

import com.quavatra.biz.api.msc.model.TransitAgency

/**
 * How a ticket's valid transit agencies are listed (BookingDetailAuthorizationsView joins them with ", "). Both forms
 * are the agency's name: the app's one compiled TransitAgency transform (app.booking11.FieldSelector.AGENCY_NAME)
 * reads `name`.
 */
object TransitAgencyNameMapper {
    fun displayName(agency: TransitAgency): CharSequence = agency.name

    fun shortName(agency: TransitAgency): CharSequence = agency.name
}
