/*
 * Provides shared helpers for the UI layer: map-marker builders that turn location data into
 * MapMarkerData, HTTP header and status-line validation, byte and range checks, lookups over
 * Kotlin reflection descriptors, edge-effect and animator compatibility code, and Jetpack Compose
 * pieces for cards, loading animations, trip metadata and an energy bar chart. The chart path runs
 * from EnergyBarChart to ChartView and DetailsCard, which share one model producer and one
 * selected-bar state. rememberChartColors supplies colours by index to the chart columns, the
 * legend rows and the detail rows, so those indices must stay aligned. headersOf relies on
 * checkHeaderName and checkHeaderValue. The two override collectors share one helper that differs
 * only in a static-context flag. The file-wide Suppress lets this code reference internal
 * declarations of the libraries it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.EdgeEffect
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.widget.EdgeEffectCompat
import app.R
import app.analytics.AnalyticsEvent
import chart.BarChartData
import app.chart.BarDetails
import app.chart.EnergyColumnMergeMode
import app.chart.updateChartEntries
import app.booking.summary.BookingCard
import app.favorites.TspRepository
import app.data.loadFromCache
import app.events.EventCardContent
import app.events.EventItem
import app.booking.summary.RequestStatus
import app.cache.IconCache
import app.icons.IconRegistry
import app.geo.LocationDetailRequest
import app.journey.EmptyLoader
import app.journey.LocationGroupMarkerIcon
import app.journey.LocationMarker
import app.journey.MapMarkerData
import app.journey.PinUrlMarkerIcon
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import app.booking5.GenericProduct
import app.product.formatEndInfo
import app.product.formatStartInfo
import app.energy.mapping.ScreenContent
import app.screen.ScreenViewModel
import app.screen.rememberScopedViewModel
import app.logbook.TripMetadataUi
import app.ui.components.AppCard
import app.ui.components.AppIconButton
import app.ui.components.AppImage
import app.ui.components.TitledScreen
import app.ui.components.VerticalSeparator
import app.ui.loading.LoadingFrames
import app.theme2.AppTheme
import app.ui.theme.emphasized
import app.ui.theme.isAppInDarkTheme
import app.duration.DateFormats
import app.duration.DateFormatter
import app.util.decodeBitmap
import app.util.joinOrNull
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.google.android.gms.common.api.internal.q_2
import com.google.common.base.Strings
import java.net.ProtocolException
import java.time.LocalDateTime
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import okhttp3.Protocol
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import okio.internal.HEX_DIGIT_CHARS

/**
 * Used as both endpoints of the zero-length placeholder ValueAnimator in playAnimatorsTogether.
 */
const val ZERO = 0

/**
 * Turns a location detail request into a marker, or returns null when either coordinate is
 * missing. The icon prefers an explicit pin URL, then the location group keyed by tsp id and group
 * id, then the bundled pin drawable; for example, a request with no pinUrl but with a group id
 * gets a LocationGroupMarkerIcon. Unlike loadLocationMarker, it never consults the repository, so
 * the result is always an animatable ICON marker with no background colour.
 */
internal fun buildMarker(
    request: LocationDetailRequest,
    iconCache: IconCache
): MapMarkerData? {
    val metadata = request.metadata
    // Returning here lets the coordinate constructor below receive latitude and longitude as
    // non-null values.
    if (metadata.latitude == null || metadata.longitude == null) return null

    val coordinate = NormalizedWgs84Coordinate(
        latitude = metadata.latitude,
        longitude = metadata.longitude
    )
    val name = metadata.name
    val locationGroupId = metadata.locationGroupId

    val icon = when {
        metadata.pinUrl != null -> PinUrlMarkerIcon(metadata.pinUrl)
        locationGroupId != null -> LocationGroupMarkerIcon(
            metadata.tspId,
            locationGroupId
        )
        else -> StaticMarkerIcon(res = R.drawable.pin)
    }

    // interactable is fixed to true here; the per-group interactable flag is only consulted in
    // loadLocationMarker.
    return MapMarkerData(
        avatar = icon,
        isAnimatable = true,
        bgColor = null,
        renderMode = RenderMode.ICON,
        coordinate = coordinate,
        markerData = LocationMarker(
            locationId = request.locationId,
            name = name,
            locationGroupId = locationGroupId,
            tspId = metadata.tspId
        ),
        interactable = true,
        iconCache = iconCache
    )
}

/**
 * Builds a map marker for a location from map data and looks up the location's group in the
 * repository. When a zoom level is given and the group's maxIndicationZoomLevel is at least that
 * zoom, the marker is drawn as a coloured circle instead of an icon. For example, with
 * maxIndicationZoomLevel 12, zoom 10 gives CIRCLE with the tsp's cached colour, while zoom 14 or a
 * null zoom gives ICON with no background. A location without an identifier gets EmptyLoader as
 * its marker data.
 */
internal suspend fun loadLocationMarker(
    iconCache: IconCache,
    tspRepository: TspRepository,
    markerData: LocationBase,
    zoomLevel: Int?
): MapMarkerData {

    val locationGroup = with(markerData) {
        tspRepository.getLocationGroup(
            locationGroupId = locationGroupId,
            tspId = tspId
        )
    }

    // All three conditions must hold: a null zoom or an unknown group always means icon mode. The
    // comparison is inclusive, so a zoom equal to the limit still groups.
    val isInMapGroup = zoomLevel != null && locationGroup != null && zoomLevel <= locationGroup.maxIndicationZoomLevel

    return MapMarkerData(
        avatar = when {
            // Same icon precedence as buildMarker: pin URL, then location group, then the static
            // pin.
            markerData.pinUrl != null -> PinUrlMarkerIcon(markerData.pinUrl!!)
            markerData.locationGroupId != null -> LocationGroupMarkerIcon(
                markerData.tspId,
                markerData.locationGroupId!!,
            )
            else -> StaticMarkerIcon(R.drawable.pin)
        },
        isAnimatable = false,
        renderMode = if (isInMapGroup) RenderMode.CIRCLE else RenderMode.ICON,
        coordinate = markerData.coordinate,
        markerData = markerData.identifier?.let { id ->
            LocationMarker(
                locationId = id,
                name = markerData.name,
                locationGroupId = markerData.locationGroupId,
                tspId = markerData.tspId
            )
        } ?: EmptyLoader,
        iconCache = iconCache,
        interactable = locationGroup?.interactable ?: true,
        bgColor = if (isInMapGroup) {
            // The colour is read only in circle mode. If the tsp is not in the cache, the circle
            // gets a null colour.
            tspRepository.loadFromCache(markerData.tspId)?.color
        } else {
            null
        }
    )
}

/**
 * Compares byteCount bytes of a, starting at aOffset, with b, starting at bOffset, and returns at
 * the first mismatch. There is no bounds check of its own: an offset plus count past either
 * array's end throws ArrayIndexOutOfBoundsException from the array access, unless an earlier
 * mismatch returns first. A byteCount of zero or less runs no iterations and returns true.
 */
fun regionMatches(
    a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int
): Boolean {
    for (i in 0..<byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

@Composable
internal fun rememberLabelStyle(fontSize: TextUnit): sh.e_2 {
    return q_2.M(
        MaterialTheme.colorScheme.onSurface,
        Typeface.DEFAULT,
        fontSize,
    )
}

/**
 * Throws an IllegalArgumentException if 'name' is empty or contains invalid characters for an HTTP header name.
 */
fun checkHeaderName(name: String) {
    // An empty name is rejected before the loop, which would otherwise accept it without checking
    // anything.
    require(name.isNotEmpty()) { "name is empty" }
    return name.forEachIndexed { index, c ->
        if (c !in '\u0021'..'\u007e') {
            throw IllegalArgumentException(
                format("Unexpected char %#04x at %d in header name: %s", c.code, index, name)
            )
        }
    }
}

/**
 * Throws a NullPointerException if [value] is null.
 * @param value The object to check.
 */
internal fun checkProvidedNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Checks that a range is valid within a given size.
 *
 * @throws ArrayIndexOutOfBoundsException if the range is invalid.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is a bitwise OR, which binds tighter than the comparison, and its sign
    // bit is set exactly when either operand is negative, so one test rejects both. The
    // subtraction in the last clause cannot overflow, because offset is already known to lie
    // between 0 and size. For example, size 10 with offset 4 and byteCount 7 fails because 6 < 7,
    // while byteCount 6 passes.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException(
            "size=$size offset=$offset byteCount=$byteCount"
        )
    }
}

/**
 * Validates the value of an HTTP header field.
 *
 * Horizontal tabs and characters from the printable ASCII range are allowed.
 *
 * @param value The string representing the value of the header field to be validated.
 * @param name The string representing the name of the header field. This is used
 *             to provide more specific context in error messages.
 * @throws IllegalArgumentException If an invalid character is found in the header value,
 *                                  an exception is thrown with details about the
 *                                  offending character and its position.
 */
fun checkHeaderValue(value: String, name: String) {
    // Tab and 0x20 through 0x7e pass; anything else, including CR, LF and non-ASCII characters,
    // throws at the first offending index. For name "X-Note" and value "a\nb", the message is
    // "Unexpected char 0x0a at 1 in X-Note value: a\nb".
    for (index in value.indices) {
        val char = value[index]
        if (char == '\t' || (' ' <= char && char <= '\u007e')) continue

        // When isSensitiveHeader reports the name as sensitive, the value is left out of the
        // message, so it does not end up in exception text.
        throw IllegalArgumentException(
            format(
                "Unexpected char %#04x at %d in %s value",
                char.code,
                index,
                name
            ) + if (isSensitiveHeader(name)) {
                ""
            } else {
                ": $value"
            }
        )
    }
}

/**
 * Clamps newSize into the range from minSize to 1073741823, which is 2^30 - 1, and fails first if
 * the minimum itself exceeds that cap. For example, newSize 5 with minSize 10 gives 10, and
 * newSize 2,000,000,000 with minSize 10 gives 1073741823. A minSize of 1,100,000,000 throws, with
 * both numbers in the lenientFormat message.
 */
fun coerceIntoRange(
    newSize: Int, minSize: Int
): Int {
    if (minSize > 1073741823) {
        throw IllegalArgumentException(
            Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", minSize, 1073741823)
        )
    }
    // coerceAtLeast runs before coerceAtMost. Since minSize is already known to be at most the
    // cap, the two steps cannot conflict.
    return newSize.coerceAtLeast(minimumValue = minSize).coerceAtMost(1073741823)
}

/**
 * Builds a multi-line diagnostic dump of a type constructor: its string form, hash code and
 * runtime class. It then writes two lines, the fully qualified name and the runtime class, for
 * each descriptor in the chain that starts at j() and continues through l() until null.
 */
internal fun describeType(type: TypeConstructor): String = buildString {
    "type: $type".appendLine(this)
    "hashCode: ${type.hashCode()}".appendLine(this)
    "javaClass: ${type.javaClass.canonicalName}".appendLine(this)
    // When j() returns null, the loop is skipped and only the first three lines are written.
    var declarationDescriptor: DeclarationDescriptor? = type.j()
    while (declarationDescriptor != null) {
        "fqName: ${ok.j_2.c.y(declarationDescriptor)}".appendLine(this)
        "javaClass: ${declarationDescriptor.javaClass.canonicalName}".appendLine(this)
        declarationDescriptor = declarationDescriptor.l()
    }
}

/**
 * Appends the receiver string and a newline to the given builder. Because the receiver is a String
 * and the builder is the argument, calls such as "x".appendLine(this) inside buildString resolve
 * here and not to StringBuilder.appendLine.
 */
internal fun String.appendLine(builder: StringBuilder) {
    builder.append(this)
    builder.append('\n')
}

internal fun intsEqual(a: Int, b: Int) = a == b

/**
 * Scans the annotations in order and returns the first one whose a() equals fqName, or null when
 * none match. hasAnnotation below asks through t(fqName) instead of scanning.
 */
internal fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? = annotations.firstOrNull {
    it.a() == fqName
}

/**
 * Flattens a Product into the GenericProduct used by the UI. productType decides which block
 * supplies the vehicle and its baggage capacity: RIDE_SHARING reads rideDetails, VEHICLE reads
 * vehicleDetails, and every other type gets null for both. Nullable description, name, brand name
 * and terms URL become empty strings, so the UI model holds non-null text for them.
 */
fun toProductUiModel(product: Product): GenericProduct = with(product) {
    val vehicle = when (productType) {
        ProductType.RIDE_SHARING -> rideDetails?.vehicle
        ProductType.VEHICLE -> vehicleDetails?.vehicle
        else -> null
    }

    // Occupations and baggage allowance are taken regardless of productType; they are null when
    // the matching details block is absent.
    val vehicleDimensions = vehicleDetails?.occupations

    val baggageAllowance = rideDetails?.ride?.baggageAllowance

    val baggageCapacity = when (productType) {
        ProductType.RIDE_SHARING -> rideDetails?.vehicle?.baggageCapacity
        ProductType.VEHICLE -> vehicleDetails?.vehicle?.baggageCapacity
        else -> null
    }

    // formatStartInfo and formatEndInfo receive their times by position. The start takes the ride
    // pick time and window, then the vehicle booking start. For the end, the vehicle
    // bookingEndTime sits in the fifth slot, with null in the fourth and sixth. Keep that order if
    // arguments change.
    return GenericProduct(
        category = productType,
        vehicle = vehicle,
        vehicleDimensions = vehicleDimensions,
        baggageAllowance = baggageAllowance,
        baggageCapacity = baggageCapacity,
        description = description.orEmpty(),
        price = price,
        name = name.orEmpty(),
        rideDriver = rideDetails?.driver,
        ride = rideDetails?.ride,
        brandName = rideDetails?.brandName.orEmpty(),
        travelClass = rideDetails?.travelClass,
        termsOfServiceUrl = termsOfServiceUrl.orEmpty(),
        driversRide = rideDetails?.driversRide,
        pickInfo = formatStartInfo(
            productType,
            rideDetails?.pickTime,
            rideDetails?.pickWindow,
            vehicleDetails?.bookingStartTime,
            null
        ),
        dropInfo = formatEndInfo(
            productType,
            rideDetails?.dropTime,
            rideDetails?.dropWindow,
            null,
            vehicleDetails?.bookingEndTime,
            null
        ),
        tspId = tspId,
        bookingDeepLink = bookingDeepLink,
        product = this,
        vehicleOnDemandDetailsVehicle = vehicleOnDemandDetails?.vehicle
    )
}

/**
 * Finds the value parameter named name on an annotation class's constructor. It returns null
 * unless B() yields exactly one constructor, then scans that constructor's b0() parameters for a
 * matching name. The casts to FunctionDescriptorImpl and DeclarationDescriptorImpl throw
 * ClassCastException for other descriptor implementations.
 */
internal fun findAnnotationParameter(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptorImpl? {
    val constructors = annotationClass.B()
    if (constructors.size != 1) return null
    for (parameter in (constructors.iterator().next() as FunctionDescriptorImpl).b0()) {
        if ((parameter as DeclarationDescriptorImpl).name == name) {
            return parameter
        }
    }
    return null
}

/**
 * Reads the edge effect's current stretch distance on API 31 and later. Earlier releases report
 * 0f.
 */
internal val EdgeEffect.distanceCompat: Float
    get() {
        return if (android.os.Build.VERSION.SDK_INT >= 31) {
            EdgeEffectCompat.getDistance(this)
        } else {
            0f
        }
    }

/**
 * Links a Completer and a new future both ways before handing the completer to the resolver, so
 * the resolver receives an object already tied to the future that is returned. The completer's a
 * starts as the resolver's class and is replaced by the resolver's return value when that value is
 * non-null. An exception from the resolver is not rethrown: it is passed to j on the future's b,
 * and the future is returned either way.
 */
internal fun createStateHolder(resolver: CallbackToFutureAdapter.Resolver): O1.l_2 {
    val completer = CallbackToFutureAdapter.Completer()
    completer.c = ResolvableFuture()
    val future = O1.l_2(completer)
    completer.b = future
    completer.a = resolver.javaClass

    try {
        val tag = resolver.s(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        future.b.j(e)
    }
    return future
}

internal fun iconRegistry(): IconRegistry = IconRegistry.instance

/**
 * True when t(fqName) returns any non-null annotation for that name.
 */
internal fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean = annotations.t(fqName) != null

/**
 * Returns headers for the alternating header names and values. There must be an even number of
 * arguments, and they must alternate between header names and values.
 */
fun headersOf(vararg namesAndValues: String): okhttp3.Headers {
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    // Trimming works on a clone, so the caller's array keeps its untrimmed strings. An odd
    // argument count has already failed above, before any trimming.
    val namesAndValuesClean = namesAndValues.clone()
    for (i in namesAndValuesClean.indices) {
        val item: String? = namesAndValuesClean[i]
        if (item == null) {
            throw IllegalArgumentException("Headers cannot be null")
        }
        // Trimming comes before validation, so leading and trailing spaces are removed rather than
        // rejected, while inner spaces still fail checkHeaderName. For example, " Accept " becomes
        // "Accept".
        namesAndValuesClean[i] = item.trim()
    }

    // Make sure all headers are valid.
    for (i in namesAndValuesClean.indices step 2) {
        val name = namesAndValuesClean[i]
        // i + 1 is always in bounds because the count was checked to be even.
        val value = namesAndValuesClean[i + 1]
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }

    return okhttp3.Headers(namesAndValuesClean)
}

/**
 * Returns how much of deltaDistance the edge effect consumed. API 31 and later ask onPullDistance
 * for that figure; earlier releases call onPull and report the whole deltaDistance as consumed.
 */
internal fun EdgeEffect.onPullDistanceCompat(deltaDistance: Float, displacement: Float): Float {
    return if (android.os.Build.VERSION.SDK_INT >= 31) {
        EdgeEffectCompat.onPullDistance(this, deltaDistance, displacement)
    } else {
        EdgeEffectCompat.onPull(this, deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Splits an HTTP/1.x or ICY status line into protocol, three-digit code and reason phrase. For
 * "HTTP/1.1 200 OK": index 8 is a space, the minor digit '1' selects HTTP_1_1, codeStart is 9,
 * characters 9 to 11 give 200, index 12 is a space, and the message is "OK". "ICY 200 OK" is read
 * as HTTP_1_0 with the code at index 4, and "HTTP/1.0 404" gives an empty message. Every malformed
 * form throws ProtocolException quoting the whole line.
 */
fun parseStatusLine(statusLine: String): Cf.p_2 {
    // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
    // 0 1 2 3 4 5 6 7 8 9 10 11 12
    // Parse protocol like "HTTP/1.1" followed by space.
    val codeStart: Int
    val protocol: Protocol
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the digit character into an Int. Any minor version other than 0 or
        // 1, including a non-digit, falls to the throwing branch.
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        protocol = when (httpMinorVersion) {
            0 -> Protocol.HTTP_1_0
            1 -> Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        protocol = Protocol.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Parse response code like "200". Always 3 digits.
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code: Int
    try {
        // The length check above guarantees the substring exists. A non-numeric code such as "2x0"
        // turns the NumberFormatException into a ProtocolException.
        code = statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (_: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Parse an optional space followed by a reason phrase. For example, "OK".
    val message: String
    if (statusLine.length > codeStart + 3) {
        // A character after the code must be a space, so "HTTP/1.1 200OK" is rejected.
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }

    return Cf.p_2(protocol, code, message)
}

/**
 * Computes the longest child span as the maximum of startDelay plus duration, then plays all items
 * together. For children with a 100 ms delay and 300 ms duration, and with no delay and 250 ms,
 * the span is 400 ms. The placeholder is inserted at index 0 of the caller's own list, so items
 * grows by one. An empty list gives a placeholder of 0 ms.
 */
internal fun playAnimatorsTogether(set: AnimatorSet, items: ArrayList<Animator>) {
    var duration = 0L
    for (i in 0 until items.size) {
        val item = items[i]
        duration = maxOf(duration, item.startDelay + item.duration)
    }
    // A placeholder animator spanning the longest child keeps the set running for the whole time.
    val animator: ValueAnimator = ValueAnimator.ofInt(ZERO, ZERO)
    animator.duration = duration
    items.add(index = 0, element = animator)
    set.playTogether(items)
}

/**
 * Calls overridingUtil.h for one member name over the supertype and current members, passing an
 * Xj.a_2 callback built from errorReporter, result and isStaticContext, and then returns result.
 * LinkedHashSet keeps insertion order and ignores duplicates.
 */
internal fun <D> collectOverriddenInto(
    name: Name,
    membersFromSupertypes: Collection<D>,
    membersFromCurrent: Collection<D>?,
    classDescriptor: ClassDescriptor,
    errorReporter: zk.o_2,
    overridingUtil: pk.n_2,
    isStaticContext: Boolean
): LinkedHashSet<D> {
    val result = LinkedHashSet<D>()
    overridingUtil.h(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        Xj.a_2(errorReporter, result, isStaticContext)
    )
    return result
}

/**
 * Calls the shared helper with isStaticContext false. Its own parameters list the supertype
 * members first.
 */
internal fun <D> collectOverriddenMembers(
    classDescriptor: ClassDescriptor,
    membersFromSupertypes: AbstractCollection<D>,
    membersFromCurrent: Collection<D>,
    name: Name,
    overridingUtil: pk.n_2,
    errorReporter: zk.o_2,
): LinkedHashSet<D> {
    return collectOverriddenInto(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        false
    )
}

/**
 * Same as collectOverriddenMembers but with isStaticContext true. Its parameter list takes the
 * current members before the supertype members, yet each collection is forwarded under its own
 * name to the same slot.
 */
internal fun <D> collectOverriddenMembersReversed(
    classDescriptor: ClassDescriptor,
    membersFromCurrent: AbstractCollection<D>,
    membersFromSupertypes: Collection<D>,
    name: Name,
    overridingUtil: pk.n_2,
    errorReporter: zk.o_2,
): LinkedHashSet<D> {
    return collectOverriddenInto(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        true
    )
}

/**
 * Index 0 (liveGreen) and index 1 (yellow) are read by position in SettingsList, DetailsCard and
 * ChartView's column list. Reordering or adding entries changes which series each colour marks.
 */
@Composable
fun rememberChartColors(): List<Color> {
    return listOf(
        colorResource(R.color.liveGreen),
        colorResource(R.color.yellow)
    )
}

@Composable
fun ShowTitledCard(
    onBack: () -> Unit,
    title: String,
    content: @Composable () -> Unit
) {
    TitledScreen(title = title, onBack = onBack) {
        content()
    }
}

/**
 * Writes a byte as two characters from HEX_DIGIT_CHARS, high nibble first. toInt sign-extends, so
 * the 0xf masks keep the indices in 0 to 15. For example, byte -1 gives index 15 for both halves,
 * and byte 0x3A gives indices 3 and 10.
 */
internal fun Byte.toHexString() = charArrayOf(
    HEX_DIGIT_CHARS[this.toInt() shr 4 and 0xf],
    HEX_DIGIT_CHARS[this.toInt() and 0xf]
).concatToString()

@Composable
fun BackButton(onClick: () -> Unit) {
    // The back string is passed to AppIconButton, so the inner icon carries no description of its
    // own.
    AppIconButton(
        onClick,
        stringResource(R.string.back)
    ) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun CouponCard(
    coupon: Coupon,
    term: String,
    canApply: Boolean,
    onCouponClick: (Coupon) -> Unit
) {
    // Decoding reruns only when coupon changes; recompositions with the same coupon reuse the
    // bitmap.
    val decodedBitmap = remember(coupon) {
        decodeBitmap(coupon.teaserImage)
    }
    AppCard(
        modifier = Modifier.fillMaxWidth().clickable {
            onCouponClick(
                coupon
            )
        },
        shape = RoundedCornerShape(12.dp)
    ) {
        BookingCard(
            coupon = coupon,
            couponImage = decodedBitmap,
            canApply = canApply,
            termsUrl = term
        )
    }
}

@Composable
fun DriverInfo(rideDriver: Driver?) {
    // Male and female map to their own avatars. A null driver, a null gender and OTHER all use the
    // generic user image.
    val icon = remember(rideDriver) {
        when (rideDriver?.gender) {
            Gender.MALE -> R.drawable.boy
            Gender.FEMALE -> R.drawable.girl
            else -> R.drawable.user
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(
            modifier = Modifier.size(36.dp).clip(CircleShape),
            imageRes = icon,
            contentScale = ContentScale.Inside
        )
        val driverName = rideDriver?.name
        // The gender label is lowercased with Locale.ROOT, so casing does not depend on the device
        // locale. A null gender contributes nothing.
        val genderText = when (rideDriver?.gender) {
            null -> null
            Gender.MALE -> stringResource(R.string.gender_male)
            Gender.FEMALE -> stringResource(R.string.gender_female)
            Gender.OTHER -> stringResource(R.string.gender_other)
        }?.lowercase(Locale.ROOT)
        // With both a name and a gender, the text is the name, a comma and the gender. With only
        // one, it is that value. When joinOrNull returns null, no Text is drawn and only the
        // avatar remains.
        val text = joinOrNull(", ", listOfNotNull(driverName, genderText))
        if (text != null) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge.emphasized()
            )
        }
    }
}

@Composable
fun EnergyBarChart(barChartData: BarChartData) {
    val modelProducer = remember { oh.k_2() }
    val interval = barChartData.interval
    val labelSize = remember(interval) {
        // Hourly data gets 10.sp labels and every other interval gets 12.sp. The value is
        // remembered per interval, so it changes only when the interval does.
        if (interval == GalsaLiaDataInterval.HOUR) 10.sp else 12.sp
    }
    val selectedBar = remember { mutableStateOf<BarDetails?>(null) }
    // Keyed on barChartData: each new data object restarts the effect and pushes fresh entries
    // into the same producer that ChartView draws from.
    LaunchedEffect(barChartData) {
        updateChartEntries(modelProducer, barChartData)
    }
    AppCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column {
            ChartView(
                labelSize,
                barChartData,
                modelProducer,
                { selectedBar.value = it },
                { selectedBar.value = null }
            )
            selectedBar.value?.let { DetailsCard(it) }
        }
    }
}

@Composable
fun EventCard(
    modifier: Modifier,
    event: EventItem,
    onCardClicked: (EventItem) -> Unit
) {
    // A null booking status gives no icon, and each RequestStatus value maps to one car drawable.
    // The icon is recomputed only when event changes.
    val statusIcon = remember(event) {
        when (event.bookingStatus) {
            null -> null
            RequestStatus.PENDING -> R.drawable.ic_car_requested
            RequestStatus.ACCEPTED -> R.drawable.ic_car
            RequestStatus.REJECTED -> R.drawable.ic_car_failed
        }
    }

    AppCard(
        modifier = modifier.clickable { onCardClicked(event) },
        shape = RoundedCornerShape(12.dp)
    ) {
        EventCardContent(event, statusIcon)
    }
}

@Composable
fun AnimatedIcon(frameDuration: Int) {
    // Uses the secondary frame set, or its dark variant in dark theme, while LoadingAnimation
    // defaults to the primary set.
    LoadingAnimation(
        frameItems = if (isAppInDarkTheme()) LoadingFrames.secondaryDark else LoadingFrames.secondary,
        frameDuration = frameDuration
    )
}

/**
 * Plays a frame animation built from drawable resource ids, showing each frame for frameDuration
 * milliseconds, 100 by default.
 */
@Composable
fun LoadingAnimation(
    frameItems: List<Int> = if (isAppInDarkTheme()) LoadingFrames.primaryDark else LoadingFrames.primary,
    frameDuration: Int = 100
) {
    val resources = LocalContext.current.resources
    // The drawable is remembered, and LaunchedEffect(Unit) runs once each time this enters
    // composition, so frames are added and playback starts only then. Later changes to frameItems
    // or frameDuration do not rebuild it.
    val drawable = remember { AnimationDrawable() }
    LaunchedEffect(Unit) {
        frameItems.forEach { frame ->
            drawable.addFrame(resources.getDrawable(frame, null), frameDuration)
        }
        drawable.start()
    }
    AppImage(
        modifier = Modifier.fillMaxWidth(0.8f),
        drawable = drawable,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    frameItems: List<Int> = if (isAppInDarkTheme()) LoadingFrames.primaryDark else LoadingFrames.primary,
    frameDuration: Int = 100
) {
    // The default frameItems is evaluated on entry to LoadingOverlay, outside AppTheme(false), so
    // it follows the surrounding theme's dark-mode check.
    AppTheme(false) {
        Box(modifier = modifier) {
            LoadingAnimation(frameItems = frameItems, frameDuration = frameDuration)
        }
    }
}

@Composable
fun LabeledValue(
    label: String,
    color: Color
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 18.dp rounded square acts as the colour swatch in front of the label.
        SectionDivider(color)
        Text(text = label, style = MaterialTheme.typography.titleSmall)
    }
}

@Composable
fun SectionDivider(color: Color) {
    Box(modifier = Modifier.size(18.dp).background(color, RoundedCornerShape(4.dp)))
}

@Composable
fun SectionTitle(text: String) {
    // Takes two thirds of the available height and centres the empty-state image and text in it.
    // Vertical scrolling keeps the text reachable when both do not fit.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.66f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppImage(
            modifier = Modifier.fillMaxWidth(0.8f),
            imageRes = R.drawable.empty_state,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
fun ViewModelScreen(
    viewModel: ScreenViewModel = rememberScopedViewModel(),
    navigator: M0.v_2
) {
    // State is collected as Compose state, so each new value recomposes ScreenContent.
    // onScreenShown runs once each time this screen enters composition.
    val items = viewModel.state.collectAsState()
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // Item selection forwards the key together with the navigator to the view model.
    ScreenContent(items.value, { key -> viewModel.onItemSelected(key, navigator) })
}

@Composable
fun MetadataRow(modifier: Modifier, label: String, value: String) {
    // The label is semi-bold above the value, and the value is centre-aligned so that wrapped text
    // stays under the label.
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit) {
    AppCard(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        color = colorResource(R.color.card_background)
    ) { Text(text = "") }
}

@Composable
fun LabelValueRow(label: String, value: String, color: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionDivider(color)
        Text(
            text = "$label:",
            color = MaterialTheme.colorScheme.surface,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.surface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun DateTimeField(
    modifier: Modifier,
    selectedDate: LocalDateTime,
    onEditClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.card_background))
            .padding(horizontal = 6.dp, vertical = 12.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val formattedDate = DateFormatter.format(
                date = selectedDate.toLocalDate(),
                formatter = DateFormats.format("EddMMyyyy", Locale.getDefault())
            )
            Text(
                text = formattedDate,
                modifier = Modifier.padding(bottom = 4.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = DateFormatter.formatTime(selectedDate.toLocalTime(), "HH:mm"),
                style = MaterialTheme.typography.displayLarge
            )
        }
        IconButton(
            onClick = onEditClicked,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }
    }
}

@Composable
fun MetadataSection(modifier: Modifier = Modifier, metadata: TripMetadataUi) {
    val cornerRadius = 8.dp
    // IntrinsicSize.Min sets the row height to its tallest cell, so VerticalSeparator can stretch
    // to it. The border is drawn before the clip and background. Each cell has weight 1, so the
    // width is split equally among the two to four cells.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .border(1.dp, colorResource(R.color.border), RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colorScheme.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MetadataRow(Modifier.weight(1f), stringResource(R.string.trip_date), metadata.date)
        VerticalSeparator()
        MetadataRow(Modifier.weight(1f), stringResource(R.string.trip_duration), metadata.duration)
        // Optional cells add their separator only when present, so the row never begins or ends
        // with a separator.
        metadata.carbonEmissions?.let {
            VerticalSeparator()
            MetadataRow(Modifier.weight(1f), stringResource(R.string.trip_emissions), it)
        }
        metadata.calories?.let {
            VerticalSeparator()
            MetadataRow(
                Modifier.weight(1f),
                stringResource(R.string.trip_calories),
                stringResource(R.string.calories_format, it)
            )
        }
    }
}

/**
 * Converts each event to a Bundle with its type under "event_type" and its timestamp under
 * "event_timestamp", keeping list order. An empty list yields an empty ArrayList.
 */
internal fun ArrayList<AnalyticsEvent>.toBundles(): ArrayList<Bundle> = mapTo(ArrayList()) {
    Bundle().apply {
        putInt("event_type", it.type)
        putLong("event_timestamp", it.timestamp)
    }
}

@Composable
fun SettingsList(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // Legend entries use the same colour indices as the chart columns and the detail rows.
        val firstLabel = stringResource(R.string.chart_legend_first)
        LabeledValue(label = firstLabel, color = rememberChartColors()[0])
        val secondLabel = stringResource(R.string.chart_legend_second)
        LabeledValue(label = secondLabel, color = rememberChartColors()[1])
    }
}

@Composable
fun ChartTitle(data: BarChartData, fontSize: TextUnit) {
    Text(
        text = data.title,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun BodyText(text: String, color: Color = MaterialTheme.colorScheme.onSurface) {
    // The text is kept to one ellipsized line. The colour defaults to onSurface, but callers may
    // pass another.
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun EventTitle(event: EventItem) {
    Text(
        text = event.name,
        color = MaterialTheme.colorScheme.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
internal fun DetailsCard(details: BarDetails) {
    // Shows the selected bar's values between 32.dp spacers. A row is drawn only when both its
    // label and value are present, so a bar with data for one series shows a single row, and one
    // with neither leaves an empty rounded box.
    Row(modifier = Modifier.fillMaxWidth()) {
        val sideSpacing = 32.dp
        Spacer(modifier = Modifier.size(sideSpacing))
        val cornerRadius = 16.dp
        // Horizontal padding equals the corner radius so text stays clear of the rounded corners.
        // The box is filled with onSurface, which is why LabelValueRow draws its text in the
        // surface colour.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(cornerRadius))
                .border(1.dp, MaterialTheme.colorScheme.onSurface, RoundedCornerShape(cornerRadius))
                .padding(horizontal = cornerRadius, vertical = 8.dp)
                .weight(1f)
        ) {
            val firstLabel = details.firstLabel
            if (firstLabel != null) {
                val firstValue = details.firstValue
                if (firstValue != null) {
                    LabelValueRow(firstLabel, firstValue, rememberChartColors()[0])
                }
            }
            val secondLabel = details.secondLabel
            if (secondLabel != null) {
                val secondValue = details.secondValue
                if (secondValue != null) {
                    LabelValueRow(secondLabel, secondValue, rememberChartColors()[1])
                }
            }
        }
        Spacer(modifier = Modifier.size(sideSpacing))
    }
}

@Composable
fun ChartView(
    labelSize: TextUnit,
    data: BarChartData,
    modelProducer: oh.k_2,
    onBarSelected: (BarDetails) -> Unit,
    onSelectionCleared: () -> Unit
) {
    // Builds one 8.dp column component per chart colour, in rememberChartColors order, for the
    // column provider.
    val columns = rememberChartColors().map { color ->
        q_2.L(color, 8.dp)
    }
    val columnProvider = ph.a_2(columns)

    // Column layer set up in place with its remembered parts.
    val verticalAxisPosition = rh.h_2.Top
    val dataLabelValueFormatter = remember { oh.p_2.a() }
    val drawingModelInterpolator = remember { oh.n_2() }
    val extraStore = remember { th.b_2().apply { a = emptyMap() } }
    // The layer is remembered once, and its fields are then reassigned on every composition, so it
    // always carries this composition's provider, formatter, interpolator and extra store.
    val columnLayer = remember { ph.g_2(columnProvider) }
    columnLayer.b = columnProvider
    columnLayer.c = 4f
    columnLayer.d = EnergyColumnMergeMode
    columnLayer.e = null
    columnLayer.f = verticalAxisPosition
    columnLayer.g = dataLabelValueFormatter
    columnLayer.h = 0f
    columnLayer.i = drawingModelInterpolator
    columnLayer.j = null
    columnLayer.k = extraStore
    val layers = arrayOf(columnLayer)

    // Start axis.
    val startAxisLabel = rememberLabelStyle(labelSize)
    val guidelineShape = uh.b_2.a
    val guideline = q_2.L(
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
        1.dp,
        guidelineShape,
        rh.c_2.e,
        Color.Transparent,
        0.dp
    )
    val startAxisLine = app.repository.E_2.L()
    val horizontalLabelPosition = nh.p_2.Outside
    val verticalLabelPosition = nh.r_2.Center
    val axisValueFormatter = remember { oh.p_2.a() }
    val tick = q_2.L(kh.c_2.a().d, 1.dp, guidelineShape, rh.c_2.e, Color.Transparent, 0.dp)
    val startItemPlacer = remember { nh.n_2(nh.m_2().apply { a = nh.q_2.a }, true) }
    val startSizeConstraint = remember { nh.i() }
    // Keyed on all of its inputs, several of them constants, so the start axis is rebuilt whenever
    // any of those objects differs from the previous composition.
    val startAxis = remember(
        startAxisLine, startAxisLabel, 0f, horizontalLabelPosition, verticalLabelPosition,
        axisValueFormatter, tick, 4f, guideline, startItemPlacer, startSizeConstraint, null, null
    ) {
        nh.t_2(
            startAxisLine, startAxisLabel, 0f, horizontalLabelPosition, verticalLabelPosition,
            axisValueFormatter, tick, 4f, guideline, startItemPlacer, startSizeConstraint, null, null
        )
    }

    // Bottom axis.
    val bottomValueFormatter = data.valueFormatter
    val bottomAxisLabel = rememberLabelStyle(labelSize)
    val bottomAxisLine = app.repository.E_2.L()
    val bottomItemPlacer = remember { nh.a_2(1, 0, true, true) }
    val bottomSizeConstraint = remember { nh.i() }
    val bottomAxis = remember(
        bottomAxisLine, bottomAxisLabel, 0f, bottomValueFormatter, null, 4f, null,
        bottomItemPlacer, bottomSizeConstraint, null, null
    ) {
        nh.o_2(
            bottomAxisLine, bottomAxisLabel, 0f, bottomValueFormatter, null, 4f, null,
            bottomItemPlacer, bottomSizeConstraint, null, null
        )
    }

    // Legend.
    val legendLabel = q_2.M(Color.Transparent, textSize = 0.sp)
    val legendIconSpacing = C.c_2(4)
    val legendPosition = qh.b_2.Bottom
    val legendBackground = q_2.L()
    val legend = remember(legendLabel, legendIconSpacing, null, 16f, null, legendBackground) {
        qh.d_2(legendLabel, legendIconSpacing, legendPosition, null, 16f, legendBackground)
    }

    // The listener receives both callbacks from EnergyBarChart, which is how marker selection
    // reaches the selected-bar state.
    val markerListener = io.sentry.f1_2(9, onSelectionCleared, onBarSelected)
    val chartPadding = mh.h_2(0.dp, 0.dp, 0.dp, 0.dp)
    val getXStep = remember { Rk.x_2(9) }
    // The chart is remembered per layer array. Its axis slots, legend, listener, padding and
    // x-step are then written again on each composition.
    val chart = remember(*layers) { mh.e_2(*layers) }
    val axisManager = chart.k
    // The four axis slots are written in order b, c, d, e: the start axis goes into b, null into c
    // and d, and the bottom axis into e.
    axisManager.b.a(axisManager, nh.h_2.f[0], startAxis)
    val axes = chart.k
    axes.c.a(axes, nh.h_2.f[1], null)
    axes.d.a(axes, nh.h_2.f[2], null)
    axes.e.a(axes, nh.h_2.f[3], bottomAxis)
    chart.a = legend
    chart.b = markerListener
    chart.c = chartPadding
    chart.d = emptyMap()
    chart.e = null
    chart.f = getXStep

    // Scroll state, with scrolling turned off.
    val scrollEnabled = false
    val initialScroll = mh.a_2.b
    val autoScrollCondition = mh.a_2.a
    val autoScrollAnimationSpec = spring<Float>()
    // The keys, saver and initializer all use the same scroll settings, with initialScroll passed
    // twice each time. The saved state is cast to gh.G_2 for the final call.
    val scrollState = rememberSaveable(
        scrollEnabled, initialScroll, initialScroll, autoScrollCondition, autoScrollAnimationSpec,
        saver = remember(scrollEnabled, initialScroll, autoScrollCondition, autoScrollAnimationSpec) {
            Saver(
                save = gh.E_2(scrollEnabled, initialScroll, initialScroll, autoScrollCondition, autoScrollAnimationSpec),
                restore = Zf.m0_2(23)
            )
        },
        init = remember(scrollEnabled, initialScroll, initialScroll, autoScrollCondition, autoScrollAnimationSpec) {
            gh.H_2(scrollEnabled, initialScroll, initialScroll, autoScrollCondition, autoScrollAnimationSpec)
        }
    ) as gh.G_2

    // modelProducer is the same instance that EnergyBarChart updates in its LaunchedEffect, so new
    // entries reach this chart without building a new chart object.
    gh.j_2.a(chart, modelProducer, null, scrollState, null, null, false, null)
}
