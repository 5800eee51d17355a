/*
 * Rebuilds objects of about thirty different types from a Parcel, choosing the type by the integer
 * kind that the creator is built with. Kinds 1 to 19 read plain values in a fixed order, so the
 * reads must match the writer's order exactly. Kind 0 and kinds 20 and up read the SafeParcel
 * layout instead: an object header that gives the end offset, then fields tagged with a header
 * int, in any order. Kind 0, 26 and 27 are assembled through library builders from the decoded
 * fields. newArray uses the same kind to choose the element type of the array it returns.
 */
package app.parcel

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.zzab as AppState
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity as BookingFeeDetails
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity as BookingPartyDetails
import com.google.android.gms.fido.fido2.api.common.zzai as BookingPreviewData
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension as BookingPreviewRequest
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions as BookingSummary
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions as BookingSummaryExtras
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException as CodeParseException
import com.google.android.gms.fido.fido2.api.common.Attachment as CodeWrapper
import com.google.android.gms.fido.fido2.api.common.TokenBinding as ErrorDetailsRequest
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential as ItineraryDetails
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs as ItineraryExtras
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse as ItineraryResultDetails
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor as PaymentDetails
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters as PromoCode
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse as RegionStar
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs as SearchUiState
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension as TransferFeeRequest
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension as TransferFeeResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse as VenueDetails
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria as WeatherDataParameter
import app.duration.ParcelableTwo as AnyDuration
import app.duration.ParcelableOne as NoDuration
import app.geo.DetailZoomArgs
import app.geo.Endpoint
import app.geo.FourStrings
import app.geo.GroupCreationResult
import app.geo.GroupPrivacy
import app.geo.ManifestWriter
import app.geo.MentionCandidate
import app.geo.PingStatsUpdate
import app.geo.ResultSchema
import app.geo.RouteRequestState
import app.geo.SearchHistory
import app.geo.SpatialQuery
import app.model.CachedLocation
import app.model.ImageBitmap
import app.model.menu.MapItemType
import app.model.menu.SettingItem as MapStyleItem
import app.nearby.routesort.RouteQueryParams
import com.google.android.gms.fido.common.Transport.UnsupportedTransportException as TransportException
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import com.quavatra.biz.api.msc.model.AirQualityConditionEnum
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.WeatherConditionEnum
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem as NavigationState1
import com.google.android.gms.maps.model.PolygonOptions as FeedbackRepository
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * kind is fixed when the creator is built and picks the branch in both createFromParcel and
 * newArray, so one instance always decodes one layout and makes arrays of the matching type; any
 * kind outside 0 to 28, negative values included, falls into the PromoCode branch.
 */
class ParcelableTypeCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Returns Any, so callers cast the result to the type their kind stands for; a read that does
     * not match the writer either throws or yields wrong values, because plain kinds carry no tags
     * to check against.
     */
    override fun createFromParcel(parcelIn: Parcel): Any = when(kind) {
        0 -> {
            // validateObjectHeader returns the absolute position where this object's fields end;
            // the loop below stops there and does not read into whatever data follows.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var fieldMap: ArrayList<NavigationState1>? = null
            var pathPoints: ArrayList<LatLng>? = null
            // Collects the raw elements of field 3; each element is later cast to List<LatLng> and
            // passed to addHole, so an empty list means no holes are added.
            val fieldSet = ArrayList<Any?>()
            var mood = 0
            var startTime = 0
            var endTime = 0
            var energy = 0f
            var confidence = 0f
            var isComfortable = false
            var isActive = false
            var isFocused = false
            // Fields can arrive in any order and any can be missing; a missing field keeps the
            // default set above (0, 0f, false or null), and pathPoints falls back to an empty list
            // through orEmpty.
            while (parcelIn.dataPosition() < end) {
                var fieldHeader = parcelIn.readInt()
                // the low 16 bits of a field header hold the field id
                when (fieldHeader and 0xFFFF) {
                    2 -> pathPoints = SafeParcelReader.createTypedList(parcelIn, fieldHeader,
                        LatLng.CREATOR)
                    3 -> {
                        val classLoader = ParcelableTypeCreator::class.java.classLoader
                        // readSize returns the byte length of this field's payload, and start
                        // marks where that payload begins, so the end of the field can be found
                        // again after readList.
                        val size = SafeParcelReader.readSize(parcelIn, fieldHeader)
                        val start = parcelIn.dataPosition()
                        if (size != 0) {
                            parcelIn.readList(fieldSet, classLoader)
                            // Jumps to the exact end of the field no matter how many bytes
                            // readList consumed, so the next header is read from the right place;
                            // with size 0 nothing is read and fieldSet stays empty.
                            parcelIn.setDataPosition(start + size)
                        }
                    }
                    4 -> confidence = SafeParcelReader.readFloat(parcelIn, fieldHeader)
                    5 -> mood = SafeParcelReader.readInt(parcelIn, fieldHeader)
                    6 -> startTime = SafeParcelReader.readInt(parcelIn, fieldHeader)
                    7 -> energy = SafeParcelReader.readFloat(parcelIn, fieldHeader)
                    8 -> isComfortable = SafeParcelReader.readBoolean(parcelIn, fieldHeader)
                    9 -> isActive = SafeParcelReader.readBoolean(parcelIn, fieldHeader)
                    10 -> isFocused = SafeParcelReader.readBoolean(parcelIn, fieldHeader)
                    11 -> endTime = SafeParcelReader.readInt(parcelIn, fieldHeader)
                    12 -> fieldMap = SafeParcelReader.createTypedList(parcelIn, fieldHeader,
                        NavigationState1.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, fieldHeader)
                }
            }
            // Checks that the loop stopped exactly at end and did not run past it.
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            // The library's constructor is not public: the same values go through its builder, in
            // constructor order (points, holes, stroke width and colour, fill colour, z-index,
            // visible, geodesic, clickable, joint type, pattern).
            @Suppress("UNCHECKED_CAST")
            FeedbackRepository().addAll(pathPoints.orEmpty()).apply { fieldSet.forEach { addHole(it as List<LatLng>) } }
                .strokeWidth(confidence).strokeColor(mood).fillColor(startTime).zIndex(energy).visible(isComfortable)
                .geodesic(isActive).clickable(isFocused).strokeJointType(endTime).strokePattern(fieldMap)
        }
        1 -> {
            // Plain layout: two doubles, read in the order the constructor takes them.
            CachedLocation(
                parcelIn.readDouble(), parcelIn.readDouble(),
            )
        }
        2 -> {
            ImageBitmap(
                parcelIn.createByteArray(),
            )
        }
        3 -> {
            // Order on the wire: enum name, LocalTime as a Serializable, four non-null strings,
            // then the list of days; a name that matches no TripClassification constant makes
            // valueOf throw IllegalArgumentException.
            RecurringRideArgument(TripClassification.valueOf(parcelIn.readString()!!),
                parcelIn.readSerializable() as LocalTime,
                parcelIn.readString()!!, parcelIn.readString()!!,
                parcelIn.readString()!!, parcelIn.readString()!!,
                parcelIn.let { input ->
                    val size = input.readInt()
                    // The list is written as a count followed by that many DayOfWeek names, so a
                    // count of 3 reads exactly three strings; a negative count makes the ArrayList
                    // constructor throw.
                    val list = ArrayList<DayOfWeek>(size)
                    for (i in 0 until size) {
                        list.add(DayOfWeek.valueOf(input.readString()!!))
                    }
                    list
                })
        }
        4 -> {
            // Booleans travel as ints where any value except 0 means true; the Bitmap may be null,
            // and the final Serializable must be a Function1<Boolean, Unit> or the cast throws.
            MapStyleItem(MapItemType.valueOf(parcelIn.readString()!!),
                parcelIn.readString()!!,
                parcelIn.readString()!!, parcelIn.readInt() != 0,
                parcelIn.readParcelable<Bitmap>(MapStyleItem::class.java.classLoader),
                parcelIn.let {
                    // Presence flag for a nullable Int: 0 means null and nothing else follows,
                    // otherwise the value follows; for example, the ints 1 then 7 decode to 7.
                    if (it.readInt() != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                }, parcelIn.readInt() != 0,
                parcelIn.readSerializable() as Function1<Boolean, Unit>)
        }
        5 -> {
            // The int is read only to advance past what the writer put there; its value does not
            // affect the result, which is always the NoDuration object.
            parcelIn.readInt()
            NoDuration
        }
        6 -> {
            // As in kind 5, the int is consumed and ignored, and the result is always the
            // AnyDuration object.
            parcelIn.readInt()
            AnyDuration
        }
        7 -> {
            // The sort mode sits behind a presence flag; createStringArrayList returns null when a
            // negative length was written, so the second argument may be null.
            RouteQueryParams(parcelIn.let {
                if (it.readInt() != 0) {
                    RouteSortMode.valueOf(it.readString()!!)
                } else {
                    null
                }
            }, parcelIn.createStringArrayList())
        }
        8 -> {
            try {
                // fromString throws a checked exception for an unknown name; wrapping it in
                // RuntimeException turns it into an unchecked failure for the caller.
                Transport.fromString(parcelIn.readString()!!)
            } catch (e: TransportException) {
                throw RuntimeException(e)
            }
        }
        9 -> {
            // Order: string, CachedLocation, three strings, an optional Endpoint behind a presence
            // flag, then a final string; any of the strings read with !! throws
            // NullPointerException if null was written.
            PingStatsUpdate(parcelIn.readString()!!,
                parcelIn.readParcelable<CachedLocation>(PingStatsUpdate::class.java.classLoader),
                parcelIn.readString()!!, parcelIn.readString()!!,
                parcelIn.readString()!!, parcelIn.let {
                    if (it.readInt() != 0) {
                        Endpoint.valueOf(it.readString()!!)
                    } else {
                        null
                    }
                }, parcelIn.readString()!!)
        }
        10 -> {
            // The Bitmap comes first and may be null; the ManifestWriter that follows carries no
            // class name, only a presence flag.
            MentionCandidate(parcelIn.readParcelable<Bitmap>(MentionCandidate::class.java.classLoader),
                parcelIn.let {
                    if (it.readInt() != 0) {
                        // Reads the nested ManifestWriter in place with its own CREATOR, so its
                        // fields are consumed from the same parcel position before this
                        // constructor runs.
                        ManifestWriter.CREATOR.createFromParcel(it)
                    } else {
                        null
                    }
                })
        }
        11 -> {
            // The only field is an optional FourStrings, written as a presence flag followed by
            // its fields inline.
            ManifestWriter(parcelIn.let {
                if (it.readInt() != 0) {
                    FourStrings.CREATOR.createFromParcel(it)
                } else {
                    null
                }
            })
        }
        12 -> {
            // Order: string, two optional doubles each behind its own flag, three strings, then an
            // optional AvailabilityProbability; for example, the flags 0 then 1 give a null first
            // double and a read second one.
            ResultSchema(parcelIn.readString()!!,
                parcelIn.let {
                    if (it.readInt() != 0) {
                        it.readDouble()
                    } else {
                        null
                    }
                }, parcelIn.let {
                    if (it.readInt() != 0) {
                        it.readDouble()
                    } else {
                        null
                    }
                }, parcelIn.readString()!!,
                parcelIn.readString()!!, parcelIn.readString()!!,
                parcelIn.let {
                    if (it.readInt() != 0) {
                        AvailabilityProbability.valueOf(it.readString()!!)
                    } else {
                        null
                    }
                })
        }
        13 -> {
            // The ResultSchema is read inline with no presence flag, so the writer must always
            // include it; a null ResultSchema cannot be represented here.
            DetailZoomArgs(parcelIn.readString()!!,
                parcelIn.readString()!!, ResultSchema.CREATOR.createFromParcel(parcelIn))
        }
        14 -> {
            // Order: string, optional Bitmap, GroupPrivacy name, string.
            GroupCreationResult(parcelIn.readString()!!,
                parcelIn.readParcelable<Bitmap>(GroupCreationResult::class.java.classLoader),
                GroupPrivacy.valueOf(parcelIn.readString()!!),
                parcelIn.readString()!!)
        }
        15 -> {
            // Unlike the second string, the third has no !!, so it may be null; the coordinate may
            // be null as well.
            SearchHistory(Endpoint.valueOf(parcelIn.readString()!!),
                parcelIn.readString()!!, parcelIn.readString(),
                parcelIn.readParcelable<NormalizedWgs84Coordinate>(SearchHistory::class.java.classLoader))
        }
        16 -> {
            // Wraps an optional SearchHistory written inline behind a presence flag.
            RouteRequestState(parcelIn.let {
                if (it.readInt() != 0) {
                    SearchHistory.CREATOR.createFromParcel(it)
                } else {
                    null
                }
            })
        }
        17 -> {
            // Twelve values in order: optional string, string, SituationType name, two optional
            // OffsetDateTimes, a plain int, an optional int, two optional enums, an optional
            // float, a coordinate and a boolean written as an int; each optional enum or number
            // has its own presence flag.
            SpatialQuery(parcelIn.readString(), parcelIn.readString()!!,
                SituationType.valueOf(parcelIn.readString()!!),
                parcelIn.readSerializable() as OffsetDateTime?,
                parcelIn.readSerializable() as OffsetDateTime?, parcelIn.readInt(),
                parcelIn.let {
                    if (it.readInt() != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                }, parcelIn.let {
                    if (it.readInt() != 0) {
                        AirQualityConditionEnum.valueOf(it.readString()!!)
                    } else {
                        null
                    }
                }, parcelIn.let {
                    if (it.readInt() != 0) {
                        WeatherConditionEnum.valueOf(it.readString()!!)
                    } else {
                        null
                    }
                }, parcelIn.let {
                    if (it.readInt() != 0) {
                        it.readFloat()
                    } else {
                        null
                    }
                }, parcelIn.readParcelable<NormalizedWgs84Coordinate>(SpatialQuery::class.java.classLoader),
                parcelIn.readInt() != 0)
        }
        18 -> {
            // Four non-null strings, read in constructor order.
            FourStrings(parcelIn.readString()!!,
                parcelIn.readString()!!, parcelIn.readString()!!,
                parcelIn.readString()!!)
        }
        19 -> {
            try {
                // As in kind 8, the checked parse exception for an unknown name is rethrown
                // unchecked.
                CodeWrapper.fromString(parcelIn.readString()!!)
            } catch (e: CodeParseException) {
                throw RuntimeException(e)
            }
        }
        20 -> {
            // Kinds 20 to 23 share one shape: a SafeParcel object whose only known field is id 1,
            // holding a single value; other ids are skipped, and an absent field 1 leaves the
            // default false.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var boolVal = false
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> boolVal = SafeParcelReader.readBoolean(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            SearchUiState(boolVal)
        }
        21 -> {
            // Same shape as kind 20, but field 1 holds a long that defaults to 0 when absent.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var v = 0L
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> v = SafeParcelReader.readLong(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            AppState(v)
        }
        22 -> {
            // Same single-boolean shape as kind 20, building a TransferFeeRequest.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var boolVal = false
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> boolVal = SafeParcelReader.readBoolean(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            TransferFeeRequest(boolVal)
        }
        23 -> {
            // Same single-boolean shape as kind 20, building a TransferFeeResponse.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var boolVal = false
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> boolVal = SafeParcelReader.readBoolean(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            TransferFeeResponse(boolVal)
        }
        24 -> {
            // One string in field 1, which is required: if it is missing, the !! below throws
            // NullPointerException.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var stringVal: String? = null
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> stringVal = SafeParcelReader.createString(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            BookingPreviewRequest(stringVal!!)
        }
        25 -> {
            // Field 1 holds an array of byte arrays, decoded by hand because of its nested layout.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var byteArrayVal: Array<ByteArray?>? = null
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> {
                        var size = SafeParcelReader.readSize(parcelIn, header)
                        var start = parcelIn.dataPosition()
                        // A payload size of 0 stands for a null array, and nothing more is read
                        // for this field.
                        if (size == 0) {
                            byteArrayVal = null
                        } else {
                            // The payload is a count followed by that many length-prefixed byte
                            // arrays; for example, a count of 2 leads to two createByteArray
                            // calls.
                            var count = parcelIn.readInt()
                            val arrays = arrayOfNulls<ByteArray>(count)
                            for (i in 0 until count) {
                                arrays[i] = parcelIn.createByteArray()
                            }
                            byteArrayVal = arrays
                            // Moves to the end of the field as given by its size, so the next
                            // header is read correctly even if the payload held bytes beyond the
                            // arrays.
                            parcelIn.setDataPosition(start + size)
                        }
                    }
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            // requireNoNulls throws IllegalArgumentException if any element decoded as null, so
            // every inner array must be present.
            BookingPreviewData(byteArrayVal!!.requireNoNulls())
        }
        26 -> {
            // Eleven known field ids, 2 through 12; fields 2, 3, 4 and 5 are required, because the
            // builder call below asserts them with !!, while the rest may be absent and are passed
            // on as null.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var bookingFeeDetailsVar: BookingFeeDetails? = null
            var partyDetailsVal: BookingPartyDetails? = null
            var byteArrayVal: ByteArray? = null
            var promotionsVal: ArrayList<PromoCode>? = null
            var deliveryVal: Double? = null
            var transportOptionsVal: ArrayList<PaymentDetails>? = null
            var weatherDataParameterVal: WeatherDataParameter? = null
            var paymentMethodsVal: Int? = null
            var errorDetailsRequestVal: ErrorDetailsRequest? = null
            var stringVal: String? = null
            var summaryExtrasVal: BookingSummaryExtras? = null
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    // createParcelable reads a nested object using the given CREATOR and returns
                    // it; the field header tells it where the nested data ends.
                    2 -> bookingFeeDetailsVar = SafeParcelReader.createParcelable(parcelIn, header,
                        BookingFeeDetails.CREATOR)
                    3 -> partyDetailsVal = SafeParcelReader.createParcelable(parcelIn, header,
                        BookingPartyDetails.CREATOR)
                    4 -> byteArrayVal = SafeParcelReader.createByteArray(parcelIn, header)
                    5 -> promotionsVal = SafeParcelReader.createTypedList(parcelIn, header,
                        PromoCode.CREATOR)
                    6 -> deliveryVal = SafeParcelReader.readDoubleObject(parcelIn, header)
                    7 -> transportOptionsVal = SafeParcelReader.createTypedList(parcelIn, header,
                        PaymentDetails.CREATOR)
                    8 -> weatherDataParameterVal = SafeParcelReader.createParcelable(parcelIn, header,
                        WeatherDataParameter.CREATOR)
                    9 -> paymentMethodsVal = SafeParcelReader.readIntegerObject(parcelIn, header)
                    10 -> errorDetailsRequestVal = SafeParcelReader.createParcelable(parcelIn, header,
                        ErrorDetailsRequest.CREATOR)
                    11 -> stringVal = SafeParcelReader.createString(parcelIn, header)
                    12 -> summaryExtrasVal = SafeParcelReader.createParcelable(parcelIn, header,
                        BookingSummaryExtras.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            // The library's constructor is not public: the same values go through its builder.
            BookingSummary.Builder().setRp(bookingFeeDetailsVar!!).setUser(partyDetailsVal!!)
                .setChallenge(byteArrayVal!!).setParameters(promotionsVal!!).setTimeoutSeconds(deliveryVal)
                .setExcludeList(transportOptionsVal).setAuthenticatorSelection(weatherDataParameterVal)
                .setRequestId(paymentMethodsVal).setTokenBinding(errorDetailsRequestVal)
                .setAttestationConveyancePreference(stringVal?.let { AttestationConveyancePreference.fromString(it) })
                .setAuthenticationExtensions(summaryExtrasVal).build()
        }
        27 -> {
            // Fields 1 to 8 decode into separate slots; fields 4, 5 and 6 are alternative response
            // types, so the writer is expected to fill only one of them.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var stringVal: String? = null
            var stringVal2: String? = null
            var byteArrayVal: ByteArray? = null
            var regionStarVal: RegionStar? = null
            var venueDetailsVal: VenueDetails? = null
            var resultDetailsVal: ItineraryResultDetails? = null
            var extrasVal: ItineraryExtras? = null
            var stringVal3: String? = null
            // As in every SafeParcel branch, fields with ids not listed here are skipped, so an
            // object written with extra fields still decodes.
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    1 -> stringVal = SafeParcelReader.createString(parcelIn, header)
                    2 -> stringVal2 = SafeParcelReader.createString(parcelIn, header)
                    3 -> byteArrayVal = SafeParcelReader.createByteArray(parcelIn, header)
                    4 -> regionStarVal = SafeParcelReader.createParcelable(parcelIn, header,
                        RegionStar.CREATOR)
                    5 -> venueDetailsVal = SafeParcelReader.createParcelable(parcelIn, header,
                        VenueDetails.CREATOR)
                    6 -> resultDetailsVal = SafeParcelReader.createParcelable(parcelIn, header,
                        ItineraryResultDetails.CREATOR)
                    7 -> extrasVal = SafeParcelReader.createParcelable(parcelIn, header,
                        ItineraryExtras.CREATOR)
                    8 -> stringVal3 = SafeParcelReader.createString(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            // The library's constructor is not public: the same values go through its builder (its
            // type, stringVal2, is always "public-key" there; the response is whichever was written).
            ItineraryDetails.Builder().setId(stringVal!!).setRawId(byteArrayVal!!)
                .setResponse((regionStarVal ?: venueDetailsVal ?: resultDetailsVal)!!)
                .setAuthenticationExtensionsClientOutputs(extrasVal).apply { stringVal3?.let { setAuthenticatorAttachment(it) } }.build()
        }
        28 -> {
            // Field 2 is the type string, field 3 the id bytes, field 4 the transport list; the
            // first two are required and the list may stay null.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var stringVal: String? = null
            var byteArrayVal: ByteArray? = null
            var promotionsVal: ArrayList<Transport>? = null
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    2 -> stringVal = SafeParcelReader.createString(parcelIn, header)
                    3 -> byteArrayVal = SafeParcelReader.createByteArray(parcelIn, header)
                    4 -> promotionsVal = SafeParcelReader.createTypedList(parcelIn, header,
                        Transport.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            // A missing field 2 or 3 throws NullPointerException from !!, while a missing
            // transport list is passed on as null.
            PaymentDetails(stringVal!!, byteArrayVal!!, promotionsVal)
        }
        else -> {
            // Default branch: field 2 is a string and field 3 a boxed integer; both are required,
            // so an absent field makes the !! below throw.
            var end = SafeParcelReader.validateObjectHeader(parcelIn)
            var stringVal: String? = null
            var intVal: Int? = null
            while (parcelIn.dataPosition() < end) {
                var header = parcelIn.readInt()
                when (header and 0xFFFF) {
                    2 -> stringVal = SafeParcelReader.createString(parcelIn, header)
                    3 -> intVal = SafeParcelReader.readIntegerObject(parcelIn, header)
                    else -> SafeParcelReader.skipUnknownField(parcelIn, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcelIn, end)
            PromoCode(stringVal!!, intVal!!)
        }
    }

    /**
     * Must use the same kind mapping as createFromParcel so that arrays built for a kind hold
     * elements of the type that kind decodes; the typed array is then cast to Array<Any?> to fit
     * the interface.
     */
    override fun newArray(size: Int): Array<Any?> = when(kind) {
        0 -> { arrayOfNulls<FeedbackRepository>(size) }
        1 -> { arrayOfNulls<CachedLocation>(size) }
        2 -> { arrayOfNulls<ImageBitmap>(size) }
        3 -> { arrayOfNulls<RecurringRideArgument>(size) }
        4 -> { arrayOfNulls<MapStyleItem>(size) }
        5 -> { arrayOfNulls<NoDuration>(size) }
        6 -> { arrayOfNulls<AnyDuration>(size) }
        7 -> { arrayOfNulls<RouteQueryParams>(size) }
        8 -> { arrayOfNulls<Transport>(size) }
        9 -> { arrayOfNulls<PingStatsUpdate>(size) }
        10 -> { arrayOfNulls<MentionCandidate>(size) }
        11 -> { arrayOfNulls<ManifestWriter>(size) }
        12 -> { arrayOfNulls<ResultSchema>(size) }
        13 -> { arrayOfNulls<DetailZoomArgs>(size) }
        14 -> { arrayOfNulls<GroupCreationResult>(size) }
        15 -> { arrayOfNulls<SearchHistory>(size) }
        16 -> { arrayOfNulls<RouteRequestState>(size) }
        17 -> { arrayOfNulls<SpatialQuery>(size) }
        18 -> { arrayOfNulls<FourStrings>(size) }
        19 -> { arrayOfNulls<CodeWrapper>(size) }
        20 -> { arrayOfNulls<SearchUiState>(size) }
        21 -> { arrayOfNulls<AppState>(size) }
        22 -> { arrayOfNulls<TransferFeeRequest>(size) }
        23 -> { arrayOfNulls<TransferFeeResponse>(size) }
        24 -> { arrayOfNulls<BookingPreviewRequest>(size) }
        25 -> { arrayOfNulls<BookingPreviewData>(size) }
        26 -> { arrayOfNulls<BookingSummary>(size) }
        27 -> { arrayOfNulls<ItineraryDetails>(size) }
        28 -> { arrayOfNulls<PaymentDetails>(size) }
        else -> { arrayOfNulls<PromoCode>(size) }
    } as Array<Any?>
}
