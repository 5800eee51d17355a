/*
 * Collects three loosely related groups of top-level functions: Compose screens for a rental flow,
 * builders that turn a reflected property into a getter or setter caller, and small stand-alone
 * helpers for formatting, parsing, hashing, HTTP headers and interpolation. In the UI,
 * RentalStatusContent picks a sub-screen from the view state and hands off to OperationButtons or
 * ConnectionStatusIcon. DoorList renders DoorSelectionRow items, and SituationList renders
 * SituationCard items. On the reflection side, createPropertyAccessor either picks a method-based
 * caller or delegates to createFieldAccessor, and both use resolveBoundReceiver and isNonNullType.
 * The only top-level mutable state is three nullable slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package io.sentry.config

import actions.CloseAction
import actions.OpenLinkAction
import analytics.Tracker
import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import bars.RentalBarContent
import booking.BookingUtils
import okio.BufferedSource
import okio.ByteString
import callers.BoundFieldGetter
import callers.BoundFieldSetter
import callers.BoundInlineUnboxCaller
import callers.BoundInstanceCaller
import callers.BoundJvmStaticCaller
import callers.BoundJvmStaticFieldGetter
import callers.BoundJvmStaticFieldSetter
import callers.BoundStaticCaller
import callers.Caller
import callers.FieldCaller
import callers.FieldGetter
import callers.FieldSetter
import callers.ThrowingCaller
import callers.UnboundCaller
import callers.UnboundInlineUnboxCaller
import charts.ChartData
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
import design.ButtonStyle
import design.RadioSelector
import design.ResourceImage
import design.appButton
import app.debug.NavigationDispatcher
import app.booking5.DoorUiData
import focus.FocusController
import app.duration.DateFormatter
import screen.LayoutFragment
import graph.RootGraphBuilder
import okhttp3.Headers
import okhttp3.HttpUrl
import iconbuttons.IconButtonContent
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as JModifier
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.TreeSet
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.JVM_STATIC
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import listeners.InstructionsListener
import lookup.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import navigation.Navigator
import node.SnackbarAction
import operations.LockOperation
import app.location3.LocationOverview
import preferences.SettingsStore
import query.RideQuery
import reflection.CallableReceiver
import reflection.DeclarationContainer
import reflection.JavaField
import reflection.JavaMethodProperty
import reflection.KotlinProperty
import reflection.MappedKotlinProperty
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import reflection.SignatureMapper
import rental.ConnectionPhase
import rental.ConnectionState
import rental.EmptyState
import rental.OperationResultState
import rental.OperationState
import rental.RentalStateLock
import rental.RentalViewState
import rental.RideSharingRepository
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import results.RentalOperationResult
import scaffold.ScreenScaffold
import screen.MainEventHandler
import screen.MainViewState
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.geo.RouteSearchEndpoint
import shared.OperationInstructions
import app.favorites.RideSharingQueryLambda
import app.favorites.RideSharingRepository2
import styles.emphasized
import styles.tonalSurfaceColor
import app.registry.ComposeHelpers
import tasks.LogRecord
import tasks.LogScope
import tasks.TaskRunner
import topbar.TopBarScaffoldBody
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import app.units.TypedValue2
import viewmodels.ScreenViewModel
import widgets.ChartSegment
import widgets.MessageText

@JvmField
var primarySlot: TypedValue2? = null

@JvmField
var secondarySlot: TypedValue2? = null

@JvmField
var tertiarySlot: TypedValue2? = null

/**
 * Formats a nanosecond count as a fixed-width string in s, ms or µs, rounding half away from zero.
 * Each threshold sits half a unit below the next unit, so a value that would round up to 1000
 * moves to the larger unit instead: 999_499 gives "999 µs", but 999_500 gives "1 ms". Negative
 * values mirror the positive branches, subtracting the half unit before the truncating division.
 */
fun formatDuration(t: Long): String {
    val x =
        when {
            // The seconds branches carry a trailing space so that "s " is two characters wide,
            // like "ms" and "µs". This keeps the numbers aligned in the padded output.
            t <= -999_500_000L -> "${(t - 500_000_000L) / 1_000_000_000L} s "

            t <= -999_500L -> "${(t - 500_000L) / 1_000_000L} ms"

            // Zero lands here: (0 - 500) / 1000 truncates toward zero and gives "0 µs". Example:
            // -1_500 becomes -2_000 / 1_000 = -2 µs.
            t <= 0L -> "${(t - 500) / 1_000} \u00b5s"

            t < 999_500L -> "${(t + 500) / 1_000} \u00b5s"

            // Example: 1_500_000 becomes (1_500_000 + 500_000) / 1_000_000 = 2, so the result is
            // "2 ms".
            t < 999_500_000L -> "${(t + 500_000) / 1_000_000} ms"

            else -> "${(t + 500_000_000) / 1_000_000_000} s "
        }

    // %6s right-aligns the text in six characters and never truncates it. "2 ms" gains two leading
    // spaces, while a longer string such as "-999 ms" stays as it is.
    return String.format("%6s", x)
}

/**
 * Passes the property's raw bound receiver and its descriptor to
 * ComposeHelpers.coerceToReceiverType and returns whatever that yields. Every bound caller and
 * bound field accessor built below gets its receiver from here.
 */
fun resolveBoundReceiver(accessor: CallableReceiver): Any? {
    val property = accessor.property
    val descriptor = property.descriptor
    return ComposeHelpers.coerceToReceiverType(property.rawBoundReceiver, descriptor)
}

/**
 * Collects the travel class of each authorization in the product's ticket details. Repeats are
 * dropped while first-seen order is kept, so classes [A, B, A] become [A, B]. A null
 * ticket-details object or a null authorizations list yields an empty list rather than null.
 */
fun getTravelClasses(product: Product) =
    product.getTicketDetails()
        ?.getAuthorizations()
        ?.map { it.getTravelClass() }
        ?.distinct()
        ?: emptyList()

// Bit 2, 4 and 8 of the mask mark the filter arguments that were left out.
fun queryWithOptionalFilters(
    repository: RideSharingRepository,
    query: RideQuery,
    firstValue: Int?,
    secondValue: Int?,
    list: List<Any?>?,
    continuation: Continuation<Any?>,
    mask: Int,
): Any? {
    // A set bit wins over the passed value. With mask 6, both first and second become null
    // whatever was passed, and the list is kept.
    val first = if ((mask and 2) != 0) null else firstValue
    val second = if ((mask and 4) != 0) null else secondValue
    val filters = if ((mask and 8) != 0) null else list
    // The cast throws ClassCastException for any other repository implementation, so only a
    // RideSharingRepository2 reaches its store.
    val n2 = repository as RideSharingRepository2
    // The filters, query and both values travel inside RideSharingQueryLambda. The store's result
    // is returned unchanged as Any?.
    return n2.store.query(null, RideSharingQueryLambda(n2, filters, query, first, second, null), continuation)
}

/**
 * Walks up the containers and returns the top-level one. It recurses until it reaches a
 * declaration whose container sits directly in a package, then returns that container if it is a
 * classifier. Example: for a member of Outer.Inner, the container Inner sits in Outer, so the
 * function recurses on Inner and returns Outer.
 */
fun findNearestClassDescriptor(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
    val container = descriptor.containingDeclaration
    // A top-level declaration ends here one step later. Its container is a package fragment whose
    // own container is not, so the recursion runs on that fragment, and this check then returns
    // null.
    if (container == null || descriptor is PackageFragmentDescriptor) {
        return null
    }
    if (container.containingDeclaration !is PackageFragmentDescriptor) {
        return findNearestClassDescriptor(container)
    }
    // A top-level container that is not a classifier, such as a function holding a local
    // declaration, gives null.
    return container as? ClassifierDescriptor
}

/**
 * Hashes the UTF-8 bytes of the URL's full string form with MD5 and returns 32 lowercase hex
 * characters. Equal URL strings always give the same result.
 */
fun md5Hex(url: HttpUrl): String {
    val byteString = ByteString.encodeUtf8(url.url)
    return byteString.digest("MD5").hex()
}

/**
 * Linear interpolation: t = 0 gives a, t = 1 gives b, and t outside [0, 1] extrapolates. Example:
 * a = 10, b = 20, t = 0.25 gives 7.5 + 5 = 12.5.
 */
fun lerpFloat(a: Float, b: Float, t: Float): Float {
    return (1.0f - t) * a + t * b
}

/**
 * Takes t as its first argument, unlike lerpFloat. The step is rounded with Math.round, which
 * rounds halves up. So a = 0, b = 10, t = 0.25 gives round(2.5) = 3, while a = 10, b = 0, t = 0.25
 * gives 10 + round(-2.5) = 10 - 2 = 8.
 */
fun lerpInt(t: Float, a: Int, b: Int): Int {
    return a + Math.round((b - a) * t.toDouble()).toInt()
}

/**
 * Reads a long, then the rest of the source as text. The value is accepted only when it lies in
 * 0..Int.MAX_VALUE and no text follows it; otherwise the IOException message quotes the number
 * joined to the leftover text.
 */
fun readIntStrict(source: BufferedSource): Int {
    try {
        val l = source.readLong()
        val t = source.readUtf8(Long.MAX_VALUE)

        if (l < 0L || l > Int.MAX_VALUE || t.isNotEmpty()) {
            throw IOException("expected an int but was \"" + l + t + "\"")
        }

        return l.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

/**
 * The cast throws ClassCastException for any Navigator that is not a NavigationDispatcher. That
 * type supplies the activity whose fragment manager is used.
 */
fun replaceFragment(navigator: Navigator, containerId: Int, fragment: LayoutFragment, tag: String) {
    val manager = (navigator as NavigationDispatcher).activity.supportFragmentManager
    // The arguments are cleared before the transaction, so the fragment is placed with no bundle
    // whatever it carried before.
    fragment.arguments = null
    manager.beginTransaction().apply {
        replace(containerId, fragment, tag)
        // commit() schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the activity's state has been saved.
        commit()
    }
}

/**
 * Resolves a class by fully qualified name without knowing which segments are packages and which
 * are outer classes. It first treats the last segment as a top-level class of the parent package.
 * Failing that, it resolves the parent as a class, recursively, and looks the last segment up
 * among that class's inner classes. Example: a.b.Outer.Inner is not found in package a.b.Outer, so
 * a.b.Outer is resolved in package a.b and Inner is taken from its inner-class scope.
 */
fun resolveClassByFqName(module: ModuleDescriptor, fqName: FqName, lookupLocation: LookupLocation): ClassDescriptor? {
    // The root name has no short name or parent. Reaching it also ends the recursion when every
    // prefix has failed.
    if (fqName.isRoot()) return null
    val descriptor = module.getPackage(fqName.parent()) as PackageViewDescriptor
    val current = fqName.shortName()
    val classifier = descriptor.memberScope.getContributedClassifier(current, lookupLocation)
    if (classifier is ClassDescriptor) {
        return classifier
    }

    // The recursion strips one segment per call, so a name with n segments makes at most n nested
    // lookups.
    val outer = resolveClassByFqName(module, fqName.parent(), lookupLocation)
    val innerClassifier =
        outer?.unsubstitutedInnerClassesScope?.getContributedClassifier(fqName.shortName(), lookupLocation)

    if (innerClassifier is ClassDescriptor) {
        return innerClassifier
    }

    // Null covers both a parent that is not a class and a last segment missing from that class's
    // inner classes.
    return null
}

/**
 * Each edge is rounded on its own with Math.round, which rounds halves up, so the width can differ
 * from the rounded float width. Example: left 0.5 and right 10.4 give 1 and 10, a width of 9,
 * although the float width 9.9 would round to 10.
 */
fun toRoundedRect(r: Rect): IntRect {
    return IntRect(
            Math.round(r.left),
            Math.round(r.top),
            Math.round(r.right),
            Math.round(r.bottom)
        )
}

// Bit 1 and 4 of the mask mark the arguments that were left out.
fun setContentVisibility(navigator: Navigator, messageRes: Int?, action: SnackbarAction?, mask: Int) {
    // Example: mask 5 sets both bits, so the snackbar shows with no message and no action whatever
    // was passed.
    val message = if ((mask and 1) != 0) null else messageRes
    val snackbarAction = if ((mask and 4) != 0) null else action
    // Throws ClassCastException for any Navigator that is not a NavigationDispatcher.
    val navigationDispatcher = navigator as NavigationDispatcher
    navigationDispatcher.showSnackbar(message, false, snackbarAction)
}

/**
 * Builds a route endpoint from an autocomplete result. The name and location identifier are copied
 * as given.
 */
fun toStationModel(result: AutoCompleteSearchResult): RouteSearchEndpoint {
    val type = result.type
    // A result without a type is treated as an origin.
    val endpoint = type ?: Endpoint.ORIGIN
    val coordinate = result.coordinate
    // BookingUtils converts the coordinate only when one exists; otherwise the endpoint carries no
    // geo point.
    val geoPoint = if (coordinate != null) BookingUtils.toGeoPoint(coordinate) else null
    return RouteSearchEndpoint(endpoint, result.name, result.locationIdentifier, geoPoint)
}

/**
 * Gathers the field names listed in all Vary headers. Header names match case-insensitively, and
 * each value is split on commas and trimmed. The TreeSet uses case-insensitive order, so names
 * come back sorted and spellings that differ only in case collapse into the first one seen.
 * Example: "Vary: Accept-Encoding, User-Agent" plus "vary: accept-encoding" give {Accept-Encoding,
 * User-Agent}.
 */
fun parseVaryHeaders(headers: Headers): Set<String> {
    var result: MutableSet<String>? = null
    val size = headers.size
    for (i in 0 until size) {
        if (!"Vary".equals(headers.name(i), ignoreCase = true)) {
            continue
        }
        val value: String = headers.value(i)
        // The set is created lazily. A response with no Vary header allocates nothing and gets the
        // empty set from setOf().
        if (result == null) {
            result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        }
        for (varyField in value.split(',')) {
            result.add(varyField.trim())
        }
    }
    return result ?: setOf()
}

/**
 * Uses the whole bitmap as the source region, from offset zero to its full width and height. The
 * given filter quality applies when the image is scaled.
 */
fun createImagePainter(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter {
    return BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height), filterQuality)
}

/**
 * Hosts the navigation graph with start route "root" and fills the available size.
 * RootGraphBuilder receives every view model, the view state, items, settings, tracker, focus
 * controller and event handler.
 */
@Composable
fun MainScreenContent(
    modifier: Modifier,
    navController: NavHostController,
    homeViewModel: ScreenViewModel,
    searchViewModel: ScreenViewModel,
    viewState: MainViewState,
    items: List<Any?>,
    rentalViewModel: ScreenViewModel,
    ticketViewModel: ScreenViewModel,
    profileViewModel: ScreenViewModel,
    focusController: FocusController,
    settingsViewModel: ScreenViewModel,
    historyViewModel: ScreenViewModel,
    settings: SettingsStore,
    tracker: Tracker,
    eventHandler: MainEventHandler,
) {
    NavHost(
        navController,
        "root",
        modifier.fillMaxSize(),
        builder = RootGraphBuilder(
            viewState,
            rentalViewModel,
            historyViewModel,
            settings,
            focusController,
            searchViewModel,
            homeViewModel,
            navController,
            tracker,
            eventHandler,
            ticketViewModel,
            settingsViewModel,
            items,
            profileViewModel,
        ),
    )
}

/**
 * Draws one selectable door row: a label and the door text on the left, a radio on the right.
 * Tapping the row or the radio reports the same doorId, so both paths behave the same.
 */
@Composable
fun DoorSelectionRow(
    c: DoorUiData,
    selected: Boolean,
    onSelect: (String) -> Unit,
) {
    // Modifier order matters here. clip comes before background so the fill is rounded, and
    // padding comes after clickable so the padded area also reacts to taps.
    val p = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp))
        .background(colorResource(2131034155), RectangleShape)
        .clickable { onSelect(c.doorId) }
        .padding(8.dp)

    Row(
        modifier = p,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(stringResource(2131887904), style = MaterialTheme.typography.bodyMedium)

            Text(c.text, style = emphasized(MaterialTheme.typography.bodyMedium))
        }
        // The radio only reflects the selected flag it is given. The selection itself lives with
        // the caller, which must pass the new state back in.
        RadioSelector(null, selected, false) { onSelect(c.doorId) }
    }
}

/**
 * The size parameter is used as the app bar's tonal elevation, not as a dimension. The selected
 * flag and the handler go straight to RentalBarContent.
 */
@Composable
fun LinearProgressSection(size: Dp, selected: Boolean, state: MainEventHandler) {
    BottomAppBar(tonalElevation = size) {
        RentalBarContent(selected, state)
    }
}

@Composable
fun renderChartEntries(data: ChartData, size: Dp) {
    Row(modifier = Modifier.clip(RoundedCornerShape(2.dp)).width(size)) {
        // The index from forEachIndexed is ignored, and the segments keep the map's iteration
        // order.
        data.segments.entries.forEachIndexed { _, entry ->
            ChartSegment(entry.value, size / 4)
        }
    }
}

/**
 * Centres one sub-screen chosen from the rental view state. The when branches are tried from top
 * to bottom, so a state that matches several types is handled by the first. A state that matches
 * none renders an empty column.
 */
@Composable
fun RentalStatusContent(
    modifier: Modifier,
    viewState: RentalViewState,
    link: String?,
    onOperation: CloseAction,
    onDialog: OpenLinkAction,
    onEndRentalClicked: () -> Unit,
    instructionsListener: InstructionsListener,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (viewState) {
            is RentalStateLock -> {
                // Each branch that shows an operation passes LockOperation.LOCK, so these
                // sub-screens always appear in their lock form.
                OperationInstructions(
                    viewState.text,
                    viewState.title,
                    viewState.tspId,
                    link,
                    LockOperation.LOCK,
                    onDialog,
                    onOperation,
                    instructionsListener,
                )
            }
            // EmptyState is matched by equality rather than by type, and it shows a fixed message.
            EmptyState -> {
                MessageText(stringResource(2131886649))
            }
            is OperationResultState -> {
                RentalOperationResult(
                    LockOperation.LOCK,
                    viewState.tspId,
                    viewState.showHelp,
                    onOperation,
                    onEndRentalClicked,
                )
            }
            is OperationState -> {
                OperationButtons(
                    LockOperation.LOCK,
                    viewState.tspId,
                    viewState.showHelp,
                    onOperation,
                    link,
                    onDialog,
                    onEndRentalClicked,
                )
            }
            is ConnectionState -> {
                ConnectionStatusIcon(viewState.type)
            }
            else -> {
            }
        }
    }
}

/**
 * Shows an image and a status line for the current connection phase, plus a spinner while work is
 * under way. The image and the text are looked up separately for each phase. Any phase outside the
 * four listed gets neither, which leaves only the spacing.
 */
@Composable
fun ConnectionStatusIcon(type: ConnectionPhase) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val imageRes =
            when (type) {
                ConnectionPhase.CONNECTING -> 2131165866
                ConnectionPhase.CONNECTED -> 2131165865
                ConnectionPhase.END_RENTAL_FINISHING -> 2131165868
                ConnectionPhase.CONNECTION_FAILED -> 2131165867
                else -> null
            }
        ResourceImage(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            drawableRes = imageRes,
            contentScale = ContentScale.Fit,
        )
        val iconSize = 24.dp
        Spacer(Modifier.height(iconSize))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(2131099755)),
            horizontalArrangement = Arrangement.Center,
        ) {
            // A spinner shows for connecting, connected and finishing. CONNECTION_FAILED and any
            // unlisted phase get none.
            if (listOf(
                    ConnectionPhase.CONNECTING,
                    ConnectionPhase.CONNECTED,
                    ConnectionPhase.END_RENTAL_FINISHING,
                ).contains(type)
            ) {
                CircularProgressIndicator(Modifier.size(iconSize))
            }
            val textRes =
                when (type) {
                    ConnectionPhase.CONNECTING -> 2131886669
                    ConnectionPhase.CONNECTED -> 2131886668
                    ConnectionPhase.END_RENTAL_FINISHING -> 2131886672
                    ConnectionPhase.CONNECTION_FAILED -> 2131886671
                    else -> null
                }
            // The 12dp gap is added only together with text, so a spinner shown alone is not
            // shifted sideways.
            if (textRes != null) {
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(textRes),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
        // Only the finishing phase adds one more line of text below the status row.
        if (type == ConnectionPhase.END_RENTAL_FINISHING) {
            Spacer(Modifier.height(12.dp))
            Text(stringResource(2131886670), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shows a titled list of door rows. The row whose doorId equals selectedDoorId shows as selected,
 * and a null selectedDoorId selects none. If several doors share an id, all of them show as
 * selected.
 */
@Composable
fun DoorList(titleRes: Int, doors: List<DoorUiData>, doOnDoorIdSelected: (String) -> Unit, selectedDoorId: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge)

        for (c in doors) {
            DoorSelectionRow(
                c = c,
                selected = c.doorId == selectedDoorId,
                onSelect = { doOnDoorIdSelected(it) },
            )
        }
    }
}

/**
 * Wraps ScreenScaffold with a back button that is always shown and calls onBackPress, an actions
 * slot holding NavigationIcon wired to onAction, and a body from TopBarScaffoldBody. Apart from
 * the required scrollEnabled, the defaults show the header, footer and image and hide the button
 * and the loading state.
 */
@Composable
fun TopBarScaffold(
    screenTitle: String,
    onBackPress: () -> Unit,
    onAction: () -> Unit,
    headerImageRes: Int,
    headerTextRes: Int,
    headerText: String,
    subtitle: String? = null,
    showHeader: Boolean = true,
    showFooter: Boolean = true,
    onFooterClick: () -> Unit = {},
    isLoading: Boolean = false,
    buttonTextRes: Int = 2131886309,
    showButton: Boolean = false,
    showImage: Boolean = true,
    scrollEnabled: Boolean,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(
        title = screenTitle,
        scrollEnabled = scrollEnabled,
        showBackButton = true,
        onBackPress = onBackPress,
        actions = { NavigationIcon(onAction) },
        content = {
            TopBarScaffoldBody(
                showImage,
                showHeader,
                headerText,
                subtitle,
                headerImageRes,
                headerTextRes,
                content,
                showButton,
                buttonTextRes,
                isLoading,
                showFooter,
                onFooterClick,
            )
        },
    )
}

/**
 * Draws one fixed drawable across the full width with 16dp vertical padding. It has no animation,
 * no state and no content description.
 */
@Composable
fun LoadingIndicator() {
    Image(
        painterResource(2131165869),
        null,
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
    )
}

/**
 * Draws a circular outlined icon button with a 1dp border. IconButtonContent draws the icon, the
 * optional content description and the label, whose text size defaults to 22.
 */
@Composable
fun ClickableIcon(
    modifier: Modifier,
    contentDescriptionRes: Int? = null,
    painter: Painter,
    textRes: Int,
    textSize: Int = 22,
    onClick: () -> Unit,
) {
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(1.dp, colorResource(2131034353)),
    ) {
        IconButtonContent(contentDescriptionRes, painter, textRes, textSize)
    }
}

/**
 * Draws an expandable notice card. The header shows the summary, or a title chosen by type when
 * the summary is null, plus a toggle. The expanded body shows the text and, when present, the
 * validity start and end.
 */
@Composable
fun SituationCard(situation: Situation, collapsed: Boolean) {
    // The card always starts collapsed.
    val isCollapsed = rememberSaveable { mutableStateOf(true) }
    // rememberSaveable keeps the expanded state across recreation of the screen. One colour and
    // one 8dp shape are shared by the background, the border, the icons and the divider.
    val color = colorResource(2131034141)
    val shape = RoundedCornerShape(8.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.copy(alpha = 0.1f), shape)
            .border(1.dp, color, shape),
    ) {
        Row(modifier = Modifier.padding(start = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(ImageVector.vectorResource(2131165947), null, tint = color)
            // The when has no else, so it must list every SituationType; adding a value to that
            // enum stops compilation until that value gets a title. MESSAGE and both cancellation
            // types share one title.
            val title = situation.summary ?: when (situation.type) {
                SituationType.AIR_QUALITY -> stringResource(2131888677)
                SituationType.WEATHER -> stringResource(2131888681)
                SituationType.MESSAGE, SituationType.CANCELED, SituationType.PARTIALLY_CANCELED ->
                    stringResource(2131888678)
                SituationType.TRAFFIC -> stringResource(2131888680)
                SituationType.TOLLING -> stringResource(2131888679)
            }
            Text(title, Modifier.weight(1f).padding(8.dp), fontWeight = FontWeight.SemiBold)
            // The icon shows a down arrow while the card is collapsed and an up arrow while it is
            // expanded.
            IconButton(onClick = { isCollapsed.value = !isCollapsed.value }) {
                Icon(
                    if (isCollapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                    contentDescription = null,
                    tint = color,
                )
            }
        }

        // The body is composed only while the card is expanded, so a collapsed card formats no
        // dates.
        if (!isCollapsed.value) {
            Divider(color = color)
            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(situation.text, fontWeight = FontWeight.SemiBold)
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    situation.validityStart?.let {
                        Text(
                            stringResource(2131888520, DateFormatter.formatDateTime(it)),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    situation.validityEnd?.let {
                        Text(
                            stringResource(2131888518, DateFormatter.formatDateTime(it)),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks one card per situation with 8dp gaps, and each card keeps its own expanded state.
 */
@Composable
fun SituationList(situations: List<Situation>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (situation in situations) {
            SituationCard(situation = situation, collapsed = false)
        }
    }
}

/**
 * Shows the lock or unlock instructions for one provider: an image, a title, an optional provider
 * box, a headline, a description and buttons. The image, title and description depend on both the
 * operation and tspId. Two specific tspId values get their own resources, and any other id gets a
 * default set. The headline depends on the operation only.
 */
@Composable
fun OperationButtons(
    operation: LockOperation,
    tspId: String,
    enabled: Boolean? = null,
    onClick: () -> Unit,
    label: String?,
    onChange: (String) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // remember has no keys, so each resource is chosen once, when this call site is first
    // composed. operation and tspId are read only at that point.
    val imageRes = remember {
        mutableStateOf(
            when (operation) {
                // Only UNLOCK takes the first set of resources; every other operation, LOCK
                // included, takes the second.
                LockOperation.UNLOCK ->
                    if (tspId == "check") 2131165976 else if (tspId == "donkeyrepublic") 2131165977 else 2131165978
                else ->
                    if (tspId == "check") 2131165862 else if (tspId == "donkeyrepublic") 2131165863 else 2131165864
            },
        )
    }
    val titleRes = remember {
        mutableStateOf(
            when (operation) {
                LockOperation.UNLOCK ->
                    if (tspId == "check") 2131886680 else if (tspId == "donkeyrepublic") 2131886681 else 2131886682
                else ->
                    if (tspId == "check") 2131886656 else if (tspId == "donkeyrepublic") 2131886657 else 2131886658
            },
        )
    }
    val headlineRes = remember {
        mutableStateOf(
            when (operation) {
                LockOperation.UNLOCK -> 2131886686
                else -> 2131886662
            },
        )
    }
    val descriptionRes = remember {
        mutableStateOf(
            when (operation) {
                LockOperation.UNLOCK ->
                    if (tspId == "check") 2131886683 else if (tspId == "donkeyrepublic") 2131886684 else 2131886685
                else ->
                    if (tspId == "check") 2131886659 else if (tspId == "donkeyrepublic") 2131886660 else 2131886661
            },
        )
    }

    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ResourceImage(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(0.8f),
            drawableRes = imageRes.value,
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(titleRes.value),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The provider box appears only when enabled is exactly true. Both null, the default, and
        // false hide it.
        if (enabled == true) {
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131034155), RectangleShape)
                    .padding(dimensionResource(2131099755)),
            ) {
                Text(stringResource(2131886667), style = emphasized(MaterialTheme.typography.bodyMedium))
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(ComposeHelpers.providerNameRes(tspId)),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(12.dp))
                // This button calls onDismiss, which by default does nothing.
                appButton.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131886663),
                    onClick = onDismiss,
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(headlineRes.value),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(descriptionRes.value),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))
        // The secondary button appears only for a non-empty label, and it passes that label to
        // onChange.
        if (label != null && label.isNotEmpty()) {
            appButton.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131886792),
                style = ButtonStyle.SECONDARY,
                iconRes = 2131165628,
                onClick = { onChange(label) },
            )
        }
        // The weighted spacer takes the leftover height and pushes the main button to the bottom.
        // This relies on fillMaxSize giving the column a bounded height.
        Spacer(Modifier.weight(1f))
        // The main button at the bottom always shows and calls onClick.
        appButton.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131886317),
            onClick = onClick,
        )
    }
}

/**
 * Draws a compact rounded badge with a bitmap icon and a single ellipsized line of title on the
 * given background colour. The icon is drawn untinted, so its own colours show.
 */
@Composable
fun TitledBitmapHeader(title: String, backgroundColor: Color, icon: Bitmap) {
    Row(
        modifier = Modifier
            .heightIn(min = 30.dp)
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon.asImageBitmap(), null, Modifier.padding(vertical = 4.dp), tint = Color.Unspecified)
        // The surface colour is adjusted for the current absolute tonal elevation so that it
        // matches what is drawn behind the badge.
        val surfaceColor = tonalSurfaceColor(MaterialTheme.colorScheme.surface, LocalAbsoluteTonalElevation.current)
        // Pick a readable text colour for the badge as drawn on top of the surface.
        val textColor =
            if (backgroundColor.compositeOver(surfaceColor).luminance() > 0.5f) {
                // Compositing first matters for translucent backgrounds. A fully transparent
                // background takes on the surface's luminance, so over a dark surface the second
                // colour is picked. Above 0.5 luminance the first colour is used.
                colorResource(2131034346)
            } else {
                colorResource(2131034335)
            }
        Text(
            title,
            Modifier.padding(start = 4.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Draws a header row of short weekday names in the default locale, one cell of cellWidth per list
 * entry; in an English locale, MONDAY shows as "Mon". A name longer than its cell is cut with an
 * ellipsis.
 */
@Composable
fun WeekdayHeader(list: List<DayOfWeek>, cellWidth: Dp) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131034353), RectangleShape)
            .padding(vertical = 15.dp),
    ) {
        for (weekday in list) {
            // SHORT_STANDALONE asks for the form used on its own, outside a full date. Some
            // languages give that form a different spelling.
            val displayName = weekday.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
            Text(
                displayName,
                Modifier.width(cellWidth),
                color = MaterialTheme.colorScheme.surface,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Draws a back-arrow button that mirrors in right-to-left layouts and has no content description.
 * TopBarScaffold places it in its actions slot.
 */
@Composable
fun NavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Builds the reflective caller behind a property's getter, when isGetter is true, or its setter.
 * The kind of JVM signature decides the path. Kotlin properties look up the accessor method and
 * fall back to an inline-class unbox method or a Java field. Java fields go to
 * createFieldAccessor. Java method properties and mapped properties use their getter or setter
 * method. Bound callers capture a receiver from resolveBoundReceiver; unbound callers do not.
 */
fun createPropertyAccessor(accessor: CallableReceiver, isGetter: Boolean): Caller {
    // A signature that matches LOCAL_PROPERTY_SIGNATURE returns ThrowingCaller at once, before any
    // lookup.
    if (DeclarationContainer.LOCAL_PROPERTY_SIGNATURE.matches(accessor.property.signature)) {
        return ThrowingCaller
    }
    val signature = SignatureMapper.mapPropertySignature(accessor.property.descriptor)
    val caller: Caller =
        when (signature) {
            is KotlinProperty -> {
                val proto = signature.signature
                // Bit 4 marks a stored getter, bit 8 a stored setter.
                val accessorSignature =
                    if (isGetter) {
                        if ((proto.bitField and 4) == 4) proto.getter else null
                    } else if ((proto.bitField and 8) == 8) {
                        proto.setter
                    } else {
                        null
                    }
                // The lookup uses the name and JVM descriptor strings decoded through the name
                // resolver, so overloads that share a name are told apart by their descriptor.
                var method: Method? = null
                if (accessorSignature != null) {
                    val container = accessor.property.container
                    val nameIndex = accessorSignature.name
                    val nameResolver = signature.nameResolver
                    method = container.findMethodBySignature(
                        nameResolver.getString(nameIndex),
                        nameResolver.getString(accessorSignature.desc),
                    )
                }
                // No accessor method was found. An internal underlying property of an inline class
                // is read through the class's unbox method. Any other property must have a Java
                // field, or a KotlinReflectionInternalError is thrown.
                if (method == null) {
                    if (InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(accessor.property.descriptor) &&
                        accessor.property.descriptor.visibility == DescriptorVisibilities.INTERNAL
                    ) {
                        // If the containing declaration is not an inline class, the build stops
                        // with KotlinReflectionInternalError.
                        val inlineClass =
                            ComposeHelpers.toInlineClass(accessor.property.descriptor.containingDeclaration)
                                ?: throw KotlinReflectionInternalError(
                                    "Underlying property of inline class " + accessor.property + " should have a field",
                                )
                        val unboxMethod = ComposeHelpers.getUnboxMethod(inlineClass, accessor.property.descriptor)
                        // Bound callers capture the coerced receiver. The unbound caller is given
                        // the unbox method plus a value computed by a helper from the method's
                        // declaring class.
                        if (accessor.isBound) {
                            BoundInlineUnboxCaller(unboxMethod, resolveBoundReceiver(accessor))
                        } else {
                            UnboundInlineUnboxCaller(
                                unboxMethod,
                                com.google.firebase.messaging.e_2.V(unboxMethod.declaringClass),
                            )
                        }
                    } else {
                        // javaField.value is cast to Field?, and null ends in
                        // KotlinReflectionInternalError.
                        val field = accessor.property.javaField.value as Field?
                            ?: throw KotlinReflectionInternalError(
                                "No accessors or field is found for property " + accessor.property,
                            )
                        createFieldAccessor(accessor, isGetter, field)
                    }
                } else if (!JModifier.isStatic(method.modifiers)) {
                    if (accessor.isBound) {
                        BoundInstanceCaller(method, resolveBoundReceiver(accessor))
                    } else {
                        UnboundCaller(method, 0)
                    }
                } else if (accessor.property.descriptor.annotations.hasAnnotation(JVM_STATIC)) {
                    if (accessor.isBound) BoundJvmStaticCaller(method) else UnboundCaller(method, 1)
                } else {
                    if (accessor.isBound) {
                        // A static method without @JvmStatic still takes the coerced bound
                        // receiver, which is passed to BoundStaticCaller.
                        BoundStaticCaller(method, resolveBoundReceiver(accessor))
                    } else {
                        UnboundCaller(method, 2)
                    }
                }
            }
            is JavaField -> createFieldAccessor(accessor, isGetter, signature.field)
            is JavaMethodProperty -> {
                // A Java method property always has a getter, but a missing setter throws. Asking
                // a read-only Java method property for its setter therefore fails here.
                val method =
                    if (isGetter) {
                        signature.getterMethod
                    } else {
                        signature.setterMethod
                            ?: throw KotlinReflectionInternalError(
                                "No source found for setter of Java method property: " + signature.getterMethod,
                            )
                    }
                if (accessor.isBound) {
                    BoundInstanceCaller(method, resolveBoundReceiver(accessor))
                } else {
                    UnboundCaller(method, 0)
                }
            }
            is MappedKotlinProperty -> {
                // Mapped properties follow the same rule: a null setterSignature throws. A getter
                // or setter method missing from the container also throws.
                val functionSignature =
                    if (isGetter) {
                        signature.getterSignature
                    } else {
                        signature.setterSignature
                            ?: throw KotlinReflectionInternalError("No setter found for property " + accessor.property)
                    }
                val methodSignature = functionSignature.methodSignature
                val method = accessor.property.container.findMethodBySignature(
                    methodSignature.name,
                    methodSignature.desc,
                ) ?: throw KotlinReflectionInternalError("No accessor found for property " + accessor.property)
                JModifier.isStatic(method.modifiers)
                return if (accessor.isBound) {
                    BoundInstanceCaller(method, resolveBoundReceiver(accessor))
                } else {
                    UnboundCaller(method, 0)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    // The caller chosen by the when is passed to createValueClassAwareCaller along with the
    // accessor's descriptor and false.
    return ComposeHelpers.createValueClassAwareCaller(caller, accessor.descriptor, false)
}

/**
 * Removes every plus sign, not just a leading one, then trims and parses. "+42" gives 42, " 1+2 "
 * gives 12, and "abc" gives null. Any exception becomes null, including one for a value outside
 * the Int range.
 */
fun parseIntOrNull(s: String): Int? {
    return try {
        s.replace("+", "").trim().toInt()
    } catch (e: Exception) {
        null
    }
}

/**
 * Writes one line at FINE level, so it appears only when the TaskRunner logger is enabled for
 * FINE. The line holds the queue name, a space, the message left-aligned in 22 characters, a
 * colon, a space and the task name. Example: message "starting" is followed by 14 spaces before ":
 * ".
 */
fun logDebugLine(task: LogRecord, queue: LogScope, message: String) {
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Copies a location overview into a parking detail request: the sensor id first, null as the
 * second argument, then metadata built from the rate information, coordinates, details URL,
 * address and availability values. A missing parking section gives a null availability probability
 * instead of an error.
 */
fun toParkingModel(overview: LocationOverview): LocationDetailRequest {
    val sensorId = overview.sensorId
    val coordinates = overview.coordinates
    val latitude = coordinates.getLatitude()
    val longitude = coordinates.getLongitude()
    val availability = overview.parking
    val availabilityProbability =
        if (availability == null) null else availability.getAvailabilityProbability()
    val approximateAddress = overview.approximateAddress
    val currentAvailability = overview.currentAvailability
    val rateInformation = overview.rateInformation
    val detailsUrl = overview.detailsUrl

    // LocationDetailMetadata takes its values positionally and in a different order from the one
    // in which they were read above. Latitude and longitude in particular could be swapped without
    // any compile error.
    return LocationDetailRequest(
        sensorId,
        null,
        LocationDetailMetadata(
            rateInformation,
            latitude,
            longitude,
            detailsUrl,
            approximateAddress,
            currentAvailability,
            availabilityProbability,
        ),
    )
}

/**
 * Appends one element using, in order of precedence, the transform, a direct CharSequence append,
 * a char append, or toString(). A null element without a transform goes through
 * append(CharSequence?), which Appendable defines to write "null".
 */
@Throws(IOException::class)
fun appendValue(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        appendable.append(transform(element))
    } else if (element == null || element is CharSequence) {
        appendable.append(element as CharSequence?)
    } else if (element is Char) {
        appendable.append(element)
    } else {
        appendable.append(element.toString())
    }
}

/**
 * Returns state that stays true while at least one press on the source is still down. Each Press
 * is recorded and removed again by its matching Release or Cancel, so two overlapping presses keep
 * the flag true until both have ended.
 */
@Composable
fun rememberFlagState(interactionSource: InteractionSource): MutableState<Boolean> {
    val state = remember { mutableStateOf(false) }
    // The effect is keyed on the source. A new interactionSource cancels the old collector and
    // starts over with an empty press list, while the returned state object stays the same.
    LaunchedEffect(interactionSource) {
        val presses = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            // The value is written after every interaction, including non-press ones, which leave
            // it unchanged.
            state.value = presses.isNotEmpty()
        }
    }
    return state
}

/**
 * Builds a field getter or setter for a property backed directly by a Java field. It first decides
 * whether to treat the field as an instance field: a property of a companion object whose outer
 * class is neither an interface nor an annotation class, or a deserialized property moved out of
 * an interface companion. A static field not treated that way gets a static caller. Every other
 * field gets an instance caller, bound or unbound.
 */
fun createFieldAccessor(accessor: CallableReceiver, isGetter: Boolean, field: Field): FieldCaller {
    val descriptor = accessor.property.descriptor
    val container = descriptor.containingDeclaration
    // && binds tighter than ||, so the inner test reads (not an interface and not an annotation
    // class) or (deserialized and moved from an interface companion). The whole test also requires
    // the companion-object check to pass.
    val instanceField = DescriptorUtils.isCompanionObject(container) &&
        container.containingDeclaration.let { outerClass ->
            !DescriptorUtils.isKindOf(outerClass, ClassKind.INTERFACE) &&
                !DescriptorUtils.isKindOf(outerClass, ClassKind.ANNOTATION_CLASS) ||
                descriptor is DeserializedPropertyDescriptor && JvmProtoBufUtil.isMovedFromInterfaceCompanion(descriptor.proto)
        }
    if (!instanceField && JModifier.isStatic(field.modifiers)) {
        // For @JvmStatic fields, the bound getter and setter take no receiver, and the unbound
        // ones get the arguments true and 1.
        if (accessor.property.descriptor.annotations.hasAnnotation(JVM_STATIC)) {
            if (isGetter) {
                return if (accessor.isBound) BoundJvmStaticFieldGetter(field, false) else FieldGetter(field, true, 1)
            }
            if (accessor.isBound) {
                // Every setter also receives isNonNullType, which is true when the property's
                // declared type is not nullable.
                return BoundJvmStaticFieldSetter(field, isNonNullType(accessor), false)
            }
            return FieldSetter(field, isNonNullType(accessor), true, 1)
        }
        // A plain static field without @JvmStatic gets the same FieldGetter or FieldSetter whether
        // bound or not, with the arguments false and 2.
        if (isGetter) {
            return FieldGetter(field, false, 2)
        }
        return FieldSetter(field, isNonNullType(accessor), false, 2)
    }
    // The instance path is also taken by a static field that the check above treats as an instance
    // field. Bound callers capture the coerced receiver, and unbound ones pass true and 0.
    return if (isGetter) {
        if (accessor.isBound) {
            BoundFieldGetter(field, resolveBoundReceiver(accessor))
        } else {
            FieldGetter(field, true, 0)
        }
    } else if (accessor.isBound) {
        BoundFieldSetter(field, isNonNullType(accessor), resolveBoundReceiver(accessor))
    } else {
        FieldSetter(field, isNonNullType(accessor), true, 0)
    }
}

/**
 * Returns true when the property's declared Kotlin type is not nullable: true for String, false
 * for String?.
 */
fun isNonNullType(accessor: CallableReceiver): Boolean {
    return !TypeUtils.isNullableType(accessor.property.descriptor.type)
}

// Bit-level first guess followed by two Newton steps.
fun fastCubeRoot(x: Float): Float {
    // Dividing the raw float bits by three roughly divides the exponent by three, which gives a
    // rough cube root to start from. The mask keeps the low 33 bits of the sign-extended long
    // before the division.
    val estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 0x2a510554,
    )
    // Each of the two lines is one Newton step for y³ = x, written as y - (y - x/y²)/3, with
    // 0.33333334f being the float nearest 1/3. Example for x = 8: a start of 2.1 gives 2.1 - (2.1
    // - 8/4.41)/3 ≈ 2.1 - 0.0953 = 2.0047, and the next step gives about 2.00001.
    val refined = estimate - ((estimate - x / (estimate * estimate)) * 0.33333334f)
    // There is no loop, so the accuracy is whatever two steps from the bit-level estimate reach.
    return refined - ((refined - x / (refined * refined)) * 0.33333334f)
}
