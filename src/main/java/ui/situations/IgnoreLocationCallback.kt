package ui.situations

import com.quavatra.biz.api.msc.model.Location

/**
 * Shared handler that accepts any Location and has no effect.
 */
object IgnoreLocationCallback : (Location) -> Unit {
    override fun invoke(location: Location) {
        // The location is not used
    }
}
