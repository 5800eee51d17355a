/*
 * Static helpers live in the companion of an abstract callback class and cover color math, a
 * trace-enabled check, image-buffer conversion (bitmap, NV21, JPEG), a least-squares polynomial
 * fit, pointer velocity sampling, view-tree searches and several Compose screens and widgets. Most
 * helpers stand alone, but a few call each other: polyFitLeastSquares uses dot, toNv21Buffer sends
 * one buffer format through yv12ToNv21, StopDetails builds on StopTabs and TabChip, and
 * SelectionHandle builds on HandlePopup. setSavedStateRegistryOwner writes the view tag that
 * findSavedStateRegistryOwner reads back. Shared mutable state sits in two places: the companion
 * fields that cache the reflective trace lookup, and the static fields on db.c_2 that
 * createHandleImage reuses across calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.state2

import androidx.compose.material.LocalColors
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LocalTypography
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import attrs.AttributeResolver
import base.ViewModelHost
import base.ViewModelHostDialog
import base.ViewModelHostFragment
import channels.ChannelNavigator
import channels.ChannelsContent
import channels.ChannelsViewModel
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.LocationStop
import com.google.mlkit.vision.common.InputImage
import common.Checks
import components.AppComponents
import components.ButtonLabel
import components.MessageContent
import components.MessageLambdas
import dagger.hilt.android.internal.managers.ViewComponentManager
import data.LocationRepository
import data.TspLookup
import format.CountFormatter
import info.InfoContent
import io.sentry.android.core.SentryAndroidOptions
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedList
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt
import loading.LoadingIndicator
import loading.LoadingSpinner
import pins.PinBitmaps
import pins.PinLoader
import projects.ProjectCardContent
import projects.ProjectDetails
import projects.ProjectNavigator
import projects.ProjectTopBar
import selection.SelectionHandleContent
import selection.drawSelectionHandle
import selection.selectionHandleSemantics
import stops.DepartureList
import stops.EmptyTimetable
import stops.ScheduleList
import stops.StopMarker
import stops.StopTab
import stops.TimetableMapper
import com.google.android.gms.common.internal.Preconditions
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Subclasses supply the callbacks, and start and stop have no body here; the companion holds the
 * static helpers, which need no instance.
 */
abstract class UiHelpers {

    abstract fun onFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, synchronous: Boolean)

    /**
     * The default does nothing, so subclasses override it only when they hold something to
     * release.
     */
    open fun clear() {}

    abstract fun start()

    abstract fun stop()

    /**
     * The default reports no support, so only a subclass that overrides this can report true.
     */
    open fun isSupported(): Boolean {
        return false
    }

    companion object {
        /**
         * Filled in lazily by isTraceEnabled on its reflective path and passed as the tag argument
         * on every later reflective call.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * Cached reflective handle; once set, isTraceEnabled skips the direct Trace.isEnabled
         * attempt and always goes through reflection.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var sharedInstance: ImageVector? = null

        @JvmStatic
        fun getResourceEntryName(view: View): String {
            // View ids are checked before any resource lookup so that ids which cannot name a
            // resource fail fast with NotFoundException.
            val id = view.id
            // ids without a package part are generated at runtime and have no entry name
            if (id == -1 || (0xffffff.inv() and id) == 0 && (0xffffff and id) != 0) {
                throw Resources.NotFoundException()
            }
            val resources = view.context.resources
            if (resources != null) {
                return resources.getResourceEntryName(id)
            }
            // Reached only when the context has no Resources object, in which case the caller gets
            // an empty name instead of an exception.
            return ""
        }

        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            // Color 0 is never treated as light, whatever its luminance; any other color counts as
            // light only above the 0.5 luminance midpoint.
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // The direct Trace.isEnabled call is tried only while no reflective handle is cached;
            // on platforms without it, the link errors are swallowed and control falls through to
            // reflection.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }
            // fall back to the hidden Trace.isTagEnabled(long) via reflection
            return try {
                // The field and method lookups run once and are stored in the companion fields;
                // later calls reuse them.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown by isTagEnabled itself is unwrapped, rethrown as-is when it
                // is a RuntimeException and wrapped otherwise, so only lookup or access failures
                // end in the logged false result.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Unicode punctuation categories
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun layer(alpha: Float, backgroundColor: Int, overlayColor: Int): Int {
            // The overlay's own alpha is scaled by the alpha factor and rounded, and only then
            // composited over the background; for example, an opaque overlay with alpha 0.5 gets
            // alpha Math.round(127.5) = 128.
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alpha)),
                backgroundColor
            )
        }

        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            if (sampleCount == 0) {
                Checks.throwIllegalArgument("At least one point must be provided")
            }
            // The degree is capped by the number of points: one point gives a constant, two give a
            // line, and three or more give a quadratic.
            val degree = if (2 >= sampleCount) sampleCount - 1 else 2
            val n = degree + 1
            val a = Array(n) { FloatArray(sampleCount) }
            // Each row a[i] holds x raised to the power i for every sample, so a[0] is all ones
            // and a[2] holds the squares.
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until n) {
                    a[i][h] = a[i - 1][h] * x[h]
                }
            }
            val q = Array(n) { FloatArray(sampleCount) }
            val r = Array(n) { FloatArray(n) }
            for (j in 0 until n) {
                // Each basis row q[j] starts as a copy of a[j], and its projections onto the
                // earlier orthonormal rows are removed.
                val w = q[j]
                a[j].copyInto(w, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val z = q[i]
                    val product = dot(w, z)
                    for (h in 0 until sampleCount) {
                        w[h] -= z[h] * product
                    }
                }
                var norm = sqrt(dot(w, w))
                // A near-zero norm, which appears when x values repeat and the columns become
                // dependent, is clamped so that the division below cannot be by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val invNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    w[h] *= invNorm
                }
                val rj = r[j]
                // r is upper-triangular: entries left of the diagonal are zero and the rest are
                // projections of a[i] onto the normalized q[j].
                for (i in 0 until n) {
                    rj[i] = if (i < j) 0.0f else dot(w, a[i])
                }
            }
            // Back substitution from the highest power down solves R·c = Qᵀ·y, so each coefficient
            // uses the higher ones already written into coefficients.
            for (i in degree downTo 0) {
                var product = dot(q[i], y)
                val ri = r[i]
                for (j in degree downTo i + 1) {
                    product -= ri[j] * coefficients[j]
                }
                coefficients[i] = product / ri[i]
            }
        }

        @JvmStatic
        fun pullRefresh(modifier: Modifier, state: PullRefreshState): Modifier {
            // The state's onPull and onRelease callbacks are handed to w0.h_2, and its result
            // becomes the nested-scroll connection, so scroll deltas from child content drive the
            // pull-refresh state.
            return modifier.nestedScroll(w0.h_2(state::onPull, state::onRelease, true), null)
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
            // The owner is stored under a fixed tag key, the same key findSavedStateRegistryOwner
            // reads while walking up from a child view; passing null clears it.
            view.setTag(2131297506, owner)
        }

        @JvmStatic
        suspend fun createStopMarker(
            pinLoader: PinLoader,
            repository: LocationRepository,
            location: LocationBase,
            count: Int?
        ): StopMarker? {
            // The operator, group and pin bitmap are looked up before the identifier check, so
            // these suspending calls run even when the method then returns null.
            val tsp = TspLookup.getTsp(repository, location.tspId)
            val group = repository.getLocationGroup(location.locationGroupId, location.tspId)
            val bitmap = PinBitmaps.load(pinLoader, location.pinUrl, location.tspId, location.locationGroupId)
            // A location without an identifier cannot become a marker and yields null.
            val identifier = location.identifier ?: return null
            val stop = location.stop
            // The label text exists only when a count is given; a null count leaves both the count
            // and its text null.
            val countText = if (count != null) CountFormatter.format(count, false) else null
            return StopMarker(
                identifier,
                location.tspId,
                location.locationGroupId,
                group,
                location.pinUrl,
                location.coordinate,
                location.name,
                count,
                false,
                stop?.transitServices,
                location.bikesharingStation,
                location.parking,
                null,
                tsp,
                bitmap,
                countText
            )
        }

        // converts an unsigned 64-bit value to double without losing the top bit
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // Shifting right by 11 with ushr keeps the top bit as magnitude, not sign; the low 11
            // bits are added back separately. For example, -1L (all bits set) becomes (2^53 −
            // 1)·2048 + 2047, about 1.8447e19, and not −1.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        // reorders planar YV12 chroma into interleaved NV21 order
        @JvmStatic
        fun yv12ToNv21(buffer: ByteBuffer, heap: Boolean): ByteBuffer {
            (buffer as Buffer).rewind()
            val limit = buffer.limit()
            // The length is taken as six equal parts: four for the luma plane and one for each
            // chroma plane. For example, a length of 600 gives quarter 100 and ySize 400.
            val quarter = limit / 6
            val out = if (heap) ByteBuffer.allocate(limit) else ByteBuffer.allocateDirect(limit)
            val ySize = quarter * 4
            for (i in 0 until ySize) {
                out.put(i, buffer.get(i))
            }
            // Output chroma alternates between the two source planes. With quarter 100, i = 0, 1,
            // 2, 3 read source bytes 400, 500, 401, 501, so the plane at offset ySize + quarter
            // supplies the first byte of each pair.
            for (i in 0 until quarter + quarter) {
                val source = i % 2 * quarter + ySize
                out.put(ySize + i, buffer.get(i / 2 + source))
            }
            return out
        }

        @JvmStatic
        fun typeFromIndex(index: Int): Int {
            // Maps index 0, 1, 2 to 1, 2, 3; any other index, such as 5 or −1, falls back to 1.
            val types = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val type = types[i]
                if (type - 1 == index) {
                    return type
                }
            }
            return 1
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, rotation: Int, width: Int, height: Int): Bitmap {
            // With no rotation, the source is only cropped to width by height from the top-left
            // corner, and no matrix is applied.
            if (rotation == 0) {
                return Bitmap.createBitmap(bitmap, 0, 0, width, height)
            }
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Filtering is on for the rotated copy; for rotations such as 90, the result's width
            // and height come out swapped relative to the crop.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }

        @JvmStatic
        @Throws(dg.a_2::class)
        fun nv21ToJpeg(width: Int, height: Int, nv21: ByteArray): ByteArray {
            // The whole width-by-height frame is compressed at quality 100. The format code 17 and
            // the null strides tell YuvImage how the array is laid out.
            val image = YuvImage(nv21, 17, width, height, null)
            try {
                ByteArrayOutputStream().use { stream ->
                    image.compressToJpeg(Rect(0, 0, width, height), 100, stream)
                    return stream.toByteArray()
                }
            } catch (e: IOException) {
                // Any IOException from compressing or closing the stream is logged and turned into
                // dg.a_2 with code 13, so callers handle a single exception type.
                SentryLogcatAdapter.w("ImageConvertUtils", "Error closing ByteArrayOutputStream")
                throw dg.a_2("Image conversion error from NV21 format", 13)
            }
        }

        @Composable
        @JvmStatic
        fun ToggleButton(enabled: Boolean, onClick: () -> Unit) {
            // A circular button with a thin border from a color resource; its enabled state goes
            // both to the button and to ButtonLabel, so the label can style itself to match.
            Button(
                onClick = onClick,
                enabled = enabled,
                shape = CircleShape,
                border = BorderStroke(1.dp, colorResource(2131034353)),
                colors = ButtonDefaults.buttonColors(backgroundColor = LocalColors.current.i()),
            ) {
                ButtonLabel(enabled)
            }
        }

        @Composable
        @JvmStatic
        fun LoadingScreen() {
            LoadingIndicator()
        }

        @Composable
        @JvmStatic
        fun InfoPanel(modifier: Modifier, content: InfoContent?) {
            // The outer spacer and the inner column split the height 1 to 10, so the content
            // starts about one eleventh of the way down.
            Column(modifier = modifier.fillMaxWidth().padding(12.dp)) {
                Spacer(Modifier.weight(1f))
                Column(
                    modifier = Modifier.weight(10f).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppComponents.ResourceImage(
                        modifier = Modifier.fillMaxWidth(),
                        drawableRes = 2131166321,
                        contentScale = ContentScale.e,
                    )
                    Spacer(Modifier.height(35.dp))
                    // Title, message and hint each appear only when non-null, and their leading
                    // spacers sit inside the same checks, so a missing section leaves no empty
                    // gap; a null content shows only the image.
                    val title = content?.title
                    if (title != null) {
                        Text(
                            text = title,
                            color = LocalColors.current.e(),
                            textAlign = TextAlign.Center,
                            style = LocalTypography.current.f,
                        )
                    }
                    val message = content?.message
                    if (message != null) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = message,
                            color = LocalColors.current.e(),
                            textAlign = TextAlign.Center,
                            style = Ll.l_2.R(LocalTypography.current.i),
                        )
                    }
                    val hint = content?.hint
                    if (hint != null) {
                        Spacer(Modifier.height(30.dp))
                        // The hint box fills with a 10% alpha tint of the same color used for its
                        // border and icon, both drawn with an 8 dp rounded shape.
                        Column(
                            modifier = Modifier
                                .background(colorResource(2131034342).copy(alpha = 0.1f), RoundedCornerShape(8.dp))
                                .border(1.dp, colorResource(2131034342), RoundedCornerShape(8.dp))
                                .padding(12.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            val tint = colorResource(2131034342)
                            AppComponents.ResourceImage(
                                modifier = Modifier.size(24.dp),
                                drawableRes = 2131165786,
                                colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
                            )
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = hint,
                                color = LocalColors.current.e(),
                                textAlign = TextAlign.Center,
                                lineHeight = 18.sp,
                                style = LocalTypography.current.j,
                            )
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun TabChip(selected: Boolean, text: String, onClick: () -> Unit) {
            // Only the selected chip fills with the accent color; every chip draws the same
            // border, so selected and unselected chips keep the same outline.
            val background = if (selected) colorResource(2131034205) else androidx.compose.ui.graphics.Color.i
            Row(
                modifier = Modifier
                    .border(1.dp, colorResource(2131034205), CircleShape)
                    .background(background, CircleShape)
                    .clip(CircleShape)
                    .clickable { onClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    style = LocalTypography.current.j,
                )
            }
        }

        @Composable
        @JvmStatic
        fun StopTabs(
            modifier: Modifier = Modifier,
            tab: StopTab?,
            onTabSelected: (StopTab) -> Unit,
            onRefreshClick: () -> Unit,
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null tab matches neither chip, so both are drawn unselected.
                TabChip(
                    selected = tab == StopTab.SERVICE,
                    text = stringResource(2131887136),
                    onClick = { onTabSelected(StopTab.SERVICE) },
                )
                TabChip(
                    selected = tab == StopTab.DEPARTURE,
                    text = stringResource(2131887135),
                    onClick = { onTabSelected(StopTab.DEPARTURE) },
                )
                // The weighted spacer pushes the refresh icon to the row's end, however wide the
                // chip labels are.
                Spacer(Modifier.weight(1f))
                AppComponents.iconButtons.IconButton(
                    drawableRes = 2131165819,
                    onClick = onRefreshClick,
                    backgroundColor = androidx.compose.ui.graphics.Color.i,
                    alignment = Alignment.End,
                )
            }
        }

        @Composable
        @JvmStatic
        fun HandlePopup(positionProvider: p0.i, handleReferencePoint: Alignment, content: @Composable () -> Unit) {
            // The position provider is rebuilt only when the reference alignment or the offset
            // provider changes, not on every recomposition.
            val popupPositionProvider = remember(handleReferencePoint, positionProvider) {
                p0.h_2(handleReferencePoint, positionProvider)
            }
            Popup(
                popupPositionProvider = popupPositionProvider,
                properties = PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false),
                content = content,
            )
        }

        @Composable
        @JvmStatic
        fun ProjectScreen(project: ThirdPartyProject, navigator: ProjectNavigator) {
            Scaffold(
                topBar = { ProjectTopBar(project, navigator) },
            ) { padding ->
                ProjectDetails(project, padding)
            }
        }

        @Composable
        @JvmStatic
        fun ProjectCard(modifier: Modifier, project: ThirdPartyProject) {
            Card(
                modifier = androidx.compose.foundation.layout.d_2.t(
                    modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
                ).padding(12.dp),
                shape = RoundedCornerShape(6.dp),
                elevation = 2.dp,
            ) {
                ProjectCardContent(project)
            }
        }

        @Composable
        @JvmStatic
        fun ChannelsScreen(
            isVisible: Boolean,
            onItemClick: (Any?) -> Unit,
            navigator: ChannelNavigator,
            onDismiss: () -> Unit,
            viewModel: ChannelsViewModel = run {
                // Throws IllegalStateException when no view-model store owner is provided in the
                // composition, before any view model is created.
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val model = hiltViewModel<ChannelsViewModel>()
                // let the hosting screen know about the view model
                if (owner is ViewModelHost) {
                    owner.attachViewModel(model)
                } else if (owner is ViewModelHostFragment) {
                    owner.attachViewModel(model)
                } else if (owner is ViewModelHostDialog) {
                    owner.attachViewModel(model)
                } else if (owner is NavBackStackEntry) {
                    val context = LocalContext.current
                    // Hilt wraps a fragment's context, so the wrapper is unwrapped once to reach a
                    // host behind it.
                    if (context is ViewComponentManager.FragmentContextWrapper) {
                        val baseContext = context.baseContext
                        if (baseContext is ViewModelHost) {
                            baseContext.attachViewModel(model)
                        }
                    } else if (context is ViewModelHost) {
                        context.attachViewModel(model)
                    }
                }
                // If no branch matched, the model is returned without being attached anywhere.
                model
            },
        ) {
            val state = viewModel.uiState.collectAsState()
            // Keyed on isVisible, the effect runs on first composition and again on each
            // visibility change, so the view model always hears the current value.
            LaunchedEffect(isVisible) {
                viewModel.onVisibilityChanged(isVisible)
            }
            ChannelsContent(
                state.value,
                viewModel::setSelectedChannelIndex,
                navigator,
                viewModel::refresh,
                onItemClick,
                onDismiss,
            )
        }

        @Composable
        @JvmStatic
        fun ContentHost(content: @Composable () -> Unit) {
            content()
        }

        @Composable
        @JvmStatic
        fun MessageScreen(onButtonClick: () -> Unit) {
            Column {
                MessageContent(
                    modifier = Modifier.weight(1f),
                    icon = MessageLambdas.icon,
                    title = stringResource(2131888300),
                    image = MessageLambdas.image,
                )
                AppComponents.PrimaryButton(
                    text = stringResource(2131886317),
                    onClick = onButtonClick,
                )
            }
        }

        @Composable
        @JvmStatic
        fun SelectionHandle(
            offsetProvider: p0.i,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: DpSize = DpSize.Unspecified,
            modifier: Modifier,
        ) {
            // A start handle sits on the left when text runs left-to-right and the handles have
            // not crossed, or right-to-left and they have; an end handle takes the opposite side.
            // For example, an end handle in Ltr text with no crossing gets isLeft false.
            val isLeft = if (isStartHandle) {
                direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                !(direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            // Left handles anchor with their top-right corner and right handles with their
            // top-left corner.
            val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
            val semanticsModifier = modifier.semantics(mergeDescendants = false) {
                selectionHandleSemantics(offsetProvider, isStartHandle, isLeft)
            }
            val viewConfiguration = LocalViewConfiguration.current
            HandlePopup(offsetProvider, alignment) {
                SelectionHandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
            }
        }

        @Composable
        @JvmStatic
        fun DefaultSelectionHandle(modifier: Modifier, iconVisible: () -> Boolean, isLeft: Boolean) {
            // The handle has the fixed HandleWidth by HandleHeight size, and drawSelectionHandle
            // draws it, receiving iconVisible as a lambda so it can query visibility at draw time.
            Spacer(
                modifier
                    .size(HandleWidth, HandleHeight)
                    .composed { drawSelectionHandle(iconVisible, isLeft) }
            )
        }

        @Composable
        @JvmStatic
        fun StopDetails(
            stop: LocationStop?,
            tab: StopTab?,
            highlightedId: String?,
            onTabSelected: (StopTab) -> Unit,
            onRefreshClick: () -> Unit,
            onDepartureClicked: (Any?) -> Unit,
            onScheduleClick: (Any?) -> Unit,
            isLoading: Boolean,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StopTabs(tab = tab, onTabSelected = onTabSelected, onRefreshClick = onRefreshClick)
                Spacer(Modifier.height(10.dp))
                // While loading, the spinner takes the place of both lists, whatever the tab.
                if (isLoading) {
                    LoadingSpinner()
                } else {
                    // A null tab shows only the tab row and the spacer below it.
                    when (tab) {
                        StopTab.SERVICE -> {
                            // A non-empty schedule shows the list; a null stop, a null schedule
                            // and an empty schedule all end in the empty timetable view.
                            if (stop != null && !stop.schedule.isNullOrEmpty()) {
                                ScheduleList(stop.schedule!!, highlightedId, onScheduleClick)
                            } else if (stop?.schedule.isNullOrEmpty()) {
                                EmptyTimetable()
                            }
                        }

                        StopTab.DEPARTURE -> {
                            if (stop != null && !stop.timetable.isNullOrEmpty()) {
                                // Timetable entries are converted by TimetableMapper before
                                // display, and the list scrolls on its own with 12 dp of padding
                                // at the bottom.
                                DepartureList(
                                    Modifier.verticalScroll(rememberScrollState()).padding(bottom = 12.dp),
                                    TimetableMapper.toDepartures(stop.timetable!!),
                                    highlightedId,
                                    onDepartureClicked,
                                )
                            } else if (stop?.timetable.isNullOrEmpty()) {
                                EmptyTimetable()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun SkippableItem(itemProvider: app.dispatch7.B_2, saveableStateHolder: Any, index: Int, key: Any) {
            (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
                itemProvider.Item(index, key)
            }
        }

        @JvmStatic
        fun addPointerInputChange(tracker: VelocityTracker, change: PointerInputChange) {
            // A new down gesture clears both axis sample buffers and the stored time, so velocity
            // never mixes samples from two gestures.
            val changedToDown = change.changedToDown()
            val yTracker = tracker.c as VelocityTracker1D
            val xTracker = tracker.b as VelocityTracker1D
            if (changedToDown) {
                xTracker.d_3.fill(null)
                xTracker.e = 0
                yTracker.d_3.fill(null)
                yTracker.e = 0
                tracker.a = 0L
            }
            val changedToUp = change.changedToUp()
            val uptime = change.b
            // Only non-up changes contribute samples: historical points first, in order, then the
            // current position, each split into its two axes for xTracker and yTracker.
            if (!changedToUp) {
                val historical = change.k ?: emptyList()
                val size = historical.size
                for (i in 0 until size) {
                    val historicalChange = historical[i] as h1.c_2
                    val time = historicalChange.a
                    val position = historicalChange.c
                    xTracker.a(Offset.e(position), time)
                    yTracker.a(Offset.f(position), time)
                }
                val position = change.l
                xTracker.a(Offset.e(position), uptime)
                yTracker.a(Offset.f(position), uptime)
            }
            // a long pause before lifting the pointer resets the collected samples
            if (change.changedToUp() && uptime - tracker.a > 40L) {
                xTracker.d_3.fill(null)
                xTracker.e = 0
                yTracker.d_3.fill(null)
                yTracker.e = 0
                tracker.a = 0L
            }
            // The event time is stored after the checks, so the next call compares against this
            // event.
            tracker.a = uptime
        }

        @JvmStatic
        fun compositeWithAlpha(color: Int, alpha: Int): Int {
            // The color's existing alpha is scaled by alpha/255 in integer arithmetic; for
            // example, 200 with alpha 128 gives 25600/255 = 100.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        @Throws(dg.a_2::class)
        fun toNv21Buffer(image: InputImage): ByteBuffer {
            // The branch is chosen by image.f; unmatched values throw dg.a_2 with code 13.
            when (image.f) {
                -1 -> {
                    val source = image.a
                    Preconditions.checkNotNull(source)
                    // A hardware bitmap is copied to ARGB_8888 first, because getPixels cannot
                    // read hardware bitmaps.
                    val bitmap = if (source.config == Bitmap.Config.HARDWARE) {
                        source.copy(Bitmap.Config.ARGB_8888, source.isMutable)
                    } else {
                        source
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    var uvIndex = width * height
                    val pixels = IntArray(uvIndex)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    val halfHeight = ceil(height / 2.0).toInt()
                    // The buffer holds a full luma plane plus two bytes per 2×2 block, rounded up.
                    // For example, 3×3 gives 9 + 2·2·2 = 17 bytes.
                    val buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * ceil(width / 2.0).toInt() + uvIndex)
                    var index = 0
                    var yIndex = 0
                    // RGB to YUV, with the chroma of every second pixel of every second row stored as V/U pairs
                    for (row in 0 until height) {
                        for (column in 0 until width) {
                            val pixel = pixels[index]
                            val red = pixel shr 16 and 0xff
                            val green = pixel shr 8 and 0xff
                            val blue = pixel and 0xff
                            // Fixed-point RGB-to-YUV: each channel is weighted by integer
                            // coefficients, rounded by adding 128 and shifting right by 8, then
                            // offset by 128 for chroma or 16 for luma.
                            val u = (blue * 112 + (red * -38 - green * 74) + 128 shr 8) + 128
                            val v = (red * 112 - green * 94 - blue * 18 + 128 shr 8) + 128
                            buffer.put(yIndex, min(255, (blue * 25 + (green * 129 + red * 66) + 128 shr 8) + 16).toByte())
                            yIndex++
                            if (row % 2 == 0 && index % 2 == 0) {
                                buffer.put(uvIndex, min(255, v).toByte())
                                buffer.put(uvIndex + 1, min(255, u).toByte())
                                uvIndex += 2
                            }
                            index++
                        }
                    }
                    return buffer
                }

                17 -> {
                    // This format is already in the needed layout, so its buffer is returned
                    // as-is, without a copy.
                    val buffer = image.b
                    Preconditions.checkNotNull(buffer)
                    return buffer
                }

                35 -> {
                    Preconditions.checkNotNull(null)
                    throw NullPointerException()
                }

                842094169 -> {
                    val buffer = image.b
                    Preconditions.checkNotNull(buffer)
                    // This buffer format is rearranged by yv12ToNv21 into a new direct buffer.
                    return yv12ToNv21(buffer, false)
                }

                else -> throw dg.a_2("Unsupported image format", 13)
            }
        }

        @JvmStatic
        fun createIntersectionScope(message: String, types: Collection<KotlinType>): wk.n_2 {
            // Each type's scope comes from Y(), and empty scopes are filtered out before counting.
            val scopes = types.map { it.Y() }
            val nonEmptyScopes = ScopeUtilsKt.listOfNonEmptyScopes(scopes)
            // No remaining scopes gives wk.m_2.b, one gives that scope itself, and two or more are
            // combined by wk.a_2 under the message.
            val scope = when (nonEmptyScopes.a) {
                0 -> wk.m_2.b
                1 -> nonEmptyScopes.get(0) as wk.n_2
                else -> wk.a_2(message, nonEmptyScopes.toArray(arrayOf<wk.n_2>()))
            }
            // Only a combined scope of two or more is wrapped in wk.j_2; zero or one scope is
            // returned unwrapped.
            if (nonEmptyScopes.a <= 1) {
                return scope
            }
            return wk.j_2(scope)
        }

        @JvmStatic
        fun createHandleImage(scope: CacheDrawScope, radius: Float): ImageBitmap {
            // The edge is twice the rounded-up radius; for example, radius 5.3 gives ceil 6 and an
            // edge of 12.
            val edge = ceil(radius).toInt() * 2
            var imageBitmap = db.c_2.d_3
            var canvas = db.c_2.e
            var drawScope = db.c_2.f
            // The cached bitmap and canvas are reused unless one is missing or the bitmap is
            // smaller than the edge. A larger cached bitmap is kept, so the returned image can be
            // bigger than 2·radius.
            if (imageBitmap == null || canvas == null || edge > imageBitmap.a.width || edge > imageBitmap.a.height) {
                imageBitmap = ImageBitmap(edge, edge, 1)
                db.c_2.d_3 = imageBitmap
                canvas = Canvas(imageBitmap)
                db.c_2.e = canvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                db.c_2.f = drawScope
            }
            val layoutDirection = scope.a.layoutDirection
            val bitmap = imageBitmap.a
            val size = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
            // The draw scope's density, layout direction, canvas and size are saved, replaced for
            // this drawing and restored at the end, because the same CanvasDrawScope is shared
            // between calls.
            val params = drawScope.a
            val previousDensity = params.a
            val previousLayoutDirection = params.b
            val previousCanvas = params.c
            val previousSize = params.d
            params.a = scope
            params.b = layoutDirection
            params.c = canvas
            params.d = size
            canvas.l()
            DrawScope.B(drawScope, androidx.compose.ui.graphics.Color.b, 0L, drawScope.b(), 0.0f, null, 58)
            // First the whole bitmap area is cleared, then a radius-sized square at the top-left
            // corner and a full circle centered at (radius, radius) are drawn in one color, giving
            // a circle with one square corner.
            DrawScope.B(drawScope, androidx.compose.ui.graphics.Color(4278190080L), 0L, Size(radius, radius), 0.0f, null, 120)
            DrawScope.f(drawScope, androidx.compose.ui.graphics.Color(4278190080L), radius, Offset(radius, radius), null, 120)
            canvas.t()
            params.a = previousDensity
            params.b = previousLayoutDirection
            params.c = previousCanvas
            params.d = previousSize
            return imageBitmap
        }

        @JvmStatic
        fun dot(a: FloatArray, b: FloatArray): Float {
            // The length comes from a alone, so b must be at least as long as a.
            val length = a.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += a[i] * b[i]
            }
            return sum
        }

        @JvmStatic
        fun findTarget(
            options: SentryAndroidOptions,
            view: View,
            x: Float,
            y: Float,
            targetType: io.sentry.internal.gestures.b_2
        ): io.sentry.internal.gestures.c_2? {
            // Breadth-first search: children are queued after their parent, so shallower views are
            // checked first.
            val queue = LinkedList<View>()
            queue.add(view)
            var target: io.sentry.internal.gestures.c_2? = null
            while (queue.size > 0) {
                val current = Checks.requireNonNull(queue.poll(), "view is required")
                if (current is ViewGroup) {
                    for (i in 0 until current.childCount) {
                        queue.add(current.getChildAt(i))
                    }
                }
                // Every configured locator is asked about each view, and the first non-null answer
                // decides for that locator.
                for (locator in options.gestureTargetLocators) {
                    val element = locator.a(current, x, y, targetType)
                    if (element != null) {
                        // clickable targets keep searching for the innermost match
                        if (targetType == io.sentry.internal.gestures.b_2.CLICKABLE) {
                            target = element
                            continue
                        }
                        return element
                    }
                }
            }
            // Null when no locator matched any view in the tree.
            return target
        }

        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
            // Starts at the view itself and climbs parents while they are Views; the nearest
            // tagged owner wins, and null means none was found up to the root.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(2131297506) as? SavedStateRegistryOwner }
                .firstOrNull()
        }

        @JvmStatic
        fun resolveColor(attr: Int, view: View): Int {
            val context = view.context
            // resolveOrThrow receives the view's class name along with the attribute and context.
            val value = AttributeResolver.resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            // A resource-backed attribute is resolved through ContextCompat.getColor; otherwise,
            // the raw data field is taken as the color.
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = AttributeResolver.resolve(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
            } else {
                null
            }
            // An attribute that does not resolve yields the default color instead of throwing.
            return color ?: defaultColor
        }
    }
}
