package app.store

import com.quavatra.android.fluidhub.common.config.RoutingDeeplink
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Transportation

/**
 * A leg the user can open in a routing app: the routing apps configured for its [transportation] ([transport]),
 * and where it starts and ends.
 */
data class LegMapData(
    val transport: List<RoutingDeeplink>,
    val origin: NormalizedWgs84Coordinate?,
    val destination: NormalizedWgs84Coordinate?,
    val transportation: Transportation?,
)
