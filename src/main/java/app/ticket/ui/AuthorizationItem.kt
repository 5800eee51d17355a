/*
 * Holds one ticket authorization for display and moves it through Android parcels. The API's
 * original state, image URLs and validity window sit beside mutable display fields, which
 * applyTrustedTime rewrites from a clock reading. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, and CREATOR routes unparceling to that constructor,
 * so adding a field means changing both in step.
 */
package app.ticket.ui
import com.quavatra.android.fluidhub.R

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import app.availability3.AppHelpers
import app.favorites.NtpClockProvider
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationState
import androidx.core.content.ContextCompat as ColorCompat
import java.time.OffsetDateTime

/**
 * The default ticketBackgroundColor is read through AppHelpers.appContext, so building an item
 * without passing a color needs that context to be set already, or the !! throws.
 */
data class AuthorizationItem(
    val name: String,
    var stateText: String?,
    var stateTextStyleEnum: ItemColor = ItemColor.DEFAULT_COLOR,
    var needsManualValidation: Boolean,
    val validFromLocation: String?,
    val validToLocation: String?,
    val validFromLocationWithLabel: String?,
    val validToLocationWithLabel: String?,
    val validFrom: String? = null,
    val validTo: String? = null,
    val validTransitAgencies: String?,
    val description: String?,
    var imageUrlsForCurrentState: List<String>?,
    val termsOfServiceUrl: String?,
    val originalApiState: PriveRexTicketAuthorizationState? = null,
    val originalApiImageUrls: PriveRexTicketAuthorizationPayloadImageUrls? = null,
    val originalApiValidFrom: OffsetDateTime? = null,
    val originalApiValidTo: OffsetDateTime? = null,
    val bookingHasMoreThanOneAuthorization: Boolean,
    val hideTicketButton: Boolean,
    val travelClass: String?,
    val forceTravelClassToTopRight: Boolean,
    var ticketBackgroundColor: Int = ColorCompat.getColor(AppHelpers.appContext!!, R.color.grey_ticket_background),
    val authorizationReference: String? = null,
    val isStateHidden: Boolean = false
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AuthorizationItem> =
            object : Parcelable.Creator<AuthorizationItem> {
                override fun createFromParcel(parcel: Parcel): AuthorizationItem = AuthorizationItem(parcel)
                override fun newArray(size: Int): Array<AuthorizationItem?> = arrayOfNulls(size)
            }
    }

    /**
     * Mirrors writeToParcel field by field. A null name comes back as the text "null" through
     * toString, and ItemColor.valueOf throws on a name it does not know. The state name is read
     * only when the flag before it is non-zero. imageUrlsForCurrentState is always filled into a
     * new list, so it is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString().toString().let { ItemColor.valueOf(it) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<String>().apply { parcel.readStringList(this) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readString()
            ?.let { it -> PriveRexTicketAuthorizationState.valueOf(it) },
        ParcelCompat.readParcelable(
            parcel,
            PriveRexTicketAuthorizationPayloadImageUrls::class.java.classLoader,
            PriveRexTicketAuthorizationPayloadImageUrls::class.java
        ),
        ParcelCompat.readSerializable(
            parcel,
            OffsetDateTime::class.java.classLoader,
            OffsetDateTime::class.java
        ),
        ParcelCompat.readSerializable(
            parcel,
            OffsetDateTime::class.java.classLoader,
            OffsetDateTime::class.java
        ),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    // Recomputes the authorization state against the trusted time and updates the displayed state accordingly
    fun applyTrustedTime(trustedTimeProvider: NtpClockProvider) {
        // Set first as the default: VALID, both FUTURE states and the else branch keep it, while
        // EXPIRED and the null case replace it with NEGATIVE_COLOR.
        stateTextStyleEnum = ItemColor.POSITIVE_COLOR

        // A null reading from now() makes the whole result null, which takes the no-authorization
        // branch below.
        val computedTicketLaunchState = trustedTimeProvider.now()?.let {
            val originalFetchedState =
                originalApiState ?: PriveRexTicketAuthorizationState.EXPIRED
            val validFromInstant = originalApiValidFrom?.toInstant()
            val validToInstant = originalApiValidTo?.toInstant()

            when {
                // Checked first, so an EXPIRED API state stays expired even inside its window, and
                // any state before validFrom is kept as sent; e.g. FUTURE_MANUAL_VALIDATION with
                // validFrom 08:00 read at 07:30 stays FUTURE_MANUAL_VALIDATION.
                originalFetchedState == PriveRexTicketAuthorizationState.EXPIRED ||
                    (validFromInstant != null && (it < validFromInstant)) -> {
                    originalFetchedState
                }
                // The end is exclusive: with validTo 10:00, a reading of exactly 10:00 gives
                // EXPIRED, even if the API said VALID.
                validToInstant != null && (it >= validToInstant) ->
                    PriveRexTicketAuthorizationState.EXPIRED
                // Needs both bounds; with a window of 08:00 to 10:00, a reading of 09:59 turns a
                // FUTURE state into VALID.
                validFromInstant != null && validToInstant != null &&
                    (it >= validFromInstant && it < validToInstant) ->
                    PriveRexTicketAuthorizationState.VALID
                else -> {
                    // Reached when a bound is missing, e.g. validFrom null and validTo still
                    // ahead; the API state then stands unchanged.
                    originalFetchedState
                }
            }
        }
        // FUTURE_AUTOMATIC_VALIDATION and FUTURE_MANUAL_VALIDATION leave stateText and the background color as they were.
        when (computedTicketLaunchState) {
            PriveRexTicketAuthorizationState.VALID -> {
                stateText = AppHelpers.resources.getString(R.string.backend_ticket_status_valid)
                // With no originalApiImageUrls this sets the images to null.
                imageUrlsForCurrentState = originalApiImageUrls?.valid
                ticketBackgroundColor = ColorCompat.getColor(AppHelpers.appContext!!, R.color.colorTicketSelectionValid)
            }
            PriveRexTicketAuthorizationState.FUTURE_AUTOMATIC_VALIDATION -> {
                imageUrlsForCurrentState = originalApiImageUrls?.future
            }
            PriveRexTicketAuthorizationState.EXPIRED -> {
                stateText = AppHelpers.resources.getString(R.string.backend_ticket_status_expired)
                stateTextStyleEnum = ItemColor.NEGATIVE_COLOR
                imageUrlsForCurrentState = originalApiImageUrls?.expired
                ticketBackgroundColor = ColorCompat.getColor(AppHelpers.appContext!!, R.color.colorTicketSelectionExpired)
            }
            PriveRexTicketAuthorizationState.FUTURE_MANUAL_VALIDATION -> {
                // No branch sets this back to false, so once set it stays true across later calls.
                needsManualValidation = true
                // A manual validation shows the future images.
                imageUrlsForCurrentState = originalApiImageUrls?.future
            }
            // Images and background color keep their previous values here.
            null -> {
                stateText = AppHelpers.resources.getString(R.string.backend_ticket_status_no_authorization)
                stateTextStyleEnum = ItemColor.NEGATIVE_COLOR
            }
            // The new ticket screen's states (NOT_YET_VALID, ACTIVE) leave them as they were, as the future ones do.
            else -> {}
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is the contract with the parcel constructor; reordering here without
     * changing it there misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(stateText)
            writeString(stateTextStyleEnum.name)
            writeInt(if (needsManualValidation) 1 else 0)
            writeString(validFromLocation)
            writeString(validToLocation)
            writeString(validFromLocationWithLabel)
            writeString(validToLocationWithLabel)
            writeString(validFrom)
            writeString(validTo)
            writeString(validTransitAgencies)
            writeString(description)
            writeStringList(imageUrlsForCurrentState)
            writeString(termsOfServiceUrl)
            // A presence flag comes first so the reader knows whether a state name follows.
            if (originalApiState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(originalApiState.name)
            }
            writeParcelable(originalApiImageUrls, flags)
            writeSerializable(originalApiValidFrom)
            writeSerializable(originalApiValidTo)
            writeInt(if (bookingHasMoreThanOneAuthorization) 1 else 0)
            writeInt(if (hideTicketButton) 1 else 0)
            writeString(travelClass)
            writeInt(if (forceTravelClassToTopRight) 1 else 0)
            // The color is written as its resolved int, so an unparceled item keeps this color
            // instead of reading the default again.
            writeInt(ticketBackgroundColor)
            writeString(authorizationReference)
            writeInt(if (isStateHidden) 1 else 0)
        }
    }
}
