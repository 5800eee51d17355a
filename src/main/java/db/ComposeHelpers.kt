/*
 * Gathers top-level helpers: a route callback base class, a cached vector icon, coroutine start-up
 * shims, binary searches over text paragraph info, rotated-box geometry, parcel field writers,
 * text-selection anchor adjustment, chart tick values, precondition checks, and Compose UI for
 * booking, cost centers, sign-up consents, nearby items and community connections. The parcel
 * writers share one layout. Each field begins with an int header holding the id in the low 16 bits
 * and, in the high 16 bits, either the byte size or 0xffff. The 0xffff form is followed by an int
 * size that beginField reserves and endField fills in. The selection helpers pass an H_2 between
 * updateSelectionAnchor, anchorOnBoundary and anchorAt, and each of them returns a p0.j_2. The
 * composables take state and callbacks from their caller and keep only remembered values derived
 * from them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package db

import C0.H_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Process.myPid
import android.os.Process.myUid
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import booking.BookingBottomBar
import booking.BookingPending
import booking.BookingSheetContent
import booking.BookingSuccess
import booking.BookingViewState
import chart.ScaleRange
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.StopTime
import com.quavatra.biz.api.msc.model.UserConsents
import com.google.android.gms.internal.mlkit_vision_text_common.zzf
import com.google.firebase.messaging.r_2
import community.CommunityConnectionContent
import departure.isPassed
import distance.DistanceIndicator
import itinerary.ItineraryItem
import itinerary.ItineraryItemType
import app.itinerary.LegItem
import itinerary.RealTimeFooterItem
import app.itinerary.TextItem
import itinerary.TextWarningItem
import app.itinerary.WaypointItem
import journey.DestinationContent
import journey.JourneyPlace
import journey.OriginContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lazylayout.LazyLayoutContent
import links.LinkSpan
import location.UserPosition
import location.distanceBetween
import lock.ReentrantMutexContextElement
import lock.ReentrantMutexContextKey
import model.requiresPrivacyPolicy
import model.requiresTermsOfService
import model.toPosition
import nearby.NearbyItem
import nearby.NearbyItemContent
import androidx.compose.ui.platform.SoftwareKeyboardController
import outline.OutlinePathApi30
import outline.OutlinePathCompat
import retry.RetryButtonContent
import route.RouteResult
import signup.SignUpBottomBar
import signup.SignUpContent
import signup.SignUpLoading
import signup.SignUpTopBar
import signup.SignUpViewState
import theme.emphasized
import time.formatTime
import util.Utils
import widgets.LinkedText
import widgets.OriginDestinationLayout
import widgets.PrimaryButton
import java.util.Arrays

/**
 * Callback pair for a route request: implementations get either the RouteResult on success or the
 * Throwable that ended the request.
 */
public abstract class ComposeHelpers {
    public abstract fun onResult(response: RouteResult)

    public abstract fun onFailure(th: Throwable)
}

/**
 * Backing cache for imageIcon; it stays null until the first read. Setting it back to null makes
 * the next read build the vector again.
 */
@JvmField
var cachedImageIcon: ImageVector? = null

/**
 * Builds the 24 by 24 vector only on the first read and returns the cached instance after that, so
 * every caller shares one ImageVector.
 */
val imageIcon: ImageVector
    get() {
        cachedImageIcon?.let { return it }
        val builder = ImageVector.Builder(
            name = "Filled.Image",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )
        // The first subpath traces a square from 3 to 21 on both axes with corners of radius 2.
        // The second subpath is a closed figure inside it. Both are filled black by the addPath
        // call below.
        val pathBuilder = PathBuilder().apply {
            moveTo(21.0f, 19.0f)
            verticalLineTo(5.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            horizontalLineTo(5.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(14.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            close()
            moveTo(8.5f, 13.5f)
            lineToRelative(2.5f, 3.01f)
            lineTo(14.5f, 12.0f)
            lineToRelative(4.5f, 6.0f)
            horizontalLineTo(5.0f)
            lineToRelative(3.5f, -4.5f)
            close()
        }
        builder.addPath(pathData = pathBuilder.nodes, fill = SolidColor(Color.Black))
        return builder.build().also { cachedImageIcon = it }
    }

/**
 * Gives a compiled suspend lambda its own create so that it gets a fresh continuation bound to
 * receiver and completion. Any other function is handed to pj.b_2 or pj.c_2, chosen by whether the
 * completion carries an empty context.
 */
fun createCoroutine(
    receiver: Any?,
    block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>
): Continuation<Unit> =
    if (block is BaseContinuationImpl) {
        block.create(receiver, completion)
    } else {
        val context = completion.context
        // Identity comparison: only the EmptyCoroutineContext singleton selects the first branch.
        // Any other context, even one without elements, goes to pj.c_2 together with that context.
        if (context === EmptyCoroutineContext) {
            pj.b_2(receiver, block, completion)
        } else {
            pj.c_2(completion, context, block, receiver)
        }
    }

/**
 * Only ContinuationImpl instances can be intercepted through a dispatcher. Any other continuation,
 * or a null result from interception, falls back to the receiver itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

/**
 * Calls the block at once instead of creating a continuation to resume later. It returns whatever
 * the block returns, which by the suspend calling convention is either the result or the
 * suspension marker.
 */
fun startCoroutineDirect(
    receiver: Any?,
    block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>
): Any? {
    val context = completion.context
    // The completion is wrapped in a BaseContinuationImpl from pj, chosen by the same
    // empty-context test as in createCoroutine.
    val continuation: BaseContinuationImpl =
        if (context === EmptyCoroutineContext) pj.d_2(completion) else pj.e_2(completion, context)
    return block.invoke(receiver, continuation)
}

// Binary search for the paragraph containing the given character index.
fun findSegmentIndex(segments: ArrayList<ParagraphInfo>, segmentIndex: Int): Int {
    // Paragraphs are treated as half-open ranges [startIndex, endIndex) that are sorted and do not
    // overlap. Example: with [0,5) and [5,12), index 7 first checks entry 0, whose end 5 is not
    // above 7, so the search moves right and returns 1. Index 12 lies in no paragraph, so the
    // result is -(2+1) = -3, which encodes the insertion point as in the standard library search.
    var lowIndex = 0
    var highIndex = segments.size - 1
    while (lowIndex <= highIndex) {
        // Unsigned shift halves the sum without going negative, even if lowIndex + highIndex
        // overflows Int.
        val midIndex = (lowIndex + highIndex) ushr 1
        val midVal = segments[midIndex]
        val low = midVal.startIndex
        val high = midVal.endIndex

        val compare = when {
            low > segmentIndex -> 1
            high <= segmentIndex -> -1
            else -> 0
        }
        when {
            compare < 0 -> lowIndex = midIndex + 1
            compare > 0 -> highIndex = midIndex - 1
            else -> return midIndex
        }
    }
    return -(lowIndex + 1)
}

// Binary search for the paragraph containing the given line index.
fun findSegmentIndexByEnd(segmentIndex: Int, segments: List<ParagraphInfo>): Int {
    var lowIndex = 0
    var highIndex = segments.size - 1
    while (lowIndex <= highIndex) {
        val midIndex = (lowIndex + highIndex) ushr 1
        val midVal = segments[midIndex]
        val low = midVal.startLineIndex
        val high = midVal.endLineIndex

        val compare = when {
            low > segmentIndex -> 1
            high <= segmentIndex -> -1
            else -> 0
        }
        when {
            compare < 0 -> lowIndex = midIndex + 1
            compare > 0 -> highIndex = midIndex - 1
            else -> return midIndex
        }
    }
    return -(lowIndex + 1)
}

/**
 * Starts at the paragraph that holds range.min and walks forward through the sorted list. It stops
 * at the first paragraph that starts at or after range.max, so every paragraph overlapping the
 * range is visited once, in order.
 */
inline fun ArrayList<ParagraphInfo>.forEachInRange(range: TextRange, action: (ParagraphInfo) -> Unit) {
    var segmentIndex = findSegmentIndex(this, range.min)
    val segmentCount = size - 1

    while (segmentIndex <= segmentCount) {
        val seg = get(segmentIndex)
        if (seg.startIndex >= range.max) break
        // Empty paragraphs are skipped.
        if (seg.startIndex != seg.endIndex) {
            action(seg)
        }
        segmentIndex++
    }
}

// Binary search for the paragraph containing the given vertical position.
fun findIndexByOffset(nodes: List<ParagraphInfo>, offset: Float): Int {
    // Offsets above the first paragraph, or below the last one, are clamped to the first or last
    // index instead of being searched. The list must not be empty, because last() is read here.
    if (offset <= 0.0f) {
        return 0
    }
    if (offset >= nodes.last().bottom) {
        return nodes.lastIndex
    }

    var lowIndex = 0
    var highIndex = nodes.size - 1
    // Paragraphs are matched on [top, bottom). Example: tops and bottoms of 0 to 20 and 20 to 45,
    // with offset 20, return index 1, because the bottom of the first paragraph is exclusive.
    while (lowIndex <= highIndex) {
        val midIndex = (lowIndex + highIndex) ushr 1
        val mid = nodes[midIndex]
        val low = mid.top
        val high = mid.bottom
        val compare = when {
            low > offset -> 1
            high <= offset -> -1
            else -> 0
        }
        when {
            compare < 0 -> lowIndex = midIndex + 1
            compare > 0 -> highIndex = midIndex - 1
            else -> return midIndex
        }
    }
    return -(lowIndex + 1)
}

/**
 * Turns the qualified name string stored at the index into a ClassId, passing along whether that
 * entry is marked as a local class.
 */
fun NameResolver.getClassId(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

/**
 * guessByFirstCharacter makes the name special when the string starts with '<' and ordinary
 * otherwise.
 */
fun NameResolver.getName(index: Int): Name = Name.guessByFirstCharacter(getString(index))

/**
 * Computes the four corners of a box rotated by zze degrees around its first corner (zza, zzb).
 * Edge zzc runs along the rotated x axis and edge zzd along the perpendicular. Example: zze = 0,
 * zza = 10, zzb = 20, zzc = 30, zzd = 5 gives (10,20), (40,20), (40,25), (10,25).
 */
fun getRotatedCorners(rotation: zzf): List<Point?> {
    val corners = arrayOfNulls<Point>(4)

    val rotationInRadians = Math.toRadians(rotation.zze.toDouble())
    val sinRotation = Math.sin(rotationInRadians)
    val cosRotation = Math.cos(rotationInRadians)

    corners[0] = Point(
        rotation.zza,
        rotation.zzb
    )

    corners[1] = Point(
        (rotation.zza + rotation.zzc * cosRotation).toInt(),
        (rotation.zzb + rotation.zzc * sinRotation).toInt()
    )

    // Corner 2 is reached from corner 1 by moving zzd along the direction perpendicular to the
    // first edge, (-sin, cos).
    corners[2] = Point(
        (corners[1]!!.x - rotation.zzd * sinRotation).toInt(),
        (corners[1]!!.y + rotation.zzd * cosRotation).toInt()
    )

    // The fourth corner completes the parallelogram: corner 0 + corner 2 - corner 1. Using the
    // already truncated integer points keeps opposite edges exactly equal in pixels.
    corners[3] = Point(
        corners[0]!!.x + corners[2]!!.x - corners[1]!!.x,
        corners[0]!!.y + corners[2]!!.y - corners[1]!!.y
    )
    return Arrays.asList(*corners)
}

/**
 * Takes the min and max of x and y over the corners. Example: (10,20), (40,20), (40,25), (10,25)
 * gives Rect(10, 20, 40, 25). An empty list returns Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE,
 * MIN_VALUE), which is inverted.
 */
fun getBoundingRect(corners: List<Point>): Rect {
    var left = Int.MAX_VALUE
    var top = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    var bottom = Int.MIN_VALUE
    for (corner in corners) {
        left = min(left, corner.x)
        right = max(right, corner.x)
        top = min(top, corner.y)
        bottom = max(bottom, corner.y)
    }
    return Rect(left, top, right, bottom)
}

/**
 * A plain ColorDrawable becomes a single-color list. A ColorStateListDrawable, which only exists
 * from API 29 (Q), gives back its own list. Every other drawable, and every drawable on older APIs
 * apart from ColorDrawable, yields null.
 */
fun Drawable.toColorStateList(): ColorStateList? {
    if (this is ColorDrawable) {
        return ColorStateList.valueOf(color)
    }
    if (SDK_INT >= VERSION_CODES.Q) {
        if (this is ColorStateListDrawable) {
            return colorStateList
        }
    }
    return null
}

/**
 * Checks the permission for this process's pid and uid, so it answers only for the running app and
 * not for a calling process.
 */
fun Context.hasPermission(permission: String): Boolean {
    Utils.checkNotNull(this, "The application context is required.")
    return checkPermission(permission, myPid(), myUid()) == PackageManager.PERMISSION_GRANTED
}

/**
 * When useCandidates is set, the preferred candidate is first if it is in options, else second,
 * else null. The current choice is kept when there is one. Example: options {A, B}, first A,
 * second B. With current B the result is null; with current null it is A. Without candidates it
 * returns the only option left after removing current. Example: {A, B} minus A gives B, while two
 * options and no current give null.
 */
fun <T> nextSelection(options: Set<T>, first: T, second: T, current: T?, useCandidates: Boolean): T? {
    if (useCandidates) {
        val present = when {
            options.contains(first) -> first
            options.contains(second) -> second
            else -> null
        }
        return if (present == first && current == second) null else current ?: present
    }
    // Otherwise the single remaining option, if any.
    return (if (current != null) (options - current).toSet() else options).singleOrNull()
}

/**
 * From API 30 (R) the path goes to OutlinePathApi30. On API 29 (Q) an IllegalArgumentException
 * from the compat call is swallowed, so the outline stays as it was. Below Q only a convex path is
 * passed on, and a non-convex path leaves the outline unchanged.
 */
fun Outline.setPath(path: Path) {
    when {
        SDK_INT >= VERSION_CODES.R -> OutlinePathApi30.setPath(this, path)
        SDK_INT >= VERSION_CODES.Q -> try {
            OutlinePathCompat.setPath(this, path)
        } catch (e: IllegalArgumentException) {
            /* no operation */
        }

        path.isConvex -> OutlinePathCompat.setPath(this, path)
        else -> {
        }
    }
}

/**
 * View type numbers are the ItineraryItemType ordinals, so reordering that enum changes the
 * numbers. Any other ItineraryItem subtype throws NoWhenBranchMatchedException.
 */
val ItineraryItem.viewType: Int
    get() = when (this) {
        is WaypointItem -> ItineraryItemType.WAYPOINT.ordinal
        is LegItem -> ItineraryItemType.LEG.ordinal
        is TextItem -> ItineraryItemType.TEXT.ordinal
        is RealTimeFooterItem -> ItineraryItemType.REAL_TIME_FOOTER.ordinal
        is TextWarningItem -> ItineraryItemType.TEXT_WARNING.ordinal
        else -> throw NoWhenBranchMatchedException()
    }

// Runs the block under the mutex unless the current coroutine already holds it.
suspend fun <T> Mutex.withReentrantLock(block: suspend () -> T): T {
    // A kotlinx Mutex is not reentrant, so locking again from inside block would wait on itself.
    // The context element marks coroutines that already hold this mutex.
    val key = ReentrantMutexContextKey(this)
    if (coroutineContext[key] != null) {
        return block()
    }
    // The element is installed before the lock is taken, so any nested call made from block, in
    // the same coroutine or a child coroutine, sees the marker and runs directly.
    return withContext(ReentrantMutexContextElement(key)) {
        withLock { block() }
    }
}

// Parcel fields start with a header holding the field id and, in the upper 16 bits, the size.
fun writeBoolean(parcel: Parcel, id: Int, value: Boolean?) {
    // A null value writes nothing at all, so a reader sees the field as absent. The boolean takes
    // a 4-byte int slot holding 1 or 0.
    if (value == null) {
        return
    }
    // Example: id 3 with size 4 gives header 3 | (4 shl 16) = 0x00040003.
    writeHeader(parcel, id, 4)
    parcel.writeInt(if (value) 1 else 0)
}

fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
    // With writeNull, a null bundle still writes a header with size 0, so the field is present but
    // empty. Without it, the field is left out.
    if (bundle == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    // The bundle's byte length is not known in advance, so the extended header is reserved and
    // back-filled.
    val start = beginField(id, parcel)
    parcel.writeBundle(bundle)
    endField(start, parcel)
}

fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?, writeNull: Boolean) {
    if (bytes == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    parcel.writeByteArray(bytes)
    endField(start, parcel)
}

/**
 * Doubles use the short header form with a fixed size of 8 bytes.
 */
fun writeDouble(parcel: Parcel, id: Int, value: Double?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 8)
    parcel.writeDouble(value)
}

fun writeFloat(parcel: Parcel, id: Int, value: Float?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 4)
    parcel.writeFloat(value)
}

/**
 * Unlike most writers here, there is no writeNull option: a null binder always leaves the field
 * out.
 */
fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginField(id, parcel)
    parcel.writeStrongBinder(binder)
    endField(start, parcel)
}

fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    parcel.writeIntArray(values)
    endField(start, parcel)
}

/**
 * Ints use the short header form with a fixed size of 4 bytes. The header stores the byte count,
 * not the value.
 */
fun writeInteger(parcel: Parcel, id: Int, value: Int?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 4)
    parcel.writeInt(value)
}

/**
 * Longs use the short header form with a fixed size of 8 bytes.
 */
fun writeLong(parcel: Parcel, id: Int, value: Long?) {
    if (value == null) {
        return
    }
    writeHeader(parcel, id, 8)
    parcel.writeLong(value)
}

/**
 * flags are passed straight to writeToParcel. The size that endField records covers exactly what
 * the parcelable writes.
 */
fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
    if (parcelable == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    parcelable.writeToParcel(parcel, flags)
    endField(start, parcel)
}

/**
 * With writeNull, a null string becomes a header with size 0 instead of being left out.
 */
fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
    if (value == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    parcel.writeString(value)
    endField(start, parcel)
}

/**
 * Null entries inside the array are handled by Parcel.writeStringArray. Only a null array triggers
 * the header logic.
 */
fun writeStringArray(parcel: Parcel, id: Int, values: Array<String?>?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    parcel.writeStringArray(values)
    endField(start, parcel)
}

/**
 * A null list always leaves the field out; this writer has no writeNull option.
 */
fun writeStringList(parcel: Parcel, id: Int, list: List<String?>?) {
    if (list == null) {
        return
    }
    val start = beginField(id, parcel)
    parcel.writeStringList(list)
    endField(start, parcel)
}

/**
 * Layout inside the field: an int count, then one slot per element. A null element writes int 0;
 * any other element goes through writeSizedParcelable.
 */
fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
    if (parcelables == null) {
        return
    }
    val start = beginField(id, parcel)
    val length = parcelables.size
    parcel.writeInt(length)
    for (index in 0 until length) {
        val parcelable = parcelables[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            writeSizedParcelable(parcel, parcelable, flags)
        }
    }
    endField(start, parcel)
}

/**
 * Same element layout as writeParcelableArray, but a null list can be written as an empty field
 * when writeNull is set.
 */
fun writeParcelableList(parcel: Parcel, id: Int, list: List<Parcelable?>?, writeNull: Boolean) {
    if (list == null) {
        if (writeNull) {
            writeHeader(parcel, id, 0)
        }
        return
    }
    val start = beginField(id, parcel)
    val size = list.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        val parcelable = list[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            writeSizedParcelable(parcel, parcelable, 0)
        }
    }
    endField(start, parcel)
}

// Writes a marker, then the parcelable, and back-fills its size into the marker slot.
private inline fun writeSizedParcelable(parcel: Parcel, parcelable: Parcelable, flags: Int) {
    // The slot that receives 1 is later overwritten with the byte count of the parcelable's data.
    // Example: a parcelable writing 12 bytes leaves 12 in that slot, followed by the 12 bytes.
    val markerPosition = parcel.dataPosition()
    parcel.writeInt(1)
    val startPosition = parcel.dataPosition()
    parcelable.writeToParcel(parcel, flags)
    val endPosition = parcel.dataPosition()
    parcel.setDataPosition(markerPosition)
    parcel.writeInt(endPosition - startPosition)
    // Moves back to the end so that the next write follows the parcelable's data and does not
    // overwrite it.
    parcel.setDataPosition(endPosition)
}

// Writes a header with a size placeholder and returns the position where the data starts.
fun beginField(id: Int, parcel: Parcel): Int {
    // 0xffff in the upper 16 bits marks the extended form, whose real size is held in the next
    // int, not in the header.
    parcel.writeInt(id or 0xffff0000.toInt())
    parcel.writeInt(0)
    // The returned position is just after the placeholder. endField relies on this, because it
    // finds the placeholder 4 bytes earlier.
    return parcel.dataPosition()
}

// Fills in the size placeholder written by beginField.
fun endField(start: Int, parcel: Parcel) {
    // Must be called with the position returned by the matching beginField, and only after the
    // field's data has been written.
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    // Example: data from position 108 to 140 stores 32 at position 104.
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

/**
 * The size is shifted into the upper 16 bits, so values up to 0xfffe fit. 0xffff is the marker
 * used by beginField.
 */
fun writeHeader(parcel: Parcel, id: Int, size: Int) {
    parcel.writeInt(id or (size shl 16))
}

/**
 * Requires layout.d_3 to be an H_2; the cast throws otherwise. The crossed flag from layout.l()
 * decides which end of each boundary range becomes the anchor. The two anchors, start first, and
 * the flag are returned together in a p0.k_2.
 */
fun adjustToBoundaries(layout: I.J_2, boundaryFunction: p0.f_2): p0.k_2 {
    val crossed = layout.l() == p0.g_2.CROSSED
    val info = layout.d_3 as H_2
    return p0.k_2(
        anchorOnBoundary(info, crossed, true, boundaryFunction),
        anchorOnBoundary(info, crossed, false, boundaryFunction),
        crossed
    )
}

/**
 * Produces the start, the last whole step that fits, and, when at least two steps fit, the step
 * nearest the midpoint. Example: start 0, length 10, step 3 gives 0, then floor(10/3) * 3 = 9,
 * then 10 / 2 / 3 = 1.67, rounded to 2, giving 6. The list is [0, 9, 6] and is not sorted. When
 * the length is shorter than one step, only the start is returned.
 */
fun tickValues(range: ScaleRange): List<Double> = buildList {
    add(range.start)
    if (!(range.length < range.step)) {
        val start = range.start
        val step = range.step
        add(floor(range.length / range.step) * step + start)
        val length = range.length
        val two = 2.0
        if (length >= range.step * two) {
            val middleStart = range.start
            val middleStep = range.step
            val half = range.length / two / range.step
            val absHalf = abs(half)
            // Rounds half away from zero.
            add(sign(half) * (if (absHalf % 1 >= 0.5) ceil(absHalf) else floor(absHalf)) * middleStep + middleStart)
        }
    }
}

/**
 * layout.b selects which raw offset is the moving handle. Both lazies are NONE mode and are only
 * computed on the paths that need them, so the early returns avoid line lookups and the p0.o_2
 * computation.
 */
fun updateSelectionAnchor(layout: I.J_2, info: H_2, previous: p0.j_2): p0.j_2 {
    val isStartHandle = layout.b
    val rawEnd = info.c
    val rawStart = info.b
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    val currentLine = lazy(LazyThreadSafetyMode.NONE) { (info.e as TextLayoutResult).e(currentOffset) }
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val snappedAnchor = lazy(LazyThreadSafetyMode.NONE, p0.o_2(info, currentOffset, otherOffset, layout, currentLine))
    // When previous.c is not 1L, the snapped anchor is always used and the comparison with the
    // previous offset is skipped.
    if (previous.c != 1L) {
        return snappedAnchor.value as p0.j_2
    }
    val previousOffset = info.d
    // An unchanged handle offset keeps the previous anchor object as it is.
    if (currentOffset == previousOffset) {
        return previous
    }
    val layoutResult = info.e as TextLayoutResult
    val previousLine = layoutResult.e(previousOffset)
    // A move to a different value of layoutResult.e than the previous offset's always uses the
    // snapped anchor.
    if (currentLine.value != previousLine) {
        return snappedAnchor.value as p0.j_2
    }
    val anchorOffset = previous.b
    val wordBoundary: TextRange = layoutResult.k(anchorOffset)
    // Equal raw offsets count as collapsed, which is neither crossed nor not crossed.
    val crossStatus = when {
        rawStart < rawEnd -> p0.g_2.NOT_CROSSED
        rawStart > rawEnd -> p0.g_2.CROSSED
        else -> p0.g_2.COLLAPSED
    }
    // Outward means away from the other handle. For an uncrossed start handle, or a crossed end
    // handle, that is a smaller offset. Example: start handle, not crossed, previous 10, current 7
    // counts as outward. A previous offset of -1 also counts as outward.
    val movingOutward = previousOffset == -1 || currentOffset != previousOffset &&
        if (isStartHandle xor (crossStatus == p0.g_2.CROSSED)) currentOffset < previousOffset else currentOffset > previousOffset
    return if (movingOutward) {
        // An outward move snaps only when previous.b lies exactly on one end of the range from
        // layoutResult.k. Otherwise, and on every inward move, the raw current offset is used
        // through info.b.
        if (anchorOffset != wordBoundary.start && anchorOffset != wordBoundary.end) {
            info.b(currentOffset)
        } else {
            snappedAnchor.value as p0.j_2
        }
    } else {
        info.b(currentOffset)
    }
}

/**
 * The handle's raw offset, info.b for the start or info.c for the end, is turned into a TextRange
 * by boundaryFunction.a. Exactly one of crossed and isStart picks range.start. Example: an
 * uncrossed start handle takes range.start, while a crossed start handle takes range.end.
 */
fun anchorOnBoundary(info: H_2, crossed: Boolean, isStart: Boolean, boundaryFunction: p0.f_2): p0.j_2 {
    val range: TextRange = boundaryFunction.a(info, if (isStart) info.b else info.c)
    val offset = if (crossed xor isStart) range.start else range.end
    return info.b(offset)
}

/**
 * Builds a new p0.j_2 at offset from the value of layoutResult.a there, keeping c from the old
 * anchor.
 */
fun anchorAt(anchor: p0.j_2, info: H_2, offset: Int): p0.j_2 {
    val direction = (info.e as TextLayoutResult).a(offset)
    val selectableId = anchor.c
    return p0.j_2(direction, offset, selectableId)
}

/**
 * A null message becomes the text "null", because toString() is called on it.
 */
fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message.toString())
    }
}

/**
 * Unlike checkNotNull, the message is passed on as is, so the exception message may be null.
 */
fun checkState(value: Boolean, message: String?) {
    if (!value) {
        throw IllegalStateException(message)
    }
}

fun checkArgument(value: Boolean) {
    if (!value) {
        throw IllegalArgumentException()
    }
}

fun checkArgument(value: Boolean, message: String?) {
    if (!value) {
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * Both bounds are inclusive. Example: lower 0 and upper 10 accept 0 and 10 but reject 11 with the
 * "too high" message.
 */
fun checkInRange(parameterName: String, number: Int, lower: Int, upper: Int) {
    if (number < lower) {
        throw IllegalArgumentException("$parameterName is out of range of [$lower, $upper] (too low)")
    }
    if (number > upper) {
        throw IllegalArgumentException("$parameterName is out of range of [$lower, $upper] (too high)")
    }
}

/**
 * Zero passes; only values below zero throw.
 */
fun checkNotNegative(number: Int) {
    if (number < 0) {
        throw IllegalArgumentException()
    }
}

/**
 * The show flag only enables or disables the button, and it is also passed on to
 * RetryButtonContent; the button is drawn either way. Elevation is turned off, so only the 1dp
 * border outlines the circle shape.
 */
@Composable
fun RetryRow(onRetryClicked: () -> Unit, show: Boolean) {
    Button(
        onClick = onRetryClicked,
        enabled = show,
        elevation = null,
        shape = CircleShape,
        border = BorderStroke(1.dp, colorResource(2131034353)),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.i()),
    ) {
        RetryButtonContent(show)
    }
}

@Composable
fun RouteEndpoints(origin: JourneyPlace, destination: JourneyPlace) {
    // These states are handed to the origin and destination content lambdas, and their values are
    // fed into OriginDestinationLayout. Any change written into them recomposes the layout with
    // the new sizes and offset.
    val originHeight = remember { mutableStateOf(0) }
    val destinationOffset = remember { mutableStateOf(Offset(0.0f, 0.0f)) }
    val destinationHeight = remember { mutableStateOf(0) }
    Column {
        OriginDestinationLayout(
            lineColor = colorResource(2131034353),
            originContent = { OriginContent(origin, originHeight) },
            destinationContent = { DestinationContent(destination, destinationOffset, destinationHeight) },
            originHeight = originHeight.value,
            destinationOffset = destinationOffset.value,
            destinationHeight = destinationHeight.value,
        )
        // A 12dp gap, then a 1dp full-width divider, separates the endpoints from what follows.
        Spacer(Modifier.height(12.dp))
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(2131035110), RectangleShape)
        )
    }
}

@Composable
fun CommunityConnectionItem(connection: CommunityConnection, onRequestClicked: (CommunityConnection) -> Unit) {
    // Keyed on the connection, so the icon is decoded once per connection and not on every
    // recomposition.
    val bitmap = remember(connection) { Utils.decodeBitmap(connection.icon) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        CommunityConnectionContent(bitmap, connection, onRequestClicked)
    }
}

@Composable
fun CommunityConnectionSection(
    connections: List<CommunityConnection>?,
    onRequestClicked: (CommunityConnection) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        // A null list shows an empty column. The 8dp spacer goes only between items, never after
        // the last one.
        connections?.forEachIndexed { index, connection ->
            CommunityConnectionItem(connection, onRequestClicked)
            if (index != connections.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun BookingSheet(
    viewState: BookingViewState,
    onBack: () -> Unit,
    onSelectCostCenter: () -> Unit,
    onBook: () -> Unit,
    onCancel: () -> Unit,
    onShowDetails: () -> Unit,
    onSelectStop: () -> Unit,
    onOpenTicket: () -> Unit,
    onRefresh: () -> Unit,
) {
    // BookingSuccess is matched by type and BookingPending by equality. Those two states use
    // colors.a(); all other states use colors.i().
    val backgroundColor = when (viewState) {
        is BookingSuccess, BookingPending -> MaterialTheme.colors.a()
        else -> MaterialTheme.colors.i()
    }
    // Clipping comes before fillMaxSize, so only the top corners are rounded by 24dp, on the
    // full-size sheet.
    Scaffold(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxSize(),
        bottomBar = { BookingBottomBar(viewState, onShowDetails) },
        backgroundColor = backgroundColor,
    ) {
        BookingSheetContent(viewState, onSelectStop, onBack, onCancel, onBook, onOpenTicket, onSelectCostCenter, onRefresh)
    }
}

@Composable
fun CostCenterItem(
    costCenter: CostCenter?,
    selectedCostCenterId: String?,
    onClick: (CostCenter?) -> Unit,
) {
    // A null costCenter is the "none" entry: its id is null, so it counts as selected exactly when
    // selectedCostCenterId is null.
    val isSelected = remember(selectedCostCenterId, costCenter) { selectedCostCenterId == costCenter?.id }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onClick(costCenter) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The "none" entry falls back to a string resource in place of a name.
        Text(
            text = costCenter?.name ?: stringResource(2131886456),
            color = MaterialTheme.colors.e(),
            style = emphasized(MaterialTheme.typography.body1),
        )
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = colorResource(2131034353),
            )
        }
    }
}

@Composable
fun CostCenterSelection(
    costCenters: List<CostCenter>?,
    selectedCostCenterId: String?,
    onConfirm: (String?) -> Unit,
    onTemporarilySelectCostCenter: (CostCenter?) -> Unit,
) {
    // Only the inner column scrolls, so the confirm button below it stays visible however many
    // cost centers there are.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colors.a(), RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(2131886458),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                color = MaterialTheme.colors.e(),
                style = MaterialTheme.typography.h6,
            )
            // The null "none" entry always comes first, and it is the only entry when costCenters
            // is null.
            CostCenterItem(null, selectedCostCenterId, { onTemporarilySelectCostCenter(it) })
            costCenters?.forEach { costCenter ->
                CostCenterItem(costCenter, selectedCostCenterId, { onTemporarilySelectCostCenter(it) })
            }
        }
        // Confirm sends the selectedCostCenterId that the caller passed in. Taps on entries only
        // report temporary choices through onTemporarilySelectCostCenter.
        PrimaryButton(
            text = stringResource(2131886309),
            onClick = { onConfirm(selectedCostCenterId) },
        )
    }
}

@Composable
fun StopTimeText(
    modifier: Modifier,
    text: String?,
    time: StopTime,
) {
    // A null text shows as empty. A stop time for which isPassed() is true is drawn at 30% alpha,
    // and long text is cut to one line with an ellipsis.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = colorResource(2131034241).copy(alpha = if (time.isPassed()) 0.3f else 1.0f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body2,
    )
}

@Composable
fun LazyItemsLayout(
    itemProvider: Ej.l_2,
    modifier: Modifier,
    prefetchState: app.dispatch7.N_2,
    measurePolicy: Function2<Any?, Any?, Any?>,
) {
    // rememberUpdatedState lets the content read the latest itemProvider without the state object
    // being replaced when a new provider arrives.
    val currentItemProvider = rememberUpdatedState(itemProvider)
    // The lambda given to ca.b_2.k passes its argument to LazyLayoutContent as the saveable state
    // holder.
    ca.b_2.k { saveableStateHolder ->
        LazyLayoutContent(prefetchState, modifier, measurePolicy, currentItemProvider, saveableStateHolder)
    }
}

@Composable
fun NearbyItemCard(data: NearbyItem, onClick: (NearbyItem) -> Unit, userPosition: UserPosition?) {
    // Formatting runs again only when departureTime changes. A null departure time stays null.
    val departureTime = remember(data.departureTime) {
        data.departureTime?.let { formatTime(it.toLong(), false) }
    }
    val coordinate = data.coordinate
    // Recomputed only when the user position or the coordinate changes. Null values are passed on
    // to distanceBetween as they are.
    val distance = remember(userPosition, coordinate) {
        distanceBetween(userPosition, coordinate?.toPosition())
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(data) },
        shape = RoundedCornerShape(12.dp),
    ) {
        NearbyItemContent(data, departureTime, distance)
    }
}

@Composable
fun SignUpScreen(
    viewState: SignUpViewState,
    isEditMode: Boolean,
    onBack: () -> Unit,
    onEditName: () -> Unit,
    onEditEmail: () -> Unit,
    onEditPhone: () -> Unit,
    onDeleteAccount: () -> Unit,
    onSubmit: () -> Unit,
    isSaving: Boolean,
    onLinkClicked: (String) -> Unit,
    onPrivacyPolicyToggled: () -> Unit,
    onTermsOfServiceToggled: () -> Unit,
) {
    // Requires a keyboard controller in the composition; a null current value fails this cast.
    val platformService = LocalSoftwareKeyboardController.current as SoftwareKeyboardController
    // The keys cover every value the block reads, including the loading check, so canSubmit is
    // recomputed exactly when one of them changes.
    val canSubmit = remember(
        viewState.firstName,
        viewState.lastName,
        viewState.consents?.privacyPolicy,
        viewState.consents?.termsOfService,
        viewState.msp,
        viewState is SignUpLoading,
    ) {
        // Submission needs non-blank first and last names, each consent that viewState.msp
        // requires set to true, and a state that is not loading. Example: with the privacy policy
        // required, terms not required and privacyPolicy false, the result is false. With a null
        // msp, no consent is needed.
        if (!viewState.firstName.isBlank() && !viewState.lastName.isBlank()) {
            val privacyPolicyNeeded = viewState.msp?.requiresPrivacyPolicy()
            val privacyPolicyAccepted = viewState.consents?.privacyPolicy
            val termsNeeded = viewState.msp?.requiresTermsOfService()
            val termsAccepted = viewState.consents?.termsOfService
            val privacyPolicyOk = if (privacyPolicyNeeded == true) privacyPolicyAccepted == true else true
            val termsOk = if (termsNeeded == true) termsAccepted == true else true
            privacyPolicyOk && termsOk && viewState !is SignUpLoading
        } else {
            false
        }
    }
    // A missing msp counts as not requiring the consent, so that checkbox row is treated as
    // optional.
    val privacyPolicyRequired = remember(viewState.msp) { viewState.msp?.requiresPrivacyPolicy() ?: false }
    val termsOfServiceRequired = remember(viewState.msp) { viewState.msp?.requiresTermsOfService() ?: false }
    // Every field stays editable except while the state is SignUpLoading.
    val isEditable = remember(viewState) { viewState !is SignUpLoading }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SignUpTopBar(onBack) },
        bottomBar = { SignUpBottomBar(viewState, onSubmit, canSubmit) },
    ) {
        SignUpContent(
            viewState,
            isEditMode,
            isSaving,
            onEditName,
            platformService,
            onEditEmail,
            onEditPhone,
            isEditable,
            onPrivacyPolicyToggled,
            onTermsOfServiceToggled,
            privacyPolicyRequired,
            termsOfServiceRequired,
            onDeleteAccount,
            onLinkClicked,
        )
    }
}

@Composable
fun ScreenTopBar(onBack: () -> Unit) {
    r_2.H(stringResource(2131886854), onBack)
}

@Composable
fun ConsentsHeader() {
    Text(
        text = stringResource(2131886839),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.h6,
    )
}

@Composable
fun DistanceRow(distance: Float?, text: String) {
    // The distance indicator appears only when a distance is known. The text is always shown, in
    // black at 60% alpha.
    if (distance != null) {
        DistanceIndicator(distance)
    }
    Text(
        text = text,
        color = Color.Black.copy(alpha = 0.6f),
        style = MaterialTheme.typography.body2,
    )
}

@Composable
fun ConsentInfoBox() {
    // Modifier order matters here. The border is drawn, the box is clipped, a 10% tint of the same
    // color fills it, and the final padding insets the text inside the tinted box.
    Text(
        text = stringResource(2131888767),
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
            .padding(8.dp),
        style = MaterialTheme.typography.body2,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrivacyPolicyConsentRow(
    consents: UserConsents?,
    url: String?,
    onToggle: () -> Unit,
    onLinkClicked: (String) -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Turning off minimum interactive size enforcement stops the checkbox from being padded
        // out to the larger touch target, so it sits tight against the text.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The box is checked only when privacyPolicy is true; a null consents object shows it
            // unchecked. The new value from the checkbox is ignored, and onToggle is called
            // instead.
            Checkbox(
                checked = consents?.privacyPolicy == true,
                onCheckedChange = { onToggle() },
                enabled = enabled,
            )
        }
        // The -6dp offset pulls the text toward the checkbox. A null url gives the link an empty
        // target.
        LinkedText.Content(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-6).dp)
                .padding(top = 8.dp),
            text = stringResource(2131888763),
            links = listOf(LinkSpan(stringResource(2131888762), url ?: "")),
            linkStyle = SpanStyle(
                color = colorResource(2131034243),
                fontSize = MaterialTheme.typography.body1.fontSize,
                letterSpacing = MaterialTheme.typography.body1.letterSpacing,
            ),
            style = emphasized(MaterialTheme.typography.body1).copy(color = MaterialTheme.colors.e()),
            onLinkClicked = onLinkClicked,
        )
    }
}

/**
 * Same structure as PrivacyPolicyConsentRow, bound to termsOfService, without the top padding,
 * with padding above and below the text, and with an 18sp line height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TermsOfServiceConsentRow(
    consents: UserConsents?,
    url: String?,
    onToggle: () -> Unit,
    onLinkClicked: (String) -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Checked only when termsOfService is true. Each change calls onToggle, whatever the
            // new value is.
            Checkbox(
                checked = consents?.termsOfService == true,
                onCheckedChange = { onToggle() },
                enabled = enabled,
            )
        }
        LinkedText.Content(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-6).dp)
                .padding(top = 8.dp, bottom = 8.dp),
            text = stringResource(2131888766),
            links = listOf(LinkSpan(stringResource(2131888765), url ?: "")),
            linkStyle = SpanStyle(
                color = colorResource(2131034243),
                fontSize = MaterialTheme.typography.body1.fontSize,
                letterSpacing = MaterialTheme.typography.body1.letterSpacing,
            ),
            style = emphasized(MaterialTheme.typography.body1).copy(
                color = MaterialTheme.colors.e(),
                lineHeight = 18.sp,
            ),
            onLinkClicked = onLinkClicked,
        )
    }
}
