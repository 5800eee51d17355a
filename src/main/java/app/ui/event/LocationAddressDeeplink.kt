/*
 * Coordinate event where origin defaults to null and transportation to WALK, while destination has
 * no default and must always be passed, possibly as null.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Transportation

data class LocationAddressDeeplink(
    val origin: NormalizedWgs84Coordinate? = null,
    val destination: NormalizedWgs84Coordinate?,
    val transportation: Transportation = Transportation.WALK
) : UiEvent()
