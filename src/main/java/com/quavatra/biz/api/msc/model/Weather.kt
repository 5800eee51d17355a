/*
 * Holds a weather condition and a temperature. A generated Moshi adapter handles its JSON form. As
 * a Parcelable, it writes the enum's name and then the float, and reads them back in that same
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * an object describing weather conditions
 */
@JsonClass(generateAdapter = true)
public data class Weather(
    @Json(name = "condition")
    val condition: WeatherConditionEnum,
    @Json(name = "temperature")
    val temperature: Float,
) : Serializable, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // The enum is stored by constant name so createFromParcel can restore it with valueOf.
    parcel.writeString(condition.name)
    parcel.writeFloat(temperature)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Weather> = object : Parcelable.Creator<Weather> {
      override fun createFromParcel(parcel: Parcel): Weather {
        // Fields must be read in the order writeToParcel wrote them. A name matching no constant
        // makes valueOf throw.
        return Weather(
          condition = WeatherConditionEnum.valueOf(parcel.readString()!!),
          temperature = parcel.readFloat(),
        )
      }

      override fun newArray(size: Int): Array<Weather?> {
        return arrayOfNulls(size)
      }
    }
  }
}
