/*
 * Gathers standalone helpers that do not depend on each other. They cover packing and clamping of
 * Compose Constraints, a compact hash table whose bucket array is a byte, short or int array, and
 * merging of cached HTTP headers with revalidated ones. Others turn Java annotation values into
 * Kotlin class ids, delete directories through Okio, compute camera crop rects, and build
 * composables for maps, calendars, wheel pickers and code entry. The constraint helpers end in
 * createConstraints, which validates the bounds before packConstraints sizes them with
 * bitWidthFor. removeEntry walks bucket chains through readTableEntry, writeTableEntry and
 * selectBits over arrays that createCompactArray makes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Rational
import android.util.Size
import android.view.ViewTreeObserver
import androidx.camera.core.UseCase
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.util.Preconditions
import app.appbar.AppBarActions
import app.appbar.AppBarDivider
import app.appbar.AppBarState
import app.appbar.SheetAppBar
import app.background.AnimatedShapes
import app.background.BackgroundStyle
import app.background.CircleParticle
import app.background.CustomBackground
import app.background.DefaultBackground
import app.background.ParticleSize
import app.background.SquareParticle
import app.billing.AppTabRow
import app.billing.BillingAccount
import app.billing.BillingAccountCard
import app.billing.BillingActions
import app.billing.BillingTabs
import app.calendar.CalendarMonthContent
import app.calendar.CalendarSheetContent
import date.range.DateRange
import app.entries.EntryRow
import app.entries.EntryState
import app.entries.ListEntry
import app.header.HeaderItem
import app.images.ImageRepository
import app.images.ImageSize
import app.loading.LoadingAnimation
import app.map.MapContentState
import app.map.MapFocusRequest
import app.map.MapMarker
import app.map.MapOverlay
import app.map.MapOverlays
import app.map.MapPosition
import app.map.MapRoute
import app.map.MapStyle
import app.map2.MapViewport
import app.map.calculateViewport
import app.picker.DefaultWheelTimePicker
import app.picker.SelectorProperties
import app.picker.TimeFormat
import app.routes.ScreenRoute
import app.sheet.BottomSheetController
import app.text.PaintCache
import app.units.dimensionOf
import app.units.textSizeOf
import app.verification.VerificationDigitField
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.daysOfWeek
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import java.io.FileNotFoundException
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.util.HashMap
import kotlin.math.max
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.FileSystem
import okio.Path

/**
 * Strips every array level first, so the dimension count describes the element class, and then
 * resolves that element to a Kotlin-side class id. Java classes that JavaToKotlinClassMap knows
 * are replaced by their Kotlin id, and all others keep their own id.
 */
public fun Class<*>.javaClassToClassId(): ClassLiteralValue {
    var currentClass: Class<*> = this
    var arrayDimensions = 0
    while (currentClass.isArray) {
        arrayDimensions++
        currentClass = currentClass.componentType
    }
    if (currentClass.isPrimitive) {
        // void has no Kotlin primitive type, so it is reported as Unit with whatever dimension
        // count was found.
        if (currentClass == Void.TYPE) {
            return ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), arrayDimensions)
        }
        // JvmPrimitiveType is looked up by the Java primitive name, such as int.
        val primitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
        // The innermost array level is folded into the primitive array class. So int[][] becomes
        // the IntArray class id with one remaining dimension, and a bare int gives Int with zero
        // dimensions.
        if (arrayDimensions > 0) {
            return ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), arrayDimensions - 1)
        }
        return ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), arrayDimensions)
    }
    // A non-primitive element such as String[] yields its mapped class id with one dimension.
    val javaClassId = currentClass.classId
    // mapJavaToKotlin returns null when the class has no Kotlin counterpart, and in that case the
    // Java id is kept.
    val kotlinClassId = JavaToKotlinClassMap.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    return ClassLiteralValue(kotlinClassId, arrayDimensions)
}

/**
 * Merges cached response headers with the headers of a revalidating network response.
 */
public fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    // Cached headers are appended first and network headers second. A header present in both ends
    // up with only the network value, unless it is one of the three content headers handled below.
    val result = Headers.Builder()
    for (index in 0 until cachedHeaders.size) {
        val fieldName = cachedHeaders.name(index)
        val value = cachedHeaders.value(index)
        // Cached Warning headers whose value starts with 1 are dropped from the merge; other
        // Warning values follow the general rules.
        if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
            continue
        }
        // A cached header is kept when it is Content-Length, Content-Encoding or Content-Type,
        // when it is hop-by-hop, or when the network response lacks it. For example, cached ETag a
        // with network ETag b keeps nothing from the cache, and the network loop adds b.
        if ("Content-Length".equals(fieldName, ignoreCase = true) ||
            "Content-Encoding".equals(fieldName, ignoreCase = true) ||
            "Content-Type".equals(fieldName, ignoreCase = true) ||
            !isNotHopByHop(fieldName) ||
            networkHeaders[fieldName] == null
        ) {
            addHeaderLenient(result, fieldName, value)
        }
    }
    for (index in 0 until networkHeaders.size) {
        val fieldName = networkHeaders.name(index)
        // A network header is added only when it is end-to-end and not one of the three content
        // headers. So a cached Content-Type x stays in the result and a network Content-Type is
        // ignored.
        if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
            !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
            !"Content-Type".equals(fieldName, ignoreCase = true) &&
            isNotHopByHop(fieldName)
        ) {
            addHeaderLenient(result, fieldName, networkHeaders.value(index))
        }
    }
    return result.build()
}

/**
 * Clamps each axis on its own: with width range 0..200 and height range 50..100, a 300x20 size
 * becomes 200x50.
 */
public fun Constraints.coerceBoundsOf(size: IntSize): IntSize {
    return IntSize(
        size.width.coerceIn(minWidth, maxWidth),
        size.height.coerceIn(minHeight, maxHeight),
    )
}

/**
 * Returns [otherConstraints] with each of its values coerced into the ranges of the receiver.
 */
public fun Constraints.coerceConstraints(otherConstraints: Constraints): Constraints {
    // Both bounds of an axis are clamped into the same range, so a valid other value stays valid
    // for createConstraints. For example, receiver width 50..150 and other width 0..300 give
    // 50..150, while other width 60..80 stays 60..80.
    return createConstraints(
        otherConstraints.minWidth.coerceIn(minWidth, maxWidth),
        otherConstraints.maxWidth.coerceIn(minWidth, maxWidth),
        otherConstraints.minHeight.coerceIn(minHeight, maxHeight),
        otherConstraints.maxHeight.coerceIn(minHeight, maxHeight),
    )
}

/**
 * With an unbounded maxHeight only minHeight has any effect; coerceWidth does the same for width.
 */
public fun Int.coerceHeight(constraints: Constraints): Int {
    return coerceIn(constraints.minHeight, constraints.maxHeight)
}

public fun Int.coerceWidth(constraints: Constraints): Int {
    return coerceIn(constraints.minWidth, constraints.maxWidth)
}

public fun LazyJavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): LazyJavaResolverContext {
    // An empty annotation set changes nothing, so the receiver itself is returned rather than a
    // copy.
    if (additionalAnnotations.isEmpty()) return this
    // The copy keeps the components and the type parameter resolver. The default type qualifiers
    // are computed from the extra annotations on first access only, and NONE mode puts no lock
    // around that computation.
    return LazyJavaResolverContext(
        components,
        typeParameterResolver,
        lazy(LazyThreadSafetyMode.NONE) { computeNewDefaultTypeQualifiers(additionalAnnotations) },
    )
}

/**
 * Packs the four bounds into a [Constraints] value; the bit widths of the bounds are chosen from the
 * larger of the width values.
 */
public fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
    // An unbounded maxHeight carries no size of its own, so minHeight decides how many bits the
    // height needs; the width below works the same way.
    val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = bitWidthFor(heightValue)
    val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = bitWidthFor(widthValue)
    // Both axes must fit in 31 bits together. Width 100 needs 13 bits and height 10000 needs 15,
    // 28 in all, but width 100000 (18 bits) with height 20000 (15 bits) makes 33 and throws. A
    // size for which bitWidthFor returns 255 always ends here.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException(
            "Can't represent a width of $widthValue and height of $heightValue in Constraints"
        )
    }
    // An infinite maximum overflows to a negative value and is stored as 0.
    val maxWidthValue = maxWidth + 1
    // Shifting the incremented value right by 31 gives -1 only in the overflowed case, and
    // inverting that yields a zero mask; otherwise the mask is all ones. So maxWidth 100 is stored
    // as 101, and an unbounded maxWidth as 0.
    val packedMaxWidth = maxWidthValue and (maxWidthValue shr 31).inv()
    val maxHeightValue = maxHeight + 1
    val packedMaxHeight = maxHeightValue and (maxHeightValue shr 31).inv()
    // The width bit count picks a two-bit selector that is stored in the lowest bits: 13 bits give
    // 0, 15 give 1, 16 give 2 and 18 give 3.
    val focus = when (widthBits) {
        18 -> 3
        15 -> 1
        16 -> 2
        else -> 0
    }
    // Selectors 0, 1, 2 and 3 give offsets 0, 2, 3 and 5. So minHeight starts at bit 15, 17, 18 or
    // 20, and maxHeight at bit 46, 48, 49 or 51.
    val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // Trace for width 0..100 and height 0..unbounded: selector 0, minWidth 0 at bit 2, stored max
    // width 101 at bit 33, minHeight 0 at bit 15 and stored max height 0 at bit 46. The packed
    // value is 101 shl 33.
    return Constraints(
        (packedMaxWidth.toLong() shl 33) or
            (focus.toLong() or (minWidth.toLong() shl 2)) or
            (minHeight.toLong() shl (minHeightOffset + 15)) or
            (packedMaxHeight.toLong() shl (minHeightOffset + 46))
    )
}

/**
 * The length must be a power of two from 2 to 2^30, else IllegalArgumentException. Up to 256 slots
 * use a ByteArray, up to 65536 a ShortArray and anything larger an IntArray; readTableEntry and
 * writeTableEntry dispatch on that array type.
 */
public fun createCompactArray(length: Int): Any {
    if (length < 2 || length > 0x40000000 || Integer.highestOneBit(length) != length) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $length")
    }
    return when {
        length <= 0x0100 -> ByteArray(length)
        length <= 0x010000 -> ShortArray(length)
        else -> IntArray(length)
    }
}

/**
 * Recursively deletes the contents of [directory].
 * Returns silently if [directory] does not exist; otherwise throws the first IOException raised
 * while deleting its children.
 */
public fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    // Listing a directory that does not exist raises FileNotFoundException, which ends the call
    // quietly; any other listing error propagates at once.
    val children = try {
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    // Failures do not stop the loop: every child is attempted, and only the first IOException is
    // rethrown at the end.
    var firstException: IOException? = null
    for (path: Path in children) {
        try {
            // A directory is emptied before it is deleted. If emptying a subdirectory throws, the
            // delete of that subdirectory is skipped, but its siblings are still processed.
            if (fileSystem.metadata(path).isDirectory) {
                deleteRecursively(fileSystem, path)
            }
            fileSystem.delete(path)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    // The directory passed in is left in place. At nested levels, the caller's loop deletes it
    // after this call returns.
    if (firstException != null) throw firstException
}

/** Returns the point that lies half the distance from [from] to [to] beyond [to]. */
public fun offsetHalfway(from: LatLng, to: LatLng): LatLng {
    // Each coordinate moves past to by half of the from-to difference: from (0, 0) and to (10, 20)
    // give (15, 30).
    val latitude = (to.latitude - from.latitude) * 0.5 + to.latitude
    val longitude = (to.longitude - from.longitude) * 0.5 + to.longitude
    val extended = LatLng(latitude, longitude)
    return LatLng(extended.latitude, extended.longitude)
}

public suspend fun loadImage(
    repository: ImageRepository,
    url: String? = null,
    path: String? = null,
    name: String?,
    size: ImageSize = ImageSize.ORIGINAL,
): Any? {
    // A non-null url takes precedence and path is ignored. The memory cache is checked on the
    // caller's dispatcher, and only a miss switches to Dispatchers.IO for the download.
    if (url != null) {
        return repository.memoryCache.get(url, size)
            ?: withContext(Dispatchers.IO) { repository.download(url, size) }
    }
    return repository.load(path, name, size)
}

/**
 * Returns false for the eight names listed, compared without regard to case, so keep-alive and
 * KEEP-ALIVE both count as hop-by-hop.
 */
public fun isNotHopByHop(fieldName: String): Boolean {
    return !"Connection".equals(fieldName, ignoreCase = true) &&
        !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
        !"TE".equals(fieldName, ignoreCase = true) &&
        !"Trailers".equals(fieldName, ignoreCase = true) &&
        !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
        !"Upgrade".equals(fieldName, ignoreCase = true)
}

/**
 * Whether [size] lies between the minimum and maximum bounds of these constraints.
 */
public fun Constraints.isPointInBounds(size: IntSize): Boolean {
    // Both ends are inclusive, so a size exactly at minWidth or maxWidth is in bounds.
    return minWidth <= size.width && size.width <= maxWidth &&
        minHeight <= size.height && size.height <= maxHeight
}

public fun isEnabled(): Boolean = ComposeFlags.enabled

/**
 * Only the ASCII letters A to Z count, so an accented capital returns false; an index outside text
 * throws.
 */
public fun isUpperAsciiAt(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

public fun selectBits(left: Int, right: Int, mask: Int): Int {
    // Takes the bits of right where mask is set and the bits of left elsewhere: left 0x2D, right
    // 0x2 and mask 0x7 give 0x2A.
    return left and mask.inv() or (right and mask)
}

/**
 * Shifts both width bounds by [horizontal] and both height bounds by [vertical], clamping at zero
 * and leaving infinite maximums unchanged.
 */
public fun offset(horizontal: Int, vertical: Int, constraints: Constraints): Constraints {
    // Minimums are clamped to zero after the shift. Width 100..200 shifted by -150 becomes 0..50,
    // and shifted by -250 becomes 0..0.
    val minWidth = (constraints.minWidth + horizontal).coerceAtLeast(0)
    var maxWidth = constraints.maxWidth
    // An unbounded maximum stays Int.MAX_VALUE; adding the shift to it would wrap it or turn it
    // into a finite bound.
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth = (maxWidth + horizontal).coerceAtLeast(0)
    }
    val minHeight = (constraints.minHeight + vertical).coerceAtLeast(0)
    var maxHeight = constraints.maxHeight
    if (maxHeight != Int.MAX_VALUE) {
        maxHeight = (maxHeight + vertical).coerceAtLeast(0)
    }
    // Goes through createConstraints, so the shifted bounds are validated again before packing.
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

public fun visitAnnotationArguments(visitor: AnnotationArgumentVisitor, annotation: Annotation, clazz: Class<*>) {
    // Each declared method of the annotation type is one argument, and invoking it on the
    // annotation instance yields the value. Methods that raise IllegalAccessException are skipped.
    for (method in clazz.declaredMethods) {
        val value: Any = try {
            method.invoke(annotation)!!
        } catch (_: IllegalAccessException) {
            continue
        }
        val name = Name.identifier(method.name)
        val valueClass: Class<*> = value.javaClass
        // Dispatch is on the value's runtime class, checked in this order; a value that matches no
        // branch throws UnsupportedOperationException.
        when {
            valueClass == Class::class.java ->
                visitor.visitClassLiteral(name, (value as Class<*>).javaClassToClassId())

            ReflectKotlinClassKt.TYPES_ELIGIBLE_FOR_SIMPLE_VISIT.contains(valueClass) ->
                visitor.visit(name, value)

            // An enum constant with its own body is an anonymous subclass whose isEnum is false,
            // so the enclosing class supplies the enum's id.
            Enum::class.java.isAssignableFrom(valueClass) -> {
                val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                visitor.visitEnum(name, enumClass!!.classId, Name.identifier((value as Enum<*>).name))
            }

            Annotation::class.java.isAssignableFrom(valueClass) -> {
                // A nested annotation value is an instance of the annotation interface, and its
                // single interface gives the reported class id. singleOrNull with !! throws if
                // there is not exactly one interface.
                val annotationClass: Class<*> = valueClass.interfaces.singleOrNull()!!
                val annotationVisitor = visitor.visitAnnotation(name, annotationClass.classId)
                // A null visitor skips the nested annotation's arguments. Otherwise they are
                // walked recursively, which ends with visitEnd on the nested visitor.
                if (annotationVisitor != null) {
                    visitAnnotationArguments(annotationVisitor, value as Annotation, annotationClass)
                }
            }

            valueClass.isArray -> {
                val arrayVisitor: AnnotationArrayArgumentVisitor? = visitor.visitArray(name)
                if (arrayVisitor != null) {
                    // Elements are dispatched by the array's declared component type, not by each
                    // element's class, so every element of one array goes through the same branch.
                    val valueElementClass: Class<*> = valueClass.componentType
                    if (valueElementClass.isEnum) {
                        val enumClassId = valueElementClass.classId
                        for (element in value as Array<*>) {
                            arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                        }
                    } else if (valueElementClass == Class::class.java) {
                        for (element in value as Array<*>) {
                            arrayVisitor.visitClassLiteral((element as Class<*>).javaClassToClassId())
                        }
                    } else if (Annotation::class.java.isAssignableFrom(valueElementClass)) {
                        for (element in value as Array<*>) {
                            val annotationVisitor = arrayVisitor.visitAnnotation(valueElementClass.classId)
                            if (annotationVisitor != null) {
                                visitAnnotationArguments(annotationVisitor, element as Annotation, valueElementClass)
                            }
                        }
                    } else {
                        for (element in value as Array<*>) {
                            arrayVisitor.visit(element)
                        }
                    }
                    // visitEnd is called once per array, after all its elements, and only when
                    // visitArray returned a visitor.
                    arrayVisitor.visitEnd()
                }
            }

            else -> throw UnsupportedOperationException(
                "Unsupported annotation argument value ($valueClass): $value"
            )
        }
    }
    // Called after all arguments have been visited, and also when there were none.
    visitor.visitEnd()
}

public fun LocalDate.toDateRange(other: LocalDate): DateRange = DateRange(this, other)

/**
 * Removes the entry for [key] (and [value], when [values] is given) from the compact hash table and
 * returns its index, or -1 when no entry matches.
 */
public fun removeEntry(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // hash and mask selects the bucket, and the bits outside mask are kept in each entry as a
    // prefix beside the next link. With mask 7 and hash 0x2B, the bucket is 3 and the prefix is
    // 0x28.
    val hash = spreadHash(key)
    val tableIndex = hash and mask
    var next = readTableEntry(tableIndex, table)
    // Bucket slots and links hold an entry index plus one, so 0 marks an empty bucket or the end
    // of a chain.
    if (next == 0) {
        return -1
    }
    val hashPrefix = hash and mask.inv()
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // The stored hash prefix is compared first, so equals runs only for entries whose prefix
        // matches. When values is null, only the key is compared.
        if ((entry and mask.inv()) == hashPrefix && key == keys[entryIndex] &&
            (values == null || value == values[entryIndex])
        ) {
            // The matched entry is spliced out of its chain. If it was the chain head, the bucket
            // slot is rewritten. Otherwise the previous entry keeps its prefix and takes over the
            // link through selectBits, so previous 0x2D with link 2 and mask 7 becomes 0x2A.
            val newNext = entry and mask
            if (lastEntryIndex == -1) {
                writeTableEntry(tableIndex, newNext, table)
            } else {
                entries[lastEntryIndex] = selectBits(entries[lastEntryIndex], newNext, mask)
            }
            // Only links change here; keys, values and the removed entry's own word are left as
            // they were by this function.
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        // lastEntryIndex trails one step behind, so the predecessor can be relinked when a later
        // entry matches.
        lastEntryIndex = entryIndex
    }
}

@Composable
public fun Modifier.scrollableWithOverscroll(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null,
): Modifier {
    // The same effect object goes to overscroll() and to scrollable(), so deltas that the state
    // does not consume drive the overscroll drawing.
    val overscrollEffect = ScrollableDefaults.overscrollEffect()
    // Horizontal scrolling in right-to-left layouts keeps the requested direction.
    val reverseDirection =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            reverseScrolling
        } else {
            // In every other case the flag is flipped: vertical lists and left-to-right rows get
            // reverseDirection true when reverseScrolling is false.
            !reverseScrolling
        }
    // Clipping sits outside the overscroll modifier, so the overscroll drawing is clipped along
    // with the content.
    return clipScrollableContainer(orientation)
        .overscroll(overscrollEffect)
        .scrollable(
            state,
            orientation,
            overscrollEffect,
            enabled,
            reverseDirection,
            flingBehavior,
            interactionSource,
            bringIntoViewSpec,
        )
}

public fun applyFontVariationSettings(
    typeface: Typeface?,
    variationSettings: FontVariation.Settings,
    context: Context,
): Typeface? {
    // A null typeface or an empty settings list returns early, without touching the shared Paint.
    if (typeface == null) {
        return null
    }
    val settings = variationSettings.settings
    if (settings.isEmpty()) {
        return typeface
    }
    // The Paint cached in PaintCache is reused, and one is created and stored there when none is
    // present. Its typeface is replaced on every call.
    val paint = PaintCache.sharedPaint.get() ?: Paint().also { PaintCache.sharedPaint.set(it) }
    paint.typeface = typeface
    val density = Density(context)
    // Settings are joined with commas, each as a quoted axis name followed by its value, which
    // toVariationValue converts with the context's Density. The typeface read back from the Paint
    // after this assignment is the result.
    paint.fontVariationSettings = settings.joinToString { setting ->
        "'${setting.axisName}' ${setting.toVariationValue(density)}"
    }
    return paint.typeface
}

public fun readTableEntry(index: Int, table: Any): Int {
    // Byte and short slots are read unsigned, so a stored byte of -1 comes back as 255 and a short
    // of -1 as 65535.
    return when (table) {
        is ByteArray -> table[index].toInt() and 0xff
        is ShortArray -> table[index].toInt() and 0xffff
        else -> (table as IntArray)[index]
    }
}

public fun writeTableEntry(index: Int, entry: Int, table: Any) {
    // Writes truncate the entry to the slot width; with the unsigned reads, values up to 255 in a
    // byte table or 65535 in a short table round-trip unchanged.
    when (table) {
        is ByteArray -> table[index] = entry.toByte()
        is ShortArray -> table[index] = entry.toShort()
        else -> (table as IntArray)[index] = entry
    }
}

public fun String.toLowerCaseAscii(): String {
    // Only ASCII A to Z are lowered, so the length never changes, the result does not depend on
    // the locale, and ÄB becomes Äb.
    val builder = StringBuilder(length)
    for (index in 0 until length) {
        var char = this[index]
        if (char in 'A'..'Z') {
            char = char.lowercaseChar()
        }
        builder.append(char)
    }
    return builder.toString()
}

@Composable
public fun AnimatedAppBarDivider(visible: Boolean) {
    // The divider animates in and out when visible changes, instead of appearing and disappearing
    // at once.
    AnimatedVisibility(visible = visible) {
        AppBarDivider()
    }
}

/** Rounds half up to one decimal place. */
public fun formatOneDecimal(value: Float): String {
    // NaN and infinities are returned as fixed text first, because toInt would turn NaN into 0 and
    // infinities into the Int limits.
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // decimals is always 1 here, so factor is 10.
    val decimals = max(1, 0)
    val factor = 10.0.pow(decimals).toFloat()
    val scaled = value * factor
    // toInt drops the fraction toward zero, and the fraction is then compared with 0.5. For 2.45
    // this gives 24.5, truncated 24 and fraction 0.5, so 25 and 2.5. For -2.46 the fraction is
    // -0.6, so the value stays -24 and gives -2.4.
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

@Composable
public fun VerificationCodeDigit(
    index: Int,
    focusRequester: FocusRequester,
    digit: String,
    onCodeChanged: (Int, String) -> Unit,
    verificationCode: Map<Int, String>,
    focusManager: FocusManager,
) {
    Surface(
        modifier = Modifier.size(50.dp, 44.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        VerificationDigitField(index, focusRequester, digit, focusManager, onCodeChanged, verificationCode)
    }
    // Keyed on Unit, so focus is requested once when this digit enters composition and not on
    // recompositions; every digit uses the requester passed in.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
public fun VerificationCodeInput(
    modifier: Modifier,
    verificationCode: Map<Int, String>,
    onCodeChanged: (Int, String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // One FocusRequester is remembered for the whole row and handed to every digit.
    val focusRequester = remember { FocusRequester() }
    val view = LocalView.current
    // Keyed on the view and the code map, so the listener is replaced whenever the map changes and
    // its check sees the current digits. onDispose removes it from the view tree.
    DisposableEffect(view, verificationCode) {
        val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus && verificationCode.values.any { it.isEmpty() }) {
                focusRequester.requestFocus()
            }
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        onDispose { view.viewTreeObserver.removeOnWindowFocusChangeListener(listener) }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Digits are laid out in the map's iteration order, with each key passed as the digit
        // index.
        for ((index, digit) in verificationCode) {
            VerificationCodeDigit(index, focusRequester, digit, onCodeChanged, verificationCode, focusManager)
        }
    }
}

public fun createConstraints(
    minWidth: Int = 0,
    maxWidth: Int = Int.MAX_VALUE,
    minHeight: Int = 0,
    maxHeight: Int = Int.MAX_VALUE,
): Constraints {
    // These checks run before packing: a max below its min on either axis, or a negative minimum,
    // throws IllegalArgumentException. The defaults give 0..Int.MAX_VALUE on both axes.
    require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
    require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
    require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

@Composable
public fun LoadingScreen() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(64.dp))
        LoadingAnimation(300)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun CalendarBottomSheet(
    multiSelect: Boolean = false,
    selectedDates: List<LocalDate>,
    onDateClicked: (LocalDate) -> Unit,
    topBar: @Composable () -> Unit = {},
    sheetContent: @Composable () -> Unit,
    isDateEnabled: (LocalDate) -> Boolean = { true },
) {
    // These remember calls have no keys, so the month, range, today and weekday order are fixed at
    // first composition, even if the date changes while the sheet is shown.
    val currentMonth = remember { YearMonth.now() }
    val startMonth = remember { currentMonth }
    // The calendar covers the current month and the twelve after it, thirteen months in all.
    val endMonth = remember { currentMonth.plusMonths(12L) }
    val today = remember { LocalDate.now() }
    // The selection is filled once from selectedDates by the effect below; later changes to
    // selectedDates are not copied in.
    val selection = remember { mutableStateListOf<LocalDate>() }
    val daysOfWeek = remember { daysOfWeek(firstDayOfWeek = DayOfWeek.MONDAY) }
    val calendarState = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = daysOfWeek.first(),
    )
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Cell width is the screen width split into seven columns, so 360 dp gives about 51.4 dp. It
    // is remembered without keys, so later configuration values are not picked up.
    val cellSize = remember { mutableStateOf((screenWidthDp / 7.0).toFloat()) }
    val isInspection = LocalInspectionMode.current
    // The peek height starts at 250 dp in preview and at 0 otherwise. The same state object goes
    // to CalendarSheetContent, and any write to it recomposes the scaffold with the new peek
    // height.
    val sheetPeekHeight = remember { mutableStateOf(if (isInspection) 250 else 0) }
    LaunchedEffect(Unit) {
        selection.clear()
        selection.addAll(selectedDates)
    }
    BottomSheetScaffold(
        sheetContent = { CalendarSheetContent(sheetPeekHeight, sheetContent) },
        topBar = topBar,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetPeekHeight = sheetPeekHeight.value.dp,
    ) {
        CalendarMonthContent(
            daysOfWeek,
            cellSize,
            calendarState,
            today,
            selection,
            onDateClicked,
            multiSelect,
            isDateEnabled,
        )
    }
}

@Composable
public fun SectionHeader() {
    Text(
        text = stringResource(2131887366),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.displayLarge,
    )
}

@Composable
public fun MapScreen(
    modifier: Modifier,
    initialPosition: MapPosition,
    zoom: Float = 16f,
    markers: List<MapMarker>,
    selectedRoute: MapRoute? = null,
    focusRequest: MapFocusRequest?,
    isMyLocationEnabled: Boolean,
    contentPadding: PaddingValues,
    mapPaddingBottom: Int?,
    polylines: List<MapOverlay> = emptyList(),
    onMapLongClick: (LatLng) -> Unit,
    onViewportChanged: (MapViewport) -> Unit,
    circles: List<MapOverlay> = emptyList(),
    isTrafficEnabled: Boolean = false,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The camera is placed at initialPosition and zoom on first composition only; later changes to
    // either are ignored.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(initialPosition.latLng, zoom)
    }
    // Holds the latest focus target, so it can be applied again once the map reports that it has
    // loaded.
    val lastTarget = remember { mutableStateOf<LatLng?>(null) }
    val isMapLoaded = remember { mutableStateOf(false) }
    // Rebuilt only when one of the two flags changes, and MapStyle.load runs again on each
    // rebuild.
    val properties = remember(isMyLocationEnabled, isTrafficEnabled) {
        MapProperties(
            isMyLocationEnabled = isMyLocationEnabled,
            isTrafficEnabled = isTrafficEnabled,
            mapStyleOptions = MapStyle.load(context),
        )
    }
    // Seeded from the initial camera and the screen size, so a viewport exists before the first
    // camera update settles.
    val viewport = remember {
        mutableStateOf(
            calculateViewport(
                cameraPositionState,
                dimensionOf(configuration.screenWidthDp),
                dimensionOf(configuration.screenHeightDp),
            )
        )
    }
    // Restarts on each position change, on each start or stop of movement and on a change of
    // mapPaddingBottom, but recomputes only while the camera is idle. So onViewportChanged is not
    // called for frames in the middle of a move.
    LaunchedEffect(cameraPositionState.position, cameraPositionState.isMoving, mapPaddingBottom) {
        if (!cameraPositionState.isMoving) {
            val updated = calculateViewport(
                cameraPositionState,
                dimensionOf(configuration.screenWidthDp),
                dimensionOf(configuration.screenHeightDp),
            )
            viewport.value = updated
            onViewportChanged(updated)
        }
    }
    // Each new focusRequest animates the camera to its target, while null leaves the camera where
    // it is.
    LaunchedEffect(focusRequest) {
        if (focusRequest != null) {
            lastTarget.value = focusRequest.target
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(focusRequest.target))
        }
    }
    // Once the map reports loaded, it animates again to the last requested target, so a request
    // made before loading still takes effect.
    LaunchedEffect(isMapLoaded.value) {
        val target = lastTarget.value
        if (isMapLoaded.value && target != null) {
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(target))
        }
    }
    // Created once. The assignments below refresh every field except uiSettings on each
    // recomposition, so MapContent reads current inputs without a new state object.
    val mapState = remember {
        MapContentState(
            contentPadding,
            properties,
            MapUiSettings(myLocationButtonEnabled = false, zoomControlsEnabled = false),
            cameraPositionState,
            viewport.value,
            markers,
            selectedRoute,
            circles,
            polylines,
        )
    }
    mapState.contentPadding = contentPadding
    mapState.properties = properties
    mapState.cameraPositionState = cameraPositionState
    mapState.viewport = viewport.value
    mapState.markers = markers
    mapState.selectedRoute = selectedRoute
    mapState.circles = circles
    mapState.polylines = polylines
    // The load callback sets isMapLoaded, which restarts the effect keyed on it above.
    MapContent(modifier, mapState, onMapLongClick, onViewportChanged) { isMapLoaded.value = true }
}

@Composable
public fun MapContent(
    modifier: Modifier,
    state: MapContentState,
    onMapLongClick: (LatLng) -> Unit,
    onViewportChanged: (MapViewport) -> Unit,
    onMapLoaded: () -> Unit,
) {
    // The map fills the Box, and the overlays are drawn inside the map content lambda from the
    // same state.
    Box(modifier = modifier) {
        GoogleMap(
            modifier = Modifier.matchParentSize(),
            cameraPositionState = state.cameraPositionState,
            properties = state.properties,
            uiSettings = state.uiSettings,
            onMapLongClick = { onMapLongClick(it) },
            onMapLoaded = onMapLoaded,
            contentPadding = state.contentPadding,
        ) {
            MapOverlays(state, onViewportChanged)
        }
    }
}

@Composable
public fun SheetTopBar(appBarState: AppBarState, bottomSheet: BottomSheetController, actions: AppBarActions) {
    // isElevated follows the sheet's expansion. Expanded gives a 6 dp animated elevation and hides
    // the divider; collapsed gives 0 dp and shows it.
    val isElevated = remember { mutableStateOf(false) }
    val elevation by animateDpAsState(
        targetValue = if (isElevated.value) 6.dp else 0.dp,
        label = "animatedAppBarElevation",
    )
    // Keyed on sheetState, so the observation restarts when the controller's sheet state object
    // changes.
    LaunchedEffect(bottomSheet.sheetState) {
        bottomSheet.observeExpansion { expanded -> isElevated.value = expanded }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedAppBarDivider(!isElevated.value)
        SheetAppBar(elevation, appBarState, isElevated.value, MaterialTheme.colorScheme.surface, actions)
    }
}

@Composable
public fun EntryList(
    modifier: Modifier,
    entries: List<ListEntry>,
    selectedState: EntryState?,
    pendingState: EntryState?,
) {
    // Rows are spaced 8 dp apart inside 12 dp padding, and every row gets the same selected and
    // pending states.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(entries) { entry ->
            EntryRow(entry, selectedState, pendingState)
        }
    }
}

@Composable
public fun ItemHeader(item: HeaderItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val bitmap: Bitmap? = item.bitmap
        // Image returns Unit, so bitmapShown is non-null exactly when a bitmap was drawn. The icon
        // resource is only a fallback, and with neither one no picture is shown.
        val bitmapShown = bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = item.title,
                modifier = Modifier.size(100.dp).clip(CircleShape),
            )
        }
        if (bitmapShown == null) {
            item.iconRes?.let { iconRes ->
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = item.title,
                    modifier = Modifier.size(100.dp).clip(CircleShape),
                )
            }
        }
        // A transparent Divider 32 dp wide serves as the horizontal gap between the picture and
        // the title.
        Divider(modifier = Modifier.width(32.dp), color = Color.Transparent)
        // A null title omits the text, and a present title is cut off after three lines.
        item.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                maxLines = 3,
                style = emphasize(MaterialTheme.typography.displayMedium),
            )
        }
    }
}

@Composable
public fun BillingTabRow(selectedIndex: Int, tabs: List<String>, actions: BillingActions) {
    AppTabRow(selectedIndex, Color.Transparent, Color.Transparent) {
        BillingTabs(tabs, selectedIndex, actions)
    }
}

@Composable
public fun ColorBar(backgroundColor: Color, lineColor: Color, height: Dp, width: Dp) {
    Canvas(
        modifier = Modifier
            .height(height)
            .width(width)
            .background(backgroundColor, RectangleShape)
            .clip(RectangleShape),
    ) {
        // drawRect with only a colour covers the whole canvas, drawn over the background colour.
        drawRect(lineColor)
    }
}

@Composable
public fun FullScreenRoute(route: ScreenRoute) {
    RouteContent(Modifier.fillMaxSize(), route)
}

@Composable
public fun BillingAccountList(billingAccounts: List<BillingAccount>, actions: BillingActions) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131034155), RectangleShape),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(billingAccounts) { account ->
            BillingAccountCard(account, actions)
        }
    }
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
public fun WheelPicker(
    modifier: Modifier,
    startIndex: Int,
    count: Int,
    rowCount: Int,
    size: DpSize,
    selectorProperties: SelectorProperties,
    onScrollFinished: (snappedIndex: Int) -> Int?,
    content: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    // The list starts scrolled to startIndex, and the snapper layout info reports which item is
    // currently snapped.
    val lazyListState = rememberLazyListState(startIndex)
    val snapperLayoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState = lazyListState)
    val isScrollInProgress = lazyListState.isScrollInProgress
    // Runs when scrolling stops and when count changes. The snapped index goes to
    // onScrollFinished; a non-null result jumps to that item without animation, and null leaves
    // the position alone.
    LaunchedEffect(isScrollInProgress, count) {
        if (!isScrollInProgress) {
            snapperLayoutInfo.currentItem?.index?.let { snappedIndex ->
                onScrollFinished(snappedIndex)?.let { lazyListState.scrollToItem(it) }
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The selector is a Surface one row tall, drawn behind the list at the centre of the Box,
        // so it sits under the middle row.
        if (selectorProperties.enabled().value) {
            val shape: Shape = selectorProperties.shape().value
            val color: Color = selectorProperties.color().value
            val border: BorderStroke? = selectorProperties.border().value
            Surface(
                modifier = Modifier.size(size.width, size.height / rowCount),
                shape = shape,
                color = color,
                border = border,
            ) {}
        }
        // Each row is size.height / rowCount tall, and the vertical padding is that height times
        // (rowCount - 1) / 2 in integer division, so the first and last items can reach the middle
        // row. Height 150 dp and rowCount 3 give 50 dp rows and 50 dp padding, and rowCount 4
        // still gives one row of padding.
        LazyColumn(
            modifier = Modifier
                .height(size.height)
                .width(size.width),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = size.height / rowCount * ((rowCount - 1) / 2)),
            flingBehavior = rememberSnapperFlingBehavior(lazyListState = lazyListState),
        ) {
            items(count) { index ->
                Box(
                    modifier = Modifier
                        .height(size.height / rowCount)
                        .width(size.width),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index)
                }
            }
        }
    }
}

@Composable
public fun WheelTimePicker(
    modifier: Modifier,
    startTime: LocalTime,
    minTime: LocalTime = LocalTime.MIN,
    maxTime: LocalTime = LocalTime.MAX,
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize,
    rowCount: Int = 3,
    textStyle: TextStyle,
    textColor: Color,
    selectorProperties: SelectorProperties,
    onSnappedTime: (LocalTime) -> Unit,
) {
    // The callback passes the snapped LocalTime to onSnappedTime and returns snappedIndex as its
    // result.
    DefaultWheelTimePicker(
        modifier,
        startTime,
        minTime,
        maxTime,
        timeFormat,
        size,
        rowCount,
        textStyle,
        textColor,
        selectorProperties,
    ) { snappedTime, _ ->
        onSnappedTime(snappedTime.snappedLocalTime)
        snappedTime.snappedIndex
    }
}

/**
 * Whether [position], in root coordinates, lies within the bounds of the attached [node].
 */
public fun containsOffset(node: DelegatableNode, position: Offset): Boolean {
    // A detached node, or one whose layout coordinates are detached, never contains a point.
    if (!node.node.isAttached) {
        return false
    }
    val coordinates = node.requireLayoutCoordinates()
    if (!coordinates.isAttached) {
        return false
    }
    val size = coordinates.size
    // The box is rebuilt in root space from the node's top-left corner and its size. A node at
    // (10, 20) sized 100 by 50 covers x 10..110 and y 20..70, edges included.
    val topLeft = coordinates.localToRoot(Offset.Zero)
    val left = topLeft.x
    val top = topLeft.y
    val bottom = size.height + top
    val x = position.x
    if (left <= x && x <= size.width + left) {
        val y = position.y
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

@Composable
public fun AnimatedBackground(style: BackgroundStyle) {
    val items: List<Any>
    val color: Color
    val shapes: List<Any>?
    when (style) {
        is DefaultBackground -> {
            // The default style uses a fixed grey and two particle shapes, while a custom style
            // supplies its own colour and passes no shapes.
            items = style.items
            color = Color(red = 77, green = 77, blue = 77)
            shapes = listOf(CircleParticle(), SquareParticle(16))
        }

        is CustomBackground -> {
            items = style.items
            color = style.color
            shapes = null
        }
    }
    AnimatedShapes(
        items,
        false,
        color,
        ParticleSize(1),
        false,
        0,
        shapes,
        ParticleSize(1),
        null,
        false,
        textSizeOf(40),
        0f,
        null,
    )
}

/**
 * Uses the same size thresholds as bitWidthFor and returns one mask per range, but throws for
 * sizes of 262143 or more instead of returning a value.
 */
public fun constraintMaskFor(value: Int): Int {
    return when {
        value < 8191 -> 262142
        value < 32767 -> 65534
        value < 65535 -> 32766
        value < 262143 -> 8190
        else -> throw IllegalArgumentException("Can't represent a size of $value in Constraints")
    }
}

/**
 * Returns a bit count per size range: 1000 gives 13, 10000 gives 15, 40000 gives 16 and 100000
 * gives 18. Larger sizes give 255, which packConstraints rejects through its 31-bit total.
 */
public fun bitWidthFor(value: Int): Int {
    return when {
        value < 8191 -> 13
        value < 32767 -> 15
        value < 65535 -> 16
        value < 262143 -> 18
        else -> 255
    }
}

public fun computeCropRects(
    fullSensorRect: Rect,
    isFrontCamera: Boolean,
    aspectRatio: Rational?,
    rotationDegrees: Int,
    scaleType: Int,
    layoutDirection: Int,
    useCaseSizes: HashMap<UseCase, Size>,
): HashMap<UseCase, Rect> {
    // A sensor rect with zero width or height throws IllegalArgumentException before any matrix
    // work.
    Preconditions.checkArgument(
        fullSensorRect.width() > 0 && fullSensorRect.height() > 0,
        "Cannot compute viewport crop rects zero sized sensor rect.",
    )
    val fullSensorRectF = RectF(fullSensorRect)
    val useCaseMatrices = HashMap<UseCase, Matrix>()
    var sensorIntersectionRect = RectF(fullSensorRect)
    // Each use case's output is fitted, centred, into the sensor, and its matrix is kept for the
    // mapping back at the end. For a 4000x3000 sensor at the origin, a 1920x1080 output scales by
    // min(2.083, 2.778) and maps to (0, 375, 4000, 2625). All these mapped rects are intersected.
    for ((useCase, size) in useCaseSizes) {
        val matrix = Matrix()
        val useCaseRect = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
        matrix.setRectToRect(useCaseRect, fullSensorRectF, Matrix.ScaleToFit.CENTER)
        useCaseMatrices[useCase] = matrix
        val useCaseSensorRect = RectF()
        matrix.mapRect(useCaseSensorRect, useCaseRect)
        sensorIntersectionRect.intersect(useCaseSensorRect)
    }
    // At 90 and 270 degrees the ratio is swapped, so 16:9 becomes 9:16. At any other rotation a
    // null aspectRatio throws at once; at 90 or 270, null passes only with scale type 3, because
    // the branch below dereferences it.
    val rotatedAspectRatio = if (rotationDegrees != 90 && rotationDegrees != 270) {
        Rational(aspectRatio!!.numerator, aspectRatio.denominator)
    } else if (aspectRatio == null) {
        null
    } else {
        Rational(aspectRatio.denominator, aspectRatio.numerator)
    }
    // Scale type 3 keeps the intersection of all use case rects as the viewport.
    if (scaleType != 3) {
        val matrix = Matrix()
        val viewPortRect = RectF(
            0f,
            0f,
            rotatedAspectRatio!!.numerator.toFloat(),
            rotatedAspectRatio.denominator.toFloat(),
        )
        // Scale types 0, 1 and 2 fit the aspect-ratio rect into the intersection aligned to its
        // start, centre or end; any other value apart from 3 throws.
        when (scaleType) {
            0 -> matrix.setRectToRect(viewPortRect, sensorIntersectionRect, Matrix.ScaleToFit.START)
            1 -> matrix.setRectToRect(viewPortRect, sensorIntersectionRect, Matrix.ScaleToFit.CENTER)
            2 -> matrix.setRectToRect(viewPortRect, sensorIntersectionRect, Matrix.ScaleToFit.END)
            else -> throw IllegalStateException("Unexpected scale type: $scaleType")
        }
        val viewPortRectInSensor = RectF()
        matrix.mapRect(viewPortRectInSensor, viewPortRect)
        // mirrored is true when layoutDirection is 1 or the camera is front-facing, but not when
        // both hold.
        val mirrored = (layoutDirection == 1) xor isFrontCamera
        // Depending on the rotation and mirroring pair, the fitted rect is kept, flipped
        // horizontally, flipped vertically or flipped both ways within the intersection. Rotations
        // other than 0, 90, 180 and 270 throw.
        sensorIntersectionRect =
            if ((rotationDegrees == 0 && !mirrored) || (rotationDegrees == 90 && mirrored)) {
                viewPortRectInSensor
            } else if ((rotationDegrees == 0 && mirrored) || (rotationDegrees == 270 && !mirrored)) {
                // Flips horizontally around the intersection's centre: with centre x 500 and a
                // fitted rect from 0 to 600, the result spans 400 to 1000.
                val centerX = sensorIntersectionRect.centerX()
                val doubleCenterX = centerX + centerX
                RectF(
                    doubleCenterX - viewPortRectInSensor.right,
                    viewPortRectInSensor.top,
                    doubleCenterX - viewPortRectInSensor.left,
                    viewPortRectInSensor.bottom,
                )
            } else if ((rotationDegrees == 90 && !mirrored) || (rotationDegrees == 180 && mirrored)) {
                val centerY = sensorIntersectionRect.centerY()
                val doubleCenterY = centerY + centerY
                RectF(
                    viewPortRectInSensor.left,
                    doubleCenterY - viewPortRectInSensor.bottom,
                    viewPortRectInSensor.right,
                    doubleCenterY - viewPortRectInSensor.top,
                )
            } else if ((rotationDegrees == 180 && !mirrored) || (rotationDegrees == 270 && mirrored)) {
                // Flips vertically first and then horizontally, which is a half-turn around the
                // intersection's centre.
                val centerY = sensorIntersectionRect.centerY()
                val doubleCenterY = centerY + centerY
                val flippedVertically = RectF(
                    viewPortRectInSensor.left,
                    doubleCenterY - viewPortRectInSensor.bottom,
                    viewPortRectInSensor.right,
                    doubleCenterY - viewPortRectInSensor.top,
                )
                val centerX = sensorIntersectionRect.centerX()
                val doubleCenterX = centerX + centerX
                RectF(
                    doubleCenterX - flippedVertically.right,
                    flippedVertically.top,
                    doubleCenterX - flippedVertically.left,
                    flippedVertically.bottom,
                )
            } else {
                throw IllegalArgumentException("Invalid argument: mirrored $mirrored rotation $rotationDegrees")
            }
    }
    val useCaseCropRects = HashMap<UseCase, Rect>()
    val mappedRect = RectF()
    val inverse = Matrix()
    // Each use case's matrix is inverted to bring the shared sensor-space rect back into that use
    // case's own coordinates, rounded to whole pixels. mappedRect is reused, but a new Rect is
    // stored for each use case.
    for ((useCase, matrix) in useCaseMatrices) {
        matrix.invert(inverse)
        inverse.mapRect(mappedRect, sensorIntersectionRect)
        val cropRect = Rect()
        mappedRect.round(cropRect)
        useCaseCropRects[useCase] = cropRect
    }
    return useCaseCropRects
}

public fun String.capitalize(): String {
    // Only a first letter from ASCII a to z is raised; an empty string, a leading digit or a word
    // like élan comes back unchanged.
    if (isEmpty()) {
        return this
    }
    val first = this[0]
    if (first in 'a'..'z') {
        return first.uppercaseChar() + substring(1)
    }
    return this
}

public fun LazyJavaResolverContext.withContainingDeclaration(
    containingDeclaration: ClassOrPackageFragmentDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner? = null,
): LazyJavaResolverContext {
    // The default type qualifiers come from the containing declaration's annotations and are
    // computed lazily on first use, without locking.
    val defaultTypeQualifiers = lazy(LazyThreadSafetyMode.NONE) {
        computeNewDefaultTypeQualifiers(containingDeclaration.annotations)
    }
    // A type parameter owner gets a new resolver built from this context and the containing
    // declaration; without one, the receiver's resolver is reused.
    val resolver = if (typeParameterOwner != null) {
        LazyJavaTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        typeParameterResolver
    }
    return LazyJavaResolverContext(components, resolver, defaultTypeQualifiers)
}
