package domain

import android.graphics.Bitmap

/**
 * A ride-sharing booking's reward in one of the user's communities: the community [id], [name] and [icon], the
 * [term] its points go by, the [points] the ride earns, and a [note] (none on the booking map).
 */
data class RewardConnection(
    val id: String,
    val name: String,
    val icon: Bitmap?,
    val term: String,
    val points: Int,
    val note: String?,
)
