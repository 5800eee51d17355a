/*
 * Invokes the callback once with a value chosen by kind: 0 sends a LocationAddressDeeplink built
 * from the location's coordinate, and any other kind sends the location's identifier.
 */
package app.location

import app.ui.event.LocationAddressDeeplink
import com.quavatra.biz.api.msc.model.Location
import kotlin.jvm.internal.Lambda

class LocationCallbackLambda(
    val callback: Function1<Any?, Unit>,
    val location: Location,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val addressDeeplink = LocationAddressDeeplink(destination = location.coordinate)
                callback.invoke(addressDeeplink)
            }
            else -> {
                val identifier = location.identifier
                callback.invoke(identifier)
            }
        }
    }
}
