/*
 * Carries one situation item, such as traffic, air quality or weather, with its text, time window
 * and map position, and flattens it into a Parcel. Fields go out in declaration order; enums
 * travel as name strings, times as Serializable objects, and each nullable number or enum gets a
 * leading int flag. The CREATOR is obtained from ParcelableTypeCreator with a numeric argument, so
 * any reading side must follow exactly this sequence.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator
import app.util.ResourceStrings
import com.quavatra.biz.api.msc.model.AirQualityConditionEnum
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.WeatherConditionEnum
import java.time.OffsetDateTime

data class SituationDto(
    val summary: String?,
    val text: String,
    val type: SituationType,
    val start: OffsetDateTime?,
    val end: OffsetDateTime?,
    val trafficDelay: Int,
    val airQualityPollutantLevel: Int?,
    val airQualityCondition: AirQualityConditionEnum?,
    val weatherCondition: WeatherConditionEnum?,
    val weatherTemperatureInCelsius: Float?,
    val mapCoordinates: NormalizedWgs84Coordinate?,
    val showHeader: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.summary)
        out.writeString(this.text)
        out.writeString(this.type.name)
        out.writeSerializable(this.start)
        out.writeSerializable(this.end)
        out.writeInt(this.trafficDelay)

        // Nullable values are preceded by a presence flag (0 = absent, 1 = present)
        if (this.airQualityPollutantLevel == null) {
            out.writeInt(0)
        } else {
            // The flag 1 is handed to the helper together with the value instead of being written
            // here.
            ResourceStrings.writeIntWithFlag(out, 1, this.airQualityPollutantLevel)
        }

        if (this.airQualityCondition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.airQualityCondition.name)
        }

        if (this.weatherCondition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.weatherCondition.name)
        }

        if (this.weatherTemperatureInCelsius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.weatherTemperatureInCelsius)
        }

        // A null coordinate still leaves a marker via writeParcelable, so no separate flag is used
        // here.
        out.writeParcelable(this.mapCoordinates, flags)
        // The Boolean is encoded as an int: true is 1, false is 0.
        out.writeInt(if (this.showHeader) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SituationDto> = ParcelableTypeCreator(17) as Parcelable.Creator<SituationDto>
    }
}
