/*
 * Round-trips parcelable DTOs through a real Parcel to check that each writer and its CREATOR read
 * the same layout. roundTrip writes a value, rewinds the parcel and reads it back, and the tests
 * compare the copy with equals. Situations are tried with every optional field set and with them
 * all null. Route search inputs are tried with a full endpoint, a partial one and none.
 */
package app.parcel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import app.geo.RouteSearchEndpoint
import app.geo.RouteSearchInput
import app.geo.SituationDto
import app.trip.classification.RoutePoint
import com.quavatra.biz.api.msc.model.AirQualityConditionEnum
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.WeatherConditionEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime

/**
 * Situations (the monitor's list and detail extras) and route endpoints (the route search's extras) cross
 * activities as parcels: each type's writer and ParcelableTypeCreator's reader must agree, optional fields included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelWireFormatTest {

    /**
     * Writes with flags 0, reads back with the given creator, and recycles the parcel in finally
     * so it is returned to the pool even when reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so without rewinding the creator
            // would read past it.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun situationsWithAndWithoutTheirOptionalFields() {
        // Every nullable field is filled, so each optional branch of the writer and the reader is
        // exercised.
        val full = SituationDto(
            "Smog", "Fine dust over the city", SituationType.AIR_QUALITY,
            OffsetDateTime.parse("2026-12-18T08:00+01:00"), OffsetDateTime.parse("2026-12-18T20:00+01:00"), 4,
            3, AirQualityConditionEnum.WARNING, WeatherConditionEnum.FOG, -2.5f,
            NormalizedWgs84Coordinate(48.137, 11.575), true
        )
        // Every nullable field is null; a layout mismatch in any of them would show up as an
        // unequal or garbled copy.
        val bare = SituationDto(null, "Line 3 diverted", SituationType.MESSAGE, null, null, 0, null, null, null, null, null, false)
        assertEquals(full, roundTrip(full, SituationDto.CREATOR))
        assertEquals(bare, roundTrip(bare, SituationDto.CREATOR))
    }

    @Test
    fun routeEndpointsInsideTheSearchInput() {
        val stop = RouteSearchEndpoint(RoutePoint.ORIGIN, "Central Station", "loc-1", NormalizedWgs84Coordinate(48.14, 11.56))
        val address = RouteSearchEndpoint(RoutePoint.DESTINATION, "Main Street 5", null, null)
        // Covers an endpoint with a location id and coordinate, one without either, and an input
        // with no endpoint at all.
        for (input in listOf(RouteSearchInput(stop), RouteSearchInput(address), RouteSearchInput(null))) {
            assertEquals(input, roundTrip(input, RouteSearchInput.CREATOR))
        }
    }
}
