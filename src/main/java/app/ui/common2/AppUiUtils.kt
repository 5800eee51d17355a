/*
 * Collects helpers in the companion object of an abstract class: value clamping and integer-range
 * builders, date interval stepping and labels, hash and key builders, a once-only Disposable
 * setter, a lazily created main-thread Handler, a byte-string trie encoder, and many Compose UI
 * pieces. buildByteStringOptions sorts and prunes its arguments, then calls the recursive
 * writeTrie. It reads the ints that writeTrie wrote back into the okio Options it returns. The
 * Compose pieces nest: TorreTixScreen places its header and form in ReportLayout, CommentSection
 * wraps CommentField, StationInfo uses BelviTix, and MapClickListenerUpdater goes through
 * MapListenerEffect to MapListenerNode. The mainHandler field is filled lazily by getMainHandler
 * under a lock.
 */
package app.ui.common2

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.annotation.AttrRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import buttons.AddLocationButton
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.LocationProduct
import com.google.maps.android.compose.MapApplier
import comments.CommentPlaceholder
import components.CloseIconButton
import components.ContactRow
import components.roundedClip
import coupons.CouponList
import coupons.couponGridItems
import damage.DamageReportForm
import damage.DamageReportHeader
import damage.DamageTypeSelector
import dates.DateFormatters
import dates.date
import dates.getFormatted
import dates.getMonday
import dates.getMonthName
import app.availability3.AppContext
import design.AppImage
import design.AppTextField
import design.LoadingIndicator
import design.PrimaryButton
import design.RichText
import design.TitleText
import details.DescriptionData
import details.InfoCardData
import details.LocationData
import details.StationData
import details.StationSheetData
import dialogs.ConfirmDialogContent
import forms.FieldState
import geo.toGeoPoint
import html.HtmlText
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins
import journey.LocationFieldContent
import journey.LocationType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import location.SelectedLocation
import maps.MapOptions
import maps.MapPreview
import okio.Buffer
import okio.ByteString
import okio.Options
import preview.isPreviewMode
import providers.ProviderType
import rows.LabeledValue
import sheets.ReportLayout
import slider.IconSliderView
import stations.StationSheetContent
import styles.bold
import styles.emphasized
import app.theme2.AppTheme
import verification.EmailVerificationContent
import widgets.LinkButton
import widgets.LocationRow
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty0

/**
 * Declares one abstract method and no instance state; every helper lives in the companion object,
 * so callers reach them through the class name without a subclass.
 */
abstract class AppUiUtils {

    abstract fun withValue(value: Any?): AppUiUtils

    companion object {
        var mainThread: Thread? = null

        /**
         * Volatile so that the unlocked first read in getMainHandler sees a Handler fully
         * published by another thread; it stays null until getMainHandler first runs.
         */
        @Volatile
        var mainHandler: Handler? = null

        /**
         * Wraps key in double quotes and percent-escapes the three characters that would end or
         * break the quoted value: a double quote becomes %22, carriage return %0D and line feed
         * %0A. Example: the key a"b followed by a newline and c is appended as "a%22b%0Ac". Other
         * characters, including percent and backslash, are appended unchanged, and builder is
         * appended to, never cleared.
         */
        fun appendQuotedKey(key: String, builder: StringBuilder) {
            builder.append('"')
            for (char in key) {
                builder.append(
                    when (char) {
                        '"' -> "%22"
                        '\r' -> "%0D"
                        '\n' -> "%0A"
                        else -> char
                    },
                )
            }
            builder.append('"')
        }

        /**
         * Picks a label by priority: a non-empty product name first, then the name of the
         * product's address when an address exists, otherwise an empty string. A null product also
         * yields an empty string. The address branch returns the address name as it is, so the
         * result can still be null when that name is null.
         */
        fun productDisplayName(product: LocationProduct?): String? {
            return if (product != null) {
                return when {
                    !product.name.isNullOrEmpty() -> product.name
                    product.address != null -> product.address!!.name
                    else -> ""
                }
            } else {
                ""
            }
        }

        /**
         * Writes the trie node for [byteStrings] between [fromIndex] and [toIndex] into [node],
         * appending any child nodes after it.
         */
        fun writeTrie(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>,
        ) {
            // Both preconditions hold for calls from buildByteStringOptions: the range is
            // non-empty and every string in it is at least byteStringOffset long. Offsets written
            // into the trie count 32-bit ints from the start of the whole trie. nodeOffset is
            // where node's own buffer begins in that count.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = fromIndex
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            val prefixIndex: Int
            // Sorting puts a string that ends exactly at this offset first in the range. Such a
            // string matches at this node, so its option index becomes the node's prefix index and
            // it is skipped. Otherwise -1 records that no option ends here.
            if (byteStringOffset == first.size) {
                prefixIndex = indexes[from]
                from++
                first = byteStrings[from]
            } else {
                prefixIndex = -1
            }

            // Comparing only the first and last bytes is enough because the range is sorted: if
            // they agree, every string between them has the same byte at this offset.
            if (first[byteStringOffset] != last[byteStringOffset]) {
                // Several different bytes follow: write a select node.
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // The children start right after this node, which takes two header ints plus one
                // byte int and one result int per choice. Example: a select node with 2 choices,
                // written into an empty buffer at absolute offset 5, puts its children at 5 + 2 +
                // 4 = 11.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
                // Select node layout: choice count, prefix index, the distinct bytes in ascending
                // order, then one result per byte in that same order.
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == from || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        // Bytes are written unsigned (0 to 255), so their order matches the sort
                        // order of ByteString, which compares bytes as unsigned.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                // Children go into a separate buffer so that all results of this node are written
                // first. The buffer is appended to node at the end, which is where the offsets
                // derived from childNodesOffset point.
                val childNodes = Buffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    // Finds the end of the run of strings that share rangeByte; the last run ends
                    // at toIndex.
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A run of one string that ends right after this byte needs no child, so its
                    // non-negative option index is stored directly. Any other run gets a child
                    // node, referenced by its negated absolute int offset, so the sign tells a
                    // link from an index.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // childNodes.size / 4 is the number of ints that earlier children already
                        // used, so each child lands after its predecessors.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        writeTrie(
                            childNodesOffset,
                            childNodes,
                            byteStringOffset + 1,
                            byteStrings,
                            rangeStart,
                            rangeEnd,
                            indexes,
                        )
                    }
                    rangeStart = rangeEnd
                }
                node.writeAll(childNodes)
            } else {
                // All strings share the next bytes: write a scan node.
                val min = minOf(first.size, last.size)
                // Counts how many bytes from byteStringOffset the first and last strings share; by
                // the sort order, all strings in between share them too. Example: abc and abd from
                // offset 0 give 2.
                var scanByteCount = 0
                var i = byteStringOffset
                while (i < min && first[i] == last[i]) {
                    scanByteCount++
                    i++
                }
                // The scan node takes two header ints, one int per scanned byte and one result
                // int. For abc and abd at offset 0, in an empty buffer at offset 0, the child
                // therefore starts at 0 + 2 + 2 + 1 = 5.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + scanByteCount + 1L
                // A negative first int marks a scan node and gives its byte count. A select node's
                // first int is a choice count, which is never negative, so the two can be told
                // apart.
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val scanEnd = scanByteCount + byteStringOffset
                for (j in byteStringOffset until scanEnd) {
                    node.writeInt(first[j].toInt() and 0xff)
                }
                // When one string is left, it must end exactly where the scan ends, and its option
                // index is the result. Otherwise the scan continues in a child node that starts at
                // scanEnd. Worked case: abc (index 0) and abd (index 1) yield the ints -2, -1, 97,
                // 98, -5, followed by the select node 2, -1, 99, 100, 0, 1.
                if (from + 1 == toIndex) {
                    check(scanEnd == byteStrings[from].size)
                    node.writeInt(indexes[from])
                } else {
                    val childNodes = Buffer()
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    writeTrie(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        /**
         * Returns one day, one month or one year after this value. WEEK instead returns seven days
         * after the value getMonday gives for this date-time, not seven days after this value. The
         * when has no else branch, so a new interval value must be handled here before the code
         * compiles.
         */
        fun OffsetDateTime.addInterval(
            selectedInterval: GalsaLiaDataInterval,
        ): OffsetDateTime {
            return when (selectedInterval) {
                GalsaLiaDataInterval.DAY -> this.plusDays(1)
                GalsaLiaDataInterval.WEEK -> this.getMonday().plusDays(7)
                GalsaLiaDataInterval.MONTH -> this.plusMonths(1)
                GalsaLiaDataInterval.YEAR -> this.plusYears(1)
            }
        }

        /**
         * Throws IllegalArgumentException when the caller's flag is false. step only feeds the
         * message, so the caller decides what counts as positive; stepRange passes step > 0.
         */
        fun checkStep(step: Number, isStepPositive: Boolean) {
            require(isStepPositive) { "Step must be positive, was: $step." }
        }

        /**
         * A NaN receiver is returned unchanged because its comparison with minimumValue is false;
         * coerceAtMost below behaves the same way.
         */
        fun Float.coerceAtLeast(minimumValue: Float): Float = if (this < minimumValue) minimumValue else this

        /**
         * Clamps negative values to zero; Long.MIN_VALUE also becomes 0.
         */
        fun Long.coerceAtLeastZero(): Long = if (this < 0L) 0L else this

        fun Float.coerceAtMost(maximumValue: Float): Float = if (this > maximumValue) maximumValue else this

        /**
         * Clamps value into minimum..maximum inclusive and throws IllegalArgumentException if the
         * bounds are reversed. Example: 12.5 with bounds 0.0 and 10.0 returns 10.0, and -1.0
         * returns 0.0. A NaN value fails both tests and comes back as NaN, while a NaN bound fails
         * the require.
         */
        fun coerceInDouble(value: Double, minimum: Double, maximum: Double): Double {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        /**
         * Same steps and outcomes as coerceInDouble, for Float.
         */
        fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        /**
         * Integer version: coerceInInt(15, 0, 10) returns 10, coerceInInt(-3, 0, 10) returns 0,
         * and equal bounds such as 5 and 5 always return 5.
         */
        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        /**
         * For an IntRange, clamps value to range.first..range.last and throws for an empty range
         * such as 5..1, where first is greater than last. Example: 12 in 0..10 returns 10.
         */
        @Suppress("UNCHECKED_CAST")
        fun coerceInIntRange(value: Int, range: IntRange): Int {
            if ((range as Any) is ClosedFloatingPointRange<*>) {
                return coerceInComparable(value, (range as Any) as ClosedFloatingPointRange<Int>)
            }
            require(!range.isEmpty()) { "Cannot coerce value to an empty range: $range." }
            if (value < range.first) return range.first
            if (value > range.last) return range.last
            return value
        }

        /**
         * Long version with the same bounds check; coerceInLong(Long.MAX_VALUE, 0, 100) returns
         * 100.
         */
        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            if (value < minimum) return minimum
            if (value > maximum) return maximum
            return value
        }

        /**
         * Orders values with the range's own lessThanOrEquals instead of compareTo. start is
         * returned only when value is strictly below it (value <= start but not start <= value),
         * and endInclusive only when value is strictly above it. A value that compares equal to a
         * bound is returned as it is. Example: -0.5 in 0.0..1.0 returns 0.0.
         */
        fun <T : Comparable<T>> coerceInComparable(value: T, range: ClosedFloatingPointRange<T>): T {
            require(!range.isEmpty()) { "Cannot coerce value to an empty range: $range." }
            return when {
                range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value) -> range.start
                range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive) -> range.endInclusive
                else -> value
            }
        }

        /**
         * Builds the label for one period. DAY gives the full date and WEEK a span from the Monday
         * (abbreviated) to six days later (full). MONTH gives the month name, and YEAR the year
         * formatted with the pattern yyyy.
         */
        fun formatInterval(
            time: OffsetDateTime,
            interval: GalsaLiaDataInterval,
        ): String {
            return when (interval) {
                GalsaLiaDataInterval.DAY -> time.date(abbreviated = false)
                GalsaLiaDataInterval.WEEK -> {
                    val monday = time.getMonday()
                    monday.date(abbreviated = true) + " -  " + monday.plusDays(6).date(abbreviated = false)
                }

                GalsaLiaDataInterval.MONTH -> time.getMonthName()
                GalsaLiaDataInterval.YEAR -> {
                    // The default locale is read on every call, so a change to it takes effect on
                    // the next label.
                    val locale = Locale.getDefault()
                    time.getFormatted(DateFormatters.forPattern("yyyy", locale))
                }
            }
        }

        /**
         * Lazy creation with a double check. The fast path reads the volatile field without
         * locking. Only when it is null does the thread lock the class object and test again, so
         * this method creates at most one Handler even under concurrent calls. The Handler is
         * asynchronous and bound to the main looper, so its messages run on the main thread.
         */
        fun getMainHandler(): Handler {
            if (mainHandler != null) {
                return mainHandler!!
            }
            synchronized(AppUiUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler.createAsync(Looper.getMainLooper())
                }
            }
            return mainHandler!!
        }

        /**
         * Decides through short-circuit checks. It returns false at once when the name is not in
         * BuiltinSpecialProperties.d. It returns true when tk.d_2.c of the descriptor is in
         * BuiltinSpecialProperties.c and its b0() is empty. It returns false when KotlinBuiltIns.z
         * rejects the descriptor. Otherwise it recurses into each element of m() and returns true
         * as soon as one of them does.
         */
        @JvmStatic
        fun hasSpecialOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            if (callableMemberDescriptor.name !in BuiltinSpecialProperties.d) return false
            if (tk.d_2.c(callableMemberDescriptor) in BuiltinSpecialProperties.c && callableMemberDescriptor.b0().isEmpty()) {
                return true
            }
            if (!KotlinBuiltIns.z(callableMemberDescriptor)) {
                return false
            }
            return callableMemberDescriptor.m().any { hasSpecialOverride(it) }
        }

        /**
         * Folds the values left to right as result = 31 * result + hash, where null counts as 0
         * and Int overflow wraps. Example: (1, null, 2) gives 1, then 31, then 963. Order matters:
         * (2, 1) gives 63 but (1, 2) gives 33. No arguments give 0.
         */
        @JvmStatic
        fun combineHashes(vararg values: Any?): Int {
            var result = 0
            for (value in values) {
                result = 31 * result + (value?.hashCode() ?: 0)
            }
            return result
        }

        /**
         * Joins three parts with colons: the text jm.a_2.a produces for clazz, the qualifier's a
         * field or an empty string when the qualifier is null, and the string form of
         * scopeQualifier. A null qualifier therefore leaves two adjacent colons in the middle.
         */
        fun qualifierKey(
            clazz: KClass<*>,
            qualifier: em.a_2?,
            scopeQualifier: em.a_2,
        ): String {
            val named = qualifier?.a ?: ""
            val className = jm.a_2.a(clazz)
            return "$className:$named:$scopeQualifier"
        }

        /**
         * Returns the five bits of [value] starting at [shift].
         */
        fun extractBits(value: Int, shift: Int): Int {
            // An arithmetic right shift followed by the 0x1F mask keeps the result in 0..31, even
            // for negative inputs. Example: value 0x1234 with shift 4 gives 0x123, and 0x123 and
            // 0x1F is 3. Kotlin uses only the low five bits of shift, so shift 32 acts like 0.
            return (value shr shift) and 0x1F
        }

        /**
         * Creates an Ok.m_2, then stores in its d_3 field the result of db.e_2.C, which receives
         * the new instance twice along with block.
         */
        fun launchScope(block: Function2<*, *, *>): Ok.m_2 =
            Ok.m_2().apply {
                d_3 = db.e_2.C(this, block, this)
            }

        /**
         * Works in two passes: first it keeps entries whose FieldState is neither hidden nor
         * locked, then it keeps the remaining keys that operation accepts. The result is a new
         * ArrayList in the map's iteration order, and the map itself is not changed.
         */
        fun filterVisibleKeys(
            map: Map<String, FieldState?>,
            // Return true to keep the key
            operation: (String) -> Boolean,
        ): ArrayList<String> {
            val filteredMap = map.filter {
                !it.value?.isHidden!! && !it.value!!.isLocked
            }
            return filteredMap.keys.filterTo(ArrayList()) { key: String -> operation(key) }
        }

        /**
         * Scales the colour's existing alpha instead of replacing it: alpha 0.5 on a colour with
         * alpha 0.8 gives 0.4. An alpha of 1 or more, or NaN, returns the colour untouched.
         */
        fun multiplyAlpha(alpha: Float, color: Color): Color =
            if (!alpha.isNaN() && alpha < 1.0f) color.copy(alpha = color.alpha * alpha) else color

        /**
         * Builds an okio Options whose trie picks the option a byte sequence starts with and
         * reports that option's position in the caller's argument order. The steps are: sort, map
         * sorted positions back to argument positions, reject empty and duplicate strings, and
         * drop options shadowed by an earlier-listed prefix. The survivors are then encoded with
         * writeTrie, and the encoded ints are read back into an array.
         */
        fun buildByteStringOptions(
            vararg options: ByteString,
        ): Options {
            // The trie 0, -1 is a select node with no choices and no prefix index.
            if (options.isEmpty()) {
                // No options: nothing can be selected.
                return Options(arrayOf<ByteString>(), intArrayOf(0, -1))
            }
            // Sort the ByteStrings so a prefix always comes before the strings that start with it.
            val byteStrings = options.toCollection(ArrayList())
            byteStrings.sort()
            val listSize = byteStrings.size
            // indexes[k] will hold the argument position of the k-th sorted string. Every slot is
            // first filled with -1 so that the indexed assignments below have slots to write to.
            val indexes = ArrayList<Int>(listSize)
            for (i in 0 until listSize) indexes += -1

            for ((i, byteString) in options.withIndex()) {
                // binarySearch is valid because byteStrings is sorted. Example: arguments b, a
                // sort to a, b, so indexes becomes 1, 0. Duplicate arguments are rejected further
                // down.
                val sortedIndex = byteStrings.binarySearch(byteString)
                indexes[sortedIndex] = i
            }
            // The empty string sorts before every other string, so checking index 0 is enough to
            // reject an empty option.
            require(byteStrings[0].size > 0) {
                "the empty byte string is not a supported option"
            }
            // Drop strings that start with an option listed before them; they can never be selected.
            var encodedLength = 0
            // encodedLength walks each surviving string, and the inner loop checks the strings
            // right after it that it prefixes. Example: arguments ab then a sort to a, ab with
            // indexes 1, 0; 0 is not greater than 1, so ab stays. Arguments a then ab give indexes
            // 0, 1, so ab is removed.
            while (encodedLength < byteStrings.size) {
                val stringA = byteStrings[encodedLength]
                var endIndex = encodedLength + 1
                while (endIndex < byteStrings.size) {
                    val stringB = byteStrings[endIndex]
                    if (!stringB.startsWith(stringA)) break
                    // A string that starts with stringA and has the same size equals it, so a
                    // repeated option fails here with IllegalArgumentException.
                    require(stringB.size != stringA.size) { "duplicate option: $stringB" }
                    if (indexes[endIndex] > indexes[encodedLength]) {
                        byteStrings.removeAt(endIndex)
                        indexes.removeAt(endIndex)
                        // continue skips endIndex++ because the removal shifted the next string
                        // into endIndex.
                        continue
                    }
                    endIndex++
                }
                encodedLength++
            }

            val trieBytes = Buffer()
            // Encodes the whole surviving range from byte 0 at absolute offset 0, so every child
            // offset in the trie counts from its start.
            writeTrie(0L, trieBytes, 0, byteStrings, 0, byteStrings.size, indexes)

            // Each trie entry was written as a 4-byte int, so the buffer size divided by four is
            // the entry count. readInt consumes the buffer while it fills the array.
            val trie = IntArray((trieBytes.size / 4).toInt())
            for (index in trie.indices) {
                trie[index] = trieBytes.readInt()
            }

            // The copy keeps every argument in argument order, including options dropped from the
            // trie, because the indexes stored in the trie are argument positions.
            return Options(options.copyOf(), trie)
        }

        /**
         * Reverse range.
         */
        fun reverseRange(range: IntRange): IntProgression {
            // Swaps first and last and negates the step, so 1..5 becomes 5 downTo 1. An empty
            // range such as 5..1 stays empty, since counting down from 1 to 5 yields nothing.
            return IntProgression.fromClosedRange(range.last, range.first, -range.step)
        }

        @Composable
        fun ContactSection(
            type: ProviderType,
            firstEntry: String?,
            secondEntry: String?,
            thirdEntry: String?,
            onAction: (String?) -> Unit,
        ) {
            // Shows a heading, then a ContactRow for each non-null entry in order, so absent
            // entries leave no gap. The final link is omitted for ProviderType.TSP; for any other
            // type it calls onAction with null.
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                Text(
                    text = stringResource(2131888162),
                    modifier = Modifier.align(Alignment.Start).padding(horizontal = 16.dp),
                    color = colorResource(2131034256),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Y,
                )
                if (firstEntry != null) {
                    ContactRow(firstEntry, null, 2131888171, onAction)
                }
                if (secondEntry != null) {
                    ContactRow(secondEntry, null, 2131888175, onAction)
                }
                if (thirdEntry != null) {
                    ContactRow(thirdEntry, null, 2131888172, onAction)
                }
                if (type != ProviderType.TSP) {
                    val text = stringResource(2131888173)
                    // remember keyed on onAction keeps the same lambda across recompositions until
                    // onAction changes, so LinkButton does not receive a new instance on each
                    // pass.
                    val onClick: () -> Unit = remember(onAction) { { onAction(null) } }
                    LinkButton(text, onClick)
                }
            }
        }

        fun setOnceSubscription(
            subscriber: AtomicReference<Disposable?>,
            next: Disposable,
            clazz: Class<*>,
        ) {
            // Stores next only if the slot is empty. If another Disposable is already there, next
            // is disposed at once. A ProtocolViolationException then goes to
            // RxJavaPlugins.onError, unless the slot holds the DISPOSED marker.
            ObjectHelper.requireNonNull(next, "next is null")
            // The loop repeats only when compareAndSet fails but the slot then reads null, which
            // happens if another thread clears it between the two operations.
            while (true) {
                if (subscriber.compareAndSet(null, next)) {
                    break
                }
                if (subscriber.get() != null) {
                    next.dispose()
                    if (subscriber.get() !== DisposableHelper.DISPOSED) {
                        RxJavaPlugins.onError(ProtocolViolationException("It is not allowed to subscribe with a(n) " + clazz.name + " multiple times. Please create a fresh instance of " + clazz.name + " and subscribe that to the target source instead."))
                    }
                    return
                }
            }
        }

        @Composable
        fun CouponGrid(
            modifier: Modifier,
            coupons: CouponList,
            term: String,
            enabled: Boolean,
            onCouponClick: (Any?) -> Unit,
        ) {
            // Uses two fixed columns with 12 dp of padding around the grid and spacing between
            // cells. couponGridItems adds the items from coupons, term and enabled inside the grid
            // scope.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                couponGridItems(coupons, term, enabled, onCouponClick)
            }
        }

        fun runAndResume(
            continuation: Continuation<Unit>,
            completion: Continuation<*>,
        ) {
            // Wraps continuation with its context's interceptor and passes Unit and the result to
            // Wk.a_2.j. If either step throws, completion is resumed with that failure and the
            // exception is still rethrown to the caller.
            try {
                val intercepted = continuation.intercepted()
                Wk.a_2.j(Unit, intercepted)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @Composable
        fun CommentField(value: String?, onValueChange: (String) -> Unit) {
            // Reads the focus manager here so that the Done action can clear focus from the field.
            // A null value shows as empty text, and equal minLines and maxLines fix the field at
            // four lines.
            val focusManager = LocalFocusManager.current
            TextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.body1.emphasized(),
                placeholder = CommentPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                maxLines = 4,
                minLines = 4,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.i()),
            )
        }

        /**
         * Rejects a step of zero or less, then builds a progression from range.first toward
         * range.last with that step. Example: stepRange(3, 1..10) yields 1, 4, 7, 10. The last
         * element is the last one reachable from first, so stepRange(4, 1..10) stops at 9.
         */
        fun stepRange(step: Int, range: IntRange): IntProgression {
            checkStep(step, step > 0)
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step <= 0) -step else step)
        }

        @Composable
        fun TorreTixScreen(
            isEditable: Boolean,
            isSubmitting: Boolean,
            damageType: GreenwheelsDamageType?,
            onBack: () -> Unit,
            onClose: () -> Unit,
            onDamageTypeSelected: (GreenwheelsDamageType) -> Unit,
            comment: String?,
            onCommentChanged: (String) -> Unit,
            onAddLocation: () -> Unit,
            onSubmit: () -> Unit,
            location: SelectedLocation?,
        ) {
            // Wires the report layout. The header gets the edit and submit flags and onBack,
            // onClose goes to the layout itself, and every form value and callback goes to
            // DamageReportForm.
            ReportLayout(
                { DamageReportHeader(isEditable, isSubmitting, onBack) },
                onClose,
                {
                    DamageReportForm(
                        damageType,
                        onDamageTypeSelected,
                        location,
                        onSubmit,
                        onAddLocation,
                        comment,
                        onCommentChanged,
                    )
                },
            )
        }

        /**
         * Reads attr from the style android.R.style.Animation_Activity, so the result is the
         * resource id that style gives for attr, or -1 when it gives none. recycle must follow the
         * read, and the array must not be used after it.
         */
        fun getThemeResourceId(context: Context, @AttrRes attr: Int): Int {
            val attrs = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attr),
            )
            val result = attrs.getResourceId(0, -1)
            attrs.recycle()
            return result
        }

        @Composable
        fun TimeButton(time: String, onClick: () -> Unit) {
            // In preview mode the label is the fixed text Now instead of time. The button is never
            // narrower than 90 dp.
            PrimaryButton(
                modifier = Modifier.widthIn(min = 90.dp),
                text = if (isPreviewMode()) "Now" else time,
                icon = 2131165630,
                onClick = onClick,
            )
        }

        /**
         * Builds the half-open range start until end as start..end-1. For end equal to
         * Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE and give a huge range, so the empty
         * range is returned instead. Example: untilRange(0, 3) is 0..2, while untilRange(3, 3) is
         * 3..2, which is empty.
         */
        fun untilRange(start: Int, end: Int): IntRange {
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        @Composable
        fun EmailVerificationScreen(
            email: String,
            isVerified: Boolean,
            isSending: Boolean,
            onResend: () -> Unit,
            onContinue: () -> Unit,
        ) {
            // Passes every argument to EmailVerificationContent inside a Scaffold. That function
            // takes onResend before isSending, unlike this function's parameter order.
            Scaffold {
                EmailVerificationContent(email, isVerified, onResend, isSending, onContinue)
            }
        }

        @Composable
        fun RangeBar(
            modifier: Modifier = Modifier,
            label: String?,
            value: String?,
            start: Float,
            end: Float,
            barColor: Color,
            trackColor: Color = Color.b.copy(alpha = 0.06f),
        ) {
            // The label gets a trailing colon only when a value follows it, so a label alone shows
            // no colon.
            Column(modifier = modifier.fillMaxWidth().padding(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    if (label != null) {
                        Text(
                            text = if (value != null) "$label:" else label,
                            color = MaterialTheme.colors.e(),
                            style = MaterialTheme.typography.body1.emphasized(),
                        )
                    }
                    if (value != null) {
                        Text(
                            text = value,
                            color = MaterialTheme.colors.e(),
                            style = MaterialTheme.typography.body1,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // start and end are fractions of the canvas width. With start 0.25, end 0.75 and a
                // canvas 200 px wide, the bar begins at x 50 and is 100 px wide, drawn over the
                // full-width track. The lambda is remembered on these four values, so Canvas gets
                // a new one only when one of them changes.
                val onDraw: DrawScope.() -> Unit = remember(start, end, barColor, trackColor) {
                    {
                        drawRect(color = trackColor)
                        drawRect(
                            color = barColor,
                            topLeft = Offset(size.width * start, 0f),
                            size = Size(size.width * (end - start), size.height),
                        )
                    }
                }
                // The canvas is 20 dp tall and clipped by roundedClip, so the track and the bar
                // share that clip.
                Canvas(
                    modifier = Modifier.fillMaxWidth().height(20.dp).roundedClip(),
                    onDraw = onDraw,
                )
            }
        }

        @Composable
        fun LocationField(
            index: Int,
            address: String,
            type: LocationType,
            onClick: (LocationType) -> Unit,
            onValueChange: (String) -> Unit,
        ) {
            val context = LocalContext.current
            // The state is created inside remember keyed on address, so it is rebuilt only when
            // address changes. An empty address is replaced by a string chosen by type: one for
            // ORIGIN, another for DESTINATION.
            val displayText = remember(address) {
                var text = address
                if (address.isEmpty()) {
                    text = when (type) {
                        LocationType.ORIGIN -> context.resources.getString(2131888021)
                        LocationType.DESTINATION -> context.resources.getString(2131888016)
                    }
                }
                mutableStateOf(text)
            }
            // A click anywhere on the card reports this field's type, so one onClick can serve
            // both origin and destination fields.
            val onCardClick: () -> Unit = remember(type, onClick) { { onClick(type) } }
            Card(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onCardClick),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.i(),
                border = BorderStroke(1.dp, Color.e.copy(alpha = 0.5f)),
                elevation = 0.dp,
            ) {
                LocationFieldContent(index, address, onValueChange, type, displayText)
            }
        }

        @Composable
        fun TextWithIcon(icon: Int, text: String) {
            // The icon is fixed at 24 dp, vertically centred with the text and 8 dp away from it.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppImage(modifier = Modifier.size(24.dp), drawableRes = icon)
                Text(text = text, style = MaterialTheme.typography.body2)
            }
        }

        @Composable
        fun ConfirmDialog(
            visible: Boolean,
            onDismiss: () -> Unit,
            iconRes: Int,
            imageRes: Int,
            onConfirm: () -> Unit,
        ) {
            // The strings come from AppContext.context on each composition, not from
            // stringResource. They go to the dialog function called below together with the
            // callbacks, both images, false, visible and ConfirmDialogContent as the content.
            val title = AppContext.context.getString(2131886191)
            val confirmText = AppContext.context.getString(2131886172)
            val dismissText = AppContext.context.getString(2131886181)
            io.sentry.config.a_2.i(
                title,
                onDismiss,
                onConfirm,
                iconRes,
                imageRes,
                confirmText,
                dismissText,
                false,
                visible = visible,
                content = ConfirmDialogContent,
            )
        }

        @Composable
        fun LocationHeader(data: LocationData, options: MapOptions?) {
            // The name is capped at 220 dp and one line with an ellipsis. The map preview beside
            // it appears only when a coordinate exists and converts to a non-null point.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppImage(model = data.image, placeholderRes = 2131165895)
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        data.name?.let {
                            Text(
                                text = it,
                                modifier = Modifier.width(220.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body2.bold(),
                            )
                        }
                        val location = data.coordinate?.toGeoPoint()
                        if (location != null) {
                            MapPreview(location, true)
                        }
                    }
                    data.description?.let {
                        Text(text = it, style = MaterialTheme.typography.body2)
                    }
                }
            }
        }

        @Composable
        fun CloseAppBar(onClose: () -> Unit) {
            // A flat bar with no elevation whose only content is the close button.
            TopAppBar(
                backgroundColor = colorResource(2131034353),
                elevation = 0.dp,
            ) {
                CloseIconButton(onClose)
            }
        }

        @Composable
        fun MapListenerNode(callback: KMutableProperty0<*>, node: Zf.J_2) {
            // Adds node to the map's composition only while the callback property holds a non-null
            // value; when it becomes null, the node leaves the composition. The factory returns
            // the given node and update does nothing, so once the node is inserted, node arguments
            // from later recompositions are not applied to it.
            if (callback.get() != null) {
                ComposeNode<Zf.J_2, MapApplier>(factory = { node }, update = {})
            }
        }

        @Composable
        fun MapListenerEffect(callback: KMutableProperty0<*>, setter: Function2<*, *, *>, listener: Any) {
            // The cast throws ClassCastException unless this runs inside content whose applier is
            // a MapApplier.
            val mapApplier = currentComposer.applier as MapApplier
            MapListenerNode(callback, Zf.J_2(mapApplier, setter, listener))
        }

        @Composable
        fun MapClickListenerUpdater() {
            // Registers one MapListenerEffect for each listener property of mapApplier.f, seven in
            // all: indoor state changes, map click, long click, map loaded, my-location button
            // click, my-location click and POI click. Each call passes the property reference,
            // which MapListenerNode uses to check whether that callback is set.
            val mapApplier = currentComposer.applier as MapApplier
            val clickListeners = mapApplier.f
            val indoorStateChangeListener = clickListeners::indoorStateChangeListener
            MapListenerEffect(indoorStateChangeListener, Zf.P.a, Zf.Q_2(indoorStateChangeListener))
            val onMapClick = clickListeners::onMapClick
            MapListenerEffect(onMapClick, Zf.S_2.a, Zf.C_2(onMapClick, 0))
            val onMapLongClick = clickListeners::onMapLongClick
            MapListenerEffect(onMapLongClick, Zf.T_2.a, Zf.D_2(onMapLongClick, 0))
            val onMapLoaded = clickListeners::onMapLoaded
            MapListenerEffect(onMapLoaded, Zf.U_2.a, Zf.E_2(onMapLoaded, 0))
            val onMyLocationButtonClick = clickListeners::onMyLocationButtonClick
            MapListenerEffect(onMyLocationButtonClick, Zf.L_2.a, Zf.F_2(onMyLocationButtonClick))
            val onMyLocationClick = clickListeners::onMyLocationClick
            MapListenerEffect(onMyLocationClick, Zf.N_2.a, Zf.G_2(onMyLocationClick))
            val onPOIClick = clickListeners::onPOIClick
            MapListenerEffect(onPOIClick, Zf.O_2.a, Zf.H_2(onPOIClick))
        }

        @Composable
        fun LicensePlateInput(
            licensePlate: String?,
            onValueChanged: (String) -> Unit,
            onSaveLicensePlateToProfile: (String?) -> Unit,
            isSaving: Boolean,
        ) {
            // One FocusRequester lives across recompositions, so the request below targets the
            // text field it is attached to.
            val focusRequester = remember { FocusRequester() }
            val viewTreeObserver = LocalView.current.viewTreeObserver
            // Focus is requested only when the window gains focus while no plate has been entered.
            // The lambda is keyed on licensePlate, so it sees the current value.
            val onWindowFocusChanged: (Boolean) -> Unit = remember(licensePlate) {
                { hasFocus ->
                    if (hasFocus && licensePlate == null) {
                        focusRequester.requestFocus()
                    }
                }
            }
            // The effect is keyed on the observer and the lambda, so each licensePlate change
            // removes the old window-focus listener and adds a new one. Removal is skipped once
            // the observer is no longer alive, because calling remove on a dead ViewTreeObserver
            // throws.
            DisposableEffect(viewTreeObserver, onWindowFocusChanged) {
                val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus -> onWindowFocusChanged(hasFocus) }
                viewTreeObserver.addOnWindowFocusChangeListener(listener)
                onDispose {
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnWindowFocusChangeListener(listener)
                    }
                }
            }
            Column {
                Text(text = stringResource(2131888029), style = MaterialTheme.typography.body2)
                Spacer(modifier = Modifier.height(6.dp))
                // showPlaceholder is true only while the plate is null. An empty string counts as
                // entered for the placeholder but still leaves the save button disabled below.
                AppTextField(
                    modifier = Modifier.focusRequester(focusRequester),
                    value = licensePlate ?: "",
                    onValueChange = onValueChanged,
                    showPlaceholder = licensePlate == null,
                    label = stringResource(2131888030),
                    autoCorrect = false,
                )
                Text(text = stringResource(2131888032), style = MaterialTheme.typography.body2)
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // While saving, the button is replaced by a loading indicator, so it cannot be
                // pressed again until isSaving turns false. The button is enabled only for a
                // non-null, non-empty plate. Its remembered click passes the plate it captured,
                // and keying remember on licensePlate keeps that value current.
                if (isSaving) {
                    LoadingIndicator()
                } else {
                    val enabled = !licensePlate.isNullOrEmpty()
                    val text = stringResource(2131888031)
                    val onClick: () -> Unit = remember(onSaveLicensePlateToProfile, licensePlate) {
                        { onSaveLicensePlateToProfile(licensePlate) }
                    }
                    PrimaryButton(
                        text = text,
                        icon = 2131165797,
                        enabled = enabled,
                        onClick = onClick,
                    )
                }
            }
        }

        @Composable
        fun DetailTexts(title: String?, subtitle: String?, value: String?, note: String?) {
            // title and subtitle are skipped when null or empty, but value and note only when
            // null, so an empty value still shows its label.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!title.isNullOrEmpty()) {
                    Text(text = title, style = MaterialTheme.typography.h2.bold())
                }
                if (!subtitle.isNullOrEmpty()) {
                    Text(text = subtitle, style = MaterialTheme.typography.body2)
                }
                if (value != null) {
                    LabeledValue(stringResource(2131887953), value)
                }
                if (note != null) {
                    RichText(note)
                }
            }
        }

        @Composable
        fun StationSheet(
            data: StationSheetData,
            options: MapOptions? = null,
            onFirstAction: (Any?) -> Unit = {},
            onSecondAction: (Any?) -> Unit = {},
            onThirdAction: (Any?) -> Unit = {},
            text: String? = null,
            isExpanded: Boolean = false,
            onClose: () -> Unit = {},
        ) {
            // Wraps the content in AppTheme. Every callback defaults to a no-op, so callers set
            // only the ones they need. StationSheetContent takes its arguments in a different
            // order from this signature.
            AppTheme {
                StationSheetContent(
                    data,
                    onClose,
                    options,
                    onFirstAction,
                    onSecondAction,
                    isExpanded,
                    onThirdAction,
                    text,
                )
            }
        }

        @Composable
        fun FeatureRow(hasFeature: Boolean, text: String?) {
            // Either item may be absent; with neither, the row is empty.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                if (hasFeature) {
                    TextWithIcon(2131165751, stringResource(2131887961))
                }
                if (text != null) {
                    TextWithIcon(2131165823, text)
                }
            }
        }

        @Composable
        fun BelviTix(belviTixItems: List<Any?>, modifier: Modifier = Modifier) {
            // modifier applies to the slider view only, not to the column that holds the heading.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(2131887958),
                    style = MaterialTheme.typography.body2.bold(),
                )
                // The factory creates the view once; update sets the items again when
                // belviTixItems changes.
                AndroidView(
                    factory = { context -> IconSliderView(context) },
                    modifier = modifier,
                    update = { view -> view.setItems(belviTixItems) },
                )
            }
        }

        @Composable
        fun ProductCard(data: InfoCardData) {
            // Nothing is drawn for the image when data.image is null, and in preview mode a fixed
            // drawable replaces the bitmap. A real bitmap is limited to 160 dp in height.
            // uriHandler is passed to HtmlText.Render together with the HTML text.
            val uriHandler = LocalUriHandler.current
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    val image: Bitmap? = data.image
                    if (image != null) {
                        if (isPreviewMode()) {
                            AppImage(drawableRes = 2131165984)
                        } else {
                            AppImage(
                                modifier = Modifier.heightIn(0.dp, 160.dp),
                                model = image,
                            )
                        }
                    }
                    data.title?.let {
                        TitleText(text = it)
                    }
                }
                data.subtitle?.let {
                    Text(text = it, style = MaterialTheme.typography.body2.bold())
                }
                data.htmlText?.let {
                    HtmlText.Render(text = it, uriHandler = uriHandler)
                }
                data.footer?.let {
                    Text(text = it, style = MaterialTheme.typography.body2.bold())
                }
            }
        }

        @Composable
        fun CommentSection(comment: String?, onCommentChanged: (String) -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(2131886705), style = MaterialTheme.typography.h6)
                CommentField(comment, onCommentChanged)
            }
        }

        @Composable
        fun LocationSection(location: SelectedLocation?, onLocationClick: () -> Unit, onAddLocation: () -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(2131886712), style = MaterialTheme.typography.h6)
                // The elvis applies only when location is null, because let returns Unit
                // otherwise; in that case an add button replaces the row. A location without a
                // name shows a fallback string.
                location?.let {
                    val name = it.name ?: stringResource(2131888818)
                    LocationRow(name, it.address, onLocationClick)
                } ?: AddLocationButton(onAddLocation)
            }
        }

        @Composable
        fun DamageTypeSection(type: GreenwheelsDamageType?, onTypeSelected: (GreenwheelsDamageType) -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(2131886717), style = MaterialTheme.typography.h6)
                DamageTypeSelector(type, onTypeSelected)
            }
        }

        @Composable
        fun DescriptionText(data: DescriptionData) {
            val uriHandler = LocalUriHandler.current
            // Renders nothing when the text is null.
            data.text?.let {
                HtmlText.Render(text = it, style = MaterialTheme.typography.body2, uriHandler = uriHandler)
            }
        }

        @Composable
        fun StationInfo(data: StationData, onLinkClick: (StationData) -> Unit) {
            val uriHandler = LocalUriHandler.current
            // Emits its pieces in a fixed order, each only when present: the HTML description
            // (skipped when empty), the info value, the link value and the slider when items
            // exist. A click on the link value hands the whole StationData to onLinkClick. There
            // is no enclosing layout here, so the caller's container decides placement.
            if (!data.descriptionHtml.isNullOrEmpty()) {
                HtmlText.Render(
                    text = data.descriptionHtml!!,
                    style = MaterialTheme.typography.body2,
                    uriHandler = uriHandler,
                )
            }
            data.infoValue?.let {
                LabeledValue(stringResource(2131887953), it)
            }
            data.linkValue?.let {
                LabeledValue(stringResource(2131887954), it, { onLinkClick(data) })
            }
            if (!data.belviTixItems.isNullOrEmpty()) {
                BelviTix(data.belviTixItems!!)
            }
        }
    }
}
