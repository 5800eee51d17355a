/*
 * A Hilt-injected fragment that reads a location id and an action-button flag from its arguments
 * and renders LocationDetailScreen inside ThemeTypography, passing itself in.
 */
package app.fragment4

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui5.ThemeTypography
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that displays the details of a location using Jetpack Compose.
 */
@AndroidEntryPoint
class LocationDetailFragment : HiltFragment() {

    var locationId: String? = null
    var showActionButtons: Boolean = false

    var activityListener: ActivityListener? = null

    override fun readArguments(args: Bundle?) {
        locationId = args?.getString("LocationId")
        // A null Bundle gives false through the elvis operator; getBoolean also returns false for
        // an absent key.
        showActionButtons = args?.getBoolean("showActionButtons") ?: false
    }

    @Composable
    override fun ScreenContent() {
        ThemeTypography {
            LocationDetailScreen(this)
        }
    }
}
