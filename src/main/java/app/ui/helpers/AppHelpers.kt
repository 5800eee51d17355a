/*
 * Collects unrelated helpers: function-type handling over Kotlin type descriptors, trip point and
 * leg extraction, collection and bundle copying, and Jetpack Compose screens and rows. The type
 * helpers share one layout. createFunctionType writes parameter types first, then the receiver,
 * then the parameterNames entries, then the return type, and records the parameter count in an
 * annotation. getAnnotatedArity reads that count back, and the other readers slice n() by it. The
 * map-state helpers keep Parcelables in a nested "map_state" bundle, which copyMapOptions reads
 * and writes through them. The composables nest: renderPriceRow uses renderAmountCard and
 * renderDateTimeRow, renderPagerWithIndicator uses renderPageIndicator and renderOverlay, and
 * renderDamageSheet drives renderDamageSheetContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui.helpers

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.DecelerateInterpolator
import activity.BaseActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import cards.CardItem
import cards.CardItemContent
import coil.compose.AsyncImage
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.GalsaLiaEnergyForm
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImageCoordinate
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.PointsTransaction
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.Trip
import com.google.android.gms.common.internal.Preconditions
import components.AppCard
import components.AppImage
import components.PrimaryButton
import components.SheetScaffold
import components.SituationItem
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.ViewComponentManager
import damage.DamageSheetBody
import damage.DamageSheetState
import damage.DamageSheetTitle
import damage.DamageViewModel
import damage.DoneButton
import damage.EmptyDamageState
import damage.FinishedDamageState
import damage.IdleDamageState
import damage.NoDamageActions
import damage.OverviewActions
import damage.OverviewDamageState
import damage.ReportingActions
import damage.ReportingDamageState
import damage.drawDamageAreas
import damage.handleAreaTaps
import display.DisplayItem
import display.ItemIcon
import display.LabeledActionContent
import fragment.BaseDialogFragment
import fragment.BaseFragment
import image.decodeBitmap
import indicator.drawLoadingDots
import indicator.drawPageDots
import app.favorites.LockApiContext
import io.reactivex.rxjava3.internal.util.AtomicThrowable
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import menu.MenuItem
import okio.Buffer
import pager.PagerPage
import app.model.PointsTransactionWrapper
import price.formatPrice
import products.ProductCardContent
import spendings.SpendingsContent
import spendings.SpendingsPeriod
import spendings.SpendingsViewModel
import style.SurfaceStyle
import text.withEmphasis
import text.withSecondaryTone
import theme.LocalAppColors
import topbar.TopBarContent
import trip.DestinationPoint
import trip.OriginPoint
import trip.TripPoint
import trip.WaypointPoint
import util.DateUtils
import java.io.EOFException
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import androidx.compose.runtime.internal.composableLambdaInstance

object AppHelpers {
    /**
     * Returns 0 when the type has no annotation under StandardNames.FqNames.q. Otherwise it reads
     * the StandardNames.e entry of that annotation's values and converts it to Int. Map.getValue
     * throws NoSuchElementException when that entry is missing, and the cast throws when the entry
     * is not an rk.k_2.
     */
    fun KotlinType.getAnnotatedArity(): Int {
        val annotation = this.annotations.t(StandardNames.FqNames.q) ?: return 0
        val count = annotation.b().getValue(StandardNames.e) as rk.k_2
        return (count.a as Number).toInt()
    }

    /**
     * For 2 parameterTypes, a receiver and 1 parameterNames entry, the list is sized 2 + 1 + 1 + 1
     * = 5 and filled as [p0, p1, receiver, name0, return]. The arity is 4, so a non-suspend type
     * resolves "Function4" through builtIns.j and a suspend type goes through builtIns.v(4).
     */
    fun createFunctionType(
        builtIns: KotlinBuiltIns,
        annotations: Annotations,
        receiverType: KotlinType?,
        parameterTypes: List<KotlinType>,
        parameterNames: ArrayList<KotlinType>,
        returnType: KotlinType,
        isSuspend: Boolean
    ): SimpleType {
        val argumentTypes = ArrayList<TypeProjection>(
            parameterTypes.size + parameterNames.size + (if (receiverType != null) 1 else 0) + 1
        )
        // Parameter types take indices 0 through count - 1, which is the range
        // getValueParameterTypes slices.
        argumentTypes.addAll(parameterTypes.map { om.d_2.U(it) })
        if (receiverType != null) {
            // The receiver lands at the index equal to the parameter count, which is where
            // getAnnotatedParameterType looks for it.
            argumentTypes.add(om.d_2.U(receiverType))
        }
        argumentTypes.addAll(parameterNames.map { om.d_2.U(it) })
        // The return type is always last, and getNonReceiverParameters stops just before it.
        argumentTypes.add(om.d_2.U(returnType))

        // Counts every argument except the return type. For the example above this is 1 + 2 + 1 =
        // 4.
        val n = parameterNames.size + parameterTypes.size + if (receiverType != null) 1 else 0
        val fqName = if (isSuspend) builtIns.v(n) else builtIns.j("Function$n")

        var typeAnnotations = annotations
        if (receiverType != null) {
            val extensionAnnotation = StandardNames.FqNames.p
            // The receiver annotation is added only when it is absent, so a caller that already
            // supplies it does not get a duplicate.
            if (!typeAnnotations.p(extensionAnnotation)) {
                val withExtension = typeAnnotations + BuiltInAnnotationDescriptor(builtIns, extensionAnnotation, emptyMap())
                typeAnnotations = if (withExtension.isEmpty()) Annotations.a else AnnotationsImpl(0, withExtension)
            }
        }
        if (parameterTypes.isNotEmpty()) {
            val count = parameterTypes.size
            val countAnnotation = StandardNames.FqNames.q
            // When the given annotations already carry a count annotation, it is kept as is.
            // getAnnotatedArity then returns that value rather than parameterTypes.size. With no
            // parameter types, no count is recorded and the arity reads as 0.
            if (!typeAnnotations.p(countAnnotation)) {
                val arguments = mapOf(StandardNames.e to rk.k_2(count))
                val withCount = typeAnnotations + BuiltInAnnotationDescriptor(builtIns, countAnnotation, arguments)
                typeAnnotations = if (withCount.isNotEmpty()) AnnotationsImpl(0, withCount) else Annotations.a
            }
        }
        // Builds the type from the combined annotations, the resolved class name and the argument
        // list in the order built above.
        return KotlinTypeFactory.q(TypeAttributesKt.toDefaultAttributes(typeAnnotations), fqName, argumentTypes)
    }

    fun KotlinType.getNameFromAnnotation(): Name? {
        // Returns null when the annotation is absent, its first value is not an rk.x_2, that value
        // is null, or Name.f rejects it.
        val annotation = this.annotations.t(StandardNames.FqNames.r) ?: return null
        // Only the first value among the annotation's arguments is consulted; any later values are
        // ignored.
        val str = annotation.b().values.firstOrNull() as? rk.x_2 ?: return null
        val value = str.a as String? ?: return null
        if (!Name.f(value)) return null
        return Name.e(value)
    }

    fun KotlinType.getValueParameterTypes(): List<KotlinType> {
        // Kotlin's assert runs only when JVM assertions are enabled, so a non-function type can
        // otherwise reach the slicing below.
        assert(this.isFunctionType())
        val arity = getAnnotatedArity()
        // With arity 0, n() is never touched. For arity 2, entries 0 and 1 are returned. subList
        // throws IndexOutOfBoundsException if the recorded arity exceeds the argument count.
        if (arity == 0) return emptyList()
        return this.n().subList(0, arity).map { it.b() }
    }

    /**
     * Returns null for anything that is not an ClassDescriptor passing KotlinBuiltIns.H with a non-empty fqName.
     * Otherwise the kind is looked up by class name and package name.
     */
    fun getBuiltInKind(descriptor: ClassifierDescriptor): FunctionTypeKind? {
        if (descriptor !is ClassDescriptor) return null
        if (!KotlinBuiltIns.H(descriptor)) return null
        val fqName = tk.d_2.h(descriptor)
        if (!fqName.d() || fqName.a.isEmpty()) return null
        val kindExtractor = FunctionTypeKindExtractor.c
        val packageName = fqName.g().e()
        val className = fqName.f().b()
        // Yields null when the extractor finds no kind for this class and package pair.
        return kindExtractor.a(className, packageName)?.a
    }

    /**
     * Keeps one entry per waypoint, including null legs, and then the destination's leg only when
     * it is non-null. Waypoint legs [L1, null, L2] with destination leg D give [L1, null, L2, D].
     * Without a destination leg the result is [L1, null, L2].
     */
    val Trip.waypointLegs: ArrayList<Leg?>
        get() {
            val waypointLegs = ArrayList<Leg?>(this.waypoints.map { it.leg })
            waypointLegs.addAll(listOfNotNull(this.destination.leg))
            return waypointLegs
        }

    /**
     * Obtains an access token from tokenProvider and runs the six-argument fetchLocks call inside
     * the lambda with it. That call cannot match this five-parameter extension, so it resolves to
     * an overload that takes the token first.
     */
    suspend fun LockApiContext.fetchLocks(
        username: String? = null,
        token: String? = null,
        locales: List<String>? = null,
        offset: Int? = null,
        limit: Int? = null
    ): Any? = tokenProvider.withValidatedAccessToken(null) { accessToken ->
        fetchLocks(accessToken, username, token, locales, offset, limit)
    }

    /**
     * Returns null unless the receiver annotation is present. With 2 parameter types the receiver
     * sits at index 2, right after them, as createFunctionType placed it.
     */
    fun KotlinType.getAnnotatedParameterType(): KotlinType? {
        assert(this.isFunctionType())
        if (this.annotations.t(StandardNames.FqNames.p) == null) return null
        val arity = this.getAnnotatedArity()
        return this.n()[arity].b()
    }

    /**
     * Skips the counted parameter types and, when present, the receiver, then drops the final
     * return type. With 2 parameters, a receiver, 2 parameterNames entries and a return (6
     * arguments), this returns subList(3, 5). The list is empty when nothing sits between the
     * receiver and the return.
     */
    fun KotlinType.getNonReceiverParameters(): List<TypeProjection> {
        assert(this.isFunctionType())
        val arguments = this.n()
        val arity = getAnnotatedArity()
        // The adjustment is 1 only for a function type carrying the receiver annotation; otherwise
        // no receiver slot is skipped.
        val receiverAdjustment = if (!isFunctionType() || annotations.t(StandardNames.FqNames.p) == null) {
            0
        } else 1
        val fromIndex = arity + receiverAdjustment
        return arguments.subList(fromIndex, arguments.size - 1)
    }

    fun horizontalScrollModifier(state: ScrollState): Modifier = Modifier.horizontalScroll(state)

    fun KotlinType.isFunctionType(): Boolean {
        // A type whose q().j() is null is never treated as a function type.
        val descriptor = this.q().j() ?: return false
        val kind = getBuiltInKind(descriptor)
        // Suspend kinds count as function types here too, while isSuspendFunctionType accepts only
        // FunctionTypeKind.SuspendFunction.c.
        return kind == FunctionTypeKind.Function.c || kind == FunctionTypeKind.SuspendFunction.c
    }

    val Context.isGetContextFixDisabled: Boolean
        get() {
            // The result of this call is discarded, but the cast still runs, and it throws
            // ClassCastException if the component is not a di.ApplicationComponent.
            A.l_2.M(FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java, y.c_2.d0(this.applicationContext)) as di.ApplicationComponent
            val provider = Cf.z_2.Z
            // Throws IllegalStateException when provider.X exceeds 1, so at most one bound value
            // is accepted.
            check(provider.X <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
            // Returns true when nothing is bound; otherwise it returns the first bound value as a
            // Boolean.
            return if (provider.isEmpty()) true else (provider.iterator() as Cf.l_2).next() as Boolean
        }

    /**
     * True when the point has a non-empty wait, a positive distance, or a parsed travel duration
     * above zero seconds, checked in that order. A null point reaches the duration check with a
     * null argument. It is false unless parseDuration returns a positive duration for that.
     */
    val TripPoint?.isLegMeaningful: Boolean
        get() {
            val wait = this?.wait
            if (wait != null && wait.length > 0) return true
            // A missing leg or distance counts as 0, so only a strictly positive distance passes.
            val distance = this?.leg?.distanceInMeters ?: 0L
            if (distance > 0L) return true
            val duration = DateUtils.parseDuration(this?.leg?.travelDuration)
            // A null parse result counts as 0 seconds. A parsed duration of 300 seconds makes the
            // leg meaningful.
            return (duration?.seconds ?: 0L) > 0L
        }

    // Samples at most 64 bytes / 16 code points and rejects control characters other than whitespace.
    fun Buffer.looksLikePlainText(): Boolean {
        try {
            val prefix = Buffer()
            // Caps the sample at 64 bytes, so a 10-byte buffer copies all 10 bytes and a 500-byte
            // buffer copies the first 64.
            val byteCount = if (this.b > 64L) 64L else this.b
            this.J(prefix, 0L, byteCount)
            for (i in 0 until 16) {
                // Stops early once the copied prefix runs out, so a short buffer is judged only on
                // what it holds. An empty buffer returns true.
                if (prefix.F()) break
                val codePoint = prefix.u0()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    /**
     * Narrower than isFunctionType: only the suspend kind passes, and a null descriptor gives
     * false.
     */
    fun KotlinType.isSuspendFunctionType(): Boolean {
        val descriptor = this.q().j()
        val kind = if (descriptor != null) getBuiltInKind(descriptor) else null
        return kind == FunctionTypeKind.SuspendFunction.c
    }

    /**
     * Keeps the original order and drops both null entries and entries equal to wk.m_2.b. An input
     * of [null, wk.m_2.b] yields an empty list.
     */
    fun filterNonDefault(scopes: ArrayList<wk.n_2?>): SmartList<wk.n_2> {
        val result = SmartList<wk.n_2>()
        for (scope in scopes) {
            if (scope != null && scope != wk.m_2.b) {
                result.add(scope)
            }
        }
        return result
    }

    fun <T> Bf.e_2<T>.wrapSerializable(): Bf.e_2<T> {
        // Instances that are already Bf.g_2 or Bf.f_2 come back unchanged, so repeated calls never
        // nest wrappers.
        if (this is Bf.g_2 || this is Bf.f_2) {
            return this
        }
        // Serializable values are wrapped in Bf.f_2. Any other value goes into a new Bf.g_2 whose
        // a field holds it.
        return if (this is Serializable) Bf.f_2(this) else Bf.g_2<T>().also { it.a = this }
    }

    /**
     * costHint works as a 0/1 guard. Only the caller that moves it from 0 to 1 calls d(value). The
     * get() check skips the compareAndSet when the guard is visibly held. If two threads both see
     * 0, only one compareAndSet succeeds, and the other returns false at once.
     */
    fun <T> lm.a_2<T>.tryAcquireAndAdd(value: T, costHint: AtomicInteger, errors: AtomicThrowable): Boolean {
        if (costHint.get() == 0 && costHint.compareAndSet(0, 1)) {
            d(value)
            // Returns true when the counter drops back to 0. Any other value means it was raised
            // in the meantime, so errors.h(this) is called and the method returns false.
            if (costHint.decrementAndGet() == 0) return true
            errors.h(this)
        }
        return false
    }

    @Composable
    fun rememberSavedObject(): ScrollState {
        return rememberScrollState()
    }

    /**
     * A new SurfaceStyle is built on every call, and nothing is remembered across recompositions.
     * The default fill is the theme's primary color at 20% alpha, and the default border is 1dp in
     * full primary.
     */
    @Composable
    fun rememberSurfaceStyle(
        visible: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = LocalAppColors.current.primary.copy(alpha = 0.2f),
        border: BorderStroke = BorderStroke(1.dp, LocalAppColors.current.primary)
    ): SurfaceStyle {
        return SurfaceStyle(visible, shape, color, border)
    }

    // Applies fake bold / italic when the loaded font cannot provide the requested weight or style.
    fun adjustTypefaceForWeight(synthesis: Int, typeface: Any, font: Font, weight: FontWeight, style: Int): Any {
        // Values that are not a Typeface are returned untouched, with no synthesis attempted.
        if (typeface !is Typeface) {
            return typeface
        }
        val bold = FontWeight.d
        // Weight is synthesized only when synthesis flag 1 or 2 is set and the font's weight
        // differs from the request. The request must also be at least the weight held in bold, and
        // the font's own weight must be below it. A lighter request is never faked.
        val synthesizeWeight = (FontSynthesis.a(synthesis, 1) || FontSynthesis.a(synthesis, 2)) &&
            font.a() != weight && weight.a(bold) >= 0 && font.a().a < bold.a
        // Style is synthesized when flag 1 or 3 is set and the requested style differs from the
        // font's own.
        val synthesizeStyle = (FontSynthesis.a(synthesis, 1) || FontSynthesis.a(synthesis, 3)) &&
            !FontStyle.a(style, font.c())
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface
        }
        // Falls back to the font's own weight when only the style is synthesized.
        val finalWeight = if (synthesizeWeight) weight.a else font.a().a
        // Italic follows the requested style when style is synthesized, otherwise the font's own
        // style.
        val italic = if (synthesizeStyle) FontStyle.a(style, 1) else FontStyle.a(font.c(), 1)
        return B1.P.a.a(typeface, finalWeight, italic)
    }

    fun <T> List<T>.toUnmodifiableList(): List<T> {
        // Sizes 0 and 1 use the standard empty and single-element lists. Larger lists are copied
        // into a new ArrayList before wrapping, so later changes to the source do not show
        // through.
        return when (this.size) {
            0 -> emptyList()
            1 -> listOf(this.first())
            else -> Collections.unmodifiableList(ArrayList(this))
        }
    }

    fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
        return when (this.size) {
            0 -> emptyMap()
            // A single entry becomes a one-entry map. Larger maps are copied into a LinkedHashMap,
            // which keeps the source's iteration order.
            1 -> this.entries.first().toPair().toMap()
            else -> Collections.unmodifiableMap(LinkedHashMap(this))
        }
    }

    /**
     * Filtering happens before legs are read, and points without a leg are dropped either way.
     * Points A (leg L1, meaningful), B (leg L2, not meaningful) and C (no leg) give [L1, L2]
     * without filtering and [L1] with it.
     */
    fun ArrayList<TripPoint>.extractLegs(onlyMeaningful: Boolean): ArrayList<Leg> {
        var sourceList = this
        if (onlyMeaningful) {
            sourceList = ArrayList(sourceList.filter { it.isLegMeaningful })
        }
        return ArrayList(sourceList.mapNotNull { it.leg })
    }

    /**
     * Uses every point built by buildTripPoints, with no meaningfulness filter.
     */
    val Trip.allLegs: ArrayList<Leg>
        get() = buildTripPoints().extractLegs(false)

    /**
     * Each wrapper gets a fresh random UUID, so the same transaction gets a different id on every
     * call. Input order is kept.
     */
    fun List<PointsTransaction>.toPointsHistoryItems(): ArrayList<PointsTransactionWrapper> = ArrayList(
        this.map {
            PointsTransactionWrapper(
                id = UUID.randomUUID().toString(),
                amount = it.amount,
                date = it.date,
                label = it.label
            )
        }
    )

    @Composable
    fun renderOverlay(modifier: Modifier, onClick: () -> Unit) {
        // The close icon has no content description.
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * Points are ordered origin first, then the non-null waypoints in their order, then the
     * destination. A missing origin or destination is simply left out, so a trip with 3 waypoints
     * yields between 3 and 5 points.
     */
    fun Trip.buildTripPoints(): ArrayList<TripPoint> {
        val points = ArrayList<TripPoint>()
        val origin = this.origin
        val originPoint = if (origin != null) {
            origin.description
            OriginPoint(
                origin.address, null, origin.bikesharingStation, origin.coordinate, origin.departure, null,
                origin.locationGroupId, origin.name, origin.parking, origin.tspId, null,
                origin.departure.stop?.platform, null
            )
        } else {
            null
        }
        if (originPoint != null) {
            points.add(originPoint)
        }
        points.addAll(this.waypoints.mapNotNull { waypoint ->
            if (waypoint != null) {
                waypoint.description
                WaypointPoint(
                    waypoint.address, waypoint.arrival, waypoint.bikesharingStation, waypoint.coordinate,
                    waypoint.departure, waypoint.leg, waypoint.locationGroupId, waypoint.name, waypoint.parking,
                    waypoint.tspId, waypoint.wait, waypoint.departure?.stop?.platform, waypoint.pointOfInterest
                )
            } else {
                null
            }
        })
        val destination = this.destination
        val destinationPoint = if (destination != null) {
            destination.description
            DestinationPoint(
                destination.address, destination.arrival, destination.bikesharingStation, destination.coordinate,
                null, destination.leg, destination.locationGroupId, destination.name, destination.parking,
                destination.tspId, null, null, null
            )
        } else {
            null
        }
        if (destinationPoint != null) {
            points.add(destinationPoint)
        }
        return points
    }

    fun packFloatPair(a: Float, b: Float): Long {
        val aBits = a.toRawBits().toLong()
        val bBits = b.toRawBits().toLong()
        // a fills the high 32 bits and b the low 32. toLong() sign-extends negative raw bits:
        // -1.0f has Int bits 0xBF800000 and becomes 0xFFFFFFFFBF800000. The mask keeps only the
        // low word so it cannot overwrite a's bits. For a, shl 32 already pushes the extended bits
        // out.
        return (aBits shl 32) or (bBits and 0xFFFFFFFF)
    }

    fun withVerticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    fun Context.createDensityInfo(): J1.d_2 {
        // Both values are read from the current resources at call time, so the result follows the
        // configuration in effect at that moment.
        val fontScale = resources.configuration.fontScale
        val density = resources.displayMetrics.density
        // Falls back to J1.l_2(fontScale) when FontScaleConverterFactory.a returns null.
        return J1.d_2(density, fontScale, FontScaleConverterFactory.a(fontScale) ?: J1.l_2(fontScale))
    }

    /**
     * The class loader is set on both the outer and the nested bundle before reading, so the
     * stored Parcelable's class can be resolved. Preconditions.checkNotNull throws when no loader
     * is available. Returns null when there is no "map_state" bundle or no entry under subKey.
     */
    fun getMapStateParcelable(subKey: String, bundle: Bundle): Parcelable? {
        val loader = AppHelpers::class.java.classLoader
        Preconditions.checkNotNull(loader)
        bundle.classLoader = loader
        val nested = bundle.getBundle("map_state") ?: return null
        nested.classLoader = loader
        return nested.getParcelable(subKey)
    }

    @Composable
    fun showPopup(onDismissRequest: () -> Unit, properties: N1.s_2, content: @Composable () -> Unit) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        val parentComposition = rememberCompositionContext()
        val currentContent = rememberUpdatedState(content)
        // rememberSaveable keeps the same popup id across recreation of the hosting screen.
        val popupId = rememberSaveable { UUID.randomUUID() }
        // The layout is rebuilt only when view or density changes. Changes to onDismissRequest,
        // properties or layoutDirection reach the existing layout through the SideEffect below
        // instead.
        val popupLayout = remember(view, density) {
            N1.w_2(onDismissRequest, properties, view, layoutDirection, density, popupId).also { layout ->
                val composeView = layout.m
                composeView.setParentCompositionContext(parentComposition)
                // The popup's content wraps currentContent, which rememberUpdatedState keeps
                // current, so a new content lambda shows up without rebuilding the layout.
                composeView.e0.value = composableLambdaInstance(488261145, true, D6.c_2(3, currentContent))
                composeView.g0 = true
                // The composition is created only after the parent composition context has been
                // set above. Without it, this check fails unless the view is already attached to a
                // window.
                check(composeView.d_3 != null || composeView.isAttachedToWindow) {
                    "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
                }
                composeView.d()
            }
        }
        // Keyed on popupLayout, so the effect restarts whenever a new layout is created.
        DisposableEffect(popupLayout, N1.b_2(popupLayout, 0))
        // Runs after every successful composition with the latest dismiss callback, properties and
        // layout direction.
        SideEffect(Ba.a_2(popupLayout, onDismissRequest, properties, layoutDirection, 4))
    }

    fun Bundle.putMapStateParcelable(subKey: String, value: Parcelable) {
        val loader = AppHelpers::class.java.classLoader
        Preconditions.checkNotNull(loader)
        classLoader = loader
        // Reuses the existing "map_state" bundle so entries under other sub-keys survive. The
        // bundle is written back because a newly created one is not yet stored.
        val nested = getBundle("map_state") ?: Bundle()
        nested.classLoader = loader
        nested.putParcelable(subKey, value)
        putBundle("map_state", nested)
    }

    fun copyMapOptions(source: Bundle?, target: Bundle?) {
        // Does nothing when either bundle is null.
        if (source == null || target == null) {
            return
        }
        getMapStateParcelable("MapOptions", source)?.let {
            target.putMapStateParcelable("MapOptions", it)
        }
        getMapStateParcelable("StreetViewPanoramaOptions", source)?.let {
            target.putMapStateParcelable("StreetViewPanoramaOptions", it)
        }
        getMapStateParcelable("camera", source)?.let {
            target.putMapStateParcelable("camera", it)
        }
        // containsKey is checked rather than the value, so a stored null "position" is copied as
        // null.
        if (source.containsKey("position")) {
            target.putString("position", source.getString("position"))
        }
        // The flag is copied only when the source holds the key, and false is used if the stored
        // value cannot be read as a Boolean.
        if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            target.putBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
            )
        }
    }

    @Composable
    fun renderDateTimeRow(modifier: Modifier, time: OffsetDateTime) {
        // The date is formatted again only when time changes; other recompositions reuse the
        // stored text.
        val formattedDate = remember(time) {
            mutableStateOf(DateUtils.formatDate(time.toLocalDate()))
        }
        Column(modifier = modifier, verticalArrangement = Arrangement.Bottom) {
            // The label gets a colon appended, and both lines are right-aligned and stacked at the
            // bottom of the column.
            Text(
                text = stringResource(2131886369) + ":",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = formattedDate.value,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    @Composable
    fun renderCard(item: CardItem, value: Float?, onClick: () -> Unit, onValueChange: (Float) -> Unit) {
        AppCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
            shape = RoundedCornerShape(2.dp),
            elevation = 2.dp
        ) {
            // The final false argument is passed the same way for every card.
            CardItemContent(onClick, item, value, onValueChange, false)
        }
    }

    @Composable
    fun renderPagerWithIndicator(initialPage: Int, items: ArrayList<Any>, onClose: () -> Unit) {
        // The page count is read from items.size each time the pager asks for it.
        val pagerState = rememberPagerState(initialPage = initialPage) { items.size }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            Column(
                modifier = Modifier.fillMaxWidth().background(colorResource(2131034191), RectangleShape),
                verticalArrangement = Arrangement.Center
            ) {
                // The equal-weight spacers above and below center the pager vertically in the
                // column.
                Spacer(Modifier.weight(1f))
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                    PagerPage(items, pagerState, page)
                }
                Spacer(Modifier.weight(1f))
            }
            // The dot indicator is shown only when there is more than one page.
            if (items.size > 1) {
                renderPageIndicator(
                    modifier = Modifier.height(50.dp).fillMaxWidth().align(Alignment.BottomCenter),
                    pagerState = pagerState,
                    pageCount = pagerState.pageCount
                )
            }
            // The close button is placed last in the Box, so it draws above the pager at the top
            // end.
            renderOverlay(Modifier.padding(6.dp).align(Alignment.TopEnd), onClose)
        }
    }

    @Composable
    fun renderPageIndicator(
        modifier: Modifier,
        pagerState: PagerState,
        pageCount: Int,
        activeColor: Color = Color.White,
        dotSize: Dp = 4.dp,
        selectedDotSize: Dp = 5.5.dp,
        visibleDots: Int = 5,
        edgeDots: Int = 1,
        spacing: Dp = 10.dp
    ) {
        val interpolator = remember { DecelerateInterpolator() }
        // Dot sizes and spacing are converted to whole pixels with the current density before
        // drawing.
        val dotSizePx = with(LocalDensity.current) { dotSize.roundToPx() }
        val selectedDotSizePx = with(LocalDensity.current) { selectedDotSize.roundToPx() }
        val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
        // Wraps the current page into range: page 7 with 5 pages gives 2. pageCount must be above
        // zero, because integer modulo by zero throws ArithmeticException.
        val selectedPage = remember { derivedStateOf { pagerState.currentPage % pageCount } }
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.fillMaxWidth()) {
                drawPageDots(
                    pageCount, selectedPage, pagerState, dotSizePx, spacingPx, activeColor,
                    selectedDotSizePx, visibleDots, interpolator, edgeDots
                )
            }
        }
    }

    @Composable
    fun renderLabeledAction(
        modifier: Modifier,
        displayName: String,
        item: DisplayItem,
        icon: ItemIcon,
        onClick: ((DisplayItem) -> Unit)?
    ) {
        // Clicks are disabled when onClick is null, and an enabled click passes this item to the
        // callback.
        AppCard(
            modifier = modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke(item) },
            shape = RoundedCornerShape(12.dp)
        ) {
            LabeledActionContent(displayName, item, onClick, icon)
        }
    }

    @Composable
    fun renderProductCard(
        product: ProductBase,
        onClick: (ProductBase) -> Unit,
        onDetailsClick: (ProductBase) -> Unit = {}
    ) {
        // The image is decoded again only when product.image changes, not on every recomposition.
        val bitmap = remember(product.image) {
            decodeBitmap(product.image)
        }
        AppCard(
            modifier = Modifier.fillMaxWidth().clickable { onClick(product) },
            shape = RoundedCornerShape(12.dp)
        ) {
            ProductCardContent(bitmap, product, onDetailsClick)
        }
    }

    @Composable
    fun renderListItem(item: MenuItem, isSelected: Boolean, onClick: (MenuItem) -> Unit) {
        // padding comes before clickable, so only the area inside the padding responds to taps.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp).clickable { onClick(item) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = item.title,
                modifier = Modifier.padding(8.dp)
            )
            Text(text = item.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        }
        // A selected item gets a separator line with 12dp of transparent space above and below it.
        if (isSelected) {
            Divider(modifier = Modifier.height(12.dp), color = Color.Transparent)
            Divider(color = colorResource(2131035110))
            Divider(modifier = Modifier.height(12.dp), color = Color.Transparent)
        }
    }

    @Composable
    fun renderTopBar(
        title: String,
        actions: (@Composable () -> Unit)? = null,
        onBackPressed: () -> Unit
    ) {
        // The bar color comes from a color resource, with zero tonal elevation.
        Surface(color = colorResource(2131034353), tonalElevation = 0.dp) {
            TopBarContent(onBackPressed, title, actions)
        }
    }

    @Composable
    fun renderSituations(situations: List<Situation>, onSituationClick: (Situation) -> Unit) {
        // Uses the remembered ScrollState from rememberSavedObject, so the list scrolls vertically
        // and keeps its position across recompositions.
        Column(
            modifier = withVerticalScroll(Modifier.fillMaxWidth(), rememberSavedObject()).padding(top = 6.dp)
        ) {
            for (situation in situations) {
                SituationItem(
                    situation,
                    0,
                    RectangleShape,
                    dimensionResource(2131099755),
                    onClick = { onSituationClick(situation) }
                )
                // A 1dp separator follows every situation, including the last one.
                Spacer(
                    Modifier.fillMaxWidth().height(1.dp).background(colorResource(2131035110), RectangleShape)
                )
            }
        }
    }

    @Composable
    fun renderDamageSheetContent(
        state: DamageSheetState,
        onDismiss: () -> Unit,
        onNoNewDamageClick: () -> Unit,
        onDismissSheet: () -> Unit,
        onReportDamagesClick: () -> Unit,
        onPartClick: (GreenwheelsVehiclePart) -> Unit,
        onUploadComplete: () -> Unit,
        onUploadStarted: () -> Unit,
        onUploadFailed: () -> Unit
    ) {
        // IdleDamageState and EmptyDamageState are compared by equality and share the no-damage
        // actions. Overview, reporting and finished states each get their own bar, and any other
        // state gets none.
        val bottomBar: (@Composable () -> Unit)? = if (state == IdleDamageState || state == EmptyDamageState) {
            { NoDamageActions(onUploadFailed, state) }
        } else if (state is OverviewDamageState) {
            { OverviewActions(state, onDismissSheet) }
        } else if (state is ReportingDamageState) {
            { ReportingActions(state, onDismissSheet, onUploadComplete, onUploadStarted) }
        } else if (state is FinishedDamageState) {
            { DoneButton(onClick = onDismiss) }
        } else {
            null
        }
        // Overview and reporting states get zero content padding; every other state passes null.
        val contentPadding = if (state is OverviewDamageState || state is ReportingDamageState) {
            PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        } else {
            null
        }
        SheetScaffold(
            title = "",
            navigationIcon = { renderOverlay(Modifier, onDismiss) },
            titleContent = { DamageSheetTitle(state, onNoNewDamageClick) },
            bottomBar = bottomBar,
            contentPadding = contentPadding
        ) {
            DamageSheetBody(state, onPartClick, onReportDamagesClick)
        }
    }

    @Composable
    fun renderDamageSheet(
        viewModel: DamageViewModel,
        onBack: () -> Unit,
        bookingId: String,
        tspId: String,
        onUploadComplete: () -> Unit,
        onUploadStarted: () -> Unit,
        onUploadFailed: () -> Unit
    ) {
        val state = viewModel.state.collectAsState()
        // Keyed on Unit, so loading runs once when the sheet enters composition and does not rerun
        // if bookingId or tspId changes later.
        LaunchedEffect(Unit) {
            viewModel.load(bookingId, tspId)
        }
        // In the finished state, dismissing leaves through onBack. Otherwise it goes to the view
        // model's onDismissSheet.
        val onDismiss: () -> Unit = {
            if (state.value is FinishedDamageState) onBack() else viewModel.onDismissSheet()
        }
        val onBackPress = remember(onDismiss) { { onDismiss() } }
        // Back presses and the close button both go through the same onDismiss.
        BackHandler(onBack = onBackPress)
        renderDamageSheetContent(
            state.value,
            onDismiss,
            viewModel::onNoNewDamageClick,
            viewModel::onDismissSheet,
            viewModel::onReportDamagesClick,
            viewModel::onPartClicked,
            onUploadComplete,
            onUploadStarted,
            onUploadFailed
        )
    }

    @Composable
    fun renderMap(
        inputKey: Int = 0,
        url: String,
        areas: List<Any?>,
        selectedAreas: List<Any?> = emptyList(),
        onAreaClick: ((Any?) -> Unit)? = null,
        onAreaLongClick: ((Any?) -> Unit)? = null
    ) {
        // Shared between the draw step and the tap handler, so both use the same image size.
        val imageSize = remember { mutableStateOf<Any?>(null) }
        val modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                drawContent()
                drawDamageAreas(areas, imageSize)
            }
            .pointerInput(inputKey) {
                handleAreaTaps(areas, onAreaClick, onAreaLongClick, selectedAreas, imageSize)
            }
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(2131165747),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun renderPriceRow(
        onClick: () -> Unit,
        categoryTitle: String,
        amount: Double?,
        currency: Currency,
        time: OffsetDateTime?
    ) {
        AppCard(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
            Column {
                // The amount card sits above the action button in the same card.
                renderAmountCard(categoryTitle, amount, currency, time)
                renderActionButton(onClick)
            }
        }
    }

    @Composable
    fun renderSpendingsScreen(
        viewModel: SpendingsViewModel = run {
            // Throws IllegalStateException with this message when no ViewModelStoreOwner is
            // available.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val model = hiltViewModel<SpendingsViewModel>()
            // The Hilt view model is attached to the owner when it is a BaseActivity, BaseFragment
            // or BaseDialogFragment. For an NavBackStackEntry owner the context decides: a ViewComponentManager.FragmentContextWrapper wrapper is
            // unwrapped to its base BaseActivity. Any other owner leaves the model unattached.
            when (owner) {
                is BaseActivity -> owner.attachViewModel(model)
                is BaseFragment -> owner.attachViewModel(model)
                is BaseDialogFragment -> owner.attachViewModel(model)
                is NavBackStackEntry -> {
                    val context = LocalContext.current
                    if (context is ViewComponentManager.FragmentContextWrapper) {
                        val baseContext = context.baseContext
                        if (baseContext is BaseActivity) {
                            baseContext.attachViewModel(model)
                        }
                    } else if (context is BaseActivity) {
                        context.attachViewModel(model)
                    }
                }
            }
            model
        },
        onBackPressed: () -> Unit,
        period: SpendingsPeriod,
        onNavigateToSpendingsDetails: (String, String) -> Unit
    ) {
        // Refreshes once when the screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.refresh()
        }
        // Runs in its own coroutine, separate from the refresh effect, and forwards each emitted
        // pair to the navigation callback.
        LaunchedEffect(Unit) {
            viewModel.detailsNavigation.collect { (first, second) ->
                onNavigateToSpendingsDetails(first, second)
            }
        }
        SpendingsContent(
            viewModel.uiState.collectAsState().value,
            onBackPressed,
            period,
            viewModel::showTransactions,
            viewModel::refresh
        )
    }

    @Composable
    fun renderRowContent(modifier: Modifier, content: @Composable () -> Unit) {
        Layout(content = content, modifier = modifier, measurePolicy = N1.e_2.b)
    }

    @Composable
    fun renderEnergyItem(form: GalsaLiaEnergyForm, value: String, showWarning: Boolean) {
        // The icon and label resources are chosen per energy form, and the when covers all four
        // forms.
        val iconRes = remember(form) {
            when (form) {
                GalsaLiaEnergyForm.COLD_WATER -> 2131165728
                GalsaLiaEnergyForm.HOT_WATER -> 2131165729
                GalsaLiaEnergyForm.GAS -> 2131165727
                GalsaLiaEnergyForm.ELECTRICITY -> 2131165724
            }
        }
        val labelRes = remember(form) {
            when (form) {
                GalsaLiaEnergyForm.COLD_WATER -> 2131888627
                GalsaLiaEnergyForm.HOT_WATER -> 2131888630
                GalsaLiaEnergyForm.GAS -> 2131888629
                GalsaLiaEnergyForm.ELECTRICITY -> 2131888628
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppImage(modifier = Modifier.size(26.dp), resId = iconRes)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = value, style = MaterialTheme.typography.titleSmall)
                Text(
                    text = stringResource(labelRes),
                    style = MaterialTheme.typography.titleSmall.withSecondaryTone()
                )
            }
            // The warning icon is drawn only when showWarning is true, tinted with SrcIn.
            if (showWarning) {
                AppImage(
                    modifier = Modifier.size(24.dp).padding(horizontal = 4.dp),
                    resId = 2131165632,
                    colorFilter = ColorFilter.tint(colorResource(2131034353), BlendMode.SrcIn)
                )
            }
        }
    }

    @Composable
    fun renderActionButton(onClick: () -> Unit) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131888286),
            onClick = onClick
        )
    }

    @Composable
    fun renderEmptyState() {
        // Draws the loading dots at the start edge, with a height of at least 20dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131034156), RectangleShape)
                .defaultMinSize(minHeight = 20.dp)
                .fillMaxHeight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            Canvas(modifier = Modifier.wrapContentSize()) {
                drawLoadingDots()
            }
        }
    }

    @Composable
    fun renderAmountCard(title: String, amount: Double?, currency: Currency, time: OffsetDateTime?) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(colorResource(2131034155), RectangleShape)
                .padding(horizontal = 8.dp)
                .size(85.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge.withEmphasis())
            Spacer(Modifier.height(4.dp))
            Text(text = stringResource(2131886382), style = MaterialTheme.typography.titleLarge)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The amount is shown only when it is non-null, on one line, with an ellipsis if
                // it is too long.
                if (amount != null) {
                    Text(
                        text = formatPrice(amount, currency),
                        modifier = Modifier.weight(1f, true),
                        fontSize = 28.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.withEmphasis()
                    )
                }
                // When both the amount and the time are present, their equal weights split the row
                // in half.
                if (time != null) {
                    renderDateTimeRow(Modifier.weight(1f, true).fillMaxWidth(), time)
                }
            }
        }
    }

    /**
     * Averages x and y separately: (0, 0) and (2, 4) give (1, 2). An empty list gives NaN for
     * both, because Kotlin's average() returns NaN for an empty collection.
     */
    fun List<GreenwheelsVehicleImageCoordinate>.averageVehicleCoordinate(): GreenwheelsVehicleImageCoordinate {
        return GreenwheelsVehicleImageCoordinate(
            this.map { it.x }.average(),
            this.map { it.y }.average()
        )
    }

    fun Int.requireNonNegative(name: String) {
        // Zero passes. For name "count" and value -3, the message is "count cannot be negative but
        // was: -3".
        if (this < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $this")
        }
    }

    fun <E> Collection<E>?.mergeCollections(input: Collection<E>): Collection<E>? {
        // An empty input returns the receiver unchanged, even when it is null. A null receiver
        // returns the input itself, without copying it.
        if (input.isEmpty()) return this
        if (this == null) return input
        // A LinkedHashSet receiver, including any subclass, is changed in place, and the caller
        // sees the added elements.
        if (this is LinkedHashSet<E>) {
            (this as LinkedHashSet<E>).addAll(input)
            return this
        }
        // Any other receiver is copied, so duplicates are dropped and first-seen order is kept:
        // [a, b] merged with [b, c] gives [a, b, c].
        val sourceSet = LinkedHashSet<E>(this)
        sourceSet.addAll(input)
        return sourceSet
    }
}
