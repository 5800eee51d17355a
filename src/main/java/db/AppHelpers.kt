/*
 * Static helpers in three groups: length-prefixed field readers over a Parcel, Compose screens
 * that mostly lay out and forward callbacks, and resource, bitmap and emoji-font lookups. The
 * parcel readers share one pattern: decode a size from the field's header int, check or use that
 * size, read the value, then often jump the data position to the field's end so that leftover
 * bytes never shift the next field. readObjectHeader returns an object's end offset, each field is
 * read with the header int the caller read, and validateParcelEnd compares the final position with
 * that end. The resource and bitmap helpers dereference appContext and resources with !!, so those
 * fields must be assigned before any of them run. The composables take their state and callbacks
 * as parameters and pass them down unchanged.
 */
package db

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.ProgressBar
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import booking.BookingUiState
import booking.BookingViewModel
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.quavatra.android.fluidhub.data.model.LockOperationType
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.SearchTabAppBar
import com.quavatra.biz.api.msc.model.StopTime
import com.quavatra.biz.api.msc.model.TermsAndConditionsEntry
import com.quavatra.biz.api.msc.model.TermsAndConditionsEntryType
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.q_2
import dagger.hilt.android.internal.managers.ViewComponentManager
import info.InfoViewModel
import io.sentry.SentryLevel
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections

/**
 * Subclasses supply the two fraction members below; no companion member calls them, so the static
 * helpers need no instance.
 */
abstract class AppHelpers {

    abstract fun computeFraction(value: Any?): Float

    abstract fun setFraction(target: Any?, fraction: Float)

    companion object {
        // Must be set before getResourceId, fallbackBitmap or loadDrawableBitmap runs, since each
        // dereferences it with !! and would throw NullPointerException while it is still null.
        @JvmField
        var appContext: Context? = null

        // Shared Resources used with !! by the string, identifier and bitmap helpers; like
        // appContext it has to be assigned first.
        @JvmField
        var resources: Resources? = null

        @JvmField
        var PreferenceStore: k5.a_2? = null

        @JvmField
        var listenerHolder: ImageBitmap? = null

        @JvmField
        var viewState: androidx.compose.ui.graphics.Canvas? = null

        @JvmField
        var keyboardState: CanvasDrawScope? = null

        @JvmField
        var animationHolder: ImageVector? = null

        // Call after reading every field of an object, passing the end offset that
        // readObjectHeader returned; for example an end of 116 with the position at 112 means
        // fields were skipped or misread and it throws, and a position past 116 means a reader ran
        // into the next object.
        @JvmStatic
        fun validateParcelEnd(expectedEnd: Int, parcel: Parcel) {
            val parcelEnd = parcel.dataPosition()
            if (parcelEnd != expectedEnd) {
                throw se.b_2("Overread allowed size end=$expectedEnd", parcel)
            }
        }

        // Returns defaultIndex when element is null or provider.c() is 0. Otherwise it first
        // compares element with provider.a(defaultIndex), as long as defaultIndex is below
        // provider.c(), and returns the hint on a match without calling provider.b. Only then does
        // it use provider.b(element), and a result of -1 falls back to defaultIndex, so the caller
        // always gets an index.
        @JvmStatic
        fun indexOfHinted(
            defaultIndex: Int,
            provider: app.dispatch7.B_2,
            element: Any?
        ): Int {
            if (element == null || provider.c() == 0) {
                return defaultIndex
            }

            // The bound check keeps a stale hint from being passed to provider.a; a hint equal to
            // or above provider.c() goes straight to provider.b.
            if (defaultIndex < provider.c()) {
                if (element == provider.a(defaultIndex)) {
                    return defaultIndex
                }
            }
            val i: Int = provider.b(element)
            if (i != -1) {
                return i
            }
            return defaultIndex
        }

        // The varargs are spread into Resources.getString, so they fill the format placeholders of
        // the resource in order.
        @JvmStatic
        fun getFormattedString(stringResId: Int, vararg args: Any?): String {
            return resources!!.getString(stringResId, *args)
        }

        // Returns null for a null argument, otherwise a class name for display.
        @JvmStatic
        fun getClassName(`object`: Any?): String? {
            if (`object` == null) {
                return null
            }
            // canonicalName is null for anonymous and local classes, so those fall back to the
            // simple name, which is empty for anonymous classes.
            val canonicalName: String? = `object`.javaClass.canonicalName
            if (canonicalName != null) {
                return canonicalName
            }
            return `object`.javaClass.simpleName
        }

        // Looks the name up in this app's own package; Resources.getIdentifier returns 0 when no
        // resource of that name and type exists, so callers must treat 0 as not found.
        @JvmStatic
        fun getResourceId(resourceName: String, resourceType: String?): Int {
            return resources!!.getIdentifier(
                resourceName, resourceType,
                appContext!!.packageName
            )
        }

        // Only two modes are handled: nh.f_2.a returns userData.e() as it is, nh.e_2.a returns its
        // negation, and any other mode throws Bg.b_2 rather than returning a default.
        @JvmStatic
        fun evaluateCondition(conditionMode: nh.g_2, userData: rh.e_2): Boolean {
            if (conditionMode == nh.f_2.a) {
                return userData.e()
            } else if (conditionMode == nh.e_2.a) {
                return !userData.e()
            }
            throw Bg.b_2(false)
        }

        // Returns null instead of a typeface whenever no change applies: below Android 12 (API
        // 31), when fontWeightAdjustment is Int.MAX_VALUE (the undefined marker), when it is 0, or
        // when src is null. A null result therefore means "keep src", not failure.
        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration, src: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Int.MAX_VALUE || configuration.fontWeightAdjustment == 0 || src == null) {
                return null
            } else {
                // The sum is passed to q_2.r with bounds 1 and 1000; for example an adjustment of
                // 300 on a weight-400 face gives 700, and the face keeps its italic flag.
                val newWeight: Int = q_2.r(
                    configuration.fontWeightAdjustment + src.weight,
                    1,
                    1000
                )
                return Typeface.create(src, newWeight, src.isItalic)
            }
        }

        // The builder gets two defaults before the caller's lambda runs, so the lambda can
        // override them; after it returns, fields a through i are copied positionally into eh.c_2,
        // so any change to the constructor's parameter order must be mirrored here.
        @JvmStatic
        fun buildConfig(optionsBuilder: (eh.b_2) -> Unit): eh.c_2 {
            val builder: eh.b_2 = eh.b_2()
            // NaN, not 0, is the starting value for a, so a later reader can tell that the lambda
            // never set it.
            builder.a = Float.NaN
            builder.i = true
            optionsBuilder.invoke(builder)
            return eh.c_2(
                builder.a,
                builder.b,
                builder.c,
                builder.d,
                builder.e,
                builder.f,
                builder.g,
                builder.h,
                builder.i
            )
        }

        // When source.g is non-null it is passed with the cache and source.j to Ll.d_2.L, and a
        // non-null Bitmap from that call wins; a null id or a null result both fall through to the
        // bundled fallback image.
        @JvmStatic
        suspend fun loadBitmapForSource(source: P4.c_2, cache: J4.e_2): Bitmap {
            val sourceId: String? = source.g
            if (sourceId != null) {
                val result = Ll.d_2.L(
                    cache,
                    null,
                    source.j,
                    sourceId,
                    null
                ) as Bitmap?
                if (result != null) {
                    return result
                }
            }
            return fallbackBitmap(source)
        }

        // Picks a bundled image by the concrete subtype of source; a subtype other than the three
        // listed throws Bg.b_2.
        private fun fallbackBitmap(source: P4.c_2): Bitmap {
            if (source is P4.b_2) {
                val drawableId = 2131165896
                val drawable = d.o_2.B(appContext!!, drawableId)!!
                // The drawable is rasterised at its intrinsic size: an ARGB_8888 bitmap of that
                // size, bounds set to the whole canvas, then drawn.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } else if (source is P4.d_2) {
                // If decoding throws, a 1x1 transparent bitmap is returned, so this branch never
                // propagates an exception to the caller.
                return try {
                    BitmapFactory.decodeResource(
                        resources!!,
                        2131165994
                    )!!
                } catch (e: Exception) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
            } else if (source is P4.a_2) {
                val drawableId = 2131165894
                val drawable = d.o_2.B(appContext!!, drawableId)!!
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } else {
                throw Bg.b_2(false)
            }
        }

        // Fixed-size readers require the header's size to be exactly the width of the value read
        // (4 for int, boolean, byte and float, 8 for long and double) and throw otherwise; the
        // value is then read in place.
        @JvmStatic
        fun readBoolean(varHeader: Int, parcel: Parcel): Boolean {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 4)
            return parcel.readInt() != 0
        }

        // The Object variants treat size 0 as a null field and return null before any size check;
        // any other size must still match the width.
        @JvmStatic
        fun readBooleanObject(varHeader: Int, parcel: Parcel): Boolean? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 4)
            return parcel.readInt() != 0
        }

        // The full int is read and truncated to its low 8 bits, so a stored 0x1FF comes back as
        // -1.
        @JvmStatic
        fun readByte(varHeader: Int, parcel: Parcel): Byte {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 4)
            return parcel.readInt().toByte()
        }

        @JvmStatic
        fun readDouble(varHeader: Int, parcel: Parcel): Double {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 8)
            return parcel.readDouble()
        }

        @JvmStatic
        fun readDoubleObject(varHeader: Int, parcel: Parcel): Double? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 8)
            return parcel.readDouble()
        }

        @JvmStatic
        fun readFloat(varHeader: Int, parcel: Parcel): Float {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun readFloatObject(varHeader: Int, parcel: Parcel): Float? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 4)
            return parcel.readFloat()
        }

        // Variable-length readers record the start after the header, read the value, then set the
        // position to start + size, so the next field begins where the header said even if the
        // value used fewer bytes than its slot.
        @JvmStatic
        fun readBinder(varHeader: Int, parcel: Parcel): IBinder? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder: IBinder? = parcel.readStrongBinder()
            // Without this jump any padding inside the field would be read as the start of the
            // next field.
            parcel.setDataPosition(start + size)
            return binder
        }

        @JvmStatic
        fun readInt(varHeader: Int, parcel: Parcel): Int {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readIntegerObject(varHeader: Int, parcel: Parcel): Int? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(varHeader: Int, parcel: Parcel): Long {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            checkSize(parcel, size, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun readLongObject(varHeader: Int, parcel: Parcel): Long? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 8)
            return parcel.readLong()
        }

        // The size sits in the header's upper 16 bits unless they are all set,
        // in which case the size follows as a separate int.
        @JvmStatic
        fun readSizeFromHeader(header: Int, parcel: Parcel): Int {
            // For example header 0x00040002 gives size 4 with no extra read, while 0xFFFF0002
            // makes the size the next int in the parcel, which is how sizes of 0xFFFF and above
            // are written.
            if (header and -0x10000 != -0x10000) {
                return header shr 16 and 0xFFFF
            }
            return parcel.readInt()
        }

        // Builds a refresh state once per coroutine scope and refreshes its settings on every
        // successful composition; the trigger distance must be positive or require throws
        // IllegalArgumentException.
        @Composable
        @JvmStatic
        fun rememberRefreshState(
            refreshing: Boolean,
            onRefresh: () -> Unit
        ): w0.k_2 {
            val refreshThreshold: Dp = w0.a_2.a
            val refreshingOffset: Dp = w0.a_2.b
            // The check runs on every composition, before any state is created.
            require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }
            val refreshScope = rememberCoroutineScope()
            // rememberUpdatedState lets the remembered state call the newest onRefresh lambda
            // without being recreated when the caller passes a new lambda.
            val onRefreshState = rememberUpdatedState(onRefresh)
            var thresholdPx = 0f
            var refreshingOffsetPx = 0f
            with(LocalDensity.current) {
                thresholdPx = refreshThreshold.toPx()
                refreshingOffsetPx = refreshingOffset.toPx()
            }
            // Keyed on the scope only, so the state survives recomposition; density changes reach
            // it through the SideEffect below, not through a new instance.
            val state = remember(refreshScope) {
                w0.k_2(refreshScope, onRefreshState, refreshingOffsetPx, thresholdPx)
            }
            // SideEffect runs after each composition that commits, pushing the current refreshing
            // flag and the pixel values, so a parent changing refreshing is seen here.
            SideEffect {
                state.setRefreshing(refreshing)
                state.setThreshold(thresholdPx)
                state.setRefreshingOffset(refreshingOffsetPx)
            }
            return state
        }

        // Moves past a field without decoding it, consuming the extra size int when the header
        // asks for one; used for unknown fields so the next header lines up.
        @JvmStatic
        fun skipField(header: Int, parcel: Parcel) {
            val size: Int = readSizeFromHeader(header, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        @Composable
        @JvmStatic
        fun ShowPlaceholder(
            modifier: Modifier
        ) {
            y.c_2.k(
                modifier, stringResource(2131887081),
                null, 5
            )
        }

        @JvmStatic
        fun getStringResource(resId: Int): String {
            return resources!!.getString(resId)
        }

        // Forwards the UI state unchanged and binds view-model methods as the callbacks; the order
        // of arguments must match ScreenLayout's parameter list exactly, since several callbacks
        // share the same function type.
        @Composable
        @JvmStatic
        fun BookingSection(
            state: BookingUiState,
            viewModel: BookingViewModel,
            monitoringEnabled: Boolean,
            onCancelClick: () -> Unit,
            onStopItemClicked: (String) -> Unit,
            onNavigateToTrip: () -> Unit
        ) {
            ScreenLayout(
                state,
                monitoringEnabled,
                viewModel::onAdditionalDataToggle,
                onCancelClick,
                onStopItemClicked,
                viewModel::onBookingStateToggle,
                viewModel::showContactSheet,
                onNavigateToTrip,
                viewModel::launchImageGallery,
                viewModel::onTripPlannerClicked,
                viewModel::expandLockCard,
                viewModel::launchLockOperation,
                viewModel::navigateToCalroRen
            )
        }

        // The int named size is the whole header: its low 16 bits must equal the fixed marker
        // 0x4F45, and its size part gives the length of the object body. The returned value is the
        // absolute end offset that validateParcelEnd expects later.
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val size: Int = parcel.readInt()
            val start: Int = readSizeFromHeader(size, parcel)
            val parcelPosition: Int = parcel.dataPosition()
            // The size is decoded before this check, so a following size int is consumed even for
            // a header that is then rejected; the exception ends the read either way.
            if (size.toChar() != '\u4f45') {
                val parcelCharHex: String = Integer.toHexString(size)
                throw se.b_2(
                    "Expected object header. Got 0x" + parcelCharHex, parcel
                )
            }
            // For example a size of 16 with the position at 100 gives an end of 116, which must
            // not exceed dataSize(). A huge size can overflow to a negative sum, which the end <
            // start test rejects.
            val valueToWrite: Int = start + parcelPosition
            if (valueToWrite < parcelPosition || valueToWrite > parcel.dataSize()) {
                throw se.b_2(
                    "Size read is invalid start=" + parcelPosition + " end=" +
                            valueToWrite, parcel
                )
            }
            return valueToWrite
        }

        // Shows one branch at a time inside a full-size, horizontally centred column; every
        // callback is passed through to v8.g_2.b in the same order it arrives.
        @Composable
        @JvmStatic
        fun ScreenLayout(
            uiState: BookingUiState,
            monitoringEnabled: Boolean,
            onAdditionalDataToggle: () -> Unit,
            onCancelClicked: () -> Unit,
            onStopItemClicked: (String) -> Unit,
            onBookingStateToggle: () -> Unit,
            onContactClicked: () -> Unit,
            onNavigateToTrip: () -> Unit,
            onImageClicked: (List<String>, Int) -> Unit,
            onTripPlannerClicked: () -> Unit,
            onExpandLockCard: (String) -> Unit,
            onLockOperationClicked: (LockOperationType, String, String) -> Unit,
            onNavigateToCalroRen: () -> Unit
        ) {
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While loading, d3.f_2.b() is shown and none of the callbacks are wired to any
                // content.
                if (uiState.isLoading) {
                    d3.f_2.b()
                } else {
                    v8.g_2.b(
                        uiState,
                        monitoringEnabled,
                        onAdditionalDataToggle,
                        onCancelClicked,
                        onStopItemClicked,
                        onBookingStateToggle,
                        onContactClicked,
                        onNavigateToTrip,
                        onImageClicked,
                        onTripPlannerClicked,
                        onExpandLockCard,
                        onLockOperationClicked,
                        onNavigateToCalroRen
                    )
                }
            }
        }

        // Returns key + 1 for keys 0 through 5 and 1 for anything else; for example key 2 gives 3,
        // while key 9 or -1 gives 1 because no listed value minus one matches.
        @JvmStatic
        fun findMatchingValue(key: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == key) {
                    return value
                }
            }
            return 1
        }

        // Lays out an image, two centred messages and a retry button; onRetry is the only callback
        // and runs on the button press.
        @Composable
        @JvmStatic
        fun ImageWithMessage(imageBytes: ByteArray, errorMessage: String, onRetry: () -> Unit) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(H0_2.a.current.i(), RectangleShape)
                    .padding(horizontal = 16.dp)
            ) {
                // The spacer and the content column split the height 1 to 8, so the content starts
                // one ninth of the way down.
                Spacer(Modifier.weight(1.0f))
                Column(
                    Modifier.weight(8.0f).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ca.b_2.d(0.0f, d.c_2.N(imageBytes), 0.0f, null)
                    Spacer(Modifier.height(24.dp))
                    Text(
                        stringResource(2131886845, errorMessage),
                        color = H0_2.a.current.e(),
                        textAlign = TextAlign.Center,
                        style = w4.b.current.f
                    )
                    Spacer(Modifier.height(12.dp))
                    val hint: String = stringResource(2131886844)
                    Text(
                        hint,
                        color = H0_2.a.current.e(),
                        textAlign = TextAlign.Center,
                        style = Ll.l_2.R(w4.b.current.i)
                    )
                    Spacer(Modifier.height(24.dp))
                    // The same colour resource is used for the border and the content, so both
                    // change together.
                    OutlinedButton(
                        onClick = onRetry,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, colorResource(2131034353)),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(2131034353))
                    ) {
                        RetryButtonContent()
                    }
                }
            }
        }

        // Utility function for parcel field validation
        @JvmStatic
        fun checkSize(parcel: Parcel, actualSize: Int, expectedSize: Int) {
            // For example a 4-byte reader given size 8 throws "Expected size 4 got 8 (0x8)"; the
            // hex copy helps when the size came from a corrupted header.
            if (actualSize != expectedSize) {
                val hexStringSize = Integer.toHexString(actualSize)
                throw se.b_2(
                    "Expected size " + expectedSize + " got " + actualSize + " (0x" +
                            hexStringSize + ")", parcel
                )
            }
        }

        // Composes a heading and a card whose body text joins one label per entry into a sentence,
        // plus a link list built from the same labels so each link text matches a piece of that
        // sentence; a null entry list is treated as empty.
        @Composable
        @JvmStatic
        fun TermsAndConditionsSection(
            requestTermsAndConditions: Boolean,
            requestPrivacyPolicy: Boolean,
            requestEntryContent: mc.c_2,
            termsAndConditionsEntries: List<TermsAndConditionsEntry>?,
            isLoading: Boolean
        ) {
            Text(
                stringResource(2131886473),
                style = w4.b.current.f
            )
            Spacer(Modifier.height(12.dp))
            // Null becomes an empty list, which leaves the builder empty and the sentence
            // formatted with an empty argument.
            val entries: List<TermsAndConditionsEntry> = (termsAndConditionsEntries
                ?: emptyList())
            val sb: StringBuilder = StringBuilder()
            entries.forEachIndexed { index, entry ->
                sb.append(
                    stringResource(
                        typeLabel(entry.type),
                        entry.service
                    )
                )
                // With entries A, B, C the result is A, the list separator, B, then the separator
                // resource wrapped in spaces, then C. A single entry gets no separator at all,
                // because lastIndex - 1 is -1 and index 0 is the last index.
                if (entries.lastIndex - 1 == index) {
                    sb.append(" " + stringResource(2131888123) + " ")
                } else if (entries.lastIndex != index) {
                    sb.append(stringResource(2131888124) + " ")
                }
            }
            val finalTermsAndConditionsText: String = stringResource(
                2131888125,
                sb.toString()
            )
            // Link labels go through the same typeLabel lookup as the sentence, so changing one
            // string changes both in step.
            val linkList: List<A4.g_2> = (termsAndConditionsEntries
                ?: emptyList()).map { entry ->
                val linkText: String = stringResource(
                    typeLabel(entry.type),
                    entry.service
                )
                A4.g_2(
                    linkText,
                    entry.uri
                )
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                TermsAndConditionsContent(
                    requestPrivacyPolicy, isLoading,
                    requestTermsAndConditions, requestEntryContent,
                    finalTermsAndConditionsText, linkList
                )
            }
        }

        // Maps each of the three handled types to its label string resource; any other type throws
        // Bg.b_2 instead of showing a default label.
        private fun typeLabel(type: TermsAndConditionsEntryType): Int {
            return when (type) {
                TermsAndConditionsEntryType.TERMS_AND_CONDITIONS -> {
                    2131888127
                }

                TermsAndConditionsEntryType.PRIVACY_POLICY -> {
                    2131888126
                }

                TermsAndConditionsEntryType.TERMS_OF_SERVICE -> {
                    2131888128
                }

                else -> throw Bg.b_2(false)
            }
        }

        // Like checkSize, but it decodes the size from the header itself, so it also consumes the
        // extra size int when the header's upper bits are all set.
        @JvmStatic
        fun checkFieldSize(parcel: Parcel, header: Int, expected: Int) {
            val size: Int = readSizeFromHeader(header, parcel)
            if (size != expected) {
                val hexStringSize = Integer.toHexString(size)
                throw se.b_2(
                    "Expected size " + expected + " got " + size + " (0x" +
                            hexStringSize + ")", parcel
                )
            }
        }

        // Shows one right-aligned line: the literal "Now" when P5.a_2.d() returns true, otherwise
        // the time formatted by A_2.y.
        @Composable
        @JvmStatic
        fun StopTimeText(modifier: Modifier, time: StopTime) {
            val dateToDisplay = if (P5.a_2.d()) "Now" else A_2.y(
                time,
                false,
                false,
                7
            )
            // The colour drops to 30% alpha when c5.a_2.b(time) returns true and stays fully
            // opaque otherwise.
            Text(
                dateToDisplay,
                modifier,
                color = colorResource(2131034241).copy(alpha = if (c5.a_2.b(time)) 0.3f else 1.0f),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = Ll.l_2.D(w4.b.current.j)
            )
        }

        // The scaffold's inner padding is passed to the list so the first rows are not drawn under
        // the top bar.
        @Composable
        @JvmStatic
        fun LicensesScreen(
            licenses: State<List<ThirdPartyProject>>,
            onProjectClick: (ThirdPartyProject) -> Unit,
            onNavigateBack: () -> Unit
        ) {
            Scaffold(
                topBar = { LicensesTopBar(onNavigateBack) }
            ) { padding ->
                LicenseList(Modifier.padding(padding), licenses, onProjectClick)
            }
        }

        // An image and a centred heading in a scrollable column, pushed down by a spacer that
        // takes a quarter of the weighted space.
        @Composable
        @JvmStatic
        fun HeaderSection() {
            Column(
                Modifier.fillMaxSize().padding(dimensionResource(2131099755)).verticalScroll(
                    rememberScrollState()
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.weight(1.0f))
                Column(Modifier.weight(3.0f)) {
                    D5.w0_2.w(
                        Modifier.fillMaxWidth(), null, null, 2131165699, null, null, ContentScale.b,
                        null, null, 0.0f, null, null
                    )
                    val headerText: String = stringResource(2131886956)
                    Text(
                        headerText,
                        Modifier.fillMaxWidth().padding(top = 24.dp),
                        textAlign = TextAlign.Center,
                        style = w4.b.current.f
                    )
                }
            }
        }

        // The default view model is created through Hilt and handed to whichever supported host
        // owns the view-model store; passing a view model explicitly skips that whole block.
        @Composable
        @JvmStatic
        fun ViewModelScreen(
            modifier: Modifier,
            showBackButton: Boolean = false,
            configuredBaseUrl: String,
            onBaseUrlSelected: (String) -> Unit,
            onOpenLink: (String) -> Unit,
            onNavigateBack: () -> Unit,
            deepLink: String? = null,
            viewModel: InfoViewModel = run {
                val storeOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val model = hiltViewModel<InfoViewModel>()
                // Hands the view model to whichever host owns the store
                when (storeOwner) {
                    is o5.e_2 -> storeOwner.z(model)
                    is q5.d_2 -> storeOwner.n(model)
                    is q5.b_2 -> storeOwner.s(model)
                    is NavBackStackEntry -> {
                        // For this owner type the host is found through the context, and a ViewComponentManager.FragmentContextWrapper
                        // wrapper is unwrapped only one level. If nothing matches, the model is
                        // still returned but handed to no host.
                        val context = LocalContext.current
                        if (context is ViewComponentManager.FragmentContextWrapper) {
                            val baseContext = context.baseContext
                            if (baseContext is o5.e_2) {
                                baseContext.z(model)
                            }
                        } else if (context is o5.e_2) {
                            context.z(model)
                        }
                    }
                }
                model
            },
            onClose: () -> Unit
        ) {
            val navController = rememberNavController()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on deepLink, so each new link cancels the previous handler and runs again; the
            // same link across recompositions is handled once.
            LaunchedEffect(deepLink) {
                viewModel.handleDeepLink(deepLink)
            }
            // A constant key starts navigation observation once per entry into composition, with
            // the lifecycle owner and controller captured at that moment.
            LaunchedEffect(true) {
                viewModel.observeNavigation(lifecycleOwner, navController)
            }
            // The graph starts at the "info" route and switches screens with no animations.
            NavHost(
                navController,
                "info",
                modifier,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }
            ) {
                infoGraph(
                    showBackButton, onOpenLink, navController, onNavigateBack,
                    configuredBaseUrl, onBaseUrlSelected, deepLink, onClose
                )
            }
        }

        // The row is clickable across its full width, including the end padding, because clickable
        // comes before padding in the modifier chain.
        @Composable
        @JvmStatic
        fun ProjectItem(
            project: ThirdPartyProject,
            onClick: () -> Unit
        ) {
            Row(
                androidx.compose.foundation.layout.d_2.t(Modifier.fillMaxWidth())
                    .clickable(onClick = onClick)
                    .padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val projectName: String = project.project
                // weight(1f) lets the name take all remaining width, which pushes the trailing
                // D5.w0_2.k() element to the end of the row.
                Text(
                    projectName,
                    Modifier.padding(12.dp).weight(1.0f),
                    color = H0_2.a.current.e(),
                    fontSize = 16.sp,
                    style = w4.b.current.j
                )
                D5.w0_2.k()
            }
        }

        // Reading licenses.value during composition subscribes this list to the state, so a new
        // list recomposes the rows.
        @Composable
        @JvmStatic
        fun LicenseList(
            modifier: Modifier,
            licenses: State<List<ThirdPartyProject>>,
            onProjectClick: (ThirdPartyProject) -> Unit
        ) {
            // The size is captured from the same snapshot as the list, so the index lookups inside
            // items stay within bounds.
            val list: List<ThirdPartyProject> = licenses.value
            val listSize: Int = list.size
            LazyColumn(modifier) {
                items(listSize) { index ->
                    val project = list[index]
                    ProjectItem(project) { onProjectClick(project) }
                }
            }
        }

        // Requires the binding's l0 view to be present and throws NullPointerException otherwise;
        // visible selects E_2.U, hidden selects E_2.C, both with false.
        @JvmStatic
        fun setProgressVisible(view: SearchTabAppBar, visible: Boolean) {
            val binding = view.binding
            val progress: ProgressBar = binding.l0!!
            if (visible) {
                app.repository.E_2.U(progress, false)
            } else {
                app.repository.E_2.C(progress, false)
            }
        }

        // Returns null when d.o_2.B finds no drawable for the id, otherwise the drawable
        // rasterised at its intrinsic size into an ARGB_8888 bitmap.
        @JvmStatic
        fun loadDrawableBitmap(resourceId: Int): Bitmap? {
            val drawable: Drawable? = d.o_2.B(appContext!!, resourceId)
            if (drawable == null) {
                return null
            }
            val bitmap: Bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas: Canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        // Appends the short class name, an opening brace and the identity hash in hex; for example
        // "Foo{1b6d3586". The identity hash ignores any hashCode override, so two equal objects
        // still print different values.
        @JvmStatic
        fun appendObjectDescription(`object`: Any?, builder: StringBuilder) {
            if (`object` == null) {
                builder.append("null")
            } else {
                var simpleName: String = `object`.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the binary name is cut after its
                // last dot; for example "com.x.Foo$1" becomes "Foo$1".
                if (simpleName.isEmpty()) {
                    simpleName = `object`.javaClass.getName()
                    val separator: Int = simpleName.lastIndexOf('.')
                    if (separator > 0) {
                        simpleName = simpleName.substring(separator + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(`object`)))
            }
        }

        // Both colour defaults come from H0_2.a.current at the call site, so omitting them follows
        // the current theme.
        @Composable
        @JvmStatic
        fun rememberCardColors(
            containerColor: Color = H0_2.a.current.h(),
            contentColor: Color = H0_2.a.current.e().copy(alpha = 0.6f)
        ): q0.f1_2 {
            val onSurface: Color = H0_2.a.current.e()
            val localContentColor: Color = Q0_2.a.current
            if (H0_2.a.current.j()) {
                V0.M_2.v(localContentColor)
            } else {
                V0.M_2.v(localContentColor)
            }
            // The disabled content colour is always the theme's onSurface colour at 38% alpha,
            // whatever contentColor the caller passes.
            val disabledContentColor: Color = onSurface.copy(alpha = 0.38f)
            // A new q0.f1_2 is built only when one of the three colours changes; otherwise the
            // same instance is returned across recompositions.
            return remember(
                containerColor,
                contentColor,
                disabledContentColor
            ) {
                q0.f1_2(
                    containerColor,
                    contentColor,
                    disabledContentColor
                )
            }
        }

        /**
         * Finds the system installed emoji font provider, which is the app present in the system image
         * that has `androidx.content.action.LOAD_EMOJI_FONT` as an intent-filter.
         *
         * @return the font config for the system installed emoji font provider, or null if none was found.
         */
        @JvmStatic
        fun findEmojiFontProvider(context: Context): y2.q_2? {
            val packageManager: PackageManager = context.packageManager
            e_2.A(
                packageManager,
                "Package manager required to locate emoji font provider"
            )

            val fontRequest: FontRequest?

            val queryIntent: Intent = Intent(ACTION_LOAD_EMOJI_FONT)
            // Asks the package manager for content providers that handle the emoji-font action;
            // the result is dereferenced with !! below, so a null list would throw.
            val resolveInfos: MutableList<ResolveInfo?>? =
                packageManager.queryIntentContentProviders(
                    queryIntent, 0
                )

            // Look through all system packages for the installed emoji font package
            var providerInfo: ProviderInfo? = null
            // The first provider whose application carries FLAG_SYSTEM wins, so if several system
            // providers resolve, the order of the query result decides which one is used.
            for (info: ResolveInfo? in resolveInfos!!) {
                val pi: ProviderInfo? = info!!.providerInfo
                if (pi == null) continue

                // Make sure that the emoji font package is, in fact, part of the system
                // image. Otherwise apps may pose as providers without actually being
                // a proper emoji provider.
                val ai: ApplicationInfo? = pi.applicationInfo
                if (ai != null && (ai.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = pi
                    break
                }
            }
            // Reaching this else means no system provider matched, and the function returns null
            // without logging.
            if (providerInfo != null) {
                try {
                    fontRequest = FontRequest(
                        providerInfo.authority,
                        providerInfo.packageName,
                        "emojicompat-emoji-font",
                        getSignature(packageManager, providerInfo.packageName)
                    )
                } catch (e: NameNotFoundException) {
                    // A provider that disappears between the query and the signature lookup is
                    // reported to Sentry and Log.wtf, and the function then returns null instead
                    // of failing.
                    io.sentry.android.core.t_2.a("emoji2.text.DefaultEmojiConfig", SentryLevel.ERROR, null, e)
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    fontRequest = null
                }
            } else {
                fontRequest = null
            }

            // The FontRequest is wrapped first in FontRequestEmojiCompatConfig and then in y2.q_2,
            // and a null request yields null.
            return (fontRequest?.let { FontRequestEmojiCompatConfig(context, it) })
                ?.let { y2.q_2(it) }
        }

        // Intent action that emoji font providers declare in their intent filter.
        private const val ACTION_LOAD_EMOJI_FONT: String = "androidx.content.action.LOAD_EMOJI_FONT"

        // Reads every signing signature of the package as raw bytes; it throws
        // NameNotFoundException when the package is missing, which findEmojiFontProvider catches.
        @Throws(NameNotFoundException::class)
        private fun getSignature(
            packageManager: PackageManager, packageName: String?
        ): MutableList<MutableList<ByteArray?>?>? {
            val packageInfo: PackageInfo? =
                packageManager.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
            val signatureRaw: Array<android.content.pm.Signature?>? =
                packageInfo!!.signatures

            // Convert each signature to its raw bytes
            val signatures: MutableList<ByteArray?> = MutableList(signatureRaw!!.size) {
                signatureRaw[it]!!.toByteArray()
            }

            // The outer list has exactly one entry, so the FontRequest gets one certificate set
            // holding all of the package's signatures.
            return Collections.singletonList<MutableList<ByteArray?>?>(signatures)
        }

        // Returns null for size 0. Otherwise it reads the unscaled value as a big-endian
        // two's-complement byte array and then an int scale; for example bytes 0x04 0xD2 with
        // scale 2 give 12.34.
        @JvmStatic
        fun readBigDecimal(varHeader: Int, parcel: Parcel): BigDecimal? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // The array and the scale must be read in this order because they were written in this
            // order; then the position jumps to the field's end.
            val byteArray: ByteArray? = parcel.createByteArray()
            val scale: Int = parcel.readInt()
            parcel.setDataPosition(start + size)
            return BigDecimal(BigInteger(byteArray), scale)
        }

        // Size 0 means a null field; otherwise the bundle is read and the position set to the
        // declared field end.
        @JvmStatic
        fun readBundle(varHeader: Int, parcel: Parcel): Bundle? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle: Bundle? = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        // A zero-length field returns null, which differs from a present but empty array, since
        // that still occupies a non-zero slot for its length prefix.
        @JvmStatic
        fun readByteArray(varHeader: Int, parcel: Parcel): ByteArray? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val byteArray: ByteArray? = parcel.createByteArray()
            parcel.setDataPosition(start + size)
            return byteArray
        }

        @JvmStatic
        fun readIntArray(varHeader: Int, parcel: Parcel): IntArray? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val intArray: IntArray? = parcel.createIntArray()
            parcel.setDataPosition(start + size)
            return intArray
        }

        // The creator reads from the current position, but its return value does not decide where
        // the next field starts; the declared size alone fixes the resume point.
        @JvmStatic
        fun readParcelable(
            parcel: Parcel,
            varHeader: Int,
            creator: Parcelable.Creator<*>
        ): Parcelable? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val item: Parcelable = creator.createFromParcel(parcel) as Parcelable
            (parcel::setDataPosition)(start + size)
            return item
        }

        // Size 0 yields null without touching the parcel further; any other size reads one string
        // and resumes at start + size.
        @JvmStatic
        fun readString(varHeader: Int, parcel: Parcel): String? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val str: String? = parcel.readString()
            parcel.setDataPosition(start + size)
            return str
        }

        @JvmStatic
        fun readStringArray(varHeader: Int, parcel: Parcel): Array<String>? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val stringArray: Array<String>? = parcel.createStringArray()
            parcel.setDataPosition(start + size)
            return stringArray
        }

        @JvmStatic
        fun readStringArrayList(varHeader: Int, parcel: Parcel): ArrayList<String>? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val stringList: ArrayList<String>? = parcel.createStringArrayList()
            parcel.setDataPosition(start + size)
            return stringList
        }

        // The typed array and list readers pass the creator to the platform's typed readers and
        // then apply the same size-0 null rule and end jump as the other variable-length readers.
        @JvmStatic
        fun <T> readTypedArray(
            parcel: Parcel,
            varHeader: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val array: Array<T>? = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + size)
            return array
        }

        @JvmStatic
        fun <T> readTypedArrayList(
            parcel: Parcel,
            varHeader: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            val size: Int = readSizeFromHeader(varHeader, parcel)
            val start: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list: ArrayList<T>? = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(start + size)
            return list
        }

    }
}
