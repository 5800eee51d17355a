/*
 * Holds shared lambdas for the map sheet: two composables that each draw an icon, and three
 * updaters that return a copy of an ActiveMapState with one field replaced. Because the
 * constructor is private, these companion fields are the only way to reach them.
 */
package app.location.map

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R
import app.journey.MapMarkerData
import app.map.camera.CameraUpdate
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

class SheetContentLambdas private constructor() {

    companion object {
        @JvmField
        val SHEET_ICON: @Composable () -> Unit = {
            // place drag handle
            Icon(
                painter = painterResource(R.drawable.ic_map_drag_down),
                contentDescription = null
            )
        }

        @JvmField
        val SHEET_HEADER: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null
            )
        }

        /**
         * The updaters leave their input unchanged. For example, SHEET_FILTER(state, true) returns
         * a copy whose isMyLocationEnabled is true and whose other fields match state.
         */
        @JvmField
        val SHEET_FILTER: (ActiveMapState, Boolean) -> ActiveMapState = { active, value ->
            active.copy(isMyLocationEnabled = value)
        }

        @JvmField
        val SHEET_LIST: (ActiveMapState, List<MapMarkerData>) -> ActiveMapState = { active, value ->
            active.copy(markers = value)
        }

        @JvmField
        val SHEET_DEFAULT: (ActiveMapState, CameraUpdate?) -> ActiveMapState = { active, value ->
            active.copy(cameraUpdate = value)
        }
    }
}
