package app.model

import android.graphics.Bitmap

/**
 * A community that rewards a ride-sharing ride with points: its id, name and icon, what it calls its points, how many
 * points the ride earns, and (for an offer) how many the driver gets for accepting.
 */
data class RewardCommunity(
    val id: String,
    val name: String,
    val icon: Bitmap?,
    val pointsTerm: String,
    val points: Int,
    val driverAcceptPoints: Int?
)
