package app.leg

import app.trip.ui.RouteLegInfoUi
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Tsp

/** Texts of a trip's legs for the trip overview (TripDetailsLoader). */
object FeatureList {
    /**
     * The leg's title as the leg rows show it (RouteLegInfoUi's and TripLegBuilder.resolveLegTitle's order): the
     * provider's title when it applies leg styling, else the line's name, the transportation's title, the modality's.
     */
    fun describeLeg(leg: Leg, tsp: Tsp?): String =
        (if (tsp != null && tsp.applyLegStyling) tsp.title else null)
            ?: leg.transitService?.name
            ?: RouteLegInfoUi.getTransportationTitle(leg.transportation)
            ?: RouteLegInfoUi.getModalityTitle(leg.modality)
}
