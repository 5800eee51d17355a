/*
 * Wraps a list of notification preference updates for Moshi JSON and for passing through a Parcel.
 * The writer and reader must stay in step: an element count first, then each element in list
 * order, so the reader knows how many elements to rebuild.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An update of a set of notification preferences.
 */
@JsonClass(generateAdapter = true)
public data class NotificationPreferencesUpdate(
  @Json(name = "notificationPreferences")
  public val notificationPreferences: List<NotificationPreferenceUpdate>,
) : Serializable, Parcelable {
  public override fun describeContents() = 0

  public override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
    // Size first, then each element without a null marker
    writeInt(notificationPreferences.size)
    for (item in notificationPreferences) {
      item.writeToParcel(out, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<NotificationPreferencesUpdate> =
        object : Parcelable.Creator<NotificationPreferencesUpdate> {
      public override fun createFromParcel(parcel: Parcel): NotificationPreferencesUpdate = with(parcel) {
        // For example, two updates are written as the int 2 followed by two element blocks.
        // Reading 2 here runs the loop twice, and each pass relies on
        // NotificationPreferenceUpdate.CREATOR consuming exactly what its writeToParcel wrote.
        val size = readInt()
        val list = ArrayList<NotificationPreferenceUpdate>(size)
        for (index in 0 until size) {
          list.add(NotificationPreferenceUpdate.CREATOR.createFromParcel(parcel))
        }
        NotificationPreferencesUpdate(notificationPreferences = list)
      }

      public override fun newArray(size: Int): Array<NotificationPreferencesUpdate?> =
          arrayOfNulls(size)
    }
  }
}
