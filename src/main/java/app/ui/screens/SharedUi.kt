/*
 * Provides shared helpers and Compose building blocks used across screens. Logging checks a global
 * threshold or a per-tag system setting, then writes debug and info to Log and warnings and errors
 * to SentryLogcatAdapter. Theme helpers resolve attributes to TypedValues, and motion easing
 * strings are parsed into interpolators. Small coroutine-context, Result and set helpers stand
 * alone. The composables take their colors, type and text from MaterialTheme and from resources by
 * id, while productDescription and readEventField map models and Sentry JSON fields to strings and
 * event values. The only shared mutable state is the top-level sharedHolder and logLevel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import Cf.p_2
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.PathParser
import androidx.core.view.WindowCompat
import androidx.core.view.animation.PathInterpolatorCompat
import app.appResources
import booking.BookingFlow
import booking.bookingFlow
import booking.isDirectlyBookable
import colorutils.parseHexColor
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.TermsAndConditionsEntry
import com.quavatra.biz.api.msc.model.TermsAndConditionsEntryType
import com.google.android.gms.common.api.internal.A_2
import components.AppTextButton
import components.DrawableImage
import components.InfoPanel
import datetime.formatWith
import datetime.localizedPattern
import holder.SharedHolder
import io.sentry.ILogger
import io.sentry.SentryBaseEvent
import io.sentry.JsonObjectReader
import java.io.Reader
import java.io.StringWriter
import java.time.OffsetDateTime
import java.util.HashSet
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import links.TextLink
import model.ValueGroup
import textstyles.labelStyle
import textstyles.valueStyle
import transit.BadgeMode
import transit.DelayText
import transit.DepartureEntry
import transit.DepartureTimeText
import transit.DestinationText
import transit.PlatformText
import transit.TransitLineBadge
import vouchers.VoucherActions
import io.sentry.android.core.SentryLogcatAdapter
import androidx.compose.ui.layout.ContentScale

/**
 * A top-level var, so every caller reads and writes the same instance; it starts null, and readers
 * must handle that.
 */
var sharedHolder: SharedHolder? = null

/**
 * Priorities at or above this value are logged for every tag. With DEBUG (3), all of DEBUG, INFO
 * (4), WARN (5) and ERROR (6) pass. Raising it to WARN leaves debug and info output to each tag's
 * own setting.
 */
var logLevel = Log.DEBUG

/**
 * Debug and info go straight to android.util.Log; the warn and error helpers below go through
 * SentryLogcatAdapter instead.
 */
fun logDebug(tag: String, message: String) {
    if (isLoggable(Log.DEBUG, tag)) {
        Log.d(tag, message)
    }
}

fun logInfo(tag: String, message: String) {
    if (isLoggable(Log.INFO, tag)) {
        Log.i(tag, message)
    }
}

fun logWarn(
    tag: String,
    message: String,
) {
    if (isLoggable(Log.WARN, tag)) {
        // Same gate as the other helpers, but the message goes through Sentry's logcat adapter
        // rather than Log.w directly.
        SentryLogcatAdapter.w(tag, message)
    }
}

fun logWarn(
    tag: String,
    message: String,
    throwable: Throwable,
) {
    if (isLoggable(Log.WARN, tag)) {
        SentryLogcatAdapter.w(tag, message, throwable)
    }
}

fun logError(tag: String, message: String) {
    if (isLoggable(Log.ERROR, tag)) {
        SentryLogcatAdapter.e(tag, message)
    }
}

fun logError(tag: String, message: String, throwable: Throwable) {
    if (isLoggable(Log.ERROR, tag)) {
        SentryLogcatAdapter.e(tag, message, throwable)
    }
}

/**
 * Passes when either the global threshold allows the priority or Log.isLoggable allows it for this
 * tag. Example: with logLevel WARN (5) and target DEBUG (3), 5 <= 3 is false, so the result
 * depends on the tag's configured level.
 */
fun isLoggable(
    targetLogLevel: Int,
    tag: String)
 =
    logLevel <= targetLogLevel || Log.isLoggable(tag, targetLogLevel)

@Composable
fun currentColors(): Colors = MaterialTheme.colors

@Composable
fun currentTypography(): Typography = MaterialTheme.typography

/**
 * Goes through AppCompat's ResourceManagerInternal singleton rather than Resources directly;
 * callers must handle a null result.
 */
fun loadDrawable(
    context: Context,
    @DrawableRes
    resId: Int,
): Drawable? =
    ResourceManagerInternal.get().getDrawable(context, resId)

/**
 * True only when the text starts with the name plus "(" and ends with ")". For example,
 * "cubic-bezier(0,0,1,1)" matches "cubic-bezier". The arguments between the parentheses are not
 * checked here.
 */
fun isFunctionCall(
    value: String,
    name: String,
) = value.startsWith("$name(") && value.endsWith(")")

/**
 * Parses one bezier coordinate and enforces the inclusive range 0..1. "1.2" throws
 * IllegalArgumentException, and non-numeric text throws NumberFormatException from toFloat.
 */
fun parseControlPoint(
    index: Int,
    values: Array<String>,
): Float {
    val controlPoint = values[index].toFloat()
    if (controlPoint < 0f || controlPoint > 1f) {
        throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $controlPoint")
    }
    return controlPoint
}

/** A missing value counts as [default]; otherwise the value must lie within 0..1. */
fun isValidFraction(value: Double?, default: Boolean): Boolean {
    if (value == null) {
        return default
    }
    return !value.isNaN() && value >= 0.0 && value <= 1.0
}

/**
 * Works like CoroutineContext.Element.minusKey for a context made of one element: removing its own
 * key leaves the empty context, and any other key leaves the element unchanged.
 */
fun elementMinusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyCoroutineContext else element

/**
 * Adding the empty context changes nothing, so the element is returned as is. Otherwise the other
 * context is folded onto the element, starting from the element and using the operation passed to
 * fold.
 */
fun elementPlus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) context.fold<CoroutineContext>(element, oj.b_2.c) else element

/**
 * Works like Element.get: a context holding one element yields itself for its own key and null for
 * every other key.
 */
fun elementGet(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element

/**
 * Reads in chunks of 8192 chars until read returns -1 at end of stream. A read of 0 chars just
 * loops again. The reader is not closed here, so the caller keeps ownership of it.
 */
fun readText(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Uses resolveAttribute with resolveRefs set to true, so theme references are followed to the
 * final value. The result is null when the theme has no value for attr.
 */
fun resolveTypedValue(
    context: Context,
    @AttrRes attr: Int,
): TypedValue? {
    val outValue = TypedValue()
    return outValue.takeIf {
        context.theme.resolveAttribute(
            attr,
            it,
            true,
        )
    }
}

/**
 * Accepts only boolean-typed values, where any nonzero data means true. A missing attribute or a
 * value of another type yields default.
 */
fun resolveBoolean(
    context: Context,
    @AttrRes attrInt: Int,
    default: Boolean,
) = resolveTypedValue(context, attrInt)?.takeIf {
    it.type == TypedValue.TYPE_INT_BOOLEAN
}?.let {
    it.data != 0
} ?: default

/**
 * Accepts only decimal integers (TYPE_INT_DEC). A hex integer value or a missing attribute falls
 * back to default.
 */
fun resolveInt(
    context: Context,
    @AttrRes attrInt: Int,
    default: Int,
) = resolveTypedValue(context, attrInt)?.takeIf {
    it.type == TypedValue.TYPE_INT_DEC
}?.data ?: default

fun resolveMotionEasing(
    context: Context,
    @AttrRes attr: Int,
    fallback: Interpolator,
): TimeInterpolator {
    val outValue = TypedValue()
    if (!context.theme.resolveAttribute(
            attr,
            outValue,
            true,
        )
    ) {
        return fallback
    }

    require(outValue.type == TypedValue.TYPE_STRING) { "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes." }
    // A null string becomes the text "null". That text matches neither function form, so it goes
    // down the resource branch.
    val stringValue = (outValue.string as CharSequence?).toString()

    if (!isFunctionCall(stringValue, "cubic-bezier") && !isFunctionCall(stringValue, "path")) {
        return AnimationUtils.loadInterpolator(context, outValue.resourceId)
    }

    // Example: "cubic-bezier(0.4,0,0.2,1)" is cut from index 13 (the name length plus the "(") up
    // to the final ")", giving "0.4,0,0.2,1". That splits into four parts, each parsed and
    // range-checked. A count other than four fails the require below.
    return if (isFunctionCall(stringValue, "cubic-bezier")) {
        stringValue
            .substring("cubic-bezier".length + 1, stringValue.length - 1)
            .let { Pattern.compile(",").split(it) }
            .let {
                require(it.size == 4) { "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${it.size}" }
                PathInterpolatorCompat.create(
                    parseControlPoint(0, it),
                    parseControlPoint(1, it),
                    parseControlPoint(2, it),
                    parseControlPoint(3, it),
                )
            }
    } else {
        if (!isFunctionCall(stringValue, "path")) {
            throw IllegalArgumentException("Invalid motion easing type: $stringValue")
        }
        // Strips "path(" and the closing ")". The inner path data is turned into nodes, and those
        // nodes are applied to a fresh Path. Parse failures are rethrown with the path data in the
        // message so the bad theme value is visible.
        val pathData = stringValue.substring("path".length + 1, stringValue.length - 1)
        val path = Path()
        val nodes = ng.c_2.F(pathData)
        try {
            PathParser.PathDataNode.b(nodes, path)
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
        PathInterpolatorCompat.create(path)
    }
}

/**
 * Like resolveTypedValue but never returns null. A missing attribute throws
 * IllegalArgumentException whose message names the caller-supplied component name and the
 * attribute's resource name.
 */
fun requireTypedValue(
    @AttrRes attr: Int,
    context: Context,
    name: String,
) = requireNotNull(resolveTypedValue(context, attr)) {
    String.format(
        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
        name,
        context.resources.getResourceName(attr),
    )
}

/**
 * On API 30 and later this delegates to WindowCompat's Api30Impl. Older releases toggle the three
 * legacy layout flags instead: true clears only those flags, keeping any other visibility bits,
 * and false sets them.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.Api30Impl.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    } else {
        @Suppress("DEPRECATION")
        window.decorView.run {
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            systemUiVisibility = if (decorFitsSystemWindows) {
                systemUiVisibility and layoutFlags.inv()
            } else {
                systemUiVisibility or layoutFlags
            }
        }
    }
}

/**
 * Kotlin's Result.Failure is internal to the standard library and is reachable only because of the
 * INVISIBLE_MEMBER suppressions. A failure's stored exception is rethrown, and any other value is
 * ignored.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@PublishedApi
internal fun throwIfFailed(value: Any?) {
    if (value is Result.Failure) throw value.exception
}

/**
 * Wraps the throwable in the form Result stores internally for a failed outcome; throwIfFailed
 * above unwraps it again.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun Throwable.toFailure(): Result.Failure = Result.Failure(this)

/** Collects all values of the groups, or returns null as soon as one group has none. */
fun Iterable<ValueGroup>.flattenToSet(): HashSet<Any?>? {
    val result = HashSet<Any?>()
    for (e in this) {
        // Example: groups yielding [a, b] and [b, c] give {a, b, c}, because duplicates collapse
        // in the HashSet. If the second group yields null, the whole result is null even though
        // values were already added. An empty iterable gives an empty set, not null.
        val value = e.values() ?: return null
        result.addAll(value)
    }
    return result
}

/**
 * Subclasses supply itemSource. Both methods look up the entry for a global index and subtract
 * that entry's a from the index to get a local index. They then call a per-item lambda on the
 * entry's c, cast to g0.v_2. Example: index 7 with a equal to 5 gives local index 2.
 */
abstract class SharedUi {
    abstract val itemSource: p_2

    fun getItemContentType(index: Int): Any? {
        val packedValue = itemSource.g(index)
        val localIndex = index - packedValue.a
        // The cast throws ClassCastException if the entry's c is of another type.
        return (packedValue.c as g0.v_2).type.invoke(localIndex)
    }

    fun getItemKey(index: Int): Any {
        val packedValue = itemSource.g(index)
        val localIndex = index - packedValue.a
        // When no key lambda is set, the key is built from the global index rather than the local
        // one.
        return (packedValue.c as g0.v_2).key?.invoke(localIndex) ?: g0.f_2(index)
    }
}

/**
 * A card row holding a back button, an optional image and the title. A null bitmap simply leaves
 * the image out.
 */
@Composable
fun ImageHeader(
    title: String,
    bitmap: Bitmap?,
    onBackClick: () -> Unit,
) {
    Card(
        modifier = androidx.compose.foundation.layout.d_2.t(Modifier.fillMaxWidth()),
        shape = RoundedCornerShape(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            bitmap?.let { Image(it.asImageBitmap(), contentDescription = null) }
            Text(title)
        }
    }
}

/**
 * A sheet with rounded top corners and a close button in the bottom bar. The body shows the
 * decoded image, if any, above a button labelled with name that calls onOpen.
 */
@Composable
fun ImageSheet(
    imageBytes: ByteArray?,
    name: String,
    onClose: () -> Unit,
    onOpen: () -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxSize(),
        bottomBar = {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            // Null bytes, or bytes that BitmapFactory cannot decode (it returns null), leave out
            // the image, while the button still shows.
            imageBytes
                ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                ?.let { Image(it.asImageBitmap(), contentDescription = name) }
            Button(onClick = onOpen) {
                Text(name)
            }
        }
    }
}

/**
 * Connects a suspending back handler, which receives the flow of back events, to the activity's
 * OnBackPressedDispatcher for as long as this stays in composition.
 */
@Composable
fun BackPressHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
) {
    // rememberUpdatedState lets the long-lived callback always call the newest onBack without
    // being recreated.
    val currentOnBack = rememberUpdatedState(onBack)
    val coroutineScope = rememberCoroutineScope()
    val onBackScope = Ref.ObjectRef<Any?>()
    // The callback is created once with the first enabled value. Later changes reach it only
    // through the LaunchedEffect below.
    val callback = remember {
        PredictiveBackCallback(enabled, onBackScope, coroutineScope, currentOnBack)
    }

    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
    }

    // Throws IllegalStateException when composed outside an OnBackPressedDispatcherOwner.
    val dispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }
    val backDispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registers the callback against the lifecycle owner, so the dispatcher skips it while the
    // lifecycle is stopped. The callback is removed on dispose, or when the owner or dispatcher
    // changes and the effect reruns.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

/**
 * A card built as a Scaffold. Its full-width action button sits in the bottom bar, and the body
 * shows, in order, image, title, subtitle, subtitleContent, footer and footerText. The button is
 * disabled while isLoading, so repeat taps are ignored during a load.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    buttonLabel: String = stringResource(2131886317),
    onButtonClicked: () -> Unit,
    image: @Composable () -> Unit,
    title: String,
    subtitle: String? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.colors.i(),
    roundedTopCorners: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = dimensionResource(2131099755),
        vertical = dimensionResource(2131099817),
    ),
    isLoading: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    footerText: String? = null,
    onFooterClick: (() -> Unit)? = null,
) {
    // Only the top corners are rounded, matching the sheet shapes elsewhere in this file; false
    // keeps the caller's modifier untouched.
    val cardModifier = if (roundedTopCorners) {
        modifier.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    } else {
        modifier
    }
    androidx.compose.foundation.layout.d_2.d(cardModifier)
    Scaffold(
        modifier = cardModifier,
        bottomBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(contentPadding),
            ) {
                Button(
                    onClick = onButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                ) {
                    Text(buttonLabel)
                }
            }
        },
        backgroundColor = backgroundColor,
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(innerPadding),
        ) {
            image()
            Text(title)
            subtitle?.let { Text(it) }
            subtitleContent?.invoke()
            footer?.invoke()
            // The footer text is always shown when given, but it reacts to taps only when
            // onFooterClick is non-null.
            footerText?.let {
                Text(
                    it,
                    Modifier.clickable(enabled = onFooterClick != null) { onFooterClick?.invoke() },
                )
            }
        }
    }
}

/**
 * A blank full-size sheet with the same rounded top corners as the other sheets.
 */
@Composable
fun EmptySheet() {
    Scaffold(
        modifier = d0.c_2.m(Modifier.fillMaxSize())
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
    ) {
    }
}

@Composable
fun IllustratedMessage(
    modifier: Modifier,
    title: String = stringResource(2131886756),
    message: String = stringResource(2131886757),
) {
    Column(modifier = modifier) {
        // The weights 1 and 10 split the height so the content starts below a spacer taking 1/11
        // of it. For that reason the caller's modifier should give this Column a bounded height.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .weight(10f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DrawableImage(
                modifier = Modifier.fillMaxWidth(),
                drawableRes = 2131166320,
                contentScale = ContentScale.Inside,
            )
            Text(
                title,
                color = MaterialTheme.colors.e(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                message,
                color = MaterialTheme.colors.e(),
                textAlign = TextAlign.Center,
                style = valueStyle(MaterialTheme.typography.body1),
            )
        }
    }
}

// Ticket detail subviews
@Composable
fun ActionButtons(
    onRemove: () -> Unit,
    onEdit: () -> Unit,
) {
    Column {
        // The panel takes weight 1 of the column's height and leaves the text button below it at
        // its natural height.
        InfoPanel(
            modifier = Modifier.weight(1f),
            icon = {},
            title = stringResource(2131888295),
            illustration = {},
            action = {
                Button(onClick = onRemove) {}
            },
        )
        AppTextButton(
            text = stringResource(2131886316),
            onClick = onEdit,
        )
    }
}

// Voucher selector
@Composable
fun VoucherSelector(
    eligibleVouchers: List<BillingAccount>?,
    selectedVoucherId: String?,
    voucherActions: VoucherActions,
    onTemporarilySelectVoucher: (voucher: BillingAccount?) -> Unit,
) {
    // Lists every eligible voucher, then a final option for continuing without one. Tapping an
    // option reports it, or null, to the caller. Confirm passes the caller's current
    // selectedVoucherId to voucherActions, so the selection itself lives with the caller.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colors.a(), RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                stringResource(2131886450),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                color = MaterialTheme.colors.e(),
                style = MaterialTheme.typography.h6,
            )
            // A null list shows only the no-voucher option.
            eligibleVouchers?.forEach { account ->
                VoucherOption({ onTemporarilySelectVoucher(account) }, account) {
                    VoucherOptionContent(account, selectedVoucherId, onTemporarilySelectVoucher)
                }
                Spacer(Modifier.height(8.dp))
            }
            // Option for continuing without a voucher
            VoucherOption({ onTemporarilySelectVoucher(null) }, null) {
                VoucherOptionContent(null, selectedVoucherId, onTemporarilySelectVoucher)
            }
            Spacer(Modifier.height(8.dp))
        }
        AppTextButton(
            text = stringResource(2131886306),
            onClick = { voucherActions.confirmVoucher(selectedVoucherId) },
            color = MaterialTheme.colors.i(),
        )
    }
}

@Composable
fun DepartureNoticeIcon() {
    DrawableImage(
        modifier = Modifier
            .padding(start = 6.dp)
            .size(20.dp),
        drawableRes = 2131165946,
    )
}

@Composable
fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // The weights 1 and 5 place the illustration block below a top spacer taking 1/6 of the
        // height.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131099755)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image fills 85% of the width, and ContentScale.Inside keeps it from being scaled
            // up beyond its own size.
            DrawableImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                drawableRes = 2131165707,
                contentScale = ContentScale.Inside,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(2131888513),
                color = MaterialTheme.colors.e(),
                style = MaterialTheme.typography.h6,
            )
        }
    }
}

@Composable
fun ListPlaceholder(items: List<Any?>) {
    // Each item is shown by its toString, so a null item shows the text "null".
    LazyColumn {
        items(items) {
            Text(it.toString())
        }
    }
}

@Composable
fun LabelledDetail(detail: String) {
    Text(
        stringResource(2131886482),
        color = MaterialTheme.colors.e(),
        style = labelStyle(MaterialTheme.typography.body2),
    )
    Text(
        detail,
        color = MaterialTheme.colors.e(),
        style = valueStyle(MaterialTheme.typography.body1),
    )
}

@Composable
fun LabelledNote(detail: String) {
    Text(
        stringResource(2131886535),
        color = MaterialTheme.colors.e(),
        style = labelStyle(MaterialTheme.typography.body2),
    )
    Text(
        detail,
        color = MaterialTheme.colors.e(),
        style = valueStyle(MaterialTheme.typography.body1),
    )
}

@Composable
fun LabelledSummary(detail: String) {
    Text(
        stringResource(2131886534),
        color = MaterialTheme.colors.e(),
        style = labelStyle(MaterialTheme.typography.body2),
    )
    Text(
        detail,
        color = MaterialTheme.colors.e(),
        style = valueStyle(MaterialTheme.typography.body1),
    )
}

@Composable
fun DatesSection(
    startDate: OffsetDateTime?,
    availabilityText: String?,
    formattedStartDate: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        if (startDate != null) {
            Text(
                stringResource(2131886536),
                Modifier.weight(1f),
                color = MaterialTheme.colors.e(),
                style = labelStyle(MaterialTheme.typography.body2),
            )
        }
        if (availabilityText != null) {
            Text(
                stringResource(2131886533),
                Modifier.weight(1f),
                color = MaterialTheme.colors.e(),
                style = labelStyle(MaterialTheme.typography.body2),
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        if (formattedStartDate != null) {
            Text(
                formattedStartDate,
                Modifier.weight(1f),
                color = MaterialTheme.colors.e(),
                style = valueStyle(MaterialTheme.typography.body1),
            )
        }
        if (availabilityText != null) {
            Text(
                availabilityText,
                Modifier.weight(1f),
                color = MaterialTheme.colors.e(),
                style = valueStyle(MaterialTheme.typography.body1),
            )
        }
    }
}

@Composable
fun TermsAndDatesSection(
    entries: List<TermsAndConditionsEntry>?,
    startDate: OffsetDateTime?,
    availabilityText: String?,
    summaryText: String?,
    firstInfo: String?,
    secondInfo: String?,
    minimumPurchaseDate: OffsetDateTime?,
    maximumPurchaseDate: OffsetDateTime?,
) {
    // Everything derived from dates is remembered on its inputs, so formatting reruns only when
    // those inputs change.
    val formatter = remember { localizedPattern("ddMMyyyy HH:mm") }
    val startTimeString = remember(startDate) {
        if (startDate != null) formatWith(startDate, formatter) else null
    }
    // combinedInfo may be null; in that case its section below is skipped.
    val combinedInfo = remember(firstInfo, secondInfo) {
        joinNonEmpty(", ", listOfNotNull(firstInfo, secondInfo))
    }
    val purchasePeriod = remember(minimumPurchaseDate, maximumPurchaseDate) {
        // A period is shown only when both bounds are present, formatted as "first - last". Either
        // bound alone yields null and hides the section.
        if (minimumPurchaseDate != null) {
            val first = formatWith(minimumPurchaseDate, formatter)
            if (maximumPurchaseDate != null) {
                "$first - ${formatWith(maximumPurchaseDate, formatter)}"
            } else {
                null
            }
        } else {
            null
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp),
    ) {
        // The terms block appears only for a non-empty list; null and empty both skip it.
        if (!entries.isNullOrEmpty()) {
            Text(
                stringResource(2131886538),
                color = MaterialTheme.colors.e(),
                style = labelStyle(MaterialTheme.typography.body2),
            )
            // Entries are joined with a separator; the last two with a conjunction.
            val annotatedText = buildString {
                entries.forEachIndexed { index, entry ->
                    append(
                        stringResource(
                            when (entry.type) {
                                TermsAndConditionsEntryType.TERMS_AND_CONDITIONS -> 2131888127
                                TermsAndConditionsEntryType.TERMS_OF_SERVICE -> 2131888128
                                TermsAndConditionsEntryType.PRIVACY_POLICY -> 2131888126
                            },
                            entry.service,
                        )
                    )
                    // Example with three entries (lastIndex 2): entry 0 gets the separator string
                    // plus a space, entry 1 gets the spaced conjunction, and entry 2 gets nothing.
                    // With one entry, lastIndex - 1 is -1, so the sole entry takes the empty
                    // branch.
                    if (entries.lastIndex - 1 == index) {
                        append(" " + stringResource(2131888123) + " ")
                    } else if (entries.lastIndex == index) {
                    } else {
                        append(stringResource(2131888124) + " ")
                    }
                }
            }
            // Builds the same per-entry labels with the same type mapping as above, each paired
            // with its entry's uri. Keep both when blocks identical when adding a type.
            val entryList = entries.map {
                TextLink(
                    stringResource(
                        when (it.type) {
                            TermsAndConditionsEntryType.TERMS_AND_CONDITIONS -> 2131888127
                            TermsAndConditionsEntryType.TERMS_OF_SERVICE -> 2131888128
                            TermsAndConditionsEntryType.PRIVACY_POLICY -> 2131888126
                        },
                        it.service,
                    ),
                    it.uri,
                )
            }
            A_2.n(null, annotatedText, entryList, false)
            Spacer(Modifier.height(12.dp))
        }
        DatesSection(
            startDate = startDate,
            availabilityText = availabilityText,
            formattedStartDate = startTimeString,
        )
        if (purchasePeriod != null) {
            Spacer(Modifier.height(12.dp))
            LabelledDetail(purchasePeriod)
        }
        if (summaryText != null) {
            Spacer(Modifier.height(12.dp))
            LabelledNote(summaryText)
        }
        if (combinedInfo != null) {
            Spacer(Modifier.height(12.dp))
            LabelledSummary(combinedInfo)
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun DepartureEntryItem(
    entry: DepartureEntry,
    onDepartureClicked: (DepartureEntry) -> Unit,
) {
    val defaultBackgroundColor = colorResource(2131034363)
    val transitService = entry.transitService
    // The signage color comes from the service's hex string, falling back to the resource color
    // when the service or the string is missing. It is recomputed only when entry changes, even if
    // the default resource color changes.
    val backgroundColor = remember(entry) {
        val color = transitService?.signageColor?.let { parseHexColor(it) } ?: defaultBackgroundColor
        mutableStateOf(color)
    }
    val defaultContentColor = colorResource(2131034364)
    val contentColor = remember(entry) {
        val color = transitService?.signageTextColor?.let { parseHexColor(it) } ?: defaultContentColor
        mutableStateOf(color)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDepartureClicked(entry) },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TransitLineBadge(
                backgroundColor.value,
                contentColor.value,
                entry.transitService,
                24,
                BadgeMode.DEPARTURE,
            )
            if (entry.notices.isNotEmpty()) {
                DepartureNoticeIcon()
            }
            Spacer(Modifier.weight(4f))
            DestinationText(entry.destination, null)
            Spacer(Modifier.width(32.dp))
            PlatformText(Modifier, entry.platform)
        }
        Spacer(Modifier.height(2.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DepartureTimeText(Modifier, entry.departureTime, null)
            Spacer(Modifier.weight(1f))
            DelayText(Modifier, entry.delay)
        }
    }
}

/**
 * Directly bookable products get a per-type string. Otherwise, an Android deep link gets a string
 * formatted with host. Failing that, a product with no selection whose booking flow is not
 * RENTAL_PERIOD gets the empty string, and every remaining product gets the second per-type
 * string. appResources must be set before calling, or !! throws.
 */
fun productDescription(product: Product, host: String?): String =
    if (product.isDirectlyBookable()) {
        when (product.productType) {
            ProductType.ITEM -> appResources!!.getString(2131887975)
            ProductType.PARKING -> appResources!!.getString(2131887976)
            ProductType.RIDE -> appResources!!.getString(2131887977)
            ProductType.RIDE_SHARING -> appResources!!.getString(2131887978)
            ProductType.ROOM -> appResources!!.getString(2131887979)
            ProductType.TICKET -> appResources!!.getString(2131887980)
            ProductType.VEHICLE -> appResources!!.getString(2131887981)
            ProductType.VEHICLE_ON_DEMAND -> appResources!!.getString(2131887982)
        }
    } else {
        if (product.bookingDeepLink?.android != null) {
            appResources!!.getString(2131887983, host)
        } else if (product.bookingFlow() != BookingFlow.RENTAL_PERIOD && product.selection == null) {
            ""
        } else {
            when (product.productType) {
                ProductType.ITEM -> appResources!!.getString(2131887992)
                ProductType.PARKING -> appResources!!.getString(2131887993)
                ProductType.RIDE -> appResources!!.getString(2131887994)
                ProductType.RIDE_SHARING -> appResources!!.getString(2131887995)
                ProductType.ROOM -> appResources!!.getString(2131887996)
                ProductType.TICKET -> appResources!!.getString(2131887997)
                ProductType.VEHICLE -> appResources!!.getString(2131887998)
                ProductType.VEHICLE_ON_DEMAND -> appResources!!.getString(2131887999)
            }
        }
    }

/**
 * Handles one known top-level field of a Sentry event. It reads the value with the reader, stores
 * it on event and returns true. For an unknown name it returns false without reading anything,
 * which leaves the caller to consume or skip that value.
 */
fun readEventField(
    event: SentryBaseEvent,
    fieldName: String,
    reader: JsonObjectReader,
    logger: ILogger): Boolean {
    return when (fieldName) {
        "contexts" -> {
            val deserialized = io.sentry.clientreport.a_2.c(reader, logger)
            // Merges into the event's existing map rather than replacing it, so entries already
            // present are kept unless overwritten by key.
            event.b.putAll(deserialized)
            true
        }
        "debug_meta" -> {
            event.f0 = reader.z0(logger, io.sentry.clientreport.a_2(8))
            true
        }
        "dist" -> {
            event.d0 = reader.I0()
            true
        }
        "environment" -> {
            event.m = reader.I0()
            true
        }
        "event_id" -> {
            event.a = reader.z0(logger, io.sentry.clientreport.a_2(22))
            true
        }
        "extra" -> {
            // The cast checks only that the value is a Map; key and value types are not verified
            // at this point.
            @Suppress("UNCHECKED_CAST")
            val extra = reader.y0() as Map<String, Any>
            event.g0 = A_2.C(extra)
            true
        }
        "platform" -> {
            event.X = reader.I0()
            true
        }
        "release" -> {
            event.f = reader.I0()
            true
        }
        "request" -> {
            event.d_3 = reader.z0(logger, io.sentry.clientreport.a_2(18))
            true
        }
        "sdk" -> {
            event.c = reader.z0(logger, io.sentry.clientreport.a_2(20))
            true
        }
        "server_name" -> {
            event.c0 = reader.I0()
            true
        }
        "breadcrumbs" -> {
            event.e0 = reader.d0(logger, io.sentry.c_2(0))
            true
        }
        "tags" -> {
            @Suppress("UNCHECKED_CAST")
            val tags = reader.y0() as Map<String, Any>
            event.e = A_2.C(tags)
            true
        }
        "user" -> {
            event.Y = reader.z0(logger, io.sentry.protocol.D_2(0))
            true
        }
        else -> false
    }
}
