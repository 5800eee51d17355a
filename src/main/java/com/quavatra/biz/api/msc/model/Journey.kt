package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A journey consisting of journey points
 *
 * @property journeyPoints Points of the journey
 * @property situations Situations of the journey
 * @property transitService Transit service of the journey
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Journey(
    @Json(name = "journeyPoints")
    val journeyPoints: List<JourneyPoint>,
    @Json(name = "situations")
    val situations: List<Situation>? = null,
    @Json(name = "transitService")
    val transitService: TransitService? = null,
) : Serializable,
    Parcelable {
    /**
     * This empty companion gives extension functions a Journey.Companion receiver to be declared
     * on.
     */
    companion object
}
