/*
 * Gathers general helpers and Compose building blocks used across the app. The plain helpers cover
 * RectF geometry, TextView text updates, RxJava undeliverable-error reporting, step arithmetic,
 * pager item measurement and lookups of compiled Kotlin classes. The composables render booking,
 * passenger, transit and location pieces, and several of them take their data straight from
 * callers. The three surface composables share one path: they add their elevation to the inherited
 * absolute elevation, provide it and the content color to children, resolve the background through
 * resolveColor and build the box modifier with applyBackgroundModifier. createViewHierarchyNode
 * turns one Android View into a session-replay node and decides from visibility and replay options
 * whether it should be redacted.
 */
package app.ui.compose5

import action.ButtonAction
import action.MenuAction
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.location.Location
import android.os.Build
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement
import binary.findKotlinClass
import booking.AddCustomerHandler
import booking.BookingBottomBar
import booking.BookingCustomersContent
import booking.BookingViewState
import booking.CustomerEditHandler
import booking.FocusTarget
import booking.IndexedCustomer
import cards.CardBody
import cards.CardFrame
import cards.CardModel
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.TransitService
import components.AppComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import contextwrap.FragmentContext
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import emptystate.EmptyStateContent
import format.DistanceFormatter
import host.ActivityHost
import host.DialogHost
import host.FragmentHost
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import java.util.LinkedList
import layoutpolicy.ContainerMeasurePolicy
import location.Coordinates
import location.LocationMath
import location.LocationViewModel
import mediapicker.AnyMediaFilter
import mediapicker.ImagesFilter
import mediapicker.MediaFilter
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import androidx.navigation.NavBackStackEntry
import pager.MeasuredPage
import pager.PagerItemProvider
import passenger.FieldEntry
import passenger.PassengerInfoContent
import placeholders.InputPlaceholders
import preview.PreviewCheck
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import transit.BadgeType
import typography.TextStyles
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

/**
 * Shared static helpers and composables.
 */
object ComposeHelpers {

    @JvmField
    var iconCache: ImageVector? = null

    @JvmField
    var secondIconCache: ImageVector? = null

    @JvmStatic
    fun imageMimeType(input: MediaFilter): String? =
        when (input) {
            is ImagesFilter -> "image/*"
            is AnyMediaFilter -> null
        }

    /**
     * Looks for link annotations across the whole text, from offset zero to its length; an empty
     * string always yields false.
     */
    @JvmStatic
    fun hasLinkAnnotation(text: AnnotatedString): Boolean =
        text.getLinkAnnotations(0, text.length).isNotEmpty()

    /**
     * Normalises an RxJava error and hands it to the current thread's uncaught-exception handler,
     * so it is reported instead of being dropped.
     */
    @JvmStatic
    fun reportUndeliverableError(error: Throwable?) {
        var e: Throwable
        // A null error becomes a NullPointerException built by RxJava's ExceptionHelper, so the
        // handler always receives a real Throwable.
        if (error == null) {
            e = ExceptionHelper.createNullPointerException("onError called with a null Throwable.")
        } else if (error !is OnErrorNotImplementedException &&
            error !is MissingBackpressureException &&
            error !is IllegalStateException &&
            error !is NullPointerException &&
            error !is IllegalArgumentException &&
            error !is CompositeException
        ) {
            // Any type outside the listed ones is wrapped in UndeliverableException, with the
            // original kept as its cause; the listed types are passed through unchanged.
            e = UndeliverableException(
                "The exception could not be delivered to the consumer because it " +
                    "has already canceled/disposed the flow or the exception has " +
                    "nowhere to go to begin with. Further reading: " +
                    "https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0" +
                    "#error-handling | $error",
                error,
            )
        } else {
            e = error
        }
        // Prints the stack trace first so the error still shows in the log if the handler ends the
        // process.
        e.printStackTrace()
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }

    /** Grows [r] around its center so that it bounds itself rotated by [degrees]. */
    @JvmStatic
    fun rotateRectBounds(r: RectF, degrees: Float) {
        // Rotations that are multiples of 180 degrees leave the bounds unchanged, so the rect is
        // not touched. Negative angles work too, since -90 % 180 is -90 and is not zero.
        if (degrees % 180 != 0f) {
            // For angles other than multiples of 90 the bounding box of the rotated rect is
            // computed from sine and cosine.
            if (degrees % 90 != 0f) {
                val radians = Math.toRadians(degrees.toDouble())
                val sin = Math.sin(radians)
                val cos = Math.cos(radians)
                // Example: a 100 by 50 rect turned by 45 degrees has sin and cos of about 0.7071,
                // so both new width and new height are about 106.07, centred on the old center.
                val newWidth = Math.abs(r.width() * cos) + Math.abs(r.height() * sin)
                val newHeight = Math.abs(r.width() * sin) + Math.abs(r.height() * cos)
                val cx = r.centerX()
                val cy = r.centerY()
                setRectValues(
                    r,
                    cx - newWidth / 2,
                    cy - newHeight / 2,
                    r.centerX() + newWidth / 2,
                    r.centerY() + newHeight / 2,
                )
            } else if (r.width() != r.height()) {
                // At 90 or 270 degrees width and height simply swap around the same center; for
                // example 100 by 50 becomes 50 by 100. A square needs no change, which is why this
                // branch checks width against height.
                val cx = r.centerX()
                val cy = r.centerY()
                setRectValues(
                    r,
                    cx - r.height() / 2,
                    cy - r.width() / 2,
                    r.centerX() + r.height() / 2,
                    r.centerY() + r.width() / 2,
                )
            }
        }
    }

    /** Keeps only the most specific member of each group of mutually overridable members. */
    @JvmStatic
    fun <H> sortByDependencies(
        elements: Collection<H>,
        dependenciesGetter: (H) -> CallableDescriptor,
    ): Collection<H> {
        // Empty or single-element input has nothing to compare, so the same collection is returned
        // as it came.
        if (elements.size <= 1) return elements
        // Works on a copy, so the caller's collection is not changed while groups are removed from
        // the queue.
        val elementsLeft = LinkedList(elements)
        val result = SmartSet<H>()
        while (elementsLeft.isNotEmpty()) {
            val firstElement = elementsLeft.first()
            val forDelay = SmartSet<H>()
            // Collects the members that override the first element both ways into forHandle, while
            // conflicting members go to forDelay. The loop relies on this call taking those
            // members out of elementsLeft, because nothing else here shrinks it.
            val forHandle = OverridingUtil.extractMembersOverridableInBothWays(
                firstElement,
                elementsLeft,
                dependenciesGetter,
            ) { forDelay.add(it) }
            // A group of one with no conflicts is kept as is, with no need to pick a most specific
            // member.
            if (forHandle.size == 1 && forDelay.isEmpty()) {
                result.add(forHandle.single())
                continue
            }
            // Within the group, members that mostSpecific does not beat are added to forDelay as
            // well, so they stay in the result beside it rather than being dropped.
            val mostSpecific = OverridingUtil.selectMostSpecificMember(forHandle, dependenciesGetter)
            val mostSpecificDescriptor = dependenciesGetter(mostSpecific)
            for (element in forHandle) {
                if (!OverridingUtil.isMoreSpecific(mostSpecificDescriptor, dependenciesGetter(element))) {
                    forDelay.add(element)
                }
            }
            if (forDelay.isNotEmpty()) {
                result.addAll(forDelay)
            }
            result.add(mostSpecific)
        }
        // SmartSet holds each element only once, so elements reached from more than one group are
        // not duplicated.
        return result
    }

    /**
     * Takes any Number, so Double results such as those of rotateRectBounds can be stored; each
     * value is narrowed to Float.
     */
    @JvmStatic
    fun setRectValues(r: RectF, l: Number, t: Number, rt: Number, b: Number) {
        r.set(l.toFloat(), t.toFloat(), rt.toFloat(), b.toFloat())
    }

    /** Sets the text only when it differs from the current one, to avoid needless relayouts. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        val current = view.text
        // Same instance means no change, so the relayout is skipped.
        if (text === current) return
        // Treats null as equal to empty text, since a TextView shows both the same way.
        if (text == null && current.isEmpty()) return
        // Spanned text is compared with equals, so differing spans still trigger an update even
        // when the characters match.
        if (text is Spanned) {
            if (text == current) return
        } else {
            // Plain text with equal lengths is compared char by char; the loop returns once every
            // index matches and breaks to the update at the first mismatch.
            if ((text == null) == (current == null)) {
                if (text == null) return
                val length = text.length
                if (length == current.length) {
                    var i = 0
                    while (true) {
                        if (i >= length) return
                        if (text[i] != current[i]) break
                        i++
                    }
                }
            }
        }
        // Reached whenever the new text differs in content, length or span type from the current
        // one.
        view.text = text
    }

    /**
     * Shifts all four edges by the same amounts, so width and height are kept.
     */
    @JvmStatic
    fun offsetRect(r: RectF, dx: Float, dy: Float) {
        r.left += dx
        r.top += dy
        r.right += dx
        r.bottom += dy
    }

    /**
     * Titled comment input whose onClick receives each edited value as onValueChange, so the
     * caller owns the text state. The Done key clears focus, which closes the keyboard.
     */
    @Composable
    fun buttonCard(modifier: Modifier, text: String, onClick: (String) -> Unit) {
        val focusManager = LocalFocusManager.current
        Column(modifier = modifier) {
            Text(
                text = stringResource(2131888356),
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                style = MaterialTheme.typography.h6,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // minLines and maxLines are both six, so the field keeps a fixed six-line height
            // whatever the content.
            TextField(
                value = text,
                onValueChange = onClick,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyles.semiBold(MaterialTheme.typography.body1),
                placeholder = InputPlaceholders.comment,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                maxLines = 6,
                minLines = 6,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface),
            )
        }
    }

    /**
     * Centred empty-state screen with a picture at half the width, the title and message from
     * contact, and one primary button that runs other.
     */
    @Composable
    fun contactSection(contact: EmptyStateContent, other: ButtonAction) {
        Column(
            modifier = Modifier.fillMaxSize().padding(dimensionResource(2131099755)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppComponents.Picture(modifier = Modifier.fillMaxWidth(0.5f), imageRes = 2131165695)
            Text(
                text = contact.title,
                modifier = Modifier.padding(vertical = dimensionResource(2131099755)),
                textAlign = TextAlign.Center,
                style = TextStyles.bold(MaterialTheme.typography.body2),
            )
            Text(
                text = contact.message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            AppComponents.button.Primary(
                modifier = Modifier.padding(vertical = 12.dp),
                text = stringResource(2131886309),
                onClick = other,
            )
        }
    }

    /**
     * The size argument is used as the image's rotationZ in degrees, so it turns the drawable
     * rather than scaling it.
     */
    @Composable
    fun tintedIcon(size: Float) {
        Image(
            painter = painterResource(2131165767),
            contentDescription = null,
            modifier = Modifier.graphicsLayer { rotationZ = size },
        )
    }

    /**
     * The distance argument is passed to tintedIcon as a rotation angle, while tint is formatted
     * with DistanceFormatter as the text. Either part is skipped when its value is null, so the
     * row can be empty.
     */
    @Composable
    fun distanceIndicator(distance: Float?, tint: Int?) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (distance != null) {
                tintedIcon(distance)
            }
            if (tint != null) {
                Text(
                    text = DistanceFormatter.format(tint, false),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }

    /**
     * Two full-width headings, each running its own MenuAction when tapped; the first has only
     * bottom padding, the second has both, so the gap between them is 24dp.
     */
    @Composable
    fun actionButtons(modifier: Modifier, first: MenuAction, second: MenuAction) {
        Column(modifier = modifier) {
            Text(
                text = stringResource(2131886302),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp)
                    .clickable { first.invoke() },
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = stringResource(2131886315),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp, bottom = 12.dp)
                    .clickable { second.invoke() },
                style = MaterialTheme.typography.h6,
            )
        }
    }

    /**
     * In an editor preview it shows a fixed sample; otherwise it reads a LocationViewModel, points
     * the icon at location and, only when enabled, shows the distance to it.
     */
    @Composable
    fun distanceFromLocation(location: Coordinates, enabled: Boolean = false) {
        if (PreviewCheck.isInPreview()) {
            iconPreview()
        } else {
            // Fails fast with an IllegalStateException when no ViewModelStoreOwner is provided,
            // since hiltViewModel needs one.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val viewModel: LocationViewModel = hiltViewModel()
            // Registers the view model with whichever host owns this composition.
            when (owner) {
                is ActivityHost -> owner.register(viewModel)
                is FragmentHost -> owner.register(viewModel)
                is DialogHost -> owner.register(viewModel)
                is NavBackStackEntry -> {
                    // A NavBackStackEntry is not a host itself, so the Activity is reached through
                    // the context, unwrapping FragmentContext to its base context first. Owners of
                    // other types register nothing.
                    val context = LocalContext.current
                    if (context is FragmentContext) {
                        val baseContext = context.baseContext
                        if (baseContext is ActivityHost) {
                            baseContext.register(viewModel)
                        }
                    } else if (context is ActivityHost) {
                        context.register(viewModel)
                    }
                }
            }
            val state = viewModel.state.collectAsState()
            // The bearing is computed on every state change and becomes the icon's rotation.
            val bearing = LocationMath.bearingTo(state.value, location)
            var distance: Int? = null
            // Distance is left null unless enabled and a current place with coordinates is known,
            // and a null value hides the text.
            if (enabled) {
                val coordinates = state.value?.place?.coordinates
                if (coordinates != null) {
                    // Location.distanceBetween writes the distance in meters to slot 0 and the
                    // bearings after it, so the array needs three slots; the float is truncated to
                    // whole meters.
                    val results = FloatArray(3)
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        coordinates.latitude,
                        coordinates.longitude,
                        results,
                    )
                    distance = results[0].toInt()
                }
            }
            distanceIndicator(bearing, distance)
        }
    }

    /**
     * Sample used in previews: an icon turned 340 degrees and a distance of 120.
     */
    @Composable
    fun iconPreview() {
        distanceIndicator(340f, 120)
    }

    /**
     * Image field with an optional edit button and a hint shown when a required image is missing.
     */
    @Composable
    fun fieldImageEditor(
        field: Field,
        bitmap: Bitmap?,
        onEditImageClicked: (Field, Bitmap?) -> Unit,
        isError: Boolean,
        isReadOnly: Boolean,
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            Column(modifier = Modifier.align(Alignment.Center)) {
                Box {
                    // Only the field names "image" and "vehicle.image" draw a picture; any other
                    // name shows nothing, though the edit button still appears unless the field is
                    // read-only.
                    when (field.fieldName) {
                        "image" -> AppComponents.Avatar(bitmap = bitmap, placeholderRes = 2131165901)
                        "vehicle.image" -> AppComponents.Picture(
                            bitmap = bitmap,
                            placeholderRes = 2131165984,
                            contentScale = ContentScale.Crop,
                        )
                        else -> {}
                    }
                    // The edit button sits at the bottom end of the image box and passes the field
                    // and its current bitmap back to the caller.
                    if (!isReadOnly) {
                        FloatingActionButton(
                            onClick = { onEditImageClicked(field, bitmap) },
                            modifier = Modifier.size(32.dp).align(Alignment.BottomEnd),
                            backgroundColor = colorResource(2131034195),
                            contentColor = colorResource(2131034251),
                        ) {
                            Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                }
                // The hint appears only while a required field has no bitmap, and isError picks
                // which of two colors it uses.
                if (field.required && bitmap == null) {
                    Text(
                        text = stringResource(2131886271),
                        color = colorResource(if (isError) 2131034270 else 2131034255),
                        style = MaterialTheme.typography.overline,
                    )
                }
            }
        }
    }

    /**
     * Rounded badge with the service name, drawn in startColor with text in endColor; a null
     * service renders nothing.
     */
    @Composable
    fun transitServiceItem(
        startColor: Color,
        endColor: Color,
        service: TransitService?,
        size: Dp = 50.dp,
        type: BadgeType,
    ) {
        if (service != null) {
            // DEPARTURE badges are at least 50dp wide and can grow with the name, while SERVICE
            // badges are fixed at 50dp; size only sets the height, so long names are ellipsized.
            val widthModifier = when (type) {
                BadgeType.DEPARTURE -> Modifier.widthIn(min = 50.dp)
                BadgeType.SERVICE -> Modifier.width(50.dp)
            }
            Box(
                modifier = Modifier
                    .height(size)
                    .then(widthModifier)
                    .clip(RoundedCornerShape(4.dp))
                    .background(startColor),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = service.name,
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = endColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h1,
                )
            }
        }
    }

    /**
     * Customer list screen whose bottom bar and content share one mutable customer list.
     */
    @Composable
    fun bookingCustomerList(
        modifier: Modifier,
        viewState: BookingViewState,
        onEdit: CustomerEditHandler?,
        onAdd: AddCustomerHandler?,
        isReadOnlyBooking: Boolean,
        focusRequester: FocusTarget?,
    ) {
        // Remembered without keys, so the list is built only once from the first viewState; later
        // changes to viewState.customers do not reset it.
        val customers = remember {
            val existing = viewState.customers
            // Each customer is paired with its position; with no customers the list starts with
            // one empty BookingCustomer at index 0.
            val initial = if (existing != null) {
                existing.mapIndexed { index, customer -> IndexedCustomer(index, customer) }
            } else {
                listOf(IndexedCustomer(0, BookingCustomer()))
            }
            mutableStateOf(initial)
        }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // The bottom bar and the content receive the same state object, so a customer added from
        // the bar shows in the list.
        Scaffold(
            bottomBar = { BookingBottomBar(focusRequester, onAdd, customers, isReadOnlyBooking) },
        ) { padding ->
            BookingCustomersContent(
                isReadOnlyBooking,
                modifier,
                onEdit,
                coroutineScope,
                customers,
                listState,
                viewState,
                padding,
            )
        }
    }

    /**
     * The size argument is used as the image resource id, not as a dimension.
     */
    @Composable
    fun headerWithSubtitles(
        modifier: Modifier,
        size: Int,
        header: String,
        subtitle1: String?,
        subtitle2: String?,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppComponents.Picture(
                modifier = Modifier.size(28.dp),
                imageRes = size,
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column {
                Text(
                    text = header,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 10.sp,
                    lineHeight = 16.sp,
                    style = MaterialTheme.typography.body2,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The second subtitle is drawn only next to the first, so it never shows when
                    // subtitle1 is null.
                    if (subtitle1 != null) {
                        Text(
                            text = subtitle1,
                            color = Color.Black,
                            fontSize = 20.sp,
                            style = TextStyles.bold(MaterialTheme.typography.body2),
                        )
                        if (subtitle2 != null) {
                            Text(
                                text = subtitle2,
                                modifier = Modifier.padding(bottom = 2.dp),
                                color = Color.Black.copy(alpha = 0.6f),
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                                style = MaterialTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives names, emails and validity flags from the two field lists and passes them to
     * PassengerInfoContent inside a clickable card.
     */
    @Composable
    fun passengerInfoCard(
        modifier: Modifier = Modifier,
        customers: List<FieldEntry>,
        booking: List<FieldEntry>,
        isBooking: Boolean,
        onNavigate: () -> Unit,
        onOpenOnMap: (Any?, Any?) -> Unit,
        onPhoneClick: () -> Unit,
    ) {
        // Each derived value is remembered against the list it reads, so it is recomputed only
        // when that list changes.
        val hasMissingValues = remember(customers) { customers.any { it.value.isNullOrBlank() } }
        val last = remember(customers) { customers.firstOrNull { it.key == "lastName" }?.value }
        val bookingLast = remember(booking) { booking.firstOrNull { it.key == "lastName" }?.value }
        val firstName = remember(customers) { customers.firstOrNull { it.key == "firstName" }?.value }
        val bookingFirst = remember(booking) { booking.firstOrNull { it.key == "firstName" }?.value }
        // Joins last name then first name with a space and skips missing parts; for example only
        // "Lee" gives "Lee", and neither gives an empty string.
        val first = remember(customers) { listOfNotNull(last, firstName).joinToString(" ") }
        val email = remember(customers) { customers.firstOrNull { it.key == "email" }?.value ?: "" }
        val bookingEmail = remember(booking) { booking.firstOrNull { it.key == "email" }?.value ?: "" }
        val uriHandler = LocalUriHandler.current
        // Every booking entry must be non-blank and free of errors; an empty booking list counts
        // as valid.
        val allValid = remember(booking) { booking.all { !it.value.isNullOrBlank() && !it.hasError } }
        // False when there is no email entry at all.
        val emailHasError = remember(booking) { booking.firstOrNull { it.key == "email" }?.hasError ?: false }
        Card(
            modifier = modifier.clickable { onNavigate() },
            shape = RoundedCornerShape(12.dp),
        ) {
            PassengerInfoContent(
                isBooking,
                hasMissingValues,
                first,
                email,
                bookingLast,
                uriHandler,
                onOpenOnMap,
                bookingFirst,
                bookingEmail,
                emailHasError,
                onPhoneClick,
                allValid,
            )
        }
    }

    @Composable
    fun messageWithButton(text: String, buttonText: String, onClick: () -> Unit) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = text)
                TextButton(onClick = onClick) {
                    Text(text = buttonText)
                }
            }
        }
    }

    // Every caller uses a 16dp padding and both flags off, so those values are fixed here.
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun cardWithPadding(content: CardModel, elevation: Dp, enabled: Boolean, checked: Boolean) {
        val padding = 16.dp
        CardFrame.Frame {
            CardBody(padding, content, false, false)
        }
    }

    /**
     * Measurement and placement are delegated to ContainerMeasurePolicy.
     */
    @Composable
    fun contentContainer(modifier: Modifier, content: @Composable () -> Unit) {
        Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)
    }

    /**
     * Material-style surface: children get contentColor and the increased absolute elevation, and
     * the box passes its min constraints on to the content.
     */
    @Composable
    fun borderedSurface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = contentColorFor(backgroundColor),
        border: BorderStroke? = null,
        elevation: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) {
        // Elevations add up through nesting; for example a 2dp surface inside a 4dp one reports
        // 6dp, which drives the elevation overlay.
        val absoluteElevation = LocalAbsoluteElevation.current + elevation
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides absoluteElevation,
        ) {
            // The overlay is resolved at the accumulated elevation, not at this surface's own
            // elevation.
            Box(
                modifier = applyBackgroundModifier(
                    modifier,
                    shape,
                    resolveColor(backgroundColor, LocalElevationOverlay.current, absoluteElevation),
                    border,
                    elevation,
                ),
                propagateMinConstraints = true,
            ) {
                content()
            }
        }
    }

    /**
     * Same as borderedSurface but clickable; the click modifier is applied after the clip, so the
     * indication stays inside the shape.
     */
    @Composable
    fun selectableSurface(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        shape: Shape,
        backgroundColor: Color,
        contentColor: Color,
        border: BorderStroke? = null,
        elevation: Dp = 0.dp,
        interactionSource: MutableInteractionSource,
        content: @Composable () -> Unit,
    ) {
        val absoluteElevation = LocalAbsoluteElevation.current + elevation
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides absoluteElevation,
        ) {
            // enabled false keeps the box drawn but ignores taps.
            Box(
                modifier = applyBackgroundModifier(
                    modifier,
                    shape,
                    resolveColor(backgroundColor, LocalElevationOverlay.current, absoluteElevation),
                    border,
                    elevation,
                ).clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick,
                ),
                propagateMinConstraints = true,
            ) {
                content()
            }
        }
    }

    /**
     * Selectable variant: selected is exposed for accessibility, and the click is handled like
     * selectableSurface.
     */
    @Composable
    fun outlinedSelectableSurface(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        backgroundColor: Color,
        contentColor: Color,
        border: BorderStroke?,
        elevation: Dp = 0.dp,
        interactionSource: MutableInteractionSource,
        content: @Composable () -> Unit,
    ) {
        val absoluteElevation = LocalAbsoluteElevation.current + elevation
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides absoluteElevation,
        ) {
            // selectable follows the background and clip, so its indication is clipped to the
            // shape.
            Box(
                modifier = applyBackgroundModifier(
                    modifier,
                    shape,
                    resolveColor(backgroundColor, LocalElevationOverlay.current, absoluteElevation),
                    border,
                    elevation,
                ).selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick,
                ),
                propagateMinConstraints = true,
            ) {
                content()
            }
        }
    }

    @Composable
    fun paddedIcon() {
        Image(
            painter = painterResource(2131166063),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
        )
    }

    /**
     * The tint argument is drawn as the border and alpha is used as the shadow elevation.
     */
    @JvmStatic
    fun applyBackgroundModifier(
        modifier: Modifier,
        shape: Shape,
        color: Color,
        tint: BorderStroke?,
        alpha: Dp,
    ): Modifier {
        // The shadow comes first and is not clipped, so it can draw outside the shape.
        val shadowed = modifier.shadow(alpha, shape, clip = false)
        var borderModifier: Modifier = Modifier
        if (tint != null) {
            borderModifier = borderModifier.border(tint.width, tint.brush, shape)
        }
        // The border, background and clip all use the same shape; modifiers chained after this one
        // by callers are drawn inside the clip.
        return shadowed.then(borderModifier).background(color, shape).clip(shape)
    }

    /** Applies the elevation overlay only to the theme's surface color. */
    @Composable
    fun resolveColor(color: Color, textStyle: ElevationOverlay?, alpha: Dp): Color {
        // When the color is not the theme surface or no overlay is provided, the color is returned
        // unchanged.
        val resolved: Color = if (color == MaterialTheme.colors.surface && textStyle != null) {
            textStyle.apply(color, alpha)
        } else {
            color
        }
        return resolved
    }

    @JvmStatic
    fun intsEqual(a: Int, b: Int) = a == b

    /**
     * Builds a session-replay node for a single view, linked to its parent node, with visibility
     * and redaction decided here.
     */
    @JvmStatic
    fun createViewHierarchyNode(
        view: View,
        parent: ViewHierarchyNode?,
        density: Int,
        options: SentryOptions,
    ): ViewHierarchyNode {
        var isVisible = false
        var globalRect: Rect? = null
        // Views that are detached or in a window that is not visible stay invisible, with no
        // global rect.
        if (view.isAttachedToWindow && view.windowVisibility == View.VISIBLE) {
            // The view only counts as visible if no ancestor is hidden or fully transparent.
            var hidden = false
            var current: Any? = view
            while (current is View) {
                // transitionAlpha exists only from API 29, so older versions treat it as fully
                // opaque.
                val transitionAlpha = if (Build.VERSION.SDK_INT >= 29) current.transitionAlpha else 1.0f
                if (current.alpha <= 0f || transitionAlpha <= 0f || current.visibility != View.VISIBLE) {
                    hidden = true
                    break
                }
                current = current.parent
            }
            if (!hidden) {
                val rect = Rect()
                isVisible = view.getGlobalVisibleRect(rect, Point())
                globalRect = rect
            }
        }
        // Text and images are handled by their own node types only when the matching redact-all
        // option is on; other views fall through to the generic node.
        val replayOptions = options.experimental.sessionReplay
        if (view is TextView && replayOptions.redactAllText) {
            val textView = view
            val layout = textView.layout
            // Setting the top alpha bits makes the recorded text color fully opaque.
            val textColor = textView.currentTextColor or 0xFF000000.toInt()
            val paddingLeft = textView.totalPaddingLeft
            // When totalPaddingTop throws NullPointerException, extendedPaddingTop is used
            // instead.
            val paddingTop = try {
                textView.totalPaddingTop
            } catch (e: NullPointerException) {
                textView.extendedPaddingTop
            }
            return ViewHierarchyNode.TextViewHierarchyNode(
                layout,
                textColor,
                paddingLeft,
                paddingTop,
                textView.x,
                textView.y,
                textView.width,
                textView.height,
                textView.elevation + (parent?.elevation ?: 0f),
                density,
                parent,
                isVisible,
                isVisible,
                globalRect,
            )
        }
        if (view is ImageView && replayOptions.redactAllImages) {
            val imageView = view
            imageView.x
            imageView.y
            val width = imageView.width
            val height = imageView.height
            // Elevation is the sum of the parent's elevation and the view's own.
            val elevation = (parent?.elevation ?: 0f) + imageView.elevation
            // Plain shapes, colors and tiny bitmaps are not worth redacting.
            val shouldRedact = isVisible && imageView.drawable?.let { drawable ->
                if (drawable is InsetDrawable || drawable is ColorDrawable ||
                    drawable is VectorDrawable || drawable is GradientDrawable
                ) {
                    false
                } else if (drawable is BitmapDrawable) {
                    // A bitmap is redacted only if it is still usable and larger than 10 by 10
                    // pixels; a view with no drawable is never redacted.
                    val bitmap = drawable.bitmap
                    bitmap != null && !bitmap.isRecycled && bitmap.height > 10 && bitmap.width > 10
                } else {
                    true
                }
            } == true
            return ViewHierarchyNode.ImageViewHierarchyNode(width, height, elevation, parent, shouldRedact, globalRect)
        }
        view.x
        view.y
        val width = view.width
        val height = view.height
        val elevation = (parent?.elevation ?: 0f) + view.elevation
        // Generic views are redacted only when visible and their canonical class name is listed in
        // redactViewClasses.
        val shouldRedact = isVisible && replayOptions.redactViewClasses.contains(view.javaClass.canonicalName)
        return ViewHierarchyNode.GenericViewHierarchyNode(width, height, elevation, parent, shouldRedact, globalRect)
    }

    /**
     * Measures the item at index under constraints, takes its key from the provider and bundles
     * both with the layout settings into a MeasuredPage.
     */
    @JvmStatic
    fun createLazyItemInfo(
        measureScope: LazyLayoutMeasureScope,
        index: Int,
        constraints: Constraints,
        itemProvider: PagerItemProvider,
        visualOffset: IntOffset,
        orientation: Orientation,
        alignment: Alignment.Vertical,
        layoutDirection: LayoutDirection,
        reverseLayout: Boolean,
        pageSize: Int,
    ): MeasuredPage {
        val key = itemProvider.getKey(index)
        val placeables = measureScope.measure(index, constraints)
        return MeasuredPage(
            index,
            pageSize,
            placeables,
            visualOffset,
            key,
            orientation,
            alignment,
            layoutDirection,
            reverseLayout,
        )
    }

    /** Returns the last element reached when stepping from [n] towards [step] by [divisionResult]. */
    @JvmStatic
    fun floorToStep(n: Int, step: Int, divisionResult: Int): Int {
        // The start value is step; it is changed only when n lies before it in the direction of
        // travel.
        var result = step
        if (divisionResult > 0) {
            // With a positive stride, n below step yields the last value at or below step on the
            // progression from n.
            if (n < step) {
                val endRemainder = step % divisionResult
                val endMod = if (endRemainder < 0) endRemainder + divisionResult else endRemainder
                val startRemainder = n % divisionResult
                val startMod = if (startRemainder < 0) startRemainder + divisionResult else startRemainder
                // Example: n 3, step 10, stride 4 gives endMod 2 and startMod 3, so the difference
                // -1 becomes 3 and the result is 7, the last of 3, 7, 11 not above 10.
                val difference = (endMod - startMod) % divisionResult
                result -= if (difference < 0) difference + divisionResult else difference
            }
        } else {
            // A zero stride throws IllegalArgumentException.
            if (divisionResult >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // With a negative stride, n above step yields the last value at or above step.
            // Example: n 10, step 3, stride -4 gives difference 3 and result 6, from 10, 6, 2.
            if (n > step) {
                val positiveStep = -divisionResult
                val startRemainder = n % positiveStep
                val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
                val endRemainder = step % positiveStep
                val endMod = if (endRemainder < 0) endRemainder + positiveStep else endRemainder
                val difference = (startMod - endMod) % positiveStep
                result += if (difference < 0) difference + positiveStep else difference
            }
        }
        return result
    }

    /**
     * Finds the compiled class that holds a member's JVM declaration, trying the cases in a fixed
     * order; null means no case matched.
     */
    @JvmStatic
    fun locateKotlinJvmClass(
        container: ProtoContainer,
        property: Boolean,
        field: Boolean,
        isConst: Boolean?,
        searchInterfaceCompanion: Boolean,
        kotlinClassFinder: KotlinClassFinder,
        jvmMetadataVersion: MetadataVersion,
    ): KotlinJvmBinaryClass? {
        val source = container.source
        if (property) {
            // A property lookup requires isConst, and a null value throws IllegalStateException
            // that names the container.
            checkNotNull(isConst) { "isConst should not be null for property (container=$container)" }
            // Properties declared in an interface are looked up in its nested DefaultImpls class,
            // before any const or companion case.
            if (container is ProtoContainer.Class && container.kind == ClassKind.INTERFACE) {
                return kotlinClassFinder.findKotlinClass(
                    container.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                    jvmMetadataVersion,
                )
            }
            // Const properties in a package are looked up in the facade class when the source
            // names one; its internal name uses slashes, which are turned into dots for the
            // FqName.
            if (isConst && container is ProtoContainer.Package) {
                val facadeClassName = (source as? JvmPackagePartSource)?.facadeClassName
                if (facadeClassName != null) {
                    val internalName = facadeClassName.internalName
                    return kotlinClassFinder.findKotlinClass(
                        ClassId.topLevel(FqName(internalName.replace('/', '.'))),
                        jvmMetadataVersion,
                    )
                }
            }
        }
        // Fields of a companion object live in the outer class, which is used for classes and
        // enums, and for interfaces and annotations only when searchInterfaceCompanion is true.
        if (field && container is ProtoContainer.Class && container.kind == ClassKind.COMPANION_OBJECT) {
            val outerClass = container.outerClass
            if (outerClass != null) {
                val outerKind = outerClass.kind
                if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS ||
                    searchInterfaceCompanion &&
                    (outerKind == ClassKind.INTERFACE || outerKind == ClassKind.ANNOTATION_CLASS)
                ) {
                    return (outerClass.source as? KotlinJvmBinarySourceElement)?.binaryClass
                }
            }
        }
        // For a package part, the binary class already known to the source wins; otherwise it is
        // looked up by the source's class id.
        if (container is ProtoContainer.Package && source is JvmPackagePartSource) {
            return source.knownJvmBinaryClass
                ?: kotlinClassFinder.findKotlinClass(source.classId, jvmMetadataVersion)
        }
        return null
    }
}
