/*
 * Parcelable result pairing a possibly null sort mode with an enabledTspIds list whose entries may
 * be null.
 */
package app.nearby.routesort

import android.os.Parcelable
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsResult(
    val routeSortMode: RouteSortMode?,
    val enabledTspIds: List<String?>
) : Parcelable
