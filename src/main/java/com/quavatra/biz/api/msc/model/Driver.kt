/*
 * Holds optional profile fields for a driver, each defaulting to null, and is marked for Moshi
 * adapter generation as well as being Serializable and Parcelable. equals and hashCode are written
 * out so that the image byte array is compared and hashed by content rather than by identity.
 * writeToParcel and Creator.createFromParcel share one field order, using presence flags for the
 * nullable numbers and the enum.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Driver(
  @Json(name = "age")
  val age: Int? = null,
  @Json(name = "gender")
  val gender: Gender? = null,
  @Json(name = "image")
  val image: ByteArray? = null,
  @Json(name = "imageUrl")
  val imageUrl: String? = null,
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "occupation")
  val occupation: String? = null,
  @Json(name = "phoneNumber")
  val phoneNumber: String? = null,
  @Json(name = "rating")
  val rating: Int? = null,
  @Json(name = "ratingCount")
  val ratingCount: Int? = null,
  @Json(name = "userReference")
  val userReference: String? = null
) : Serializable, Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Driver

    if (age != other.age) return false
    if (gender != other.gender) return false
    // contentEquals treats two null arrays as equal, and also two arrays holding the same bytes,
    // so copies of a Driver compare equal.
    if (!image.contentEquals(other.image)) return false
    if (imageUrl != other.imageUrl) return false
    if (name != other.name) return false
    if (occupation != other.occupation) return false
    if (phoneNumber != other.phoneNumber) return false
    if (rating != other.rating) return false
    if (ratingCount != other.ratingCount) return false
    if (userReference != other.userReference) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, with null counted as 0, and Int
    // overflow simply wraps. A Driver with every field null hashes to 0.
    var result = age ?: 0
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (image?.contentHashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (occupation?.hashCode() ?: 0)
    result = 31 * result + (phoneNumber?.hashCode() ?: 0)
    result = 31 * result + (rating ?: 0)
    result = 31 * result + (ratingCount ?: 0)
    result = 31 * result + (userReference?.hashCode() ?: 0)
    return result
  }

  override fun describeContents(): Int {
    return 0
  }


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeInt cannot carry null, so a 0 flag marks null and a 1 flag is followed by the value;
    // createFromParcel reads the same pattern back.
    if (this.age == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.age)
    }
    if (this.gender == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The enum travels as its constant name and is restored with Gender.valueOf, so a name that
      // Gender does not define makes reading throw.
      parcel.writeString(this.gender.name)
    }
    // The byte array and the strings are written without flags because writeByteArray and
    // writeString encode null themselves.
    parcel.writeByteArray(this.image)
    parcel.writeString(this.imageUrl)
    parcel.writeString(this.name)
    parcel.writeString(this.occupation)
    parcel.writeString(this.phoneNumber)
    if (this.rating == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.rating)
    }
    if (this.ratingCount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.ratingCount)
    }
    parcel.writeString(this.userReference)
  }


  companion object {
    /**
     * JvmField exposes CREATOR as a plain static field, which is the name Android's Parcelable
     * reading looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Driver> = Creator()
  }

  class Creator : Parcelable.Creator<Driver> {
    override fun createFromParcel(parcel: Parcel): Driver {
      // Arguments are read by position, in exactly the order writeToParcel wrote them, so
      // reordering either side alone corrupts every later field.
      return Driver(
        if(parcel.readInt()==0) null else parcel.readInt(),
        if(parcel.readInt()==0) null else Gender.valueOf(parcel.readString()!!),
        parcel.createByteArray(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readInt(),
        if(parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Driver?> {
      return arrayOfNulls(size)
    }
  }
}
