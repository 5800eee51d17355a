/*
 * Builds sample trip data and two composable functions written directly against the Composer.
 * EntryScreen keeps one Boolean state across runs. It passes the entry, mode, device flag, that
 * state and three callbacks to TripContentLambda, and hands the wrapped lambda to i.c together
 * with a full-width modifier and a rounded shape. EntryDetails caches the formatted duration and
 * distance for each entry, then builds a column of four Text lines showing duration, start time,
 * distance and calories. Each function ends by storing, in the scope returned by w(), a lambda
 * holding its own arguments, so a later run repeats the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.preset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import B0.t_2
import androidx.compose.ui.Modifier
import O2.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.R
import app.account.EntryState
import logbook.model.LogBookEntryUiData
import app.time.TimeFormatter
import app.util.DurationUtils
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.OffsetDateTime
import androidx.compose.material.Typography

/**
 * Sample data and composables of the entry detail screen.
 */
object TripDetailScreens {

    /**
     * Read once when the object is initialised, so it stays fixed for the life of the process. It
     * is read before someNowTime, so the two are two hours apart plus the time between the two
     * now() calls.
     */
    val someTime: OffsetDateTime = OffsetDateTime.now().plusHours(2)

    val someClassification = TripClassification.COMMUTE

    val someNowTime: OffsetDateTime = OffsetDateTime.now()

    /**
     * Sample LogBookEntryUiData object to use during development and testing.
     */
    val sampleData = LogBookEntryUiData(
        "123",
        someTime,
        someClassification,
        someNowTime,
        "Destination",
        350L,
        "Origin",
        emptyList(),
        "2 h 30 min",
        null,
        "TSP",
        300,
        660,
        emptyList()
    )

    /**
     * Every argument is kept in the TripScreenLambda built at the end, so adding or reordering a
     * parameter also needs the id 0 constructor and branch 0 of invoke to change.
     */
    @JvmStatic
    fun EntryScreen(
        entry: LogBookEntryUiData,
        onEntryAction: ((Any?) -> Unit)?,
        onVoucherAction: ((Any?) -> Unit)?,
        screenMode: EntryState,
        isEntryDeviceKnown: Boolean,
        onShowAllTariffDetails: ((Any?) -> Unit)?,
        composer: Composer,
        changed: Int,
    ) {
        // The cast throws ClassCastException for any Composer that is not a t_2. The restart path
        // makes the same cast, because it calls back into this function.
        val composerImpl = composer as t_2
        composerImpl.e0(181016145)
        composerImpl.c0(707220283)
        var remembered = composerImpl.Q()
        // Only the first composition finds the Composer.a marker here. It creates the state once,
        // starting at false, and later passes read the stored one.
        if (remembered == Composer.a) {
            remembered = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.m0(remembered)
        }
        // The cast is unchecked. This same instance goes into TripContentLambda, so that content
        // reads and writes the value that is kept across runs.
        val showDynamicContent = remembered as MutableState<Any?>
        composerImpl.s(false)

        val modifier = Modifier.a.fillMaxWidth(1.0f)
        // The one value 2f is used both as the corner size of the shape and as the fifth argument
        // of i.c.
        val elevation = 2f
        com.google.firebase.components.i.c(
            modifier,
            RoundedCornerShape(elevation),
            0L,
            null,
            elevation,
            rememberComposableLambda(
                2097030004,
                composerImpl,
                TripContentLambda(
                    entry,
                    screenMode,
                    isEntryDeviceKnown,
                    showDynamicContent,
                    onEntryAction,
                    onShowAllTariffDetails,
                    onVoucherAction
                )
            ),
            composerImpl,
            1769478,
            28
        )

        // register the restart lambda for recomposition
        val scope = composerImpl.w()
        // When w() returns null, nothing is stored. Otherwise TripScreenLambda later calls
        // EntryScreen again with these arguments and with updateChangedFlags(changed or 1).
        if (scope != null) {
            scope.d = TripScreenLambda(
                entry,
                onEntryAction,
                onVoucherAction,
                screenMode,
                isEntryDeviceKnown,
                onShowAllTariffDetails,
                changed
            )
        }
    }

    /**
     * Column of four text lines describing the entry.
     */
    @JvmStatic
    fun EntryDetails(
        entry: LogBookEntryUiData,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as t_2
        composerImpl.e0(-1259968527)
        composerImpl.c0(1361865018)
        // The duration is recomputed only when g(entry) is true or the stored value is still the
        // Composer.a marker, as on the first run. Otherwise the cached value is reused, and the
        // String cast fails if the slot holds anything else.
        val entryChanged = composerImpl.g(entry)
        var rememberedDuration = composerImpl.Q()
        val empty = Composer.a
        if (entryChanged || rememberedDuration == empty) {
            rememberedDuration = DurationUtils.format(entry.travelDuration, false)
            composerImpl.m0(rememberedDuration)
        }
        val duration = rememberedDuration as String
        composerImpl.s(false)

        composerImpl.c0(1361869084)
        // g(entry) is checked again for this second slot. A null distanceInMeters is formatted as
        // 0, so such a trip shows the same text as a zero-metre one.
        val entryChangedAgain = composerImpl.g(entry)
        var rememberedDistance = composerImpl.Q()
        if (entryChangedAgain || rememberedDistance == empty) {
            rememberedDistance = DurationUtils.format(entry.distanceInMeters ?: 0)
            composerImpl.m0(rememberedDistance)
        }
        val distance = rememberedDistance as String
        composerImpl.s(false)

        val modifier = Modifier.a.fillMaxWidth(1.0f).padding(
            0.0f,
            8f,
            1
        )

        // set up the column node
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 6)
        val keyHash = composerImpl.P
        val locals = composerImpl.n()
        val materialized = composerImpl.materialize(modifier)
        val factory = n1.j_2.b
        // invalidApplier runs when the applier is not an Applier. The factory goes to m only while
        // O is true; otherwise p0 is called.
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(factory)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
        val setKeyHash = n1.j_2.j
        // N_2.v runs when O is true or when the value read by Q differs from keyHash, so an
        // unchanged hash is not written again.
        if (composerImpl.O || composerImpl.Q() != keyHash) {
            N_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)

        val typography = LocalTypography
        // All four Text calls pass the same defaults and the style m from the Typography given by
        // LocalTypography, so changing that style changes every line.
        Text(
            duration, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(typography) as Typography).m, composerImpl, 0, 0, 65534
        )
        // Unlike duration and distance, the start time is not cached and is formatted again on
        // every run.
        val startTimeFormatted = TimeFormatter.format(entry.startTime)
        Text(
            startTimeFormatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(typography) as Typography).m, composerImpl, 0, 0, 65534
        )
        val distanceFormatted = com.google.firebase.components.i.L(
            R.string.trip_detail_distance,
            arrayOf<Any?>(distance),
            composerImpl
        )
        Text(
            distanceFormatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(typography) as Typography).m, composerImpl, 0, 0, 65534
        )
        // A null calories value is shown as 0, passed as the only format argument of
        // trip_detail_calories.
        val calories = entry.calories
        val calFormatted = com.google.firebase.components.i.L(
            R.string.trip_detail_calories,
            arrayOf<Any?>(calories ?: 0),
            composerImpl
        )
        Text(
            calFormatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(typography) as Typography).m, composerImpl, 0, 0, 65534
        )
        composerImpl.s(true)

        val scope = composerImpl.w()
        if (scope != null) {
            // Same pattern as EntryScreen: the lambda is stored only when w() is non-null, and
            // changed is passed to EntryDetailsLambda unmodified.
            scope.d = EntryDetailsLambda(entry, changed, 0)
        }
    }
}
