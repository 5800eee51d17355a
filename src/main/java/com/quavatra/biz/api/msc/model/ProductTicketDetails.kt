/*
 * Holds the ticket-specific part of a product as nullable fields that Moshi fills from JSON and
 * that Android can pass on either as a Serializable or through a Parcel. writeToParcel and
 * Creator.createFromParcel must stay in step: the reader consumes values in exactly the order, and
 * with exactly the presence flags, that the writer emits. Adding, removing or reordering a field
 * therefore means changing both together. The CREATOR field exposes one Creator instance under the
 * name the Android framework looks up.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.ArrayList

@JsonClass(generateAdapter = true)
  data class ProductTicketDetails (

  @Json(name = "authorizations")
  val authorizations: List<ProductTicketAuthorization>? = null,

  @Json(name = "conditions")
  val conditions: String? = null,

  @Json(name = "passengerOverridable")
  val passengerOverridable: Boolean? = null,

  @Json(name = "redeemableFrom")
  val redeemableFrom: OffsetDateTime? = null,

  @Json(name = "redeemableTo")
  val redeemableTo: OffsetDateTime? = null,

  @Json(name = "supportsAdditionalPassengers")
  val supportsAdditionalPassengers: Boolean? = null,

  @Json(name = "travelClass")
  val travelClass: TravelClass? = null

) : Serializable, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The nullable Booleans and travelClass are each written as a presence int (0 for null, 1 for
   * set) followed by the value; for example passengerOverridable = false writes 1 then 0, while
   * null writes only 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {

    // null lists are written as 0, otherwise as 1, the size and the items
    if (authorizations == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The size precedes the items so the reader knows how many ProductTicketAuthorization
      // records to read back, and each item writes its own fields into the same Parcel.
      out.writeInt(authorizations.size)
      with(authorizations.iterator()) {
            while (hasNext()) {
                next().writeToParcel(out, flags)
            }
        }
    }
    out.writeString(conditions)
    (passengerOverridable as Boolean?)?.let { temp ->
            out.writeInt(1)
            out.writeInt(if (temp) 1 else 0)
        } ?: out.writeInt(0)
    // Both dates go through Java serialization, which records a null by itself, so no presence
    // flag is written for them.
    out.writeSerializable(redeemableFrom as java.io.Serializable?)
    out.writeSerializable(redeemableTo as java.io.Serializable?)
    (supportsAdditionalPassengers as Boolean?)?.let { temp ->
            out.writeInt(1)
            out.writeInt(if (temp) 1 else 0)
        } ?: out.writeInt(0)
    if (travelClass == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The enum is stored by constant name rather than by its JSON name, so a parcel can only be
      // read by code whose TravelClass has the same constant names.
      out.writeString(travelClass.name)
    }
    }

  class Creator : Parcelable.Creator<ProductTicketDetails> {
    override fun createFromParcel(parcel: Parcel): ProductTicketDetails {
      val authorizations = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<ProductTicketAuthorization>(size)
        var index = 0
        while (index != size) {
          list.add(ProductTicketAuthorization.CREATOR.createFromParcel(parcel))
          index++
        }
        list
      }
      val conditions = parcel.readString()
      // The presence flag is read first and the value only when the flag is non-zero, matching the
      // one-int or two-int form the writer produced.
      val passengerOverridable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val redeemableFrom = parcel.readSerializable() as OffsetDateTime?
      val redeemableTo = parcel.readSerializable() as OffsetDateTime?
      val supportsAdditionalPassengers = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      // valueOf throws IllegalArgumentException for an unknown name; the !! holds for parcels from
      // writeToParcel, which always writes a name after a 1 flag.
      val travelClass = if (parcel.readInt() != 0) TravelClass.valueOf(parcel.readString()!!) else null
      return ProductTicketDetails(authorizations, conditions, passengerOverridable, redeemableFrom, redeemableTo,
          supportsAdditionalPassengers, travelClass)
    }

    /**
     * Parcelable.Creator requires this for typed arrays; every slot starts as null.
     */
    override fun newArray(size: Int): Array<ProductTicketDetails?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
  val CREATOR: Parcelable.Creator<ProductTicketDetails> = Creator()
  }
}
