/*
 * Collects static helpers in the companion of AppHelpers: array slot insertion and removal, float
 * copying and path-data parsing into PathParser.PathDataNode arrays, reflection package-fragment
 * lookups, MediaCodec capability reports, tagged logging, packing floats into Long text units,
 * certificate pin strings, labels read from AppContext.context, and Compose UI functions. Each
 * function taking a changed mask casts its Composer to B0.t_2. Before returning, it stores a
 * lambda on the ScopeUpdateScope from impl.w(), or from O2.N_2.f in PriveRexRow, that calls it
 * again with changed or 1. Most also build a dirty mask and call impl.V() instead of drawing when
 * that mask matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.Context
import android.database.Cursor
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.ScopeUpdateScope
import B0.f0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import O0.p_2
import okio.ByteString
import androidx.core.graphics.PathParser
import actions.LoadMoreAction
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import ui.state.BaseViewModel
import bookingactions.BookingCallback
import bookinglist.BookingList
import bookinglistui.BookingListContent
import bookingstate.BookingsActive
import bookingstate.BookingsLoading
import bookingstate.BookingsPending
import bookingstate.BookingsState
import bookingui.BookingsContent
import bookingui.BookingsIcons
import buttons.ButtonComponents
import app.compose.ActionCallback
import app.error.g_2
import clicks.ClickHandler
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.AirQualityConditionEnum
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.PriveRexParkingDetails
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationAirQualityDetails
import com.quavatra.biz.api.msc.model.SituationTrafficDetails
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Weather
import com.quavatra.biz.api.msc.model.WeatherConditionEnum
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.q_2
import com.google.firebase.components.i
import layout.m0_2
import layout.u_2
import data.CachedRepository
import app.duration.DateFormats
import dates.DateFormatting
import app.availability3.AppContext
import design.ButtonStyle
import design.Chips
import design.DesignComponents
import design.InfoBoxContent
import design.ToggleIconContent
import fragments.ViewModelDialog
import fragments.ViewModelFragment
import hosts.ViewModelActivity
import loadstate.CanLoadMore
import loadstate.Completed
import loadstate.Empty
import loadstate.Failed
import loadstate.Idle
import loadstate.LoadingMore
import loadstate.Offline
import loadstateui.LoadMoreButtonContent
import maps.MapViewUpdate
import menu.MenuAction
import messages.MessageViews
import app.actions.h_2
import operations.NoAction
import operations.VehicleOperation
import paging.PagingStatus
import phone.PhoneViewState
import phone.PhoneViewStateImpl
import planning.OpenDatesAction
import planningui.PlanningIcons
import providers.ProviderNames
import androidx.compose.material.Colors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Typography
import rental.LoadRentalEffect
import rental.LockStateEffect
import rental.ObserveRentalEffect
import rental.RentalViewModel
import rentalactions.LockListener
import rentalactions.RentalListener
import rentalui.RentalContentKt
import rides.RequestAction
import rides.RequestCardContent
import rides.RequestIcons
import ridesui.RequestStateLabel
import situation.SituationItem
import trips.PlanTripState
import tripsui.PlanTripContent
import vehicle.VehicleStatus
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import java.lang.reflect.Method
import java.security.cert.X509Certificate
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.sentry.android.core.SentryLogcatAdapter

abstract class AppHelpers {

    /**
     * Returns a list derived from name and items. No helper in the companion calls it.
     */
    abstract fun select(name: String, items: List<*>): List<*>

    companion object {

        // Returns a new array one slot shorter, without the element at index. Earlier elements
        // keep their positions and later ones move left by one. Example: [a, b, c] with index 1
        // gives [a, c]. index must lie in 0 until entries.size. An empty entries makes the new
        // size -1, so arrayOfNulls throws. removeEntryPairAt does the same for two adjacent slots.
        @JvmStatic
        fun removeEntryAt(index: Int, entries: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(entries.size - 1)
            entries.copyInto(result, 0, 0, index)
            entries.copyInto(result, index, index + 1, entries.size)
            return result
        }

        // result belongs to the caller and is only appended to, never cleared, so anything already
        // in it stays in front. packageFragments is the caller that passes a fresh empty list.
        @JvmStatic
        fun collectPackageFragments(provider: PackageFragmentProvider, fqName: FqName, result: ArrayList<Any?>) {
            // An PackageFragmentProviderOptimized provider appends straight into result. Any other provider's c() collection is
            // appended after whatever result already holds.
            if (provider is PackageFragmentProviderOptimized) {
                provider.b(fqName, result)
            } else {
                result.addAll(provider.c(fqName) as Collection<Any?>)
            }
        }

        // Returns an array of exactly newLength values: the first min(newLength, source.size) are
        // copied and any extra slots stay 0f. Example: [1, 2, 3] with newLength 2 gives [1, 2],
        // and with 5 gives [1, 2, 3, 0, 0]. A negative newLength throws IllegalArgumentException.
        // parsePathNodes uses this to cut its oversized number buffer down to the count actually
        // read.
        @JvmStatic
        fun copyFloats(source: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = source.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val count = Math.min(newLength, length)
            val copy = FloatArray(newLength)
            System.arraycopy(source, 0, copy, 0, count)
            return copy
        }

        // Bits of `defaults` select the default for the matching argument.
        @JvmStatic
        fun createTypeCheckerState(
            errorTypesEqual: Boolean,
            stubTypesEqual: Boolean,
            typeSystemContext: ClassicTypeSystemContext?,
            kotlinTypePreparator: KotlinTypePreparator?,
            kotlinTypeRefiner: KotlinTypeRefiner?,
            defaults: Int,
        ): TypeCheckerState {
            // Only bits 2, 4, 8 and 0x10 of defaults are read. errorTypesEqual has no default bit
            // and is always passed through unchanged. Example: defaults = 0x1e uses true for stubs
            // and the three shared .a instances, whatever the nullable arguments hold.
            val stubs = if ((defaults and 2) != 0) true else stubTypesEqual
            // When bit 4 is clear, typeSystemContext must be non-null or the !! throws
            // NullPointerException. The same rule ties bit 8 to kotlinTypePreparator and bit 0x10
            // to kotlinTypeRefiner on the next two lines.
            val context: ClassicTypeSystemContext = if ((defaults and 4) != 0) SimpleClassicTypeSystemContext.a else typeSystemContext!!
            val preparator: KotlinTypePreparator = if ((defaults and 8) != 0) KotlinTypePreparator.a else kotlinTypePreparator!!
            val refiner: KotlinTypeRefiner = if ((defaults and 0x10) != 0) KotlinTypeRefiner.a else kotlinTypeRefiner!!
            return TypeCheckerState(errorTypesEqual, stubs, context, preparator, refiner)
        }

        // Splits path data into segments that each begin at a command letter and turns each
        // segment into a PathParser.PathDataNode holding that letter and its numbers. start and
        // end bracket the current segment: the outer loop pushes end to the next letter, parses
        // pathData[start, end), then moves start onto that letter. Example: "M10,20L30-40z" yields
        // M with [10, 20], L with [30, -40] and z with []. An empty string yields an empty array.
        @JvmStatic
        fun parsePathNodes(pathData: String): Array<PathParser.PathDataNode> {
            val nodes = ArrayList<PathParser.PathDataNode>()
            var start = 0
            var end = 1
            // The loop condition is checked before the scan, so a segment that ends at the last
            // character is parsed inside the loop. A command letter standing alone at the very end
            // is left for the tail check after the loop.
            while (end < pathData.length) {
                // Advance to the next command letter; 'e'/'E' belong to exponents.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // The product of the two differences is zero or negative exactly when c lies
                    // between 'A' and 'Z', or between 'a' and 'z', inclusive. Digits, signs, dots,
                    // commas and spaces all extend the current segment.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Trimming drops every character at or below ' ', so a stretch of only whitespace,
                // such as leading blanks before the first letter, becomes empty and adds no node.
                val segment = pathData.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    val values: FloatArray
                    // Only z and Z skip number parsing and get an empty array. Every other letter
                    // has the rest of its segment read as numbers, whether or not it is a known
                    // path command.
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        values = try {
                            // parsed is sized to the segment length, an upper bound because every
                            // number takes at least one character. count tracks how many slots are
                            // filled, and copyFloats trims the buffer to that count.
                            val parsed = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            // position starts at 1 so the command letter at index 0 is never read
                            // as part of a number.
                            var position = 1
                            while (position < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var startsNext = false
                                var index = position
                                // A space or comma ends the current number and is then skipped. A
                                // '-' ends it and starts the next number, unless it is the
                                // number's first character or directly follows e or E, so "1e-5"
                                // stays one value. A second '.' also starts a new number, so
                                // "0.5.5" gives 0.5 and .5. Any other character resets
                                // afterExponent and continues the number.
                                while (index < segment.length) {
                                    val c = segment[index]
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    afterExponent = false
                                                    endOfNumber = true
                                                }
                                                '-' -> if (index != position && !afterExponent) {
                                                    afterExponent = false
                                                    endOfNumber = true
                                                    startsNext = true
                                                } else {
                                                    afterExponent = false
                                                }
                                                '.' -> if (!seenDot) {
                                                    afterExponent = false
                                                    seenDot = true
                                                } else {
                                                    afterExponent = false
                                                    endOfNumber = true
                                                    startsNext = true
                                                }
                                                else -> afterExponent = false
                                            }
                                        } else {
                                            afterExponent = true
                                        }
                                    } else {
                                        afterExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    index++
                                }
                                // An empty token, such as the space in ", ", leaves position equal
                                // to index. It is skipped and adds nothing, so runs of separators
                                // produce no zeros.
                                if (position < index) {
                                    parsed[count] = segment.substring(position, index).toFloat()
                                    count++
                                }
                                // When startsNext is set, the '-' or '.' that ended the number
                                // belongs to the next one, so position stays on it. Any other
                                // delimiter is stepped over. Example: in "L30-40", "30" ends at
                                // the '-' and the next number starts with that '-', giving -40.
                                position = if (startsNext) index else index + 1
                            }
                            copyFloats(parsed, count)
                        } catch (e: NumberFormatException) {
                            throw RuntimeException(A4.k_2.n("error in parsing \"", segment, "\""), e)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    // The command is the first character after trimming, so whitespace between the
                    // previous numbers and this letter does not affect it.
                    val command = segment[0]
                    nodes.add(PathParser.PathDataNode(command, values))
                }
                start = end
                end++
            }
            // The tail check handles a path that ends with a command letter, such as a closing z:
            // end - start is then 1 and start is still inside pathData. The node gets no numbers.
            // Example: "z" alone gives one z node, while "M1 2" adds nothing here because start
            // has reached the length.
            if (end - start == 1 && start < pathData.length) {
                val command = pathData[start]
                val values = FloatArray(0)
                nodes.add(PathParser.PathDataNode(command, values))
            }
            return nodes.toTypedArray()
        }

        // Prefixes tag with "TRuntime." and formats only when Log.isLoggable reports level 3,
        // Log.DEBUG, enabled for that tag. A disabled tag therefore costs no String.format call.
        // format receives exactly one argument, arg, and is formatted with the default locale.
        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = "TRuntime." + tag
            if (Log.isLoggable(fullTag, 3)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        // The result has the same length and order as nodes. A caller can change the copies
        // without touching the nodes passed in.
        @JvmStatic
        fun deepCopyNodes(nodes: Array<PathParser.PathDataNode?>): Array<PathParser.PathDataNode?> {
            // A new PathParser.PathDataNode is built from each slot, so the returned array shares no element instance
            // with nodes.
            val copies = arrayOfNulls<PathParser.PathDataNode>(nodes.size)
            for (index in nodes.indices) {
                copies[index] = PathParser.PathDataNode(nodes[index])
            }
            return copies
        }

        // Builds a multi-line text report of what codec offers for mimeType, checked against
        // format. getCapabilitiesForType throws IllegalArgumentException when the codec does not
        // handle the type. That case yields a single line naming the codec instead of a report.
        // Any IllegalArgumentException that escapes appendCodecCapabilities lands in the same
        // catch, after the lines already appended.
        @JvmStatic
        fun describeCodecCapabilities(mimeType: String, codec: MediaCodec, format: MediaFormat): String {
            val builder = StringBuilder()
            try {
                val capabilitiesForType = codec.codecInfo.getCapabilitiesForType(mimeType)
                // db.e_2.w receives the null check on capabilitiesForType before the report is
                // built.
                db.e_2.w(capabilitiesForType != null)
                appendCodecCapabilities(builder, capabilitiesForType, format)
            } catch (e: IllegalArgumentException) {
                builder.append("[" + codec.name + "] does not support mime " + mimeType)
                builder.append("\n")
            }
            return builder.toString()
        }

        // Appends one line per property, each starting with a bracketed section tag and ending
        // with "\n". The order is fixed: general codec values, video, audio, then encoder. A
        // section whose capabilities object is null is left out. Each read of width, height,
        // frame-rate, sample-rate and bitrate-mode from format sits in its own try block, so a
        // missing key adds an explanatory line instead of ending the report.
        @JvmStatic
        fun appendCodecCapabilities(
            builder: StringBuilder,
            capabilities: MediaCodecInfo.CodecCapabilities,
            format: MediaFormat,
        ) {
            // A ClassCastException from isFormatSupported is reported as false rather than
            // propagated.
            try {
                builder.append("[CodecCaps] isFormatSupported = " + capabilities.isFormatSupported(format))
                builder.append("\n")
            } catch (e: ClassCastException) {
                builder.append("[CodecCaps] isFormatSupported=false")
                builder.append("\n")
            }
            builder.append("[CodecCaps] getDefaultFormat = " + capabilities.defaultFormat)
            builder.append("\n")
            // frameRate stays 0 unless the frame-rate read below succeeds. It gates the combined
            // size-and-rate check, which runs only for a positive rate.
            val profileLevels = capabilities.profileLevels
            var frameRate = 0
            if (profileLevels != null) {
                val levels = StringBuilder("[")
                val descriptions = ArrayList<String>()
                // The loop reads capabilities.profileLevels again rather than the local copy; both
                // hold the same array. A null entry prints "null", and each level is formatted
                // with String.format in the default locale before the descriptions are joined with
                // ", " inside brackets.
                for (level in capabilities.profileLevels) {
                    descriptions.add(
                        if (level == null) "null"
                        else String.format("{level=%d, profile=%d}", level.level, level.profile),
                    )
                }
                builder.append("[CodecCaps] profileLevels = " + levels.append(TextUtils.join(", ", descriptions)).append("]"))
                builder.append("\n")
            }
            if (capabilities.colorFormats != null) {
                builder.append("[CodecCaps] colorFormats = " + Arrays.toString(capabilities.colorFormats))
                builder.append("\n")
            }
            val videoCapabilities = capabilities.videoCapabilities
            if (videoCapabilities != null) {
                builder.append("[VideoCaps] getBitrateRange = " + videoCapabilities.bitrateRange)
                builder.append("\n")
                builder.append(
                    "[VideoCaps] getSupportedWidths = " + videoCapabilities.supportedWidths +
                        ", getWidthAlignment = " + videoCapabilities.widthAlignment,
                )
                builder.append("\n")
                builder.append(
                    "[VideoCaps] getSupportedHeights = " + videoCapabilities.supportedHeights +
                        ", getHeightAlignment = " + videoCapabilities.heightAlignment,
                )
                builder.append("\n")
                // width and height start at 0, and hasSize becomes true only after both getInteger
                // calls and the db.e_2.w call return without exception. Either catch resets all
                // three, so a half-read size, such as width present and height missing, is never
                // used.
                var width = 0
                var height = 0
                var hasSize = false
                try {
                    width = format.getInteger("width")
                    height = format.getInteger("height")
                    db.e_2.w(width > 0 && height > 0)
                    hasSize = true
                } catch (e: NullPointerException) {
                    builder.append("[VideoCaps] mediaFormat does not contain valid width and height")
                    builder.append("\n")
                    width = 0
                    height = 0
                    hasSize = false
                } catch (e: IllegalArgumentException) {
                    builder.append("[VideoCaps] mediaFormat does not contain valid width and height")
                    builder.append("\n")
                    width = 0
                    height = 0
                    hasSize = false
                }
                // The two per-dimension queries are wrapped separately because each throws
                // IllegalArgumentException for a value the codec cannot handle. One failing query
                // still lets the other and isSizeSupported be reported.
                if (hasSize) {
                    try {
                        builder.append(
                            "[VideoCaps] getSupportedHeightsFor " + width + " = " +
                                videoCapabilities.getSupportedHeightsFor(width),
                        )
                        builder.append("\n")
                    } catch (e: IllegalArgumentException) {
                        builder.append("[VideoCaps] could not getSupportedHeightsFor " + width)
                        builder.append("\n")
                    }
                    try {
                        builder.append(
                            "[VideoCaps] getSupportedWidthsFor " + height + " = " +
                                videoCapabilities.getSupportedWidthsFor(height),
                        )
                        builder.append("\n")
                    } catch (e: IllegalArgumentException) {
                        builder.append("[VideoCaps] could not getSupportedWidthsFor " + height)
                        builder.append("\n")
                    }
                    // The line is assembled through o0.f_2.m with width, "x" and height, then the
                    // boolean from isSizeSupported is appended. Example: 1920 and 1080 give
                    // "[VideoCaps] isSizeSupported for 1920x1080 = " followed by the result.
                    builder.append(
                        o0.f_2.m("[VideoCaps] isSizeSupported for ", width, "x", height, " = ")
                            .append(videoCapabilities.isSizeSupported(width, height)).toString(),
                    )
                    builder.append("\n")
                }
                builder.append("[VideoCaps] getSupportedFrameRates = " + videoCapabilities.supportedFrameRates)
                builder.append("\n")
                // A frame-rate read that throws leaves frameRate at 0, which skips the
                // areSizeAndRateSupported line while still allowing the size-only frame-rate line.
                try {
                    val rate = format.getInteger("frame-rate")
                    db.e_2.w(rate > 0)
                    frameRate = rate
                } catch (e: NullPointerException) {
                    builder.append("[VideoCaps] mediaFormat does not contain frame rate")
                    builder.append("\n")
                } catch (e: IllegalArgumentException) {
                    builder.append("[VideoCaps] mediaFormat does not contain frame rate")
                    builder.append("\n")
                }
                if (hasSize) {
                    builder.append(
                        o0.f_2.m("[VideoCaps] getSupportedFrameRatesFor ", width, "x", height, " = ")
                            .append(videoCapabilities.getSupportedFrameRatesFor(width, height)).toString(),
                    )
                    builder.append("\n")
                }
                // Both a size and a positive frame rate are needed. The rate is widened to Double
                // because areSizeAndRateSupported takes a double.
                if (hasSize && frameRate > 0) {
                    builder.append(
                        o0.f_2.m("[VideoCaps] areSizeAndRateSupported for ", width, "x", height, ", ")
                            .append(frameRate).append(" = ")
                            .append(videoCapabilities.areSizeAndRateSupported(width, height, frameRate.toDouble()))
                            .toString(),
                    )
                    builder.append("\n")
                }
            }
            val audioCapabilities = capabilities.audioCapabilities
            if (audioCapabilities != null) {
                builder.append("[AudioCaps] getBitrateRange = " + audioCapabilities.bitrateRange)
                builder.append("\n")
                builder.append("[AudioCaps] getMaxInputChannelCount = " + audioCapabilities.maxInputChannelCount)
                builder.append("\n")
                // The minimum channel count and channel count ranges are read only on SDK 31 and
                // later, where AudioCapabilities provides them, through L.e_2.b and L.e_2.a. Older
                // devices get no line for either.
                if (Build.VERSION.SDK_INT >= 31) {
                    builder.append("[AudioCaps] getMinInputChannelCount = " + L.e_2.b(audioCapabilities))
                    builder.append("\n")
                    builder.append("[AudioCaps] getInputChannelCountRanges = " + Arrays.toString(L.e_2.a(audioCapabilities)))
                    builder.append("\n")
                }
                builder.append(
                    "[AudioCaps] getSupportedSampleRateRanges = " +
                        Arrays.toString(audioCapabilities.supportedSampleRateRanges),
                )
                builder.append("\n")
                builder.append(
                    "[AudioCaps] getSupportedSampleRates = " +
                        Arrays.toString(audioCapabilities.supportedSampleRates),
                )
                builder.append("\n")
                // The sample-rate read and the isSampleRateSupported check share one try. A
                // missing key therefore skips the check and writes the "does not contain sample
                // rate" line instead.
                try {
                    val sampleRate = format.getInteger("sample-rate")
                    builder.append(
                        "[AudioCaps] isSampleRateSupported for " + sampleRate + " = " +
                            audioCapabilities.isSampleRateSupported(sampleRate),
                    )
                    builder.append("\n")
                } catch (e: NullPointerException) {
                    builder.append("[AudioCaps] mediaFormat does not contain sample rate")
                    builder.append("\n")
                } catch (e: IllegalArgumentException) {
                    builder.append("[AudioCaps] mediaFormat does not contain sample rate")
                    builder.append("\n")
                }
            }
            val encoderCapabilities = capabilities.encoderCapabilities
            if (encoderCapabilities != null) {
                builder.append("[EncoderCaps] getComplexityRange = " + encoderCapabilities.complexityRange)
                builder.append("\n")
                builder.append("[EncoderCaps] getQualityRange = " + L.c_2.a(encoderCapabilities))
                builder.append("\n")
                // The bitrate-mode read sits inside the same append as the check, so a missing key
                // writes nothing but the explanatory line.
                try {
                    builder.append(
                        "[EncoderCaps] isBitrateModeSupported = " +
                            encoderCapabilities.isBitrateModeSupported(format.getInteger("bitrate-mode")),
                    )
                    builder.append("\n")
                } catch (e: NullPointerException) {
                    builder.append("[EncoderCaps] mediaFormat does not contain bitrate mode")
                    builder.append("\n")
                } catch (e: IllegalArgumentException) {
                    builder.append("[EncoderCaps] mediaFormat does not contain bitrate mode")
                    builder.append("\n")
                }
            }
        }

        // Uses the same "TRuntime." prefix as logDebug. Level 6 is Log.ERROR, and only when it is
        // enabled do message and e go to SentryLogcatAdapter.e. Otherwise the call logs nothing.
        @JvmStatic
        fun logError(e: Exception, tag: String, message: String) {
            val fullTag = "TRuntime." + tag
            if (Log.isLoggable(fullTag, 6)) {
                SentryLogcatAdapter.e(fullTag, message, e)
            }
        }

        // The Double is narrowed to Float first, so precision beyond a float is lost. The type
        // 4294967296L is 1 shl 32, which puts 1 in bits 32 to 39, so isUnspecified returns false
        // for every result of this method and of intToSp.
        @JvmStatic
        fun doubleToSp(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        // Example: 16 becomes 16f, whose bits are 0x41800000, so the packed result is 0x141800000.
        @JvmStatic
        fun intToSp(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        // Returns the labelRes string from i.K, then ", ", then date formatted by the formatter
        // DateFormats returns for "ddMMyyyy" and the default locale. impl.c0 with this method's
        // own key and the closing impl.s(false) stay paired around that work. labeledDateTime
        // follows the same shape with a date-time formatter.
        @JvmStatic
        fun labeledDate(labelRes: Int, date: LocalDate, composer: Composer): String {
            val impl = composer as B0.t_2
            impl.c0(453352369)
            val label = i.K(labelRes, impl)
            val locale = Locale.getDefault()
            val text = label + ", " + DateFormatting.formatDate(date, DateFormats.formatter("ddMMyyyy", locale))
            impl.s(false)
            return text
        }

        // Same as labeledDate, but formats a LocalDateTime with the formatter for "ddMMyyyyHHmm"
        // and uses its own key for impl.c0.
        @JvmStatic
        fun labeledDateTime(labelRes: Int, time: LocalDateTime, composer: Composer): String {
            val impl = composer as B0.t_2
            impl.c0(388929339)
            val label = i.K(labelRes, impl)
            val locale = Locale.getDefault()
            val text = label + ", " + DateFormatting.formatDateTime(time, DateFormats.formatter("ddMMyyyyHHmm", locale))
            impl.s(false)
            return text
        }

        // Returns null without touching the repository when id is null. Otherwise it builds the
        // request with a5.i(null, id), suspends in repository.store.k with app.store3.B_2.Cache as
        // the policy, and returns whatever that call yields.
        @JvmStatic
        suspend fun loadCached(repository: CachedRepository, id: String?): Any? {
            val policy = app.store3.B_2.Cache
            var result: Any? = null
            if (id != null) {
                val request = a5.i(null, id)
                result = repository.store.k(request, policy)
            }
            return result
        }

        // Takes the five bits of hash that start at bit shift, so the result always lies in 0..31,
        // even for a negative hash after the arithmetic shift. Example: hash 0x3E0 with shift 5
        // gives 31, and hash 0x40 with shift 5 gives 2.
        @JvmStatic
        fun maskIndex(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        // The optimized provider answers directly through provider.a(fqName) and builds no list.
        @JvmStatic
        fun isEmptyPackage(provider: PackageFragmentProvider, fqName: FqName): Boolean {
            // For a non-PackageFragmentProviderOptimized provider, the full fragment list is built just to test whether it is
            // empty.
            return if (provider is PackageFragmentProviderOptimized) provider.a(fqName) else packageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun hasNoGetter(property: PropertyDescriptor): Boolean {
            return property.getter == null
        }

        // Only bits 32 to 39, where packTextUnit places the unit type, are tested; the float bits
        // are ignored. Example: intToSp(0) gives 0x100000000 and is not unspecified, while a plain
        // 0L is.
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            return (packed and 0xff00000000L) == 0L
        }

        // Packs the unit type into the high bits and the float's raw bits into the low 32 bits.
        @JvmStatic
        fun packTextUnit(value: Float, type: Long): Long {
            // Masking with 0xffffffffL matters because Int.toLong sign-extends. Example: -1f has
            // bits 0xBF800000, and without the mask toLong would set all upper 32 bits,
            // overwriting the type.
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        // Always returns a new list, filled only with this provider's fragments for fqName.
        // isEmptyPackage relies on it for providers that are not PackageFragmentProviderOptimized.
        @JvmStatic
        fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, result)
            return result
        }

        // PUBLIC_TRANSIT, ON_DEMAND_SERVICE and PRIVATE_TRANSIT each get their own string from
        // AppContext.context. Every other Modality value falls back to the same string as
        // PUBLIC_TRANSIT, so this never returns an empty or null label.
        @JvmStatic
        fun modalityLabel(modality: Modality): String {
            val label: String
            when (modality) {
                Modality.PUBLIC_TRANSIT -> label = AppContext.context.getString(2131888648)
                Modality.ON_DEMAND_SERVICE -> label = AppContext.context.getString(2131888646)
                Modality.PRIVATE_TRANSIT -> label = AppContext.context.getString(2131888647)
                else -> label = AppContext.context.getString(2131888648)
            }
            return label
        }

        // transportation.ordinal is looked up in
        // A9.a_2.`$SwitchMap$com$quavatra$biz$api$msc$model$Transportation`. An entry of -1
        // returns null, entries 1 to 21 each pick one string resource, and any other entry falls
        // to the capitalized raw value.
        @JvmStatic
        fun transportationLabel(transportation: Transportation): String? {
            val label: String?
            when (A9.a_2.`$SwitchMap$com$quavatra$biz$api$msc$model$Transportation`[transportation.ordinal]) {
                -1 -> label = null
                // Each branch reads AppContext.context.getString at call time, so labels follow
                // the context's current resources rather than being cached.
                1 -> label = AppContext.context.getString(2131888705)
                2 -> label = AppContext.context.getString(2131888684)
                3 -> label = AppContext.context.getString(2131888696)
                4 -> label = AppContext.context.getString(2131888688)
                5 -> label = AppContext.context.getString(2131888686)
                6 -> label = AppContext.context.getString(2131888689)
                7 -> label = AppContext.context.getString(2131888704)
                8 -> label = AppContext.context.getString(2131888687)
                9 -> label = AppContext.context.getString(2131888694)
                10 -> label = AppContext.context.getString(2131888699)
                11 -> label = AppContext.context.getString(2131888691)
                12 -> label = AppContext.context.getString(2131888692)
                13 -> label = AppContext.context.getString(2131888697)
                14 -> label = AppContext.context.getString(2131888702)
                15 -> label = AppContext.context.getString(2131888703)
                16 -> label = AppContext.context.getString(2131888701)
                17 -> label = AppContext.context.getString(2131888695)
                18 -> label = AppContext.context.getString(2131888690)
                19 -> label = AppContext.context.getString(2131888685)
                20 -> label = AppContext.context.getString(2131888698)
                21 -> label = AppContext.context.getString(2131888693)
                else -> {
                    // Capitalized raw value for transportations without a label.
                    val first = transportation.value.substring(0, 1)
                    val locale = Locale.getDefault()
                    val upper = first.uppercase(locale)
                    val rest = transportation.value.substring(1)
                    val locale1 = Locale.getDefault()
                    val lower = rest.lowercase(locale1)
                    label = upper + lower
                }
            }
            return label
        }

        // Prefixes "sha256/" to the text that ByteString.a() gives for the hash from
        // publicKeySha256. Two certificates that carry the same public key therefore produce the
        // same pin.
        @JvmStatic
        fun pin(certificate: X509Certificate): String {
            return "sha256/" + publicKeySha256(certificate).a()
        }

        // Passes sqLiteQuery and a null second argument to database.n and returns the Cursor
        // unchanged. Nothing here closes it, so the caller must.
        @JvmStatic
        fun query(database: FluidGoDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor {
            return database.n(sqLiteQuery, null)
        }

        // Draws a full-width A_2.i button with a CircleShape and a 1f border that calls action, is
        // enabled only while loading is false, and shows LoadMoreButtonContent(4, loading).
        // StatusContent uses it for both CanLoadMore and LoadingMore.
        @JvmStatic
        fun LoadMoreButton(action: LoadMoreAction, isLoading: Boolean, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as B0.t_2
            impl.e0(-637796570)
            var loading = isLoading
            var dirty: Int
            // Each argument owns three bits of changed and dirty: action the 0x0e slot, isLoading
            // the 0x70 slot. A slot the caller left at zero is filled here from impl.i(action),
            // with 4 when that returns true and 2 when it returns false. All other bits of changed
            // are kept as given.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.i(action)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Bit 2 of defaults marks isLoading as not supplied. Its slot then gets 0x30, which
            // under the 0x5b skip mask reads as 16, the same as a false check, and the body later
            // uses false instead of isLoading.
            val loadingDefault = defaults and 2
            if (loadingDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.h(isLoading)) 32 else 16)
            }
            // 0x5b keeps bits 0, 1 and 3 of the first slot and bits 4 and 6 of the second; 18 is 2
            // + 16. So impl.V() replaces the body only when bit 0 is clear, both slots hold the
            // value picked for a false check, and impl.G() returns true.
            if ((dirty and 0x5b) == 18 && impl.G()) {
                impl.V()
            } else {
                if (loadingDefault != 0) {
                    loading = false
                }
                // (dirty and 0xe) forwards action's slot unchanged, because action is also the
                // first argument of A_2.i. The enabled flag is the inverse of loading, so a button
                // showing progress cannot be clicked again.
                A_2.i(
                    action, Modifier.a.fillMaxWidth(1.0f), !loading, null, CircleShape,
                    BorderStroke(1f, g_2.D(2131034353, impl)), null, null,
                    rememberComposableLambda(-202292876, impl, LoadMoreButtonContent(4, loading)), impl,
                    (dirty and 0xe) or 0x30000030, 408,
                )
            }
            // impl.w() may return null, and then nothing is stored. The stored lambda captures the
            // loading value actually used, not isLoading, and passes defaults again with changed
            // or 1, so bit 0 is set on every repeat call.
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                val finalLoading = loading
                recomposeScope.d = { c: Composer, _: Int ->
                    LoadMoreButton(action, finalLoading, c, changed or 1, defaults)
                }
            }
        }

        // Formats a microsecond count as hours, minutes, seconds and milliseconds with Locale.US,
        // dropping sub-millisecond digits. Example: 3_723_456_789 µs is 3_723_456 ms, which gives
        // 01:02:03.456. Hours are never wrapped at 24, so 90_000_000_000 µs gives 25:00:00.000.
        @JvmStatic
        fun formatMicros(micros: Long): String {
            val millis = TimeUnit.MICROSECONDS.toMillis(micros)
            val milliUnit = TimeUnit.MILLISECONDS
            val hours = milliUnit.toHours(millis)
            val hourUnit = TimeUnit.HOURS
            val minutes = milliUnit.toMinutes(millis - hourUnit.toMillis(hours))
            val withoutHours = millis - hourUnit.toMillis(hours)
            val minuteUnit = TimeUnit.MINUTES
            val seconds = milliUnit.toSeconds(withoutHours - minuteUnit.toMillis(minutes))
            val remainder = millis - hourUnit.toMillis(hours) - minuteUnit.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)
            val locale = Locale.US
            return String.format(locale, "%02d:%02d:%02d.%03d", hours, minutes, seconds, remainder)
        }

        // Lays out bookings through g_2.l with BookingListContent, which also receives
        // onBookingClick. The three arguments fill the 0x0e, 0x70 and 0x380 slots of dirty.
        @JvmStatic
        fun BookingsList(modifier: p_2, bookings: BookingList, onBookingClick: BookingCallback?, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(582403134)
            var dirty: Int
            // modifier and bookings are checked with impl.g and onBookingClick with impl.i. A true
            // result fills the slot with 4, 32 or 256, a false one with 2, 16 or 128, and a slot
            // the caller already set is left alone.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(bookings)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onBookingClick)) 256 else 128)
            }
            // 0x2db covers bits 0, 1, 3, 4, 6, 7 and 9 across the three slots, and 146 is 2 + 16 +
            // 128. The list is therefore redrawn unless every slot holds its false-check value,
            // bit 0 is clear and impl.G() is true.
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                val spacing = 12f
                // g_2.l receives an m0_2 built from four 12f values and Arrangement.g(8f). (dirty
                // and 0xe) forwards modifier's slot because modifier is also the first argument of
                // g_2.l.
                g_2.l(
                    modifier, null, m0_2(spacing, spacing, spacing, spacing), false, Arrangement.g(8f), null, null, false,
                    BookingListContent(bookings, onBookingClick), impl, (dirty and 0xe) or 0x6180, 234,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    BookingsList(modifier, bookings, onBookingClick, c, changed or 1)
                }
            }
        }

        // Hashes certificate.publicKey.encoded, the key's standard encoded bytes, rather than the
        // whole certificate. The bytes go to Rl.k_2.m, and c("SHA-256") is called on the result.
        // Renewing a certificate with the same key keeps the same hash.
        @JvmStatic
        fun publicKeySha256(certificate: X509Certificate): ByteString {
            val encoded = certificate.publicKey.encoded
            return Rl.k_2.m(encoded).c("SHA-256")
        }

        // Shows a column with the labelRes string in Typography.g style above the formatted time
        // in Typography.j style. changed is never inspected, so the body runs on every call.
        // DateRange places two of these side by side.
        @JvmStatic
        fun DateTimeColumn(labelRes: Int, time: OffsetDateTime?, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(976122706)
            val base = Modifier.a
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, impl, 0)
            // impl.P, impl.n() and impl.materialize(base) are read before impl.g0(). The four
            // Updater.set calls that follow run in a fixed order: measure policy, local map,
            // composite key hash, then materialized modifier. The same sequence opens every layout
            // node in this file, with only the modifier and measure policy changing, and
            // impl.s(true) closes each node except in PriveRexRow.
            val compositeKey = impl.P
            val localMap: CompositionLocalMap = impl.n()
            val materialized: p_2 = impl.materialize(base)
            val nodeFactory: n1.i = n1.j_2.b
            // If impl.a is not an Applier, invalidApplier() runs and a NullPointerException is
            // thrown, so no node is emitted without one.
            if (impl.a !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.g0()
            // impl.O decides the branch: when true, a new node is made from n1.j_2.b through
            // impl.m; otherwise impl.p0() is called.
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
            Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash: h_2 = n1.j_2.j
            // The composite key hash is written only when impl.O is true or impl.Q() differs from
            // the key read before impl.g0().
            if (impl.O || impl.Q() != compositeKey) {
                O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
            val label = i.K(labelRes, impl)
            val typography: CompositionLocal<*> = LocalTypography
            Text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.l(typography) as Typography).g, impl, 0, 0, 65534,
            )
            val formatted: String
            // A null time shows "-" rather than failing. Otherwise DateFormats.dateTimeFormatter
            // is given Locale.getDefault() on each call, so a locale change shows up the next time
            // this runs.
            if (time == null) {
                formatted = "-"
            } else {
                formatted = DateFormats.dateTimeFormatter.withLocale(Locale.getDefault()).format(time)
            }
            val style: TextStyle = (impl.l(typography) as Typography).j
            Text(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65534)
            impl.s(true)
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    DateTimeColumn(labelRes, time, c, changed or 1)
                }
            }
        }

        // Copies a Situation into a SituationItem, lifting fields out of the nested traffic,
        // air-quality and weather details. Pollutant level, air-quality condition, weather
        // condition and temperature stay null when their detail object is null. The last argument
        // is always true.
        @JvmStatic
        fun toSituationItem(situation: Situation): SituationItem {
            val summary = situation.summary
            val text = situation.text
            val type: SituationType? = situation.type
            val validityStart: OffsetDateTime? = situation.validityStart
            val validityEnd: OffsetDateTime? = situation.validityEnd
            val trafficDetails: SituationTrafficDetails? = situation.trafficDetails
            // delayMinutes falls back to 0, not null, when the traffic details, the delay string
            // or the parsed Duration is missing. toMinutes() truncates, so a parsed delay of 90
            // seconds gives 1.
            var delayMinutes = 0
            if (trafficDetails != null) {
                val trafficDelay = trafficDetails.trafficDelay
                if (trafficDelay != null) {
                    val duration: Duration? = DateFormats.parseDuration(trafficDelay)
                    if (duration != null) {
                        delayMinutes = duration.toMinutes().toInt()
                    }
                }
            }
            val airQualityDetails: SituationAirQualityDetails? = situation.airQualityDetails
            val pollutantLevel: Int? = if (airQualityDetails != null) airQualityDetails.pollutantLevelNO2 else null
            val airQualityDetails1: SituationAirQualityDetails? = situation.airQualityDetails
            val airQuality: AirQualityConditionEnum? = if (airQualityDetails1 != null) airQualityDetails1.condition else null
            val weatherDetails: Weather? = situation.weatherDetails
            val weatherCondition: WeatherConditionEnum? = if (weatherDetails != null) weatherDetails.condition else null
            val weatherDetails1: Weather? = situation.weatherDetails
            val temperature: Float? = if (weatherDetails1 != null) weatherDetails1.temperature else null
            val coordinate: NormalizedWgs84Coordinate? = situation.coordinate
            return SituationItem(
                summary, text, type, validityStart, validityEnd, delayMinutes, pollutantLevel, airQuality,
                weatherCondition, temperature, coordinate, true,
            )
        }

        // Shows a column holding one g_2.s input for the phone number. changed is not compared
        // with anything here, so the column is rebuilt on every call. viewState must be a
        // PhoneViewStateImpl, or the cast further down throws ClassCastException.
        @JvmStatic
        fun PhoneNumberField(
            modifier: p_2,
            viewState: PhoneViewState,
            field: Field?,
            phoneUtil: b5.a_2,
            onChange: Function1<Any?, Unit>?,
            onSubmit: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(-1462777500)
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, impl, 0)
            val compositeKey = impl.P
            val localMap: CompositionLocalMap = impl.n()
            val materialized: p_2 = impl.materialize(modifier)
            val nodeFactory: n1.i = n1.j_2.b
            if (impl.a !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.g0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
            Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash: h_2 = n1.j_2.j
            if (impl.O || impl.Q() != compositeKey) {
                O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
            // An unverified number on the user takes precedence. phoneNumber() is used only when
            // phoneNumberUnverified is null.
            val phoneNumberUnverified = viewState.user().phoneNumberUnverified
            val number = if (phoneNumberUnverified == null) viewState.phoneNumber() else phoneNumberUnverified
            val stateImpl = viewState as PhoneViewStateImpl
            // KeyboardOptions is built afresh on each call with the same fixed arguments.
            val keyboardOptions = KeyboardOptions(0, 3, 7, 115)
            // (changed shr 9) and 0x380 moves onSubmit's slot, bits 16 to 18, into the third slot,
            // and (changed shr 3) and 0x1c00 moves onChange's slot, bits 13 to 15, into the
            // fourth. Those match where onSubmit and onChange sit in the g_2.s call.
            g_2.s(
                field, number, onSubmit, onChange, stateImpl.errorMessage, false, keyboardOptions, phoneUtil, false, impl,
                ((changed shr 9) and 0x380) or 0x1000008 or ((changed shr 3) and 0x1c00), 288,
            )
            impl.s(true)
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    PhoneNumberField(modifier, viewState, field, phoneUtil, onChange, onSubmit, c, changed or 1)
                }
            }
        }

        // Adjusts a text range after the range `deleted` has been removed.
        @JvmStatic
        fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
            // start and end are read from range with TextRange.e and TextRange.d, and deleted is read the same
            // way. The deleted length comes from TextRange.c. Worked examples with range 10..20:
            // deleting 2..5 gives 7..17, deleting 12..15 gives 10..17, deleting 15..25 gives
            // 10..15, deleting 5..15 gives 5..10, and deleting 5..25 collapses the range to 5..5.
            var start = TextRange.e(range)
            var end = TextRange.d(range)
            val length: Int
            // Overlap is strict. Example: deleting 10..20 against range 20..30 fails the second
            // test because 20 < 20 is false, so it falls to the shift branch below and gives
            // 10..20.
            if (TextRange.e(deleted) < TextRange.d(range) && TextRange.e(range) < TextRange.d(deleted)) {
                if (TextRange.e(deleted) <= TextRange.e(range) && TextRange.d(range) <= TextRange.d(deleted)) {
                    start = TextRange.e(deleted)
                    end = start
                } else if (TextRange.e(range) <= TextRange.e(deleted) && TextRange.d(deleted) <= TextRange.d(range)) {
                    length = TextRange.c(deleted)
                    end -= length
                } else {
                    // For a partial overlap, start >= TextRange.d(deleted) cannot hold, so the branch
                    // depends on where the deletion starts. If it starts after start, the tail is
                    // cut at the deletion start. Otherwise the range moves to the deletion start
                    // and shrinks by the deleted length.
                    val deletedStart = TextRange.e(deleted)
                    if (start >= TextRange.d(deleted) || deletedStart > start) {
                        end = TextRange.e(deleted)
                    } else {
                        start = TextRange.e(deleted)
                        length = TextRange.c(deleted)
                        end -= length
                    }
                }
            } else if (end > TextRange.e(deleted)) {
                start -= TextRange.c(deleted)
                length = TextRange.c(deleted)
                end -= length
            }
            // The adjusted ends go back through ca.b_2.v in the same start-then-end order that
            // TextRange.e and TextRange.d read them.
            return ca.b_2.v(start, end)
        }

        // Resolves a RentalViewModel, collects five of its flows and starts three effects, then
        // draws RentalContent with padding from q_2.y. Callbacks from the model, such as retry and
        // endRental, are passed as method references. viewModel fills no checked slot: dirty
        // starts as changed or 2.
        @JvmStatic
        fun RentalScreen(
            viewModel: RentalViewModel?,
            rentalId: String,
            listener: RentalListener?,
            onLockClick: Function0<Unit>,
            lockListener: LockListener?,
            refresh: Boolean,
            eventListener: RentalListener?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(614394202)
            // The six other arguments fill slots 0x70 up to 0x380000 in turn. refresh is checked
            // with impl.h, rentalId with impl.g, and the rest with impl.i.
            var dirty = changed or 2
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(rentalId)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(listener)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.i(onLockClick)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (impl.i(lockListener)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (impl.h(refresh)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.i(eventListener)) 1048576 else 524288)
            }
            var resolved: RentalViewModel?
            if ((0x2db6db and dirty) == 599186 && impl.G()) {
                impl.V()
                resolved = viewModel
            } else {
                impl.X()
                val finalDirty: Int
                // The viewModel argument is reused only when bit 0 of changed is set and impl.E()
                // is false, which is how the stored lambda calls back with the model it captured.
                // With bit 0 clear, the model is always resolved afresh, whatever viewModel holds.
                if ((changed and 1) != 0 && !impl.E()) {
                    impl.V()
                    finalDirty = dirty and 0xe.inv()
                    resolved = viewModel
                } else {
                    impl.c0(1445764101)
                    // The owner is looked up twice. owner decides where the model is registered,
                    // and storeOwner is where it is created. Each lookup throws
                    // IllegalStateException when no owner is provided.
                    val owner: ViewModelStoreOwner? = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(impl)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    impl.d0(1890788296)
                    val storeOwner: ViewModelStoreOwner? = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(impl)
                    if (storeOwner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // koinScope comes from A.l_2.G(storeOwner, impl). rh.a_2.V takes it together
                    // with the class, storeOwner and the extras and returns the ViewModel, which
                    // must be a BaseViewModel and a RentalViewModel or the casts throw.
                    val koinScope: Uh.g_2 = A.l_2.G(storeOwner, impl)
                    impl.d0(1729797275)
                    // Owners without HasDefaultViewModelProviderFactory get CreationExtras.Empty.b as their
                    // creation extras.
                    val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory)
                        storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty.b
                    val model: ViewModel = rh.a_2.V(RentalViewModel::class.java, storeOwner, koinScope, extras, impl)
                    impl.s(false)
                    impl.s(false)
                    val baseModel = model as BaseViewModel
                    impl.c0(-655697018)
                    // Lets the hosting screen observe the view model.
                    if (owner is ViewModelActivity) {
                        owner.registerViewModel(baseModel)
                    } else if (owner is ViewModelFragment) {
                        owner.registerViewModel(baseModel)
                    } else if (owner is ViewModelDialog) {
                        owner.registerViewModel(baseModel)
                    } else if (owner is NavBackStackEntry) {
                        // For an NavBackStackEntry owner, registration goes through the Context instead. A
                        // ViewComponentManager.FragmentContextWrapper context is unwrapped by exactly one baseContext level. Any other
                        // context, or an owner of none of the listed types, is not registered.
                        val context = impl.l(LocalContext) as Context
                        if (context is ViewComponentManager.FragmentContextWrapper) {
                            val baseContext = context.baseContext
                            if (baseContext is ViewModelActivity) {
                                baseContext.registerViewModel(baseModel)
                            }
                        } else if (context is ViewModelActivity) {
                            context.registerViewModel(baseModel)
                        }
                    }
                    impl.s(false)
                    impl.s(false)
                    resolved = baseModel as RentalViewModel
                    finalDirty = dirty and 0xe.inv()
                }
                impl.t()
                // On the reuse path, a null viewModel makes this !! throw NullPointerException.
                val vm: RentalViewModel = resolved!!
                // Each collected value is cast when passed to RentalContent, so a flow emitting
                // another type fails there with ClassCastException.
                val vehicleState: State<Any?> = vm.vehicleState.collectAsState(impl, 8)
                val title: State<Any?> = vm.title.collectAsState(impl, 8)
                val subtitle: State<Any?> = vm.subtitle.collectAsState(impl, 8)
                val errorMessage: State<Any?> = vm.errorMessage.collectAsState(impl, 8)
                val isLocked: State<Any?> = vm.isLocked.collectAsState(impl, 8)
                val key = Unit
                // Keyed on Unit, ObserveRentalEffect and LoadRentalEffect start once when this
                // call enters the composition. Later changes to rentalId or eventListener do not
                // restart them.
                LaunchedEffect(impl, key, ObserveRentalEffect(vm, eventListener, null))
                LaunchedEffect(impl, key, LoadRentalEffect(vm, rentalId, null))
                // Keyed on refresh, LockStateEffect is cancelled and started again whenever
                // refresh changes, and each run receives the new value.
                LaunchedEffect(impl, refresh, LockStateEffect(refresh, vm, null))
                // The first flag word moves listener's slot to bits 19 to 21 and onLockClick's
                // slot to bits 28 to 30, which match their positions in the RentalContent call.
                // The second word puts lockListener's slot in its lowest slot.
                RentalContentKt.RentalContent(
                    Modifier.a.padding(q_2.y(2131099755, impl)),
                    vehicleState.value as VehicleStatus?, title.value as String?, subtitle.value as String?,
                    errorMessage.value as String?, isLocked.value as Boolean?, listener,
                    vm::onErrorButtonClick, vm::endRental, onLockClick, lockListener, vm::retry, impl,
                    ((finalDirty shl 12) and 0x380000) or 0x40 or ((finalDirty shl 18) and 0x70000000),
                    (finalDirty shr 12) and 0xe,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                val finalViewModel = resolved
                recomposeScope.d = { c: Composer, _: Int ->
                    RentalScreen(finalViewModel, rentalId, listener, onLockClick, lockListener, refresh, eventListener, c, changed or 1)
                }
            }
        }

        // Shows a centred column with a 2131165699 image sized through A4.k_2.e(base, 64f, impl,
        // base, 0.75f) and one centred text in Typography.j style. There are no arguments to
        // compare, so the body is passed over only when changed is 0 and impl.G() is true.
        @JvmStatic
        fun EmptyState(changed: Int, composer: Composer) {
            val impl = composer as B0.t_2
            impl.e0(120258546)
            if (changed == 0 && impl.G()) {
                impl.V()
            } else {
                val base = Modifier.a
                val fillWidth: p_2 = base.fillMaxWidth(1.0f)
                val centered: Alignment.Horizontal = Alignment.f0
                val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.c, centered, impl, 48)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(fillWidth)
                val nodeFactory: n1.i = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                DesignComponents.Image(
                    A4.k_2.e(base, 64f, impl, base, 0.75f), null, null, 2131165699, null, null, ContentScale.a, null, null,
                    0.0f, null, null, impl, 1572870, 0, 4022,
                )
                Text(
                    i.K(2131887137, impl), null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                    (impl.l(LocalTypography) as Typography).j, impl, 0, 0, 65022,
                )
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    EmptyState(changed or 1, c)
                }
            }
        }

        // Stacks up to two 40f FloatingActionButtons in a column, both with the same two g_2.D
        // colours. The dates button and a 6f spacer below it appear only when showDates is true.
        // The options button is always shown.
        @JvmStatic
        fun PlanOptions(
            showDates: Boolean,
            onDatesClick: OpenDatesAction?,
            onOptionsClick: Function0<Unit>?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(-879801156)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.h(showDates)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.i(onDatesClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onOptionsClick)) 256 else 128)
            }
            // Same three-slot skip rule as BookingsList: 146 under 0x2db.
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                val base = Modifier.a
                val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, impl, 0)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(base)
                val nodeFactory: n1.i = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                // The showDates branch sits inside its own impl.c0(-1495926681) and impl.s(false)
                // pair, as every conditional in this file does. Keep such a pair around any branch
                // that is added or removed.
                impl.c0(-1495926681)
                if (showDates) {
                    // (dirty shr 3) and 0xe moves onDatesClick's slot to the first slot, because
                    // the click handler is the first argument of FloatingActionButton. The options
                    // button does the same with shr 6 for onOptionsClick.
                    FloatingActionButton(
                        onDatesClick, base.size(40f), null, null,
                        g_2.D(2131034152, impl), g_2.D(2131034353, impl), null, PlanningIcons.datesIcon, impl,
                        ((dirty shr 3) and 0xe) or 0xc00030, 76,
                    )
                    Spacer(base.height(6f), impl)
                }
                impl.s(false)
                FloatingActionButton(
                    onOptionsClick, base.size(40f), null, null,
                    g_2.D(2131034152, impl), g_2.D(2131034353, impl), null, PlanningIcons.optionsIcon, impl,
                    ((dirty shr 6) and 0xe) or 0xc00030, 76,
                )
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    PlanOptions(showDates, onDatesClick, onOptionsClick, c, changed or 1)
                }
            }
        }

        // Lays out one row with the product name followed by a licence plate chip. It runs fully
        // on every call because changed is never compared. The spacing argument is not read, and
        // the stored lambda passes topPadding in its place.
        @JvmStatic
        fun PriveRexRow(product: PriveRex, spacing: Float, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(66276246)
            val topPadding = 4f
            val padded: p_2 = Modifier.a.fillMaxWidth(1.0f).padding(0.0f, topPadding, 0.0f, 0.0f, 13,
            )
            val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.g, Alignment.c0, impl, 54)
            val compositeKey = impl.P
            val localMap: CompositionLocalMap = impl.n()
            val materialized: p_2 = impl.materialize(padded)
            val nodeFactory: n1.i = n1.j_2.b
            if (impl.a !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.g0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
            Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash: h_2 = n1.j_2.j
            if (impl.O || impl.Q() != compositeKey) {
                O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
            // The licence plate comes only from parkingDetails. With no parking details, no chip
            // is shown.
            val parkingDetails: PriveRexParkingDetails? = product.parkingDetails
            val licensePlate: String?
            if (parkingDetails != null) {
                licensePlate = parkingDetails.licensePlate
            } else {
                licensePlate = null
            }
            val name = product.name
            impl.c0(1967059364)
            if (name != null) {
                // fill is passed to LayoutWeightElement and is true only when there is no plate.
                // Without a chip, the name takes its whole weighted share of the row; with one,
                // the name may stay narrower. A null name adds no text at all.
                val fill = licensePlate == null
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                Text(
                    name,
                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), fill).padding(0.0f, 0.0f, 4f, 0.0f, 11,
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    (impl.l(LocalTypography) as Typography).a, impl, 0, 3120, 55292,
                )
            }
            impl.s(false)
            impl.c0(1967074189)
            if (licensePlate != null) {
                // The chip call sits inside the impl.c0(1967074189) group, and neither that group
                // nor the row is closed with impl.s. The scope instead comes from O2.N_2.f(impl,
                // false, true).
                Chips.LicensePlateChip(null, licensePlate, null, impl, 0, 5)
            }
            val recomposeScope: ScopeUpdateScope? = O2.N_2.f(impl, false, true)
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    PriveRexRow(product, topPadding, c, changed or 1)
                }
            }
        }

        // Shows a padded column of OptionRow entries: two fixed ones whose actions are
        // MenuAction(7, state) and MenuAction(8, state), plus a third for extraAction when
        // showExtra is true. extraAction must be non-null in that case, since the cast to a
        // non-null Function0 throws otherwise.
        @JvmStatic
        fun MenuOptions(showExtra: Boolean, state: B0.I_2?, extraAction: M0.v_2?, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(1730672409)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.h(showExtra)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.i(state)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(extraAction)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                val padded: p_2 = Modifier.a.fillMaxWidth(1.0f).padding(q_2.y(2131099755, impl),
                )
                val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.g(q_2.y(2131099755, impl)), Alignment.e0, impl, 0)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(padded)
                val nodeFactory: n1.i = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                impl.c0(174719417)
                // 32 in the state slot is the value impl.i(state) sets when it returns true. Both
                // MenuAction objects are rebuilt and handed to impl.m0 only then, or when impl.Q()
                // returns Composer.a. Otherwise the earlier objects are reused.
                val stateBits = dirty and 0x70
                val stateChanged = stateBits == 32
                var firstValue = impl.Q()
                val empty: f0_2 = Composer.a
                if (stateChanged || firstValue == empty) {
                    firstValue = MenuAction(7, state)
                    impl.m0(firstValue)
                }
                val firstAction = firstValue as Function0<Unit>
                impl.s(false)
                OptionRow(2131165815, 2131886327, 0, impl, firstAction)
                impl.c0(174726682)
                val stateChanged1 = stateBits == 32
                var secondValue = impl.Q()
                if (stateChanged1 || secondValue == empty) {
                    secondValue = MenuAction(8, state)
                    impl.m0(secondValue)
                }
                val secondAction = secondValue as Function0<Unit>
                impl.s(false)
                OptionRow(2131165784, 2131886318, 0, impl, secondAction)
                impl.c0(174729060)
                if (showExtra) {
                    // dirty and 0x380 forwards extraAction's slot as is, because onClick occupies
                    // the same 0x380 slot in OptionRow's own dirty mask. The two fixed rows pass 0
                    // instead.
                    OptionRow(2131165771, 2131886270, dirty and 0x380, impl, extraAction as Function0<Unit>)
                }
                impl.s(false)
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    MenuOptions(showExtra, state, extraAction, c, changed or 1)
                }
            }
        }

        // Lays out two DateTimeColumn entries in a row, start then end. Bits 4 and 8 of defaults
        // replace startLabel and endLabel with fixed resources. The row's end padding is 92f when
        // end is null and 14f otherwise, so an empty end column takes less space.
        @JvmStatic
        fun DateRange(
            start: OffsetDateTime?,
            end: OffsetDateTime?,
            startLabel: Int,
            endLabel: Int,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(-1494935307)
            var startLabelRes = startLabel
            var endLabelRes = endLabel
            var dirty: Int
            // Clearing a slot in dirty for a defaulted label stops the forwarded flags from
            // claiming anything about the replaced value.
            if ((defaults and 4) != 0) {
                dirty = changed and 0x380.inv()
                startLabelRes = 2131887910
            } else {
                dirty = changed
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
                endLabelRes = 2131887906
            }
            val arrangement: Arrangement.HorizontalOrVertical = Arrangement.g
            val padded: p_2 = Modifier.a.fillMaxWidth(1.0f).padding(
                0.0f, 0.0f, if (end == null) 92f else 14f, 0.0f, 11,
            )
            val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, Alignment.Z, impl, 6)
            val compositeKey = impl.P
            val localMap: CompositionLocalMap = impl.n()
            val materialized: p_2 = impl.materialize(padded)
            val nodeFactory: n1.i = n1.j_2.b
            if (impl.a !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.g0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.p0()
            }
            Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
            Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash: h_2 = n1.j_2.j
            if (impl.O || impl.Q() != compositeKey) {
                O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
            // (dirty shr 6) and 0xe moves the start label's slot, and (dirty shr 9) and 0xe the
            // end label's slot, into DateTimeColumn's first slot, where labelRes sits.
            DateTimeColumn(startLabelRes, start, impl, ((dirty shr 6) and 0xe) or 0x40)
            DateTimeColumn(endLabelRes, end, impl, ((dirty shr 9) and 0xe) or 0x40)
            impl.s(true)
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                val finalStartLabel = startLabelRes
                val finalEndLabel = endLabelRes
                recomposeScope.d = { c: Composer, _: Int ->
                    DateRange(start, end, finalStartLabel, finalEndLabel, c, changed or 1, defaults)
                }
            }
        }

        // Derives three booleans from state, then draws an i.c card with BookingsContent, which
        // receives state, the callbacks and isIdle. changed is not compared, so the card is
        // rebuilt on every call.
        @JvmStatic
        fun BookingActions(
            state: BookingsState,
            onBookingClick: BookingCallback?,
            onPlanClick: ActionCallback?,
            onScanClick: ActionCallback?,
            onHelpClick: ActionCallback?,
            onMoreClick: ActionCallback?,
            onHistoryClick: BookingCallback?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(-1726741430)
            impl.c0(1767654245)
            // Each of the three values is recomputed and passed to impl.m0 only when impl.g(state)
            // returns true or impl.Q() returns Composer.a. Otherwise the value read back from
            // impl.Q() is used.
            val stateChanged = impl.g(state)
            var loadingValue = impl.Q()
            val empty: f0_2 = Composer.a
            if (stateChanged || loadingValue == empty) {
                loadingValue = state is BookingsLoading
                impl.m0(loadingValue)
            }
            val isLoading = loadingValue as Boolean
            impl.s(false)
            impl.c0(1767657945)
            val stateChanged1 = impl.g(state)
            var ongoingValue = impl.Q()
            if (stateChanged1 || ongoingValue == empty) {
                val isActive = state is BookingsActive
                var pending: BookingsPending? = null
                val active: BookingsActive?
                if (isActive) {
                    active = state as BookingsActive
                } else {
                    active = null
                }
                val hasOngoing: Boolean
                // hasOngoing is true when an active state or a pending state reports hasOngoing.
                // Every other state type gives false.
                if (active == null || !active.hasOngoing) {
                    if (state is BookingsPending) {
                        pending = state
                    }
                    if (pending == null || !pending.hasOngoing) {
                        hasOngoing = false
                    } else {
                        hasOngoing = true
                    }
                } else {
                    hasOngoing = true
                }
                ongoingValue = hasOngoing
                impl.m0(ongoingValue)
            }
            val hasOngoing = ongoingValue as Boolean
            impl.s(false)
            impl.c0(1767665521)
            val stateChanged2 = impl.g(state)
            var idleValue = impl.Q()
            if (stateChanged2 || idleValue == empty) {
                // isIdle is true only when the state is neither loading nor carrying an ongoing
                // booking. Example: BookingsPending with hasOngoing true gives isLoading false,
                // hasOngoing true and isIdle false.
                idleValue = !(isLoading || hasOngoing)
                impl.m0(idleValue)
            }
            val isIdle = idleValue as Boolean
            impl.s(false)
            i.c(
                Modifier.a.fillMaxWidth(1.0f), null, 0L, null, 6f,
                rememberComposableLambda(
                    1960938567, impl,
                    BookingsContent(state, onScanClick, onHelpClick, onMoreClick, onBookingClick, onHistoryClick, isIdle, onPlanClick),
                ),
                impl, 1769478, 30,
            )
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    BookingActions(state, onBookingClick, onPlanClick, onScanClick, onHelpClick, onMoreClick, onHistoryClick, c, changed or 1)
                }
            }
        }

        // Draws an i.c card whose RequestCardContent gets the request, isOwnRequest, an icon
        // resource chosen from request.state, and all four callbacks. changed is not compared.
        @JvmStatic
        fun RideSharingRequestCard(
            request: RideSharingRequest,
            onStateChange: Function1<Any?, Unit>?,
            isOwnRequest: Boolean,
            onClick: Function0<Unit>?,
            onAccept: Function2<Any?, Any?, Unit>?,
            onDecline: Function2<Any?, Any?, Unit>?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(-1322553275)
            val state = request.state
            impl.c0(1040790672)
            val stateChanged = impl.g(state)
            var iconValue = impl.Q()
            if (stateChanged || iconValue == Composer.a) {
                // The icon is recomputed only when impl.g(state) returns true or nothing is stored
                // yet. DECLINED and CANCELED share one icon. The when has no else, so every
                // RideSharingRequestState value must be listed.
                val iconRes = when (request.state) {
                    RideSharingRequestState.PENDING -> 2131165919
                    RideSharingRequestState.ACCEPTED -> 2131165916
                    RideSharingRequestState.DECLINED, RideSharingRequestState.CANCELED -> 2131165917
                }
                iconValue = iconRes
                impl.m0(iconValue)
            }
            val iconRes = (iconValue as Number).toInt()
            impl.s(false)
            // RoundedCornerShape(12) takes an Int, which Compose reads as a percentage of the
            // shape size.
            i.c(
                Modifier.a.fillMaxWidth(1.0f), RoundedCornerShape(12), 0L, null, 2f,
                rememberComposableLambda(997482088, impl, RequestCardContent(request, isOwnRequest, iconRes, onClick, onStateChange, onAccept, onDecline)),
                impl, 1769478, 28,
            )
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    RideSharingRequestCard(request, onStateChange, isOwnRequest, onClick, onAccept, onDecline, c, changed or 1)
                }
            }
        }

        // Wraps PlanTripContent(1, state, onPlanTripClick) in a TopAppBar with the given
        // elevation. elevation is checked with impl.d because it is a Float.
        @JvmStatic
        fun PlanTripCard(elevation: Float, state: PlanTripState?, onPlanTripClick: Function0<Unit>, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(-226611500)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.d(elevation)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.i(state)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onPlanTripClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                // (dirty shl 9) and 0x1c00 moves elevation's slot into the fourth slot, where
                // elevation sits in the TopAppBar call.
                TopAppBar(
                    null, 0L, 0L, elevation, null, rememberComposableLambda(646396997, impl, PlanTripContent(1, state, onPlanTripClick)),
                    impl, ((dirty shl 9) and 0x1c00) or 0x30000, 23,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    PlanTripCard(elevation, state, onPlanTripClick, c, changed or 1)
                }
            }
        }

        // Shows a clickable row with an icon image, an 18f spacer and a full-width label. The
        // slots follow iconRes, textRes and onClick in that order, even though changed and
        // composer come between them in the parameter list.
        @JvmStatic
        fun OptionRow(iconRes: Int, textRes: Int, changed: Int, composer: Composer, onClick: Function0<Unit>) {
            val impl = composer as B0.t_2
            impl.e0(-20673889)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.e(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(textRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                val base = Modifier.a
                impl.c0(-2017611530)
                // The ClickHandler wrapping onClick is rebuilt only when onClick's slot holds 256,
                // the value impl.i(onClick) sets when it returns true, or when nothing is stored
                // yet.
                val clickChanged = (dirty and 0x380) == 256
                var clickValue = impl.Q()
                if (clickChanged || clickValue == Composer.a) {
                    clickValue = ClickHandler(onClick, 13)
                    impl.m0(clickValue)
                }
                val clickAction = clickValue as Function0<Unit>
                impl.s(false)
                // The clickable modifier is applied to the row itself, so the whole row, icon and
                // spacer included, responds to taps.
                val clickable: p_2 = androidx.compose.foundation.a_2.d(base, false, null, clickAction, 7)
                val centerVertically: Alignment.Vertical = Alignment.c0
                val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, centerVertically, impl, 48)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(clickable)
                val nodeFactory: n1.i = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                val icon: Int? = iconRes
                // (dirty shl 9) and 0x1c00 moves iconRes's slot into the fourth slot, where icon
                // sits in the DesignComponents.Image call.
                DesignComponents.Image(
                    null, null, null, icon, null, null, null, null, null, 0.0f, null, null, impl,
                    (dirty shl 9) and 0x1c00, 0, 4087,
                )
                Spacer(base.width(18f), impl)
                val fillWidth: p_2 = base.fillMaxWidth(1.0f)
                val label = i.K(textRes, impl)
                val style: TextStyle = (impl.l(LocalTypography) as Typography).j
                Text(label, fillWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65532)
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    OptionRow(iconRes, textRes, changed or 1, c, onClick)
                }
            }
        }

        // Shows an image, title and message chosen from operation and tspId, an optional hint box
        // with its own button, and a full-width confirm button at the bottom. Bit 4 of defaults
        // replaces showHint with null, and bit 0x10 replaces onHintClick with NoAction.instance.
        @JvmStatic
        fun VehicleOperationScreen(
            operation: VehicleOperation,
            tspId: String,
            showHint: Boolean?,
            onConfirm: Function0<Unit>,
            onHintClick: Function0<Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(461580158)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(operation)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(tspId)) 32 else 16)
            }
            // A defaulted argument gets its slot set without a check: 0x180 for showHint and
            // 0x6000 for onHintClick.
            val hintDefault = defaults and 4
            var hint: Boolean?
            if (hintDefault != 0) {
                dirty = dirty or 0x180
                hint = showHint
            } else if ((changed and 0x380) == 0) {
                hint = showHint
                dirty = dirty or (if (impl.g(showHint)) 256 else 128)
            } else {
                hint = showHint
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.i(onConfirm)) 2048 else 1024)
            }
            val hintActionDefault = defaults and 0x10
            var hintAction: Function0<Unit>?
            if (hintActionDefault != 0) {
                dirty = dirty or 0x6000
                hintAction = onHintClick
            } else if ((0xe000 and changed) == 0) {
                hintAction = onHintClick
                dirty = dirty or (if (impl.i(onHintClick)) 16384 else 8192)
            } else {
                hintAction = onHintClick
            }
            // 0xb6db spans the five slots. 9362 is 2 + 16 + 128 + 1024 + 8192, each slot's
            // false-check value.
            if ((0xb6db and dirty) == 9362 && impl.G()) {
                impl.V()
            } else {
                if (hintDefault != 0) {
                    hint = null
                }
                if (hintActionDefault != 0) {
                    hintAction = NoAction.instance
                }
                impl.c0(2013129693)
                // Icon, title and message are computed only when impl.Q() returns Composer.a, not
                // when operation or tspId change. They keep the values from the first operation
                // and tspId for as long as this call stays in the composition.
                var iconValue = impl.Q()
                val empty: f0_2 = Composer.a
                val policy: f0_2 = structuralEqualityPolicy()
                if (iconValue == empty) {
                    val iconRes = when (operation) {
                        // tspId is compared with two literal ids: each picks its own resource, and
                        // any other id picks a third. UNLOCK and every other operation use
                        // separate sets of three.
                        VehicleOperation.UNLOCK -> if (tspId == "check") 2131165973 else if (tspId == "donkeyrepublic") 2131165974 else 2131165975
                        else -> if (tspId == "check") 2131165859 else if (tspId == "donkeyrepublic") 2131165860 else 2131165861
                    }
                    iconValue = A4.k_2.c(iconRes, policy, impl)
                }
                val icon: State<Any?> = iconValue as MutableState<Any?>
                var titleValue = o0.f_2.e(2013132924, impl, false)
                if (titleValue == empty) {
                    // On UNLOCK the title does not depend on tspId. Only the other operations pick
                    // a title per id.
                    val titleRes = when (operation) {
                        VehicleOperation.UNLOCK -> 2131886679
                        else -> if (tspId == "check") 2131886653 else if (tspId == "donkeyrepublic") 2131886654 else 2131886655
                    }
                    titleValue = A4.k_2.c(titleRes, policy, impl)
                }
                val title: State<Any?> = titleValue as MutableState<Any?>
                var messageValue = o0.f_2.e(2013135937, impl, false)
                if (messageValue == empty) {
                    val messageRes = when (operation) {
                        VehicleOperation.UNLOCK -> if (tspId == "check") 2131886676 else if (tspId == "donkeyrepublic") 2131886677 else 2131886678
                        else -> if (tspId == "check") 2131886650 else if (tspId == "donkeyrepublic") 2131886651 else 2131886652
                    }
                    messageValue = A4.k_2.c(messageRes, policy, impl)
                }
                val message: State<Any?> = messageValue as MutableState<Any?>
                impl.s(false)
                val base = Modifier.a
                val fillMax: FillElement = Modifier.fillMaxSize()
                val centered: Alignment.Horizontal = Alignment.f0
                val columnArrangement: Arrangement.Vertical = Arrangement.c
                val measurePolicy: MeasurePolicy = columnMeasurePolicy(columnArrangement, centered, impl, 48)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(fillMax)
                val nodeFactory: n1.i = n1.j_2.b
                // hasApplier is read once and checked again before the nested hint column. Both
                // nodes come from the same nodeFactory and setters.
                val hasApplier = impl.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy: h_2 = n1.j_2.g
                Updater<ComposeUiNode>(impl).set(measurePolicy, setMeasurePolicy)
                val setLocalMap: h_2 = n1.j_2.f
                Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                val setModifier: h_2 = n1.j_2.d
                Updater<ComposeUiNode>(impl).set(materialized, setModifier)
                val padding = 16f
                DesignComponents.Image(
                    base.padding(0.0f, padding, 0.0f, 0.0f, 13).fillMaxWidth(0.8f,
                    ),
                    null, null, (icon.value as Number).toInt(), null, null, ContentScale.a, null, null,
                    0.0f, null, null, impl, 1572870, 0, 4022,
                )
                Spacer(base.height(24f), impl)
                val titleText = i.K((title.value as Number).toInt(), impl)
                val typography: CompositionLocal<*> = LocalTypography
                val titleStyle: TextStyle = (impl.l(typography) as Typography).a
                Text(titleText, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 65022)
                Spacer(base.height(padding), impl)
                val messageText = i.K((message.value as Number).toInt(), impl)
                val messageStyle: TextStyle = (impl.l(typography) as Typography).j
                Text(messageText, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, messageStyle, impl, 0, 0, 65022)
                impl.c0(1297578857)
                // Only true shows the hint box. Both null, the default, and false hide it.
                val showHintBox = hint == true
                val buttons: ButtonComponents = DesignComponents.buttons
                if (showHintBox) {
                    val hintModifier: p_2 = androidx.compose.foundation.a_2.a(A4.k_2.e(base, padding, impl, base, 1.0f), g_2.D(2131034155, impl), RectangleShape).padding(
                        q_2.y(2131099755, impl),
                    )
                    val hintPolicy: MeasurePolicy = columnMeasurePolicy(columnArrangement, Alignment.e0, impl, 0)
                    val hintKey = impl.P
                    val hintLocalMap: CompositionLocalMap = impl.n()
                    val hintMaterialized: p_2 = impl.materialize(hintModifier)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(impl).set(hintPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(hintLocalMap, setLocalMap)
                    if (impl.O || impl.Q() != hintKey) {
                        O2.N_2.v(hintKey, impl, hintKey, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(hintMaterialized, setModifier)
                    Text(
                        i.K(2131886667, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Ll.l_2.D((impl.l(typography) as Typography).j), impl, 0, 0, 65534,
                    )
                    val gap = 12f
                    Spacer(base.height(gap), impl)
                    Text(
                        i.K(ProviderNames.nameRes(tspId), impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.l(typography) as Typography).j, impl, 0, 0, 65534,
                    )
                    // (dirty shl 15) and 0x70000000 moves onHintClick's slot into the tenth slot,
                    // where the click action sits in the PrimaryButton call. The confirm button
                    // below does the same for onConfirm with shl 18.
                    buttons.PrimaryButton(
                        A4.k_2.e(base, gap, impl, base, 1.0f), i.K(2131886663, impl), false, false, false, 0L, null, null, null,
                        hintAction, impl, ((dirty shl 15) and 0x70000000) or 6, 8, 508,
                    )
                    impl.s(true)
                }
                impl.s(false)
                Spacer(u_2.b(base, 1.0f), impl)
                buttons.PrimaryButton(
                    base.fillMaxWidth(1.0f), i.K(2131886317, impl), false, false, false, 0L, null,
                    null, null, onConfirm, impl, ((dirty shl 18) and 0x70000000) or 6, 8, 508,
                )
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                val finalHint = hint
                val finalHintAction = hintAction
                recomposeScope.d = { c: Composer, _: Int ->
                    VehicleOperationScreen(operation, tspId, finalHint, onConfirm, finalHintAction, c, changed or 1, defaults)
                }
            }
        }

        // Picks what to show from status by equality with each paging status object. Idle and any
        // status that is not listed show nothing. Empty and Completed show info messages, Failed
        // and Offline show error messages, and the two load-more states show LoadMoreButton.
        @JvmStatic
        fun StatusContent(status: PagingStatus, onLoadMore: LoadMoreAction, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(1726395756)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(status)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.i(onLoadMore)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && impl.G()) {
                impl.V()
            } else if (status == Idle) {
                impl.c0(-2002296007)
                impl.s(false)
            } else if (status == Empty) {
                impl.c0(-2002160630)
                MessageViews.InfoMessage(null, i.K(2131888599, impl), null, 0, impl, 384, 9)
                impl.s(false)
            } else if (status == CanLoadMore) {
                impl.c0(-2001923759)
                // Passes defaults 2, so LoadMoreButton treats isLoading as defaulted and uses
                // false. (dirty shr 3) and 0xe moves onLoadMore's slot into action's slot.
                LoadMoreButton(onLoadMore, false, impl, (dirty shr 3) and 0xe, 2)
                impl.s(false)
            } else if (status == LoadingMore) {
                impl.c0(-2001787297)
                // Passes true with 0x30 in the isLoading slot and no default bits, so the button
                // is shown with loading on and disabled.
                LoadMoreButton(onLoadMore, true, impl, ((dirty shr 3) and 0xe) or 0x30, 0)
                impl.s(false)
            } else if (status == Failed) {
                impl.c0(-1311494976)
                MessageViews.ErrorMessage(null, i.K(2131888596, impl), null, 0, impl, 384)
                impl.s(false)
            } else if (status == Offline) {
                impl.c0(-1311487458)
                MessageViews.ErrorMessage(null, i.K(2131888597, impl), null, 0, impl, 384)
                impl.s(false)
            } else if (status == Completed) {
                impl.c0(-1311479026)
                MessageViews.InfoMessage(null, i.K(2131888598, impl), null, 0, impl, 384, 9)
                impl.s(false)
            } else {
                impl.c0(-2000970974)
                impl.s(false)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    StatusContent(status, onLoadMore, c, changed or 1)
                }
            }
        }

        // Draws an A_2.a button in CircleShape whose colours come from ButtonDefaults.a with one
        // g_2.D colour and whose content is RequestIcons.requestContent. The skip rule matches
        // LoadMoreButton: 18 under 0x5b.
        @JvmStatic
        fun RequestButton(modifier: p_2, onClick: RequestAction, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(-1322326917)
            val dirtyModifier: Int
            if ((changed and 0xe) == 0) {
                dirtyModifier = (if (impl.g(modifier)) 4 else 2) or changed
            } else {
                dirtyModifier = changed
            }
            val dirty = if ((changed and 0x70) == 0) dirtyModifier or (if (impl.i(onClick)) 32 else 16) else dirtyModifier
            if ((dirty and 0x5b) == 18 && impl.G()) {
                impl.V()
            } else {
                val shape: RoundedCornerShape = CircleShape
                // (dirty shr 3) and 0xe moves onClick's slot into the first slot, and (dirty shl
                // 3) and 0x70 moves modifier's slot into the second, matching their order in the
                // A_2.a call.
                A_2.a(
                    onClick, modifier, false, null, null, shape, null,
                    ButtonDefaults.a(g_2.D(2131034353, impl), 0L, 0L, 0L, impl, 0, 14), null, RequestIcons.requestContent, impl,
                    ((dirty shr 3) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x70), 348,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    RequestButton(modifier, onClick, c, changed or 1)
                }
            }
        }

        // Draws an A_2.i button with no modifier, a CircleShape and a 1f border that calls onClick
        // and shows RequestIcons.closeContent.
        @JvmStatic
        fun CloseButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(-557124502)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.i(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // With one slot, 0xb keeps bits 0, 1 and 3, and 2 means bit 0 is clear and the
            // false-check value was set.
            if ((dirty and 0xb) == 2 && impl.G()) {
                impl.V()
            } else {
                A_2.i(
                    onClick, null, false, null, CircleShape, BorderStroke(1f, g_2.D(2131034353, impl)), null, null,
                    RequestIcons.closeContent, impl, (dirty and 0xe) or 0x30000000, 414,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    CloseButton(onClick, c, changed or 1)
                }
            }
        }

        // Draws a bordered CircleShape A_2.i button that calls onClick and shows
        // RequestStateLabel(state, 1). Its content colour depends on state.
        @JvmStatic
        fun RequestStateButton(state: RideSharingRequestState, modifier: p_2, onClick: RequestAction, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(621489319)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.G()) {
                impl.V()
            } else {
                val shape: RoundedCornerShape = CircleShape
                val border: BorderStroke = BorderStroke(1f, g_2.D(2131034353, impl))
                val contentColor: Long
                // PENDING takes Colors.i() from LocalColors. Every other state uses the same g_2.D
                // resource colour as the border, read through A4.k_2.b inside its own key group.
                when (state) {
                    RideSharingRequestState.PENDING -> {
                        impl.c0(386986978)
                        contentColor = (impl.l(LocalColors) as Colors).i()
                        impl.s(false)
                    }
                    else -> contentColor = A4.k_2.b(impl, 386988035, 2131034353, impl, false)
                }
                // (dirty and 0x70) keeps modifier in the second slot, as in the A_2.i call, and
                // (dirty shr 6) and 0xe moves onClick into the first.
                A_2.i(
                    onClick, modifier, false, null, shape, border, ButtonDefaults.c(contentColor, 0L, impl, 6), null,
                    rememberComposableLambda(1530812953, impl, RequestStateLabel(state, 1)), impl,
                    (dirty and 0x70) or (((dirty shr 6) and 0xe) or 0x30000000), 284,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    RequestStateButton(state, modifier, onClick, c, changed or 1)
                }
            }
        }

        // Draws an i.c box whose InfoBoxContent receives message and the dark flag. message
        // decides the border and background colours. Only message is checked for changes, and
        // isDark is usually replaced by the system theme.
        @JvmStatic
        fun InfoBox(changed: Int, composer: Composer, message: String?, isDark: Boolean) {
            val impl = composer as B0.t_2
            impl.e0(1449076004)
            var dark = isDark
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(message)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // isDark gets no check. When its slot is empty in changed, 0x10 is added without
            // comparing the value. The skip test then needs 2 for message and 16 for isDark under
            // 0x5b.
            if (((if ((changed and 0x70) == 0) dirty or 0x10 else dirty) and 0x5b) == 18 && impl.G()) {
                impl.V()
            } else {
                impl.X()
                // dark is replaced by isSystemInDarkTheme(impl) unless bit 0 of changed is set and
                // impl.E() is false. The isDark argument is therefore kept only on the repeat call
                // made by the stored lambda, which passes the dark value used last time.
                if ((changed and 1) != 0 && !impl.E()) {
                    impl.V()
                } else {
                    dark = isSystemInDarkTheme(impl)
                }
                impl.t()
                val padded: p_2 = Modifier.a.fillMaxWidth(1.0f).padding(0.0f, 8f, 0.0f, 4f, 5,
                )
                val corner = 11f
                val shape: RoundedCornerShape = RoundedCornerShape(corner, 2f, 24f, corner)
                val borderWidth = 1f
                impl.c0(-1689307626)
                val borderColor: Long
                // With no message, the border follows dark: Color.f when true, Color.b(0.15f,
                // Color.d) when false. Any message uses one g_2.D resource colour regardless of
                // dark.
                if (message == null) {
                    borderColor = when (dark) {
                        true -> Color.f
                        false -> Color.b(0.15f, Color.d)
                    }
                } else {
                    borderColor = g_2.D(2131034141, impl)
                }
                impl.s(false)
                val border: BorderStroke = BorderStroke(borderWidth, borderColor)
                impl.c0(-1689298421)
                // The background depends only on message: Color.b(0.1f, Color.d) without one, a
                // g_2.D resource colour with one.
                val background = if (message == null) Color.b(0.1f, Color.d) else g_2.D(2131034198, impl)
                impl.s(false)
                i.c(padded, shape, background, border, 0.0f, rememberComposableLambda(-679189663, impl, InfoBoxContent(message, dark, 1)), impl, 1572870, 40)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                val finalDark = dark
                recomposeScope.d = { c: Composer, _: Int ->
                    InfoBox(changed or 1, c, message, finalDark)
                }
            }
        }

        // Shows text in Typography.i style, with the remaining Text arguments fixed. The single
        // slot is checked with impl.g and skipped under the same 0xb rule as CloseButton.
        @JvmStatic
        fun SubtitleText(text: String, composer: Composer, changed: Int) {
            val impl = composer as B0.t_2
            impl.e0(-430269540)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 0xb) == 2 && impl.G()) {
                impl.V()
            } else {
                // dirty and 0xe forwards text's slot, because text is also the first argument of
                // Text.
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    (impl.l(LocalTypography) as Typography).i, impl, dirty and 0xe, 3120, 55294,
                )
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    SubtitleText(text, c, changed or 1)
                }
            }
        }

        // Lays out one row holding a toggle IconButton, a secondary PrimaryButton carrying label,
        // and a close IconButton. The five arguments fill the slots 0x0e to 0xe000 in order.
        @JvmStatic
        fun ActionBar(
            label: String,
            onActionClick: ActionCallback?,
            onToggleClick: ActionCallback?,
            onCloseClick: ActionCallback?,
            isToggled: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(689394355)
            var dirtyFlags: Int
            if ((changed and 0xe) == 0) {
                dirtyFlags = (if (impl.g(label)) 4 else 2) or changed
            } else {
                dirtyFlags = changed
            }
            if ((changed and 0x70) == 0) {
                dirtyFlags = dirtyFlags or (if (impl.i(onActionClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirtyFlags = dirtyFlags or (if (impl.i(onToggleClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirtyFlags = dirtyFlags or (if (impl.i(onCloseClick)) 2048 else 1024)
            }
            val dirty = if ((0xe000 and changed) == 0) dirtyFlags or (if (impl.h(isToggled)) 16384 else 8192) else dirtyFlags
            // 0xb6db spans the five slots. 9362 is 2 + 16 + 128 + 1024 + 8192.
            if ((dirty and 0xb6db) == 9362 && impl.G()) {
                impl.V()
            } else {
                val padded: p_2 = Modifier.a.fillMaxWidth(1.0f).padding(0.0f, 12f, 1,
                )
                val centerVertically: Alignment.Vertical = Alignment.c0
                val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.e, centerVertically, impl, 54)
                val compositeKey = impl.P
                val localMap: CompositionLocalMap = impl.n()
                val materialized: p_2 = impl.materialize(padded)
                val nodeFactory: n1.i = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(impl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: h_2 = n1.j_2.j
                if (impl.O || impl.Q() != compositeKey) {
                    O2.N_2.v(compositeKey, impl, compositeKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, n1.j_2.d)
                val toggleContent: ComposableLambda = rememberComposableLambda(1767102643, impl, ToggleIconContent(2, isToggled))
                val shifted = dirty shr 6
                // shifted is dirty shr 6. Its 0xe part is onToggleClick's slot, moved into the
                // first slot, and its 0x380 part is isToggled's slot, moved into the third. Those
                // match onToggleClick and isToggled in the IconButton call.
                IconButton(onToggleClick, null, isToggled, null, toggleContent, impl, (shifted and 0xe) or 0x6000 or (shifted and 0x380), 10)
                val buttons: ButtonComponents = DesignComponents.buttons
                val style = ButtonStyle.SECONDARY
                val shape: RoundedCornerShape = CircleShape
                // (dirty shl 3) and 0x70 moves label into the second slot, and (dirty shl 24) and
                // 0x70000000 moves onActionClick's slot, bits 4 to 6, into bits 28 to 30, the
                // tenth slot, where the click action sits.
                buttons.PrimaryButton(
                    null, label, false, false, false, 0L, style, 2131165788, shape, onActionClick, impl,
                    ((dirty shl 3) and 0x70) or 0x180180 or ((dirty shl 24) and 0x70000000), 8, 57,
                )
                // (dirty shr 9) and 0xe moves onCloseClick's slot into the first slot, as the
                // IconButton call takes the click handler first.
                IconButton(onCloseClick, null, false, null, BookingsIcons.closeIcon, impl, ((dirty shr 9) and 0xe) or 0x6000, 14)
                impl.s(true)
            }
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    ActionBar(label, onActionClick, onToggleClick, onCloseClick, isToggled, c, changed or 1)
                }
            }
        }

        // Passes B0.i(19, items, time), alignment and MapViewUpdate(6, items, time, onClick) to
        // androidx.compose.ui.viewinterop.a_2.a. changed is never compared here. (changed shl 3)
        // and 0x70 moves alignment's slot into the second slot, where it sits in that call.
        @JvmStatic
        fun EmbeddedView(
            alignment: HorizontalAlignElement,
            items: List<*>,
            time: LocalDateTime,
            onClick: BookingCallback?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as B0.t_2
            impl.e0(1137847290)
            androidx.compose.ui.viewinterop.a_2.a(
                B0.i(19, items, time), alignment, MapViewUpdate(6, items, time, onClick), impl,
                (changed shl 3) and 0x70, 0,
            )
            val recomposeScope: ScopeUpdateScope? = impl.w()
            if (recomposeScope != null) {
                recomposeScope.d = { c: Composer, _: Int ->
                    EmbeddedView(alignment, items, time, onClick, c, changed or 1)
                }
            }
        }

        // Joins the method name, the parameter types mapped by Hj.b_2.Z and joined with no
        // separator inside "(" and ")", and the return type text from ReflectClassUtilKt.b. A
        // method with no parameters gives the name, "()", then the return part.
        @JvmStatic
        fun methodSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parameters = parameterTypes.joinToString("", "(", ")", transform = Hj.b_2.Z)
            val returnType = method.returnType
            return name + parameters + ReflectClassUtilKt.b(returnType)
        }

        @JvmStatic
        fun insertEntryPairAt(entries: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Keys and values sit in adjacent slots. index may be 0..entries.size and is not
            // checked for parity, so an odd index splits an existing pair. Example: [State<Any?>, v1] with
            // (k0, v0) at index 0 gives [k0, v0, State<Any?>, v1].
            val result = arrayOfNulls<Any?>(entries.size + 2)
            entries.copyInto(result, 0, 0, index)
            entries.copyInto(result, index + 2, index, entries.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Drops the two slots at index and index + 1 and moves later entries left by two. Example:
        // [k0, v0, k1, v1] with index 0 gives [k1, v1]. index + 2 must not exceed entries.size,
        // and fewer than two entries gives arrayOfNulls a negative size, which throws.
        @JvmStatic
        fun removeEntryPairAt(index: Int, entries: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(entries.size - 2)
            entries.copyInto(result, 0, 0, index)
            entries.copyInto(result, index, index + 2, entries.size)
            return result
        }
    }
}
