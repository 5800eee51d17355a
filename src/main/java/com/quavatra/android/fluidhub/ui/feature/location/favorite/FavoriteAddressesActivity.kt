/*
 * Opens the favorite-address Compose navigation at a start route chosen from the launch extras.
 * The favorite id and prefill values are passed through unchanged, and back finishes the activity.
 */
package com.quavatra.android.fluidhub.ui.feature.location.favorite

import app.base.GeneratedActivityBase
import app.theme4.ThemedActivity
import app.theme5.ButtonStyle

import android.os.Bundle

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteAddressesActivity : GeneratedActivityBase(36) {

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigateToCreation = intent.getBooleanExtra("extras_navigate_to_creation", false)
        val id = intent.getStringExtra("extras_favorite_id")
        val prefilledTitle = intent.getStringExtra("extras_prefilled_title")
        val prefilledLocationId = intent.getStringExtra("extras_prefilled_location_id")
        // Without the creation flag the start route is overview. With it, any one of id, prefilled
        // title or prefilled location id selects the edit route. For example, only a prefilled
        // title gives edit/{favorite_address_id}, and none of the three gives add.
        val defaultDestination = when {
            navigateToCreation -> {
                if (id != null || prefilledTitle != null || prefilledLocationId != null) {
                    "edit/{favorite_address_id}"
                } else {
                    "add"
                }
            }

            else -> "overview"
        }
        setContent {
            FavoriteAddressOverviewNavigation(
                defaultDestination = defaultDestination,
                onBack = { finish() },
                favoriteId = id,
                prefilledTitle = prefilledTitle,
                prefilledLocationId = prefilledLocationId
            )
        }
    }
}
