/*
 * Holds a user's account and billing status together with the embedded User profile, mapped from
 * JSON by Moshi and passable between Android components as a Parcelable. Unlike User, the first
 * seven properties are required, and only billingStateCloseDate and psp may be null. writeToParcel
 * flattens every property in a fixed order, including each group and the nested user, and
 * Creator.createFromParcel reads them back in that same order. Adding or reordering a field
 * therefore means changing both sides together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Account data with billing states and associated user information.
 */
@JsonClass(generateAdapter = true)
data class UserAccount(
    @Json(name = "accountState")
    val accountState: AccountState,

    @Json(name = "billingState")
    val billingState: BillingState,

    @Json(name = "billingDeactivated")
    val billingDeactivated: Boolean,

    @Json(name = "createDate")
    val createDate: OffsetDateTime,

    @Json(name = "groups")
    val groups: List<UserGroup>,

    @Json(name = "metaModelId")
    val metaModelId: String,

    @Json(name = "userData")
    val userData: User,

    @Json(name = "billingStateCloseDate")
    val billingStateCloseDate: OffsetDateTime? = null,

    @Json(name = "psp")
    val psp: Psp? = null
) : Serializable, Parcelable {

    /**
     * The state of the user account.
     *
     * Possible values:
     * - INITIALIZED
     * - ACTIVE
     * - CLOSURE_REQUESTED
     * - CLOSED
     * - DELETED
     */
    @JsonClass(generateAdapter = false)
    enum class AccountState(val value: String) {
        @Json(name = "INITIALIZED")
        INITIALIZED("INITIALIZED"),

        @Json(name = "ACTIVE")
        ACTIVE("ACTIVE"),

        @Json(name = "CLOSURE_REQUESTED")
        CLOSURE_REQUESTED("CLOSURE_REQUESTED"),

        @Json(name = "CLOSED")
        CLOSED("CLOSED"),

        @Json(name = "DELETED")
        DELETED("DELETED");
    }

    /**
     * The state of the billing information associated with this account.
     *
     * Possible values:
     * - UNVERIFIED
     * - VERIFICATION_REQUESTED
     * - ACTIVE
     * - CLOSURE_REQUESTED
     * - CLOSED
     */
    @JsonClass(generateAdapter = false)
    enum class BillingState(val value: String) {
        @Json(name = "UNVERIFIED")
        UNVERIFIED("UNVERIFIED"),

        @Json(name = "VERIFICATION_REQUESTED")
        VERIFICATION_REQUESTED("VERIFICATION_REQUESTED"),

        @Json(name = "ACTIVE")
        ACTIVE("ACTIVE"),

        @Json(name = "CLOSURE_REQUESTED")
        CLOSURE_REQUESTED("CLOSURE_REQUESTED"),

        @Json(name = "CLOSED")
        CLOSED("CLOSED");
    }

    /**
     * The payment service provider associated with this account.
     *
     * Possible values:
     * - LOGPAY
     * - MOLLIE
     * - STRIPE
     */
    @JsonClass(generateAdapter = false)
    enum class Psp(val value: String) {
        @Json(name = "LOGPAY")
        LOGPAY("LOGPAY"),

        @Json(name = "MOLLIE")
        MOLLIE("MOLLIE"),

        @Json(name = "STRIPE")
        STRIPE("STRIPE");
    }

    /**
     * Returns 0, which declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Enums are parceled by constant name and restored with valueOf, so an unknown name on
        // read throws.
        writeString(accountState.name)
        writeString(billingState.name)
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt(if (billingDeactivated) 1 else 0)
        writeSerializable(createDate)
        // The list is written as its size followed by each group. For example, two groups give the
        // int 2 and then two group records; the reader preallocates an ArrayList of that size and
        // calls UserGroup.CREATOR that many times.
        writeInt(groups.size)
        for (group in groups) group.writeToParcel(this, flags)
        writeString(metaModelId)
        // userData is non-null, so it is written with no presence flag, and the reader calls
        // User.CREATOR unconditionally.
        userData.writeToParcel(this, flags)
        writeSerializable(billingStateCloseDate)
        // A 0/1 flag precedes psp, so the reader calls Psp.valueOf only when a name actually
        // follows.
        if (psp == null) writeInt(0) else {
            writeInt(1)
            writeString(psp.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAccount> = Creator()
    }

    class Creator : Parcelable.Creator<UserAccount> {
        /**
         * The non-null casts and !! assume the parcel was produced by writeToParcel above; any
         * parcel that yields null at these points makes reading throw.
         */
        override fun createFromParcel(parcel: Parcel) = UserAccount(
            accountState = AccountState.valueOf(parcel.readString()!!),
            billingState = BillingState.valueOf(parcel.readString()!!),
            billingDeactivated = parcel.readInt() != 0,
            createDate = parcel.readSerializable() as OffsetDateTime,
            groups = parcel.readInt().let { size ->
                ArrayList<UserGroup>(size).apply { repeat(size) { add(UserGroup.CREATOR.createFromParcel(parcel)) } }
            },
            metaModelId = parcel.readString()!!,
            userData = User.CREATOR.createFromParcel(parcel),
            billingStateCloseDate = parcel.readSerializable() as OffsetDateTime?,
            psp = when (parcel.readInt()) {
                0 -> null
                else -> Psp.valueOf(parcel.readString()!!)
            })

        override fun newArray(size: Int) = Array<UserAccount?>(size) { null }
    }
}
