/*
 * Gathers static helpers beside a small abstract index navigator: resource attribute lookups,
 * reflective reads of Location constants cached in the companion's nullable fields, a camera flash
 * check, descriptor name rendering, Sentry event output and tracing headers, and Jetpack Compose
 * screens. Each Compose function drives ComposerImpl by hand. It opens a restart group, folds
 * parameter change state into a dirty mask, then either skips or emits nodes, closes the group and
 * stores a restart object that calls it again with the same arguments. The screens nest, so
 * BookingSummaryFromData feeds BookingSummaryContent and EmptyState embeds InfoCard. Every group
 * or node that is started must be closed in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.location2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.location.Location
import android.util.TypedValue
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materialize
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.sp
import banner.BannerRestart
import baggageheader.BaggageHeader
import booking.BookingViewData
import bookingviews.AddressRowRestart
import bookingviews.CountsViewFactory
import callbacks.InvokeLambda
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import cancelsheet.CancelButtonsContent
import cancelsheet.CancelButtonsRestart
import cancelsheet.ProductTypeMappings
import colorevents.ColorAction
import colorsetting.ColorSettingRestart
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import common.CommonUtils
import common.SharedUtils
import compat.ColorStateLists
import components.Components
import components.OutlinedButtonContent
import androidx.compose.runtime.internal.ComposableLambda
import composeutil.ComposeSupport
import androidx.compose.ui.layout.ContentScale
import departures.Departure
import detailrows.DetailsRestart
import display.DetailFlags
import emptystate.EmptyStateRestart
import io.sentry.ILogger
import io.sentry.ISpan
import io.sentry.SentryBaseEvent
import io.sentry.protocol.SentryId
import kotlin.NoWhenBranchMatchedException
import events.EventHandler
import features.FeatureFlags
import androidx.compose.ui.focus.FocusManager
import focusactions.ClearFocusAction
import fontstyle.FontWeights
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import heading.HeadingInfo
import illustrations.EmptyIllustration
import infocard.InfoCardRestart
import inputlabels.SearchLabel
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import keywords.KeywordSet
import kotlin.ranges.coerceAtMost
import androidx.compose.foundation.layout.Arrangement
import layoutcore.BoxPolicies
import layoutcore.ColumnPolicies
import layoutcore.ColumnWeights
import layoutcore.FlowLayout
import layoutcore.RowPolicies
import layoutcore.RowScopeImpl
import layoutcore.Spacers
import loading.LoadingRestart
import mapping.BookingMapper
import androidx.compose.material.ButtonDefaults
import material.RippleThemes
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Colors
import material.ThemeContent
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import merged.CountsViewUpdate
import merged.TraceHeader
import androidx.compose.ui.Alignment
import kotlin.reflect.jvm.internal.impl.name.Name
import navigation.IndexNavigator
import pager.PagerViewState
import pager.RefreshingState
import pagercontent.PagerContent
import pagerscreen.PagerScreenRestart
import pathdata.PathBuilder
import platform.TabClickLambda
import androidx.compose.ui.platform.UriHandler
import io.sentry.PropagationContext
import quirks.DeviceQuirks
import quirks.FlashAvailabilityQuirk
import rectlambda.CoordinatesRectLambda
import refresh.PullRefresh
import refreshactions.RefreshAction
import relocation.BringIntoViewKeys
import relocation.BringIntoViewParent
import relocation.DefaultBringIntoViewParent
import resources.PainterResources
import restart.ComposableRestart
import androidx.compose.runtime.Applier
import io.sentry.Baggage
import app.registry.ComposeHelpers
import app.callback.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import searchinput.SearchInputRestart
import serialization.JsonValueWriter
import shared.GeoPoint
import shared.LabeledValue
import shared.LayoutShortcuts
import stdext.ColorParsing
import app.repository.ListUtils
import styles.TextStyles
import summary.BookingSummary
import summary.CountInfo
import summary.DetailInfo
import summary.ProviderInfo
import summary.StopInfo
import summary.StopKind
import summarycontent.SummaryContent
import summaryui.PageSelectionHandler
import summaryui.SummaryRestart
import tablist.TabListRestart
import tablistcontent.TabListContent
import tabs.DefaultTab
import tabs.HighlightedTab
import tabs.TabItem
import tabsection.TabsSectionRestart
import textlayout.TextAlignValue
import textselection.SelectionColors
import textselection.SelectionColorsLocal
import theming.AppTheming
import themerestart.ThemeRestart
import io.sentry.util.TracingUtils
import tripactions.TripActions
import tripclicks.OneWayClick
import app.payment4.TripType
import tripselector.RoundTripClick
import tripselector.TripSelectorRestart
import uikit.ComposeResources
import androidx.compose.ui.node.DelegatableNode
import uinode.NodeSetters
import androidx.compose.ui.graphics.vector.ImageVector
import workflow.BookingWorkflow
import java.io.IOException
import java.lang.reflect.Field
import java.nio.BufferUnderflowException
import java.time.LocalTime

/**
 * Abstract base whose subclasses supply index stepping and lifecycle hooks. The IndexNavigator
 * overrides at the bottom are built only from nextIndex and previousIndex, and they treat -1 as
 * "no such index".
 */
abstract class AppUiHelpers : IndexNavigator {

    /**
     * Static entry points. The nullable fields below are caches that fill on first use and are
     * shared by every caller.
     */
    companion object {

        /**
         * Reflective handle on Location's mFieldsMask. It stays null until getFieldsMaskField
         * first succeeds.
         */
        @JvmField
        var fieldsMaskField: Field? = null

        /**
         * Value of Location's HAS_SPEED_ACCURACY_MASK. It stays null until getSpeedAccuracyMask
         * first reads it.
         */
        @JvmField
        var speedAccuracyMask: Int? = null

        /**
         * Value of Location's HAS_BEARING_ACCURACY_MASK. It stays null until
         * getBearingAccuracyMask first reads it.
         */
        @JvmField
        var bearingAccuracyMask: Int? = null

        /**
         * Value of Location's HAS_VERTICAL_ACCURACY_MASK. It stays null until
         * getVerticalAccuracyMask first reads it.
         */
        @JvmField
        var verticalAccuracyMask: Int? = null

        /**
         * Icon that getCloseIcon builds on its first call and returns on every later call.
         */
        @JvmField
        var closeIcon: ImageVector? = null

        /**
         * Prefers a color state list loaded by resource id through ColorStateLists. It falls back
         * to the array's own getColorStateList in three cases: the attribute is absent, it holds
         * no resource id, or that lookup returns null.
         */
        @JvmStatic
        fun getTintColorStateList(context: Context, array: TintTypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                // 0 is the default here, so an attribute holding an inline color instead of a
                // reference yields 0 and goes straight to the fallback.
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ColorStateLists.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return array.getColorStateList(index)
        }

        @JvmStatic
        fun getContributedDescriptors(scope: ResolutionScope, kindFilter: DescriptorKindFilter?, mask: Int): Collection<*> {
            // Bit 0 of mask overrides kindFilter. Mask 1 or 3 uses DescriptorKindFilter.ALL, while
            // mask 0 or 2 passes kindFilter on as given, even when it is null. The name filter is
            // MemberScope.ALL_NAMES in both cases.
            val filter = if ((mask and 1) != 0) DescriptorKindFilter.ALL else kindFilter
            return scope.getContributedDescriptors(filter, MemberScope.ALL_NAMES)
        }

        /**
         * Reads a dimension attribute as a pixel size. If the attribute is a theme attribute
         * reference, the value is read from the current theme instead. defaultValue is returned
         * when neither source holds a usable value.
         */
        @JvmStatic
        fun getDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            // A theme attribute reference is resolved against the current theme first
            if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // value.data holds the referenced attribute id. It is looked up through a
                // one-entry array, so index 0 of resolved is that attribute.
                val resolved = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = resolved.getDimensionPixelSize(0, defaultValue)
                // Only the array obtained here is recycled. The caller's array is left open and
                // remains its owner's to recycle.
                resolved.recycle()
                return dimensionPixelSize
            }
            // Plain dimensions and direct resource references take this path. A missing value
            // gives defaultValue.
            return array.getDimensionPixelSize(index, defaultValue)
        }

        /**
         * Same order as getTintColorStateList. A drawable loaded by resource id through
         * SharedUtils wins, and the array's getDrawable is the fallback when there is no id or
         * that lookup returns null.
         */
        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = SharedUtils.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        // The following accessors read hidden fields of Location via reflection and cache them
        @JvmStatic
        fun getFieldsMaskField(): Field {
            // The Field is looked up once and later calls return the same object. If
            // getDeclaredField throws, nothing is cached and the exception reaches the caller, so
            // the next call tries again.
            if (fieldsMaskField == null) {
                fieldsMaskField = Location::class.java.getDeclaredField("mFieldsMask")
                // Access checks are turned off once on the cached Field, so callers can read it
                // with get or getInt directly.
                fieldsMaskField!!.isAccessible = true
            }
            return fieldsMaskField!!
        }

        @JvmStatic
        fun getBearingAccuracyMask(): Int {
            // getInt(null) reads a static field, so no Location instance is needed. The boxed Int
            // serves as the cache, and null means not read yet.
            if (bearingAccuracyMask == null) {
                val declaredField = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
                declaredField.isAccessible = true
                bearingAccuracyMask = declaredField.getInt(null)
            }
            // The !! cannot fail here: the branch above either stored a value or threw.
            return bearingAccuracyMask!!
        }

        @JvmStatic
        fun getSpeedAccuracyMask(): Int {
            // Same lazy pattern as getBearingAccuracyMask, applied to HAS_SPEED_ACCURACY_MASK.
            if (speedAccuracyMask == null) {
                val declaredField = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
                declaredField.isAccessible = true
                speedAccuracyMask = declaredField.getInt(null)
            }
            return speedAccuracyMask!!
        }

        @JvmStatic
        fun getVerticalAccuracyMask(): Int {
            // Same lazy pattern as getBearingAccuracyMask, applied to HAS_VERTICAL_ACCURACY_MASK.
            if (verticalAccuracyMask == null) {
                val declaredField = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
                declaredField.isAccessible = true
                verticalAccuracyMask = declaredField.getInt(null)
            }
            return verticalAccuracyMask!!
        }

        @JvmStatic
        fun isFlashAvailable(characteristics: CameraCharacteristicsCompat): Boolean {
            // FLASH_INFO_AVAILABLE is read along one of two paths. If DeviceQuirks lists
            // FlashAvailabilityQuirk, the read is guarded and a BufferUnderflowException yields
            // false. Otherwise the read is unguarded and such an exception propagates to the
            // caller. On both paths, a missing key is logged as a warning and counts as false.
            val quirk = DeviceQuirks.current.get(FlashAvailabilityQuirk::class.java)
            // available stays false unless the guarded read returns a non-null Boolean. It
            // therefore also serves as the result when the key is missing or the exception was
            // caught.
            var available = false
            if (quirk != null) {
                SharedUtils.logDebug("FlashAvailability",
                    "Device has quirk " + FlashAvailabilityQuirk::class.java.simpleName + ". Checking for flash availability safely...")
                try {
                    val flashInfo = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
                    if (flashInfo == null) {
                        SharedUtils.logWarning("FlashAvailability",
                            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
                    }
                    if (flashInfo != null) {
                        available = flashInfo
                    }
                } catch (e: BufferUnderflowException) {
                    // Unreadable flash info on affected devices counts as no flash
                }
                return available
            }
            val flashInfo = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            if (flashInfo == null) {
                SharedUtils.logWarning("FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
            }
            // available is never changed on this path, so the expression yields flashInfo, or
            // false when the key is missing.
            return flashInfo ?: available
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // fontScale is compared with a fixed threshold. A scale of 1.3 counts as large; 1.15
            // does not.
            return context.resources.configuration.fontScale >= 1.3f
        }

        // Quotes the name with backticks unless it is a plain non-keyword identifier
        @JvmStatic
        fun renderName(name: Name): String {
            // The keyword check comes first. A name found in KeywordSet.KEYWORDS is quoted even
            // when all of its characters are legal.
            val s = name.asString()
            if (!KeywordSet.KEYWORDS.contains(s)) {
                var i = 0
                // The loop scans each character. The first one that is not a letter, digit or
                // underscore ends the scan and the name is quoted, so "a_b1" passes while "a-b"
                // and "a$b" are quoted.
                while (true) {
                    if (i >= s.length) {
                        // Reached only after a clean scan. An empty name, or one whose first code
                        // point cannot start a Java identifier such as "1st", is still quoted, and
                        // "" becomes two backticks.
                        if (s.length == 0 || !Character.isJavaIdentifierStart(s.codePointAt(0))) {
                            break
                        }
                        return name.asString()
                    }
                    val charAt = s[i]
                    if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                        break
                    }
                    i++
                }
            }
            return "`" + name.asString() + "`"
        }

        @JvmStatic
        fun renderFqName(list: List<Name>): String {
            // Each segment is rendered on its own and the results are joined with dots. ["foo",
            // "class"] gives foo.`class` when class is a keyword, and an empty list gives "". The
            // separator check works because renderName never returns an empty string.
            val builder = StringBuilder()
            for (name in list) {
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(renderName(name))
            }
            return builder.toString()
        }

        @JvmStatic
        fun replacePrefixes(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String,
                            foldedPrefix: String): String? {
            // Both prefix tests are case-sensitive. If either fails, the result is null and the
            // remainders are never compared.
            if (lowerRendered.startsWith(lowerPrefix, false) && upperRendered.startsWith(upperPrefix, false)) {
                // Only the remainders after the prefixes decide the result. Example: lowerRendered
                // "pA.Foo" with lowerPrefix "pA.", and upperRendered "pB.Foo?" with upperPrefix
                // "pB.", give s "Foo" and s1 "Foo?".
                val s = lowerRendered.substring(lowerPrefix.length)
                val s1 = upperRendered.substring(upperPrefix.length)
                val s2 = foldedPrefix + s
                // Identical remainders give foldedPrefix plus the remainder. With foldedPrefix
                // "p." and both remainders "Foo", the result is "p.Foo".
                if (s == s1) {
                    return s2
                }
                // Remainders that differ only by nullability, as judged by typesMatch, get a
                // trailing "!". The example above therefore returns "p.Foo!"; any other pair of
                // remainders gives null.
                if (typesMatch(s, s1)) {
                    return "$s2!"
                }
            }
            return null
        }

        @JvmStatic
        suspend fun bringIntoView(node: DelegatableNode, rect: Rect?) {
            // Work is done only for an attached node. A detached node returns at once without
            // looking up coordinates or a parent.
            if ((node as DelegatableNode).node.isAttached) {
                val coordinates = node.requireLayoutCoordinates()
                val parent: BringIntoViewParent?
                if (!node.node.isAttached) {
                    parent = null
                } else {
                    // The request goes to the nearest ancestor registered under
                    // BringIntoViewKeys.TRAVERSAL_KEY. If there is none, a
                    // DefaultBringIntoViewParent built on this node is used, so parent is non-null
                    // whenever the node is attached here.
                    val found = node.findNearestAncestor(BringIntoViewKeys.TRAVERSAL_KEY) as BringIntoViewParent?
                    parent = found ?: DefaultBringIntoViewParent(node)
                }
                if (parent != null) {
                    // coordinates are passed twice: once as the child's position, and once inside
                    // the CoordinatesRectLambda together with rect, which may be null.
                    parent.bringChildIntoView(coordinates, CoordinatesRectLambda(21, rect, coordinates))
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun serializeBaseEvent(event: SentryBaseEvent, writer: io.sentry.w0_2, logger: ILogger) {
            // Writes the event as named JSON members in a fixed order: event_id, contexts, sdk,
            // request, tags, release, environment, platform, user, server_name, dist, breadcrumbs,
            // debug_meta, extra. Only contexts is written without any check. tags, breadcrumbs and
            // extra are also dropped when empty; the others are dropped only when null. Object
            // members go through objectValue with the logger, and text members through
            // stringValue.
            if (event.a != null) {
                // writer must be a JsonValueWriter. Any other type fails this cast, or the one
                // below, with a ClassCastException before anything is written.
                val jsonWriter = writer as JsonValueWriter
                jsonWriter.name("event_id")
                jsonWriter.objectValue(logger, event.a)
            }
            val jsonWriter = writer as JsonValueWriter
            jsonWriter.name("contexts")
            // contexts gets no null or empty check, so its name is written on every call.
            jsonWriter.objectValue(logger, event.b)
            if (event.c != null) {
                jsonWriter.name("sdk")
                jsonWriter.objectValue(logger, event.c)
            }
            if (event.d_3 != null) {
                jsonWriter.name("request")
                jsonWriter.objectValue(logger, event.d_3)
            }
            val tags = event.e
            if (tags != null && !tags.isEmpty()) {
                jsonWriter.name("tags")
                jsonWriter.objectValue(logger, event.e)
            }
            if (event.f != null) {
                jsonWriter.name("release")
                jsonWriter.stringValue(event.f)
            }
            if (event.m != null) {
                jsonWriter.name("environment")
                jsonWriter.stringValue(event.m)
            }
            if (event.X != null) {
                jsonWriter.name("platform")
                jsonWriter.stringValue(event.X)
            }
            if (event.Y != null) {
                jsonWriter.name("user")
                jsonWriter.objectValue(logger, event.Y)
            }
            if (event.c0 != null) {
                jsonWriter.name("server_name")
                jsonWriter.stringValue(event.c0)
            }
            if (event.d0 != null) {
                jsonWriter.name("dist")
                jsonWriter.stringValue(event.d0)
            }
            val breadcrumbs = event.e0
            if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
                jsonWriter.name("breadcrumbs")
                jsonWriter.objectValue(logger, event.e0)
            }
            if (event.f0 != null) {
                jsonWriter.name("debug_meta")
                jsonWriter.objectValue(logger, event.f0)
            }
            val extra = event.g0
            if (extra != null && !extra.isEmpty()) {
                jsonWriter.name("extra")
                jsonWriter.objectValue(logger, event.g0)
            }
        }

        /**
         * The arguments come value first, but the Pair is built key first: keyedPair(3, "n") gives
         * ("n", 3).
         */
        @JvmStatic
        fun keyedPair(value: Any?, key: String): Pair<String, Any?> {
            return Pair(key, value)
        }

        /**
         * Builds trace propagation headers for a request to url, or returns null. Headers are
         * built only when the options report trace sampling and url matches a configured
         * propagation target. If span is non-null and span.k() is false, the span supplies the
         * trace header and baggage. Otherwise the PropagationContext obtained through hub.r
         * supplies the trace id, span id and baggage.
         */
        @JvmStatic
        fun createTracingHeaders(hub: io.sentry.E_2, url: String, headers: List<*>?, span: ISpan?): TracingUtils.TracingHeaders? {
            val options = hub.u()
            val traceSampling = options.isTraceSampling()
            var tracingHeaders: TracingUtils.TracingHeaders? = null
            // && stops at the first false, so matchesTarget runs only when sampling is on.
            if (traceSampling && CommonUtils.matchesTarget(url, options.getTracePropagationTargets())) {
                val options1 = hub.u()
                if (span != null && !span.k()) {
                    tracingHeaders = TracingUtils.TracingHeaders(8, span.d(), span.l(headers))
                } else {
                    // holder is handed to the callback given to hub.r and read back through
                    // holder.b afterwards. b is set to null first, so if nothing was stored,
                    // context is null and the method returns null.
                    val holder = io.sentry.util.g_2(0)
                    holder.b = null
                    hub.r(com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(17, holder, options1))
                    val context = holder.b as PropagationContext?
                    if (context != null) {
                        // A context without baggage still yields headers, only with a null baggage
                        // header. headers goes to the baggage builder along with the baggage.
                        val baggage = context.baggage as Baggage?
                        val baggageHeader = if (baggage != null) BaggageHeader.fromBaggage(baggage, headers) else null
                        tracingHeaders = TracingUtils.TracingHeaders(8,
                            TraceHeader(16, context.traceId as SentryId, context.spanId as io.sentry.K1_2, null, false),
                            baggageHeader)
                    }
                }
            }
            return tracingHeaders
        }

        /**
         * Shows a centered, full-width flow row of cancel, secondary and close actions, each gated
         * by its show flag. CancelButtonsContent receives the flags, the callbacks, a title string
         * resource and an icon drawable resource, the last two chosen from the product type.
         */
        @JvmStatic
        fun CancelBookingButtons(type: ProductType?, showCancel: Boolean, showSecondary: Boolean, showClose: Boolean,
                                 onCancelClicked: () -> Unit, onSecondaryClicked: (() -> Unit)?,
                                 onCloseClicked: (() -> Unit)?, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            // The group key identifies this function's group in the slot table. Each function in
            // this file uses its own key.
            impl.startRestartGroup(1989895603)
            var dirty: Int
            // Each parameter owns three bits of changed, starting at bit 1: type 0xe, showCancel
            // 0x70, showSecondary 0x380 and so on. If the caller left a slot empty, the value is
            // compared here. The slot's middle bit (4, 32, 256, …) marks it different, and its low
            // bit (2, 16, 128, …) marks it unchanged.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(type)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.changedBoolean(showCancel)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (impl.changedBoolean(showSecondary)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (impl.changedBoolean(showClose)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if (impl.changedInstance(onCancelClicked)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if (impl.changedInstance(onSecondaryClicked)) 131072 else 65536
            }
            // Skip test over all seven slots. 599186 is 0x92492, the low bit of every slot, and
            // the mask 0x2db6db covers bit 0 plus the low and high bit of each slot. Example: if
            // only showClose changed, its slot holds 2048 instead of 1024, the masked value no
            // longer equals 599186, and the body runs.
            if (((if ((0x380000 and changed) == 0) dirty or (if (impl.changedInstance(onCloseClicked)) 1048576 else 524288) else dirty) and 0x2db6db) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The remembered title id lives in its own replace group, separate from the icon
                // id in the next group, so each keeps its own slot.
                impl.startReplaceGroup(325014035)
                val titleTypeChanged = impl.changed(type)
                var titleValue = impl.rememberedValue()
                val empty = Composer.EMPTY
                var iconCase = -1
                // Computed on first composition and again whenever type changes.
                if (titleTypeChanged || titleValue === empty) {
                    val titleCase: Int
                    if (type == null) {
                        titleCase = -1
                    } else {
                        // Ordinal lookup table for ProductType
                        titleCase = ProductTypeMappings.`$SwitchMap$com$quavatra$biz$api$msc$model$ProductType`[type.ordinal]
                    }
                    // Case 1 and case 2 of the ProductType lookup each pick their own string
                    // resource. Every other case, including a null type (-1), picks 2131886512.
                    titleValue = if (titleCase != 1) (if (titleCase != 2) 2131886512 else 2131886514) else 2131886513
                    impl.updateRememberedValue(titleValue)
                }
                val titleRes = (titleValue as Number).toInt()
                impl.end(false)
                impl.startReplaceGroup(325023891)
                val iconTypeChanged = impl.changed(type)
                var iconValue = impl.rememberedValue()
                // Same remember scheme as the title, keyed on type again. Cases 1 and 2 share one
                // drawable resource; any other case, and a null type whose iconCase stays -1, gets
                // the other.
                if (iconTypeChanged || iconValue === empty) {
                    if (type != null) {
                        iconCase = ProductTypeMappings.`$SwitchMap$com$quavatra$biz$api$msc$model$ProductType`[type.ordinal]
                    }
                    iconValue = if (iconCase != 1 && iconCase != 2) 2131165899 else 2131165908
                    impl.updateRememberedValue(iconValue)
                }
                val iconRes = (iconValue as Number).toInt()
                impl.end(false)
                val rowModifier = Modifier.INSTANCE.fillMaxWidth(1.0f)
                val arrangement = Arrangement.center
                // Arrangement.center is passed as both arrangements. The resource ids and all
                // callbacks go to CancelButtonsContent, which chooses which buttons appear from
                // the show flags.
                FlowLayout.flowRow(rowModifier, arrangement, arrangement, 0, 0, null,
                    composableLambda(2094689966, impl,
                        CancelButtonsContent(showClose, onCloseClicked, showCancel, onCancelClicked, showSecondary, onSecondaryClicked, iconRes, titleRes)),
                    impl, 1573302, 56)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart object captures the original changed, not dirty. A recomposition
                // started from this scope therefore repeats the same parameter comparisons instead
                // of trusting stale results.
                scope.block = CancelButtonsRestart(type, showCancel, showSecondary, showClose, onCancelClicked, onSecondaryClicked, onCloseClicked, changed)
            }
        }

        // Accepts "T" against "T?" or "(T)?" as the same type
        @JvmStatic
        fun typesMatch(lower: String, upper: String): Boolean {
            // The first test strips every "?" from upper, so nested marks also match: lower
            // "List<T>" with upper "List<T?>?" returns true, as do equal inputs.
            if (lower != upper.replace("?", "")) {
                val matches = false
                // Past the first test, upper matches only if it is exactly lower+"?" or "(" +
                // lower + ")?". For lower "Foo", upper "(Foo)?" returns true and "Bar?" returns
                // false.
                if ((!upper.endsWith("?", false) || lower + "?" != upper) && "($lower)?" != upper) {
                    return matches
                }
            }
            return true
        }

        /**
         * Maps booking data to a BookingSummary made of provider, details, pick-up stop and
         * drop-off stop, then renders it through BookingSummaryContent. When data, booking or
         * priveRex is missing, the matching parts are null rather than causing a failure.
         */
        @JvmStatic
        fun BookingSummaryFromData(data: BookingData?, workflow: BookingWorkflow, tsp: Tsp?, onEvent: (Any?) -> Unit,
                                   composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-178209875)
            var dirty: Int
            // Only the workflow (0x70) and onEvent (0x1c00) slots are compared; data and tsp are
            // not. There is also no skip test, so the mapping below runs on every recomposition.
            if ((changed and 0x70) == 0) {
                dirty = (if (impl.changed(workflow)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (impl.changedInstance(onEvent)) 2048 else 1024
            }
            var coordinate: NormalizedWgs84Coordinate? = null
            val priveRex = data?.booking?.priveRex
            // The stop labels come from this mapping of priveRex, which passes a null tsp id.
            val productDetails = if (priveRex != null) BookingMapper.toProductDetails(priveRex, null) else null
            val providerInfo: ProviderInfo?
            if (tsp != null) {
                val title = tsp.title
                val icon = tsp.icon
                // The provider icon is decoded to a bitmap on each composition. A provider without
                // an icon still gets a ProviderInfo, with only its title.
                val bitmap = if (icon != null) CommonUtils.decodeBitmap(icon) else null
                providerInfo = ProviderInfo(title, bitmap)
            } else {
                providerInfo = null
            }
            val priveRex1 = data?.booking?.priveRex
            if (priveRex1 != null) {
                BookingMapper.toProductDetails(priveRex1, null)
            }
            val booking2 = data?.booking
            val viewData: BookingViewData?
            if (booking2 != null) {
                // The view data maps priveRex with the booking's tspId, unlike productDetails
                // above, which passes null.
                val details = BookingMapper.toProductDetails(booking2.priveRex, booking2.tspId)
                viewData = BookingViewData(details, tsp)
            } else {
                viewData = null
            }
            val productType = priveRex1?.productType
            val flags: DetailFlags
            // The flags depend on both product type and workflow. RIDE with DETAILS shows vehicle
            // and driver; RIDE with CONFIRM also shows counts; TICKET with CONFIRM shows ticket
            // info and code. Every other pair, and a missing type, leaves all flags off.
            if (productType != null) {
                when (productType) {
                    ProductType.RIDE -> when (workflow) {
                        BookingWorkflow.DETAILS -> {
                            flags = DetailFlags()
                            flags.showVehicle = true
                            flags.showDriver = true
                        }
                        BookingWorkflow.CONFIRM -> {
                            flags = DetailFlags()
                            flags.showVehicle = true
                            flags.showDriver = true
                            flags.showCounts = true
                        }
                        else -> flags = DetailFlags()
                    }
                    ProductType.TICKET -> when (workflow) {
                        BookingWorkflow.CONFIRM -> {
                            flags = DetailFlags()
                            flags.showTicketInfo = true
                            flags.showTicketCode = true
                        }
                        else -> flags = DetailFlags()
                    }
                    else -> flags = DetailFlags()
                }
            } else {
                flags = DetailFlags()
            }
            // description is kept whenever view data exists. Every other field is kept only when
            // its flag is on, so for a TICKET in DETAILS only the description remains.
            val description = viewData?.description
            val ticketInfo = if (flags.showTicketInfo && viewData != null) viewData.ticketInfo else null
            val ticketCode = if (flags.showTicketCode && viewData != null) viewData.ticketCode else null
            val vehicleInfo = if (flags.showVehicle && viewData != null) viewData.vehicleInfo else null
            val driverInfo = if (flags.showDriver && viewData != null) viewData.driverInfo else null
            // counts is built whenever showCounts is on, even if both values are null because
            // viewData is null.
            val counts: CountInfo?
            if (flags.showCounts) {
                val firstCount = viewData?.firstCount
                val secondCount = viewData?.secondCount
                counts = CountInfo(firstCount, secondCount)
            } else {
                counts = null
            }
            val details = DetailInfo(description, ticketInfo, ticketCode, vehicleInfo, driverInfo, counts)
            val pickKind = StopKind.PICK
            val originLabel = productDetails?.originLabel
            // The stop name falls back to the address name when the stop has no name of its own.
            // The drop-off stop below follows the same rule.
            val originName = priveRex?.origin?.name ?: priveRex?.origin?.address?.name
            if (priveRex != null) {
                val origin = priveRex.origin
                if (origin != null) {
                    coordinate = origin.coordinate
                }
            }
            val pick = StopInfo(pickKind, originLabel, originName, coordinate)
            val dropKind = StopKind.DROP
            val destinationLabel = productDetails?.destinationLabel
            val destinationName = priveRex?.destination?.name ?: priveRex?.destination?.address?.name
            val destinationCoordinate = priveRex?.destination?.coordinate
            val drop = StopInfo(dropKind, destinationLabel, destinationName, destinationCoordinate)
            // dirty shr 6 and 0x70 moves onEvent's bits from slot 3 (0x1c00) to slot 1 of
            // BookingSummaryContent, where onEvent is the second argument. The summary slot gets
            // the fixed 8, since the summary is a new object on every pass.
            BookingSummaryContent(BookingSummary(providerInfo, details, pick, drop), onEvent, impl, dirty shr 6 and 0x70 or 8)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ComposableRestart(data, workflow, tsp, onEvent, changed, 3)
            }
        }

        /**
         * Wraps SummaryContent, which captures summary and onEvent, in AppTheming.appTheme. It
         * checks no parameters, so every recomposition re-runs it.
         */
        @JvmStatic
        fun BookingSummaryContent(summary: BookingSummary, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2079296620)
            AppTheming.appTheme(composableLambda(-138712905, impl, SummaryContent(17, summary, onEvent)), impl, 6)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = SummaryRestart(summary, onEvent, changed, 21)
            }
        }

        /**
         * Shows a title text above a full-width outlined text field whose label is
         * SearchLabel.content. The keyboard action clears focus through the FocusManager read from
         * LocalFocusManager.
         */
        @JvmStatic
        fun SearchInputField(value: String, onValueChange: EventHandler, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-65277310)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.changedInstance(onValueChange)) 32 else 16
            }
            // Skip test for two slots. If value is unchanged (2) and onValueChange is unchanged
            // (16), dirty is 18, and masking with 0x5b (bit 0 plus the low and high bit of each
            // slot) still gives 18, so the body is skipped. If value changed, dirty is 20, masks
            // to 16, and the body runs.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val focusManager = impl.consume(LocalFocusManager) as FocusManager
                val label = com.google.firebase.components.i.K(2131886460, impl)
                val typographyLocal = LocalTypography
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typographyLocal) as Typography).title, impl, 0, 0, 65534)
                val base = Modifier.INSTANCE
                val fieldModifier = LayoutShortcuts.spacerThenFillWidth(base, 12.0f, impl, base, 1.0f)
                val textStyle = TextStyles.emphasized((impl.consume(typographyLocal) as Typography).body)
                // 2097147 is 0x1FFFFB: every default bit is set except bit 2. Only the third
                // argument, the theme's surface color, is used; all other colors keep their
                // defaults.
                val colors = TextFieldDefaults.outlinedColors(0L, 0L, (impl.consume(LocalColors) as Colors).surface(),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, impl, 2097147)
                val keyboardOptions = KeyboardOptions(0, 1, 7, 115)
                // The FocusManager read during this composition is captured in ClearFocusAction.
                // The action therefore clears focus through that manager.
                val keyboardActions = KeyboardActions(62, ClearFocusAction(focusManager, 4))
                // Only the value and onValueChange slots of dirty are forwarded, in their own
                // positions. 0xc00180 adds fixed flags for the other arguments.
                OutlinedTextField(value, onValueChange, fieldModifier, false, false, textStyle, null, SearchLabel.content,
                    null, null, false, null, keyboardOptions, keyboardActions, false, 4, 4, null, null, colors, impl,
                    0xc00180 or (dirty and 0xe) or (dirty and 0x70), 1769472, 413528)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = SearchInputRestart(value, onValueChange, changed, 3)
            }
        }

        /**
         * Full-screen empty message with a retry button. A column holds an InfoCard with weight 1,
         * showing EmptyIllustration and a text, followed by a primary button that calls onRetry.
         */
        @JvmStatic
        fun EmptyState(onRetry: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1141305164)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedInstance(onRetry)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // 0xb keeps bit 0 and the low and high bit of the single slot. Only the value 2,
            // meaning onRetry is unchanged and nothing is forced, allows a skip.
            if ((dirty and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val base = Modifier.INSTANCE
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = impl.materialize(base)
                val factory = NodeSetters.factory
                // The applier must be an Applier; otherwise invalidApplier is called before any
                // node work. The same guard precedes every node emitted in this file.
                if (impl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                }
                // Emits a layout node. On first composition (inserting), a node is created from
                // NodeSetters.factory; on later passes the existing node is reused. Then the
                // measure policy, the composition locals and the materialized modifier are pushed
                // into it. The key hash is written only for a new node or when the remembered
                // value differs.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
                // 1016 is 0x3F8, which sets bits 3 through 9 of defaults. So subtitle, extra
                // content, action content, label, onAction, emphasis and background all take their
                // defaults, and only modifier, image and title are supplied.
                InfoCard(ColumnWeights.weight(base, 1.0f), EmptyIllustration.content,
                    com.google.firebase.components.i.K(2131888297, impl), null, null, null, null, null, false, 0L, impl, 48, 1016)
                // dirty shl 9 and 0x1c00 moves onRetry's slot from bits 1–3 to slot 3, because
                // onRetry is primaryButton's fourth argument.
                Components.primaryButton(false, null, com.google.firebase.components.i.K(2131886317, impl), onRetry, null, false, 0L,
                    impl, dirty shl 9 and 0x1c00, 115)
                // end(true) closes the column node opened above.
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = EmptyStateRestart(changed, 22, onRetry)
            }
        }

        /**
         * Column of departure rows spaced 16 apart, with an optional footer link text. It has no
         * skip test, so every recomposition re-runs the loop.
         */
        @JvmStatic
        fun DepartureList(modifier: Modifier, departures: List<Departure>, footer: String?, onDepartureClicked: (Any?) -> Unit,
                          composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1911998084)
            val spacing = 16.0f
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.start, impl, 6)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap()
            val materialized = impl.materialize(modifier)
            val factory = NodeSetters.factory
            if (impl.applier !is Applier<*>) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
            impl.startReplaceGroup(1014090947)
            for (departure in departures) {
                // changed shr 6 and 0x70 moves onDepartureClicked's slot (0x1c00) to slot 1 of
                // departureRow, and the departure itself gets the fixed 8. The rows have no keys,
                // so they are matched to earlier rows by position.
                SharedUtils.departureRow(departure, onDepartureClicked, impl, changed shr 6 and 0x70 or 8)
            }
            impl.end(false)
            impl.startReplaceGroup(1014096069)
            if (footer != null) {
                val labels = Components.labels
                val footerModifier = Modifier.INSTANCE.fillMaxWidth(1.0f).padding(0.0f, 0.0f, 0.0f, spacing, 7)
                val color = ComposeResources.colorResource(2131034353, impl)
                val uriOpener = impl.consume(LocalUriHandler) as UriHandler
                // changed shr 3 and 0x70 moves footer's slot (0x380) to slot 1, where linkText
                // takes the text. The padding value 16 is the same one used as the row spacing.
                labels.linkText(footerModifier, footer, color, 0L, null, (impl.consume(LocalTypography) as Typography).bodySmall,
                    uriOpener, impl, changed shr 3 and 0x70 or 0x1200006, 24)
            }
            val scope = ComposeSupport.endNodeAndRestart(impl, false, true)
            if (scope != null) {
                scope.block = ComposableRestart(modifier, departures, footer, onDepartureClicked, changed, 20)
            }
        }

        /**
         * Full-width banner with a cropped, centered background image and a title text placed at
         * its bottom center. Both the image and the title's color resource are chosen by
         * highlighted. Unlike the other functions here, changed and composer come first in the
         * parameter list.
         */
        @JvmStatic
        fun HeaderBanner(changed: Int, composer: Composer, title: String, highlighted: Boolean) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1046240878)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.changedBoolean(highlighted)) 32 else 16
            }
            // Same two-slot test as SearchInputField. The slots follow the order title,
            // highlighted, not the order of the parameters.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val base = Modifier.INSTANCE
                val sized = androidx.compose.foundation.layout.d_2.b(base.fillMaxWidth(1.0f),
                    0.0f, 110.0f, 1)
                // Each highlighted state uses its own drawable resource. painterResource runs on
                // every pass that is not skipped.
                val painter = PainterResources.painterResource(if (highlighted) 2131166030 else 2131166031, impl, 0)
                val center = Alignment.center
                val painted = androidx.compose.ui.draw.a_2.d(sized, painter, center, ContentScale.CROP, 0.0f, null, 50)
                val measurePolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = impl.materialize(painted)
                val factory = NodeSetters.factory
                if (impl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
                val textModifier = androidx.compose.foundation.layout.b_2.a.a(
                    base.fillMaxWidth(1.0f).padding(
                        com.google.android.gms.common.api.internal.q_2.y(2131099755, impl)), Alignment.bottomCenter)
                val style = (impl.consume(LocalTypography) as Typography).display
                val fontSize = 34.sp
                // (dirty and 0xe) forwards the title slot as Text's first slot. 0xc00 sets fixed
                // flags in the fontSize slot, which holds the constant 34.sp.
                Text(title, textModifier,
                    if (highlighted) LayoutShortcuts.groupedColorResource(impl, -2141849617, 2131034351, impl, false)
                    else LayoutShortcuts.groupedColorResource(impl, -2141847455, 2131034341, impl, false),
                    fontSize, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, style, impl,
                    (dirty and 0xe) or 0xc00, 3120, 55280)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = BannerRestart(changed, 2, title, highlighted)
            }
        }

        /**
         * Material theme. It keeps one remembered Colors instance in sync with colors and derives
         * text selection colors with sufficient contrast. It then provides colors, content alpha,
         * a ripple, the ripple theme, shapes, selection colors and typography to content.
         */
        @JvmStatic
        fun AppTheme(colors: Colors, typography: Typography, shapes: Shapes?, content: ComposableLambda,
                     composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-891417079)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(colors)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changed(typography)) 32 else 16
            }
            // Bit 2 of defaults (value 4) means shapes takes its default. A defaulted shapes is
            // not compared and is reported as unchanged (128); further down it is replaced by the
            // LocalShapes value.
            var resolvedShapes: Shapes?
            if ((changed and 0x180) == 0) {
                val shapesBits: Int
                if ((defaults and 4) == 0) {
                    resolvedShapes = shapes
                    if (impl.changed(shapes)) {
                        shapesBits = 256
                    } else {
                        shapesBits = 128
                    }
                } else {
                    resolvedShapes = shapes
                    shapesBits = 128
                }
                dirty = dirty or shapesBits
            } else {
                resolvedShapes = shapes
            }
            // 1170 is 0x492, the low bit of four slots, and the mask 0x493 also checks bit 0. The
            // body is skipped only when colors, typography, shapes and content are all unchanged
            // and nothing is forced.
            if (((if ((changed and 0xc00) == 0) dirty or (if (impl.changedInstance(content)) 2048 else 1024) else dirty) and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // block is skipped and resolvedShapes keeps the argument. Otherwise a defaulted
                // shapes is read from LocalShapes.
                if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                } else if ((defaults and 4) != 0) {
                    resolvedShapes = impl.consume(LocalShapes) as Shapes
                }
                impl.endDefaults()
                var rememberedColors = impl.rememberedValue()
                val empty = Composer.EMPTY
                // The copy is made once and then updated field by field below. Consumers therefore
                // keep one Colors instance whose state values follow colors.
                if (rememberedColors === empty) {
                    val primary = colors.primary()
                    val primaryVariant = colors.primaryVariant()
                    val secondary = colors.secondary()
                    val secondaryVariant = (colors.secondaryVariantState.value as Color).value
                    val background = colors.background()
                    val surface = colors.surface()
                    val error = colors.error()
                    val onPrimary = colors.onPrimary()
                    val onSecondary = (colors.onSecondaryState.value as Color).value
                    val onBackground = colors.onBackground()
                    val onSurface = colors.onSurface()
                    val onError = (colors.onErrorState.value as Color).value
                    val isLight = colors.isLight()
                    val copy = Colors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
                        onPrimary, onSecondary, onBackground, onSurface, onError, isLight)
                    impl.updateRememberedValue(copy)
                    rememberedColors = copy
                }
                val themeColors = rememberedColors as Colors
                // Keep the remembered copy in sync with the given colors
                val primary = colors.primary()
                themeColors.primaryState.value = Color(primary)
                val primaryVariant = colors.primaryVariant()
                themeColors.primaryVariantState.value = Color(primaryVariant)
                val secondary = colors.secondary()
                themeColors.secondaryState.value = Color(secondary)
                val secondaryVariant = (colors.secondaryVariantState.value as Color).value
                themeColors.secondaryVariantState.value = Color(secondaryVariant)
                val background = colors.background()
                themeColors.backgroundState.value = Color(background)
                val surface = colors.surface()
                themeColors.surfaceState.value = Color(surface)
                val error = colors.error()
                themeColors.errorState.value = Color(error)
                val onPrimary = colors.onPrimary()
                themeColors.onPrimaryState.value = Color(onPrimary)
                val onSecondary = (colors.onSecondaryState.value as Color).value
                themeColors.onSecondaryState.value = Color(onSecondary)
                val onBackground = colors.onBackground()
                themeColors.onBackgroundState.value = Color(onBackground)
                val onSurface = colors.onSurface()
                themeColors.onSurfaceState.value = Color(onSurface)
                val onError = (colors.onErrorState.value as Color).value
                themeColors.onErrorState.value = Color(onError)
                val isLight: Boolean = colors.isLight()
                themeColors.isLightState.value = isLight
                // The trailing mask 7 leaves all three ripple arguments at their defaults.
                val ripple = rememberRipple(false, 0.0f, 0L, impl, 0, 7)
                val handlePrimary = themeColors.primary()
                val themeBackground = themeColors.background()
                impl.startReplaceGroup(1102762072)
                val contentColor = themeColors.contentColorFor(themeBackground)
                // 16 marks an unspecified color
                val resolvedContent = if (contentColor == 16L) (impl.consume(LocalContentColor) as Color).value else contentColor
                impl.end(false)
                val currentContent = (impl.consume(LocalContentColor) as Color).value
                // The selection background is resolvedContent at alpha 0.74 or 0.6. It is 0.74
                // when the current content color is bright (luminance above 0.5) under a light
                // LocalColors, or dark (below 0.5) under a dark one; otherwise 0.6. LocalColors
                // here is still the enclosing value, because themeColors is provided only further
                // down.
                val selectionBackground = Color.withAlpha(
                    if (if ((impl.consume(LocalColors) as Colors).isLight()) currentContent.luminance() > 0.5
                        else currentContent.luminance() < 0.5) 0.74f else 0.6f, resolvedContent)
                // The non-short-circuit or makes all three changedLong calls run on every pass.
                // The same slots are therefore read each time.
                val colorsChanged = impl.changedLong(handlePrimary) or impl.changedLong(themeBackground) or impl.changedLong(selectionBackground)
                var rememberedSelection = impl.rememberedValue()
                if (colorsChanged || rememberedSelection === empty) {
                    val handleColor = themeColors.primary()
                    // The contrast ratios at alpha 0.4 and alpha 0.2 decide which path is taken.
                    // 4.5 is the threshold in every check.
                    val highContrast = CommonUtils.contrastRatio(handlePrimary, 0.4f, selectionBackground, themeBackground)
                    val lowContrast = CommonUtils.contrastRatio(handlePrimary, 0.2f, selectionBackground, themeBackground)
                    var alpha: Float
                    // If alpha 0.4 already reaches a ratio of 4.5, 0.4 is used. If even 0.2 falls
                    // short, 0.2 is used. The search runs only when 0.2 passes and 0.4 fails.
                    if (highContrast >= 4.5f) {
                        alpha = 0.4f
                    } else if (!(lowContrast < 4.5f)) {
                        // Narrow the alpha until the contrast ratio lands just above 4.5
                        var lowerBound = 0.2f
                        alpha = 0.4f
                        var upperBound = 0.4f
                        // The interval is halved at most seven times. Example: alpha 0.4 gives a
                        // negative deviation, so upperBound becomes 0.4 and alpha 0.3. If the
                        // ratio at 0.3 is 4.7, deviation 0.044 exceeds 0.01, so lowerBound becomes
                        // 0.3 and alpha 0.35. After the last step, alpha keeps its latest midpoint
                        // even if it never entered the band.
                        for (step in 0 until 7) {
                            val deviation = CommonUtils.contrastRatio(handlePrimary, alpha, selectionBackground, themeBackground) / 4.5f - 1.0f
                            // The accepted band is a ratio from 4.5 to 4.545, that is, at most one
                            // percent above the threshold.
                            if (0.0f <= deviation && deviation <= 0.01f) {
                                break
                            }
                            if (deviation < 0.0f) {
                                upperBound = alpha
                            } else {
                                lowerBound = alpha
                            }
                            alpha = (upperBound + lowerBound) / 2.0f
                        }
                    } else {
                        alpha = 0.2f
                    }
                    // The handle color stays the full primary; only the selection background takes
                    // the computed alpha.
                    val selectionColor = Color.withAlpha(alpha, handlePrimary)
                    rememberedSelection = SelectionColors(handleColor, selectionColor)
                    impl.updateRememberedValue(rememberedSelection)
                }
                val selectionColors = rememberedSelection as SelectionColors
                val colorsLocal = LocalColors
                val colorsValue = colorsLocal.provides(themeColors)
                val contentAlphaLocal = LocalContentAlpha
                val providedContent = (impl.consume(LocalContentColor) as Color).value
                // Content alpha is 1.0 when the current content color is bright under a light
                // enclosing LocalColors or dark under a dark one, and 0.87 otherwise.
                // consume(colorsLocal) still returns the enclosing colors here, not themeColors.
                ComposeHelpers.provideLocals(arrayOf<ProvidedValue>(colorsValue,
                    contentAlphaLocal.provides(if (if ((impl.consume(colorsLocal) as Colors).isLight()) providedContent.luminance() > 0.5
                        else providedContent.luminance() < 0.5) 1.0f else 0.87f),
                    androidx.compose.foundation.d_2.a.provides(ripple), LocalRippleTheme.provides(RippleThemes.DEFAULT),
                    LocalShapes.provides(resolvedShapes), SelectionColorsLocal.local.provides(selectionColors),
                    LocalTypography.provides(typography)),
                    composableLambda(-1740102967, impl, ThemeContent(2, typography, content)), impl, 56)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // resolvedShapes is stored rather than shapes. A restart therefore passes along
                // the value after defaults were applied, together with the original defaults mask.
                scope.block = ThemeRestart(colors, typography, resolvedShapes, content, changed, defaults, 4)
            }
        }

        /**
         * Lazy column of tabs with items 4 apart; TabListContent builds the items from tabs,
         * selectedIndex and onTabClick. Padding is 16 on the first two sides, and the mask 12
         * leaves the other two at their defaults. No parameter is checked, so every recomposition
         * re-runs it.
         */
        @JvmStatic
        fun TabList(tabs: List<*>, selectedIndex: Int, onTabClick: TabClickLambda, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-134294192)
            val base = Modifier.INSTANCE
            val horizontal = 16.0f
            val top = horizontal
            ComposeResources.lazyColumn(base.padding(horizontal, top, 0.0f, 0.0f, 12), null, null,
                false, Arrangement.spacedBy(4.0f), null, null, false, TabListContent(tabs, selectedIndex, onTabClick), impl,
                24582, 238)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TabListRestart(tabs, selectedIndex, onTabClick, changed)
            }
        }

        /**
         * Scaffold around a pager. It wires pull-to-refresh to refreshAction, picks a background
         * color resource from the selected tab's type, and hands state, actions and handlers to
         * PagerContent. refreshing is true only while viewState is a RefreshingState.
         */
        @JvmStatic
        fun PagerScreen(viewState: PagerViewState, actions: TripActions?, pageHandler: PageSelectionHandler,
                        refreshAction: RefreshAction?, onEvent: (Any?) -> Unit, onBack: () -> Unit, composer: Composer,
                        changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(207157233)
            val refreshing = viewState is RefreshingState
            impl.startReplaceGroup(-396832636)
            // This tests refreshAction's slot (0x1c00). xor 0xc00 exceeds 2048 only for an
            // uncertain slot: 0 becomes 3072, and bit 12 set stays above 2048. Only those cases
            // call impl.changed. Slot 0x400 (unchanged) gives 2048 and slot 0xc00 gives 0, so
            // neither compares. Slot 0x800 is already reported different, which the second test
            // catches.
            val refreshChanged = ((changed and 0x1c00) xor 0xc00) > 2048 && impl.changed(refreshAction) || (changed and 0xc00) == 2048
            var refreshValue = impl.rememberedValue()
            val empty = Composer.EMPTY
            if (refreshChanged || refreshValue === empty) {
                // The refresh lambda wraps refreshAction, which may be null. It is rebuilt only
                // when refreshAction is reported or found changed.
                refreshValue = InvokeLambda(refreshAction, 29)
                impl.updateRememberedValue(refreshValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onRefresh = refreshValue as () -> Unit
            impl.end(false)
            // Passing the remembered onRefresh keeps the same lambda instance across compositions
            // until refreshAction changes.
            val refreshState = PullRefresh.rememberState(0, impl, onRefresh, refreshing)
            val selectedIndex = viewState.selectedIndex()
            impl.startReplaceGroup(-396830581)
            // The background color is keyed on the selected index alone. If a list change puts a
            // different tab type at the same index, the earlier color stays until the index
            // changes.
            val indexChanged = impl.changedInt(selectedIndex)
            var backgroundValue = impl.rememberedValue()
            if (indexChanged || backgroundValue === empty) {
                val items = viewState.items()
                // A null result, or a DefaultTab, keeps the first color resource. Only a
                // HighlightedTab switches to the second.
                val tab = ListUtils.getOrNull(viewState.selectedIndex(), items) as TabItem?
                var colorRes = 2131034152
                if (tab != null && tab !is DefaultTab) {
                    // Tab types other than DefaultTab and HighlightedTab throw
                    // NoWhenBranchMatchedException.
                    if (tab !is HighlightedTab) {
                        throw NoWhenBranchMatchedException(false)
                    }
                    colorRes = 2131034155
                }
                backgroundValue = colorRes
                impl.updateRememberedValue(backgroundValue)
            }
            val backgroundRes = (backgroundValue as Number).toInt()
            impl.end(false)
            val title = viewState.title()
            val showBack = !viewState.isRoot()
            val content = composableLambda(-117523773, impl,
                PagerContent(viewState, refreshState, actions, backgroundRes, pageHandler, onEvent))
            // showBack is the inverse of isRoot. onBack's slot (0x70000) is forwarded as is,
            // because onBack is also screenScaffold's sixth argument.
            CommonUtils.screenScaffold(title, null, false, showBack, true, onBack, 0L, null, null, content, impl,
                (0x70000 and changed) or 0x30006000, 454)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = PagerScreenRestart(viewState, actions, pageHandler, refreshAction, onEvent, onBack, changed, 14)
            }
        }

        /**
         * Card with an image, a title, an optional subtitle, optional extra content, and either
         * custom action content or an outlined action button. The background color defaults to the
         * theme surface. Bits of defaults mark parameters that take defaults: 1 modifier, 8
         * subtitle, 0x10 extra, 0x20 action content, 0x40 label, 0x80 onAction, 0x100 emphasis,
         * 0x200 background.
         */
        @JvmStatic
        fun InfoCard(modifier: Modifier?, image: (Composer, Int) -> Unit, title: String, subtitle: String?,
                     extraContent: ((Composer, Int) -> Unit)?, actionContent: ((Composer, Int) -> Unit)?,
                     actionLabel: String?, onAction: (() -> Unit)?, actionEmphasized: Boolean, background: Long,
                     composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(962404602)
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                // A defaulted parameter has both low bits of its slot set (6 here, then 0xc00,
                // 0x6000 and so on) and is not compared, because its value is filled in here
                // rather than by the caller.
                dirty = changed or 6
                resolvedModifier = modifier
            } else if ((changed and 0xe) == 0) {
                resolvedModifier = modifier
                dirty = (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                resolvedModifier = modifier
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.changedInstance(image)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (impl.changed(title)) 256 else 128
            }
            val subtitleDefault = defaults and 8
            if (subtitleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (impl.changed(subtitle)) 2048 else 1024
            }
            val extraDefault = defaults and 0x10
            var resolvedExtra: ((Composer, Int) -> Unit)?
            if (extraDefault != 0) {
                dirty = dirty or 0x6000
                resolvedExtra = extraContent
            } else {
                resolvedExtra = extraContent
                if ((changed and 0xe000) == 0) {
                    dirty = dirty or if (impl.changedInstance(extraContent)) 16384 else 8192
                }
            }
            val actionContentDefault = defaults and 0x20
            var resolvedActionContent: ((Composer, Int) -> Unit)?
            if (actionContentDefault != 0) {
                dirty = dirty or 0x30000
                resolvedActionContent = actionContent
            } else {
                resolvedActionContent = actionContent
                if ((changed and 0x70000) == 0) {
                    dirty = dirty or if (impl.changedInstance(actionContent)) 131072 else 65536
                }
            }
            val labelDefault = defaults and 0x40
            if (labelDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (impl.changed(actionLabel)) 1048576 else 524288
            }
            val onActionDefault = 0x80 and defaults
            var resolvedOnAction: (() -> Unit)?
            if (onActionDefault != 0) {
                dirty = dirty or 0xc00000
                resolvedOnAction = onAction
            } else {
                resolvedOnAction = onAction
                if ((changed and 0x1c00000) == 0) {
                    dirty = dirty or if (impl.changedInstance(onAction)) 8388608 else 4194304
                }
            }
            val emphasisDefault = 0x100 and defaults
            if (emphasisDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (impl.changedBoolean(actionEmphasized)) 67108864 else 33554432
            }
            var backgroundColor = background
            if ((changed and 0x70000000) == 0) {
                // Background is compared only when it is not defaulted. A defaulted background
                // reports unchanged here, and its slot is cleared with 0x8fffffff once the default
                // is handled.
                dirty = dirty or if ((defaults and 0x200) == 0 && impl.changedLong(backgroundColor)) 536870912 else 268435456
            }
            var emphasized = actionEmphasized
            val resolvedSubtitle: String?
            val resolvedLabel: String?
            if ((0x5b6db6db and dirty) == 306783378 && impl.isSkipping()) {
                // Reached only when 0x5b6db6db and dirty equals 306783378 (0x12492492), the low
                // bit of all ten slots. The mask covers bit 0 plus the low and high bit of each
                // slot, so one changed argument is enough to run the body instead.
                impl.skipToGroupEnd()
                resolvedSubtitle = subtitle
                resolvedLabel = actionLabel
            } else {
                impl.startDefaults()
                val base: Modifier = Modifier.INSTANCE
                var actionResult: Unit? = null
                val labelValue: String?
                if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                    resolvedSubtitle = subtitle
                    labelValue = actionLabel
                    // The defaults were applied on an earlier pass. Subtitle and label keep the
                    // caller's values, a defaulted background keeps the argument value rather than
                    // the surface color, and its slot is cleared again.
                    dirty = if ((defaults and 0x200) != 0) dirty and 0x8fffffff.toInt() else dirty
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = base
                    }
                    if (subtitleDefault != 0) {
                        resolvedSubtitle = null
                    } else {
                        resolvedSubtitle = subtitle
                    }
                    if (extraDefault != 0) {
                        resolvedExtra = null
                    }
                    if (actionContentDefault != 0) {
                        resolvedActionContent = null
                    }
                    if (labelDefault != 0) {
                        labelValue = null
                    } else {
                        labelValue = actionLabel
                    }
                    if (onActionDefault != 0) {
                        resolvedOnAction = null
                    }
                    emphasized = if (emphasisDefault != 0) false else emphasized
                    if ((defaults and 0x200) != 0) {
                        // The surface color of the current LocalColors replaces the background,
                        // and its slot in dirty is cleared.
                        backgroundColor = (impl.consume(LocalColors) as Colors).surface()
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                }
                impl.endDefaults()
                val cardModifier = androidx.compose.foundation.a_2.a(resolvedModifier!!.then(Modifier.fillMaxSize()),
                        backgroundColor, RectangleShape).padding(16.0f, 0.0f, 2)
                val top = Arrangement.top
                val outerPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.start, impl, 0)
                val outerHash = impl.compoundKeyHash
                val outerLocals = impl.currentCompositionLocalMap()
                val outerModifier = impl.materialize(cardModifier)
                val factory = NodeSetters.factory
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.updateNode(impl, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.updateNode(impl, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != outerHash) {
                    ComposeSupport.applyCompositeKeyHash(outerHash, impl, outerHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.updateNode(impl, outerModifier, setModifier)
                // Weights 2 and 8 split the card's height between an empty spacer and the content
                // column. The content therefore starts one fifth of the way down: 2 of 10 parts.
                Spacers.spacer(ColumnWeights.weight(base, 2.0f), impl)
                val innerModifier = ColumnWeights.weight(base, 8.0f).fillMaxWidth(1.0f)
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.centerHorizontally, impl, 48)
                val innerHash = impl.compoundKeyHash
                val innerLocals = impl.currentCompositionLocalMap()
                val innerMaterialized = impl.materialize(innerModifier)
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, innerPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(impl, innerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != innerHash) {
                    ComposeSupport.applyCompositeKeyHash(innerHash, impl, innerHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, innerMaterialized, setModifier)
                // dirty shr 3 and 0xe moves image's slot (0x70) to the first slot of image's own
                // changed argument.
                image.invoke(impl, dirty shr 3 and 0xe)
                val gap = 24.0f
                Spacers.spacer(base.height(gap), impl)
                val typographyLocal = LocalTypography
                val titleStyle = (impl.consume(typographyLocal) as Typography).title
                val colorsLocal = LocalColors
                // dirty shr 6 and 0xe passes the title slot (0x380) as Text's first slot. The
                // title uses the onSurface color of the current LocalColors, whatever background
                // was chosen.
                Text(title, null, (impl.consume(colorsLocal) as Colors).onSurface(), 0L, null, null, null, 0L, null,
                    TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, impl, dirty shr 6 and 0xe, 0, 65018)
                impl.startReplaceGroup(410678473)
                if (resolvedSubtitle != null) {
                    Spacers.spacer(base.height(12.0f), impl)
                    val subtitleStyle = (impl.consume(typographyLocal) as Typography).body
                    Text(resolvedSubtitle, null, (impl.consume(colorsLocal) as Colors).onSurface(), 0L, null,
                        FontWeights.MEDIUM, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, subtitleStyle, impl,
                        196608, 0, 64986)
                }
                impl.end(false)
                impl.startReplaceGroup(410690965)
                if (resolvedExtra != null) {
                    Spacers.spacer(base.height(gap), impl)
                    resolvedExtra.invoke(impl, 0)
                }
                impl.end(false)
                impl.startReplaceGroup(410695162)
                if (resolvedActionContent != null) {
                    Spacers.spacer(base.height(32.0f), impl)
                    // dirty shr 15 and 0xe moves actionContent's slot (0x70000) down to the first
                    // slot.
                    resolvedActionContent.invoke(impl, dirty shr 15 and 0xe)
                    // actionResult records that custom action content was shown. That suppresses
                    // the outlined button in the next group.
                    actionResult = Unit
                }
                impl.end(false)
                impl.startReplaceGroup(410696097)
                val finalEmphasis: Boolean
                // A custom action content replaces the default outlined button
                if (actionResult == null && resolvedOnAction != null) {
                    Spacers.spacer(base.height(32.0f), impl)
                    val buttonModifier = base.height(36.0f)
                    val buttonColors = ButtonDefaults.outlinedColors(Color.TRANSPARENT,
                        ComposeResources.colorResource(2131034353, impl), impl, 4)
                    // The border and the button's content color share one color resource, and the
                    // button background stays transparent.
                    val border = BorderStroke(1.0f, ComposeResources.colorResource(2131034353, impl))
                    finalEmphasis = emphasized
                    resolvedLabel = labelValue
                    com.google.android.gms.common.api.internal.A_2.i(resolvedOnAction, buttonModifier, false, null,
                        RoundedCornerShape(), border, buttonColors, null,
                        composableLambda(-1633928325, impl, OutlinedButtonContent(finalEmphasis, resolvedLabel, 4)),
                        impl, 805306416, 284)
                } else {
                    finalEmphasis = emphasized
                    resolvedLabel = labelValue
                }
                // The three flags line up with the groups still open at this point: the last
                // replace group and the two column nodes.
                LayoutShortcuts.endNodeGroups(impl, false, true, true)
                emphasized = finalEmphasis
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart captures the resolved values together with the unchanged defaults
                // mask. A restart therefore applies the same defaults again.
                scope.block = InfoCardRestart(resolvedModifier, image, title, resolvedSubtitle, resolvedExtra, resolvedActionContent,
                    resolvedLabel, resolvedOnAction, emphasized, backgroundColor, changed, defaults)
            }
        }

        /**
         * Column holding a row of two equal-width trip type options and, below it, a row of time
         * fields. The departure time is always shown; the return time only for ROUND_TRIP. No skip
         * test is done, so everything re-runs on recomposition.
         */
        @JvmStatic
        fun TripTypeSelector(modifier: Modifier, optionHeight: Float, selectedTripType: TripType, departureTime: LocalTime?,
                             returnTime: LocalTime?, onTripTypeSelected: EventHandler, onDepartureTimeChanged: EventHandler,
                             onReturnTimeChanged: EventHandler, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(496289402)
            val base = Modifier.INSTANCE
            val centerHorizontally = Alignment.centerHorizontally
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, centerHorizontally, impl, 48)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = impl.materialize(modifier)
            val factory = NodeSetters.factory
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(impl, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            ComposeHelpers.updateNode(impl, columnLocals, setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeSupport.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.updateNode(impl, columnModifier, setModifier)
            val rowModifier = base.fillMaxWidth(1.0f)
            val spaceEvenly = Arrangement.spaceEvenly
            val top = Alignment.top
            val rowPolicy = RowPolicies.rowMeasurePolicy(spaceEvenly, top, impl, 6)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap()
            val rowMaterialized = impl.materialize(rowModifier)
            if (!validApplier) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.updateNode(impl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(impl, rowLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposeSupport.applyCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, rowMaterialized, setModifier)
            val rowScope = RowScopeImpl.INSTANCE
            val oneWayModifier = rowScope.weight(base, 1.0f, true)
            val oneWayLabel = com.google.firebase.components.i.K(2131888368, impl)
            val oneWaySelected = selectedTripType == TripType.ONE_WAY
            impl.startReplaceGroup(-273800224)
            // Each option's click lambda is remembered and rebuilt only when onTripTypeSelected is
            // reported (0x20000) or found changed. handlerBits above 131072 means the slot is
            // uncertain, so impl.changed compares. Example: slot 0x30000 gives 0 and no
            // comparison, while slot 0 gives 0x30000 and a comparison.
            val handlerBits = (changed and 0x70000) xor 0x30000
            val oneWayChanged = handlerBits > 131072 && impl.changed(onTripTypeSelected) || (changed and 0x30000) == 131072
            var oneWayValue = impl.rememberedValue()
            val empty = Composer.EMPTY
            if (oneWayChanged || oneWayValue === empty) {
                oneWayValue = OneWayClick(29, onTripTypeSelected)
                impl.updateRememberedValue(oneWayValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onOneWayClick = oneWayValue as () -> Unit
            impl.end(false)
            val heightBits = changed and 0x70
            // heightBits forwards optionHeight's slot (0x70), which is also the second argument of
            // a_2.r.
            android.support.v4.media.session.a_2.r(oneWayModifier, optionHeight, oneWaySelected, onOneWayClick, oneWayLabel, impl, heightBits)
            val roundTripModifier = rowScope.weight(base, 1.0f, true)
            val roundTripLabel = com.google.firebase.components.i.K(2131888370, impl)
            val roundTrip = TripType.ROUND_TRIP
            val roundTripSelected = selectedTripType == roundTrip
            impl.startReplaceGroup(-273790045)
            // This repeats the one-way test. Each remember lives in its own replace group and
            // compares on its own, so each needs its own changed call.
            val roundTripChanged = handlerBits > 131072 && impl.changed(onTripTypeSelected) || (changed and 0x30000) == 131072
            var roundTripValue = impl.rememberedValue()
            if (roundTripChanged || roundTripValue === empty) {
                roundTripValue = RoundTripClick(0, onTripTypeSelected)
                impl.updateRememberedValue(roundTripValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onRoundTripClick = roundTripValue as () -> Unit
            impl.end(false)
            android.support.v4.media.session.a_2.r(roundTripModifier, optionHeight, roundTripSelected, onRoundTripClick, roundTripLabel, impl, heightBits)
            // Closes the options row; the column stays open for the times row.
            impl.end(true)
            val timesModifier = LayoutShortcuts.spacerThenFillWidth(base, 20.0f, impl, base, 1.0f).padding(
                24.0f, 0.0f, 2)
            val timesPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, top, impl, 0)
            val timesHash = impl.compoundKeyHash
            val timesLocals = impl.currentCompositionLocalMap()
            val timesMaterialized = impl.materialize(timesModifier)
            if (!validApplier) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.updateNode(impl, timesPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(impl, timesLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != timesHash) {
                ComposeSupport.applyCompositeKeyHash(timesHash, impl, timesHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, timesMaterialized, setModifier)
            // changed shr 6 and 0xe000 moves onDepartureTimeChanged's slot (0x380000) to slot 4 of
            // timeField, where the handler sits. The return field below uses shr 9 for
            // onReturnTimeChanged (0x1c00000).
            CommonUtils.timeField(rowScope.weight(base, 1.0f, true), 2131165889, 2131888367, departureTime, onDepartureTimeChanged, impl,
                changed shr 6 and 0xe000 or 0x1000, 0)
            impl.startReplaceGroup(-273766507)
            // For ONE_WAY, the departure field is the row's only weighted child, so it takes the
            // full width.
            if (selectedTripType == roundTrip) {
                CommonUtils.timeField(rowScope.weight(base, 1.0f, true), 2131165921, 2131888369, returnTime, onReturnTimeChanged, impl,
                    changed shr 9 and 0xe000 or 0x1000, 0)
            }
            impl.end(false)
            // These two ends close the times row and then the outer column, matching the startNode
            // calls above.
            impl.end(true)
            impl.end(true)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TripSelectorRestart(modifier, optionHeight, selectedTripType, departureTime, returnTime, onTripTypeSelected,
                    onDepartureTimeChanged, onReturnTimeChanged, changed)
            }
        }

        /**
         * Column with a title and a text button for a color setting. The button's color is the
         * parsed colorHex, or a default color resource when colorHex is null. Clicking runs action
         * through InvokeLambda.
         */
        @JvmStatic
        fun ColorSetting(colorHex: String?, action: ColorAction, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-133395223)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(colorHex)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirtyAction = if ((changed and 0x70) == 0) dirty or (if (impl.changedInstance(action)) 32 else 16) else dirty
            if ((dirtyAction and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val rowModifier = Modifier.INSTANCE.fillMaxWidth(1.0f).padding(16.0f)
                val centerHorizontally = Alignment.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(8.0f), centerHorizontally, impl, 54)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = impl.materialize(rowModifier)
                val factory = NodeSetters.factory
                if (impl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
                Text(com.google.firebase.components.i.K(2131887104, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, TextStyles.strong((impl.consume(LocalTypography) as Typography).bodySmall),
                    impl, 0, 0, 65534)
                val buttons = Components.buttons
                val buttonLabel = com.google.firebase.components.i.K(2131887074, impl)
                val parsedColor: Color?
                if (colorHex != null) {
                    // Only null selects the default color. Any other string, empty or malformed
                    // ones included, goes straight to ColorParsing.parseColor.
                    val argb = Color(ColorParsing.parseColor(colorHex, null))
                    parsedColor = Color(argb)
                } else {
                    parsedColor = null
                }
                impl.startReplaceGroup(-633155646)
                val buttonColor = if (parsedColor == null) ComposeResources.colorResource(2131034353, impl) else parsedColor.value
                impl.end(false)
                impl.startReplaceGroup(-633149976)
                // Only a different action slot (32) rebuilds the click lambda. For an uncertain
                // slot, the comparison already ran when dirtyAction was built, and its result sets
                // this same bit.
                val actionChanged = (dirtyAction and 0x70) == 32
                var clickValue = impl.rememberedValue()
                if (actionChanged || clickValue === Composer.EMPTY) {
                    clickValue = InvokeLambda(action, 28)
                    impl.updateRememberedValue(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickValue as () -> Unit
                impl.end(false)
                buttons.textButton(null, buttonLabel, false, false, false, buttonColor, null, null, null, onClick, impl, 0, 8, 477)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ColorSettingRestart(colorHex, action, changed, 12)
            }
        }

        /**
         * Scrollable full-size loading screen. A weight-1 spacer sits above a weight-5 column
         * holding an image at 85 percent width, a 16 spacer and a message in title style. changed
         * comes before composer in the parameter list.
         */
        @JvmStatic
        fun LoadingScreen(changed: Int, composer: Composer) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2008472550)
            // With no parameters, only a changed of 0 allows a skip.
            if (changed == 0 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val base = Modifier.INSTANCE
                val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState(impl))
                val top = Arrangement.top
                val outerPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.start, impl, 0)
                val outerHash = impl.compoundKeyHash
                val outerLocals = impl.currentCompositionLocalMap()
                val outerModifier = impl.materialize(scrollModifier)
                val factory = NodeSetters.factory
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.updateNode(impl, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.updateNode(impl, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != outerHash) {
                    ComposeSupport.applyCompositeKeyHash(outerHash, impl, outerHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.updateNode(impl, outerModifier, setModifier)
                Spacers.spacer(ColumnWeights.weight(base, 1.0f), impl)
                val contentModifier = ColumnWeights.weight(base, 5.0f).fillMaxWidth(1.0f).padding(
                    com.google.android.gms.common.api.internal.q_2.y(2131099755, impl), 0.0f, 2)
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignment.centerHorizontally, impl, 48)
                val innerHash = impl.compoundKeyHash
                val innerLocals = impl.currentCompositionLocalMap()
                val innerModifier = impl.materialize(contentModifier)
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, innerPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(impl, innerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != innerHash) {
                    ComposeSupport.applyCompositeKeyHash(innerHash, impl, innerHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, innerModifier, setModifier)
                Components.image(base.fillMaxWidth(0.85f), null, null, 2131165700, null, null,
                    ContentScale.FIT, null, null, 0.0f, null, null, impl, 1572870, 0, 4022)
                val message = LayoutShortcuts.spacerThenString(base, 16.0f, impl, 2131888235, impl)
                val style = (impl.consume(LocalTypography) as Typography).title
                Text(message, null, (impl.consume(LocalColors) as Colors).onSurface(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65530)
                // These close the inner and then the outer column, in the reverse of their start
                // order.
                impl.end(true)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = LoadingRestart(changed, 11)
            }
        }

        /**
         * Full-width column on a background color resource, holding TabList, a spacer and a final
         * r_2.F call. Taps go through TabClickLambda built from viewState and actions. The
         * background resource id is the same one PagerScreen uses for a DefaultTab.
         */
        @JvmStatic
        fun TabsSection(viewState: PagerViewState, actions: TripActions?, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1753611167)
            val base = Modifier.INSTANCE
            val sectionModifier = androidx.compose.foundation.a_2.a(base.fillMaxWidth(1.0f),
                ComposeResources.colorResource(2131034152, impl), RectangleShape)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap()
            val materialized = impl.materialize(sectionModifier)
            val factory = NodeSetters.factory
            if (impl.applier !is Applier<*>) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
            // TabList gets the fixed changed value 8. Its items and selectedIndex are read from
            // viewState on every pass.
            TabList(viewState.items(), viewState.selectedIndex(), TabClickLambda(11, viewState, actions), impl, 8)
            Spacers.spacer(base.padding(0.0f, 8.0f, 1), impl)
            com.google.firebase.messaging.r_2.F(null, 0L, 0.0f, 0.0f, impl, 0, 15)
            impl.end(true)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TabsSectionRestart(viewState, actions, changed, 12)
            }
        }

        /**
         * Row with a text column (title, line1, line2) and a navigate icon button that calls
         * onNavigate. The button appears only when the CAR transportation feature is enabled. If
         * both lines are null or empty, nothing is emitted, though the restart scope is still
         * registered.
         */
        @JvmStatic
        fun AddressRow(title: String, line1: String?, line2: String?, onNavigate: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1756771089)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.changed(line1)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (impl.changed(line2)) 256 else 128
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) dirty or (if (impl.changedInstance(onNavigate)) 2048 else 1024) else dirty
            // 1170 with mask 0x16db tests four slots: the body is skipped only when title, line1,
            // line2 and onNavigate are all unchanged.
            if ((dirtyAll and 0x16db) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else if (line1 != null && line1.length != 0 || line2 != null && line2.length != 0) {
                val rowModifier = Modifier.INSTANCE.fillMaxWidth(1.0f)
                val centerVertically = Alignment.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spaceBetween, centerVertically, impl, 54)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap()
                val rowMaterialized = impl.materialize(rowModifier)
                val factory = NodeSetters.factory
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.updateNode(impl, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.updateNode(impl, rowLocals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    ComposeSupport.applyCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.updateNode(impl, rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    val message = ComposeSupport.formatWithFloat(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The column takes weight 1 with fill set to true. It claims the width left over
                // by the button and pushes the button to the row's end.
                val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = impl.materialize(element)
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, columnPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeSupport.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, columnMaterialized, setModifier)
                val typographyLocal = LocalTypography
                // Each Text receives its own string's slot as its first slot: title as it is,
                // line1 shifted right by 3, line2 shifted right by 6.
                Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typographyLocal) as Typography).label, impl, dirtyAll and 0xe, 0, 65534)
                impl.startReplaceGroup(-260682726)
                if (line1 != null && line1.length != 0) {
                    Text(line1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as Typography).bodySmall, impl, dirtyAll shr 3 and 0xe, 0, 65534)
                }
                impl.end(false)
                impl.startReplaceGroup(-260675936)
                if (line2 != null && line2.length != 0) {
                    Text(line2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as Typography).bodySmall, impl, dirtyAll shr 6 and 0xe, 0, 65534)
                }
                LayoutShortcuts.endGroupsAndStart(impl, false, true, -1133173424)
                if (FeatureFlags.isEnabled(Transportation.CAR)) {
                    // (dirtyAll and 0x1c00) forwards onNavigate's slot unchanged, because
                    // iconButton takes the callback as its fourth argument too.
                    Components.buttons.iconButton(null, null, 2131166073, onNavigate, null, 0L, 0L, null, 0L, impl,
                        (dirtyAll and 0x1c00) or 0x40000000, 499)
                }
                impl.end(false)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = AddressRowRestart(title, line1, line2, onNavigate, changed, 0)
            }
        }

        /**
         * Column showing each non-empty detail string in turn: description in strong bodySmall,
         * ticket info, the ticket code inside a labeled info section, vehicle info and driver
         * info. Counts come last, passed with CountsViewFactory and a remembered update callback.
         */
        @JvmStatic
        fun DetailsSection(details: DetailInfo, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-180827406)
            // Single-slot skip test as in EmptyState: only an unchanged details (2) with bit 0
            // clear allows a skip.
            if (((if ((changed and 0xe) == 0) (if (impl.changed(details)) 4 else 2) or changed else changed) and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val base = Modifier.INSTANCE
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = impl.materialize(base)
                val factory = NodeSetters.factory
                if (impl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
                // Each optional entry sits in its own replace group, so an entry switching between
                // empty and set does not shift the slots of the entries after it.
                impl.startReplaceGroup(-189996891)
                val description = details.description
                if (description != null && description.length != 0) {
                    val style = TextStyles.strong((impl.consume(LocalTypography) as Typography).bodySmall)
                    Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
                        65534)
                }
                impl.end(false)
                impl.startReplaceGroup(-189991060)
                val ticketInfo = details.ticketInfo
                if (ticketInfo != null && ticketInfo.length != 0) {
                    val style = (impl.consume(LocalTypography) as Typography).bodySmall
                    Text(ticketInfo, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
                        65534)
                }
                impl.end(false)
                impl.startReplaceGroup(-189984737)
                val ticketCode = details.ticketCode
                if (ticketCode != null && ticketCode.length != 0) {
                    Components.labels.infoSection(null, com.google.firebase.components.i.K(2131888561, impl),
                        com.google.firebase.messaging.e_2.V(LabeledValue(com.google.firebase.components.i.K(2131888560, impl), ticketCode)),
                        false, false, null, null, false, null, impl, 1073742336, 505)
                }
                impl.end(false)
                impl.startReplaceGroup(-189970168)
                val vehicleInfo = details.vehicleInfo
                if (vehicleInfo != null && vehicleInfo.length != 0) {
                    val style = (impl.consume(LocalTypography) as Typography).bodySmall
                    Text(vehicleInfo, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
                        65534)
                }
                impl.end(false)
                impl.startReplaceGroup(-189964244)
                val driverInfo = details.driverInfo
                if (driverInfo != null && driverInfo.length != 0) {
                    val style = (impl.consume(LocalTypography) as Typography).bodySmall
                    Text(driverInfo, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
                        65534)
                }
                impl.end(false)
                impl.startReplaceGroup(-189957365)
                val counts = details.counts
                if (counts != null) {
                    val viewFactory = CountsViewFactory.INSTANCE
                    impl.startReplaceGroup(-1839443340)
                    // impl.changed compares by equality, so a new CountInfo equal to the old one
                    // keeps the existing update callback.
                    val countsChanged = impl.changed(counts)
                    var updateValue = impl.rememberedValue()
                    if (countsChanged || updateValue === Composer.EMPTY) {
                        updateValue = CountsViewUpdate(counts, 24)
                        impl.updateRememberedValue(updateValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onUpdate = updateValue as (Any?) -> Unit
                    impl.end(false)
                    androidx.compose.ui.viewinterop.a_2.a(viewFactory, base, onUpdate, impl, 54, 0)
                }
                impl.end(false)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = DetailsRestart(changed, 9, details)
            }
        }

        /**
         * Row holding the provider logo, with 16 as its third padding value, and the provider
         * title in subtitle style. Each is shown only when present. No skip test is done.
         */
        @JvmStatic
        fun ProviderHeader(provider: ProviderInfo, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1590311534)
            val centerVertically = Alignment.centerVertically
            val base = Modifier.INSTANCE
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, centerVertically, impl, 48)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap()
            val materialized = impl.materialize(base)
            val factory = NodeSetters.factory
            if (impl.applier !is Applier<*>) {
                ComposeHelpers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeHelpers.updateNode(impl, rowPolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(impl, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeSupport.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, materialized, NodeSetters.setModifier)
            val logo = provider.logo
            impl.startReplaceGroup(-811609754)
            if (logo != null) {
                Components.image(base.padding(0.0f, 0.0f, 16.0f, 0.0f, 11), logo, null, null, null,
                    null, null, null, null, 0.0f, null, null, impl, 70, 0, 4092)
            }
            impl.end(false)
            impl.startReplaceGroup(-811604067)
            val title = provider.title
            if (title != null) {
                val style = (impl.consume(LocalTypography) as Typography).subtitle
                Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65534)
            }
            val scope = ComposeSupport.endNodeAndRestart(impl, false, true)
            if (scope != null) {
                scope.block = DetailsRestart(changed, 10, provider)
            }
        }

        // Bearing in degrees from the known position to the target, relative to the current heading
        @JvmStatic
        fun calculateBearing(heading: HeadingInfo?, target: GeoPoint?): Float? {
            var bearing: Float? = null
            if (heading != null && target != null) {
                val location = heading.location
                if (location != null) {
                    val headingDegrees = heading.heading
                    if (headingDegrees != null) {
                        val position = location.position
                        val originLongitude = position.longitude
                        val deltaLongitude = target.longitude - originLongitude
                        val deltaLatitude = target.latitude - position.latitude
                        // atan2(-dLon, dLat) in degrees is 0 for a target due north, -90 due east
                        // and +90 due west. The zero-weighted terms do not change the result.
                        val angle = Math.atan2(deltaLatitude * 0.0 - 1.0 * deltaLongitude, 1.0 * deltaLatitude + 0.0 * deltaLongitude) * 180.0 / 3.141592653589793
                        // Turns the angle into a clockwise angle from north. -90 (east) becomes
                        // 90, +90 (west) becomes 270, and 0 (north) becomes 360, which the modulo
                        // folds back to 0.
                        val clockwise = if (angle < 0.0) Math.abs(angle) else 360 - angle
                        val fullTurn = 360.0
                        // The heading is subtracted and 360 added before the final modulo.
                        // Example: a target due east (90) with heading 30 gives (90 - 30 + 360) %
                        // 360 = 60. For headings from 0 to 360, the result lies in [0, 360).
                        bearing = ((clockwise % fullTurn - headingDegrees + fullTurn) % fullTurn).toFloat()
                    }
                }
            }
            // The result stays null when heading, target, the known location or the heading value
            // is missing.
            return bearing
        }

        /**
         * Maps 0, 90, 180 and 270 to 0, 1, 2 and 3. Any other value, including 360 or -90, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun degreesToSurfaceRotation(degrees: Int): Int {
            if (degrees != 0) {
                if (degrees != 90) {
                    if (degrees != 180) {
                        if (degrees != 270) {
                            throw IllegalArgumentException(androidx.recyclerview.widget.i.j(29, degrees, "Invalid rotation: "))
                        }
                        return 3
                    }
                    return 2
                }
                return 1
            }
            return 0
        }

        /**
         * Builds a 24 by 24 filled close icon on the first call and caches it in closeIcon. Later
         * calls return the same ImageVector.
         */
        @JvmStatic
        fun getCloseIcon(): ImageVector {
            val cached = closeIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = SolidColor(Color.BLACK)
            val path = PathBuilder(15)
            // Twelve points trace the outline of an X centered on (12, 12). Each arm runs between
            // corners at 5 and 19, and the inner corners sit 1.41 from the center.
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            // The path gets a solid black fill.
            ImageVector.Builder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            closeIcon = icon
            return icon
        }

        /**
         * Same lookup order as getTintColorStateList, for a plain TypedArray.
         */
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ColorStateLists.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return array.getColorStateList(index)
        }
    }

    /**
     * Hooks left to subclasses. Nothing in this class calls reset, isActive, start, setEnabled,
     * setVisible, stop or setPosition.
     */
    abstract fun reset()

    abstract fun isActive(): Boolean

    /**
     * Must return -1 when index has no successor. nextWithFollower and next rely on that value.
     */
    abstract fun nextIndex(index: Int): Int

    abstract fun previousIndex(index: Int): Int

    abstract fun start()

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setVisible(visible: Boolean)

    abstract fun stop()

    abstract fun setPosition(position: Int)

    // Next index, but only when it has a next index itself
    override fun nextWithFollower(index: Int): Int {
        // Example: with indices 0, 1 and 2 and nothing after 2, nextWithFollower(0) is 1.
        // nextWithFollower(1) is -1 because 2 has no next, and nextWithFollower(2) is -1 as well.
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        return if (nextIndex(next) == -1) -1 else next
    }

    // Previous index, but only when it has a previous index itself
    override fun previousWithPredecessor(index: Int): Int {
        // The mirror case: with indices 0, 1 and 2, previousWithPredecessor(2) is 1.
        // previousWithPredecessor(1) is -1 because 0 has no previous.
        val previous = previousIndex(index)
        if (previous == -1) {
            return -1
        }
        return if (previousIndex(previous) == -1) -1 else previous
    }

    /**
     * previous and next pass straight through to previousIndex and nextIndex, keeping -1 for a
     * missing index.
     */
    override fun previous(index: Int): Int {
        return previousIndex(index)
    }

    override fun next(index: Int): Int {
        return nextIndex(index)
    }
}
