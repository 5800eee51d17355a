package app.ticket.ui

import com.quavatra.biz.api.msc.model.TransitAgency

/**
 * Maps an agency to its name, which may be null.
 */
internal val TRANSIT_AGENCY_NAME_EXTRACTOR: (TransitAgency) -> String? = { it.name }
