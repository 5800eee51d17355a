/*
 * Builds one callable object whose invoke does one of three jobs, chosen by the constructor that
 * built it. Each constructor stores a kind tag, a flag and two values, and invoke casts its
 * argument and those values to the types that kind needs. Kind 1 applies a ViewTextSpec to a
 * styled text and builds clock view state through ClockConfig. Kind 0 writes start-sheet values
 * into an Accumulator. Kind 2 registers two settings entries in an EditorBuilder. An argument of
 * any other type makes a cast fail with ClassCastException.
 */
package app.booking

import app.adapter.MultiTypeHandler
import app.booking.ui.ClockConfig
import app.dispatch7.DispatchAdapter
import app.pager2.ViewStyledText
import app.pager2.ViewTextSpec
import app.pager2.ViewTextStyle
import app.state.reduce.Accumulator
import app.trip2.StateActionInvoker
import com.google.firebase.components.i
import datastore.DataStoreEditor
import geo.GeoPoint
import settings.EditorBuilder
import settings.SettingEntry
import settings.SettingsDefinitions
import java.time.LocalDateTime

/**
 * Single-argument callback whose behaviour is chosen by [kind].
 */
class OccupancyQueryLambda : (Any?) -> Any? {

    /**
     * Set only by the constructors to 0, 1 or 2; kind 2 reaches invoke's else branch.
     */
    private val kind: Int
    private val flag: Boolean
    /**
     * Holds the spec and config for kind 1, the two times for kind 0, and the editor and point for
     * kind 2.
     */
    private val first: Any?
    private val second: Any?

    constructor(spec: ViewTextSpec, config: ClockConfig) {
        kind = 1
        flag = false
        first = spec
        second = config
    }

    constructor(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        enabled: Boolean
    ) {
        // For kind 0, startTime and endTime are written into the start sheet by invoke.
        kind = 0
        first = startTime
        second = endTime
        flag = enabled
    }

    constructor(
        enabled: Boolean,
        editor: DataStoreEditor,
        geoPoint: GeoPoint
    ) {
        kind = 2
        flag = enabled
        first = editor
        second = geoPoint
    }

    override operator fun invoke(param: Any?): Any? = when (kind) {
        1 -> {
            // A null argument is accepted: the main style falls back to DEFAULT and the extra
            // style stays null.
            val styledText = param as ViewStyledText?
            var viewTextStyle = styledText?.style ?: ViewTextStyle.DEFAULT
            var extraStyle: ViewTextStyle? = styledText?.extraStyle
            val spec = first as ViewTextSpec
            // The flag decides whether the spec goes into a fresh extra style or is merged into
            // the main style.
            if (flag) {
                extraStyle = ViewTextStyle.DEFAULT.withSpec(spec)
            } else {
                viewTextStyle = viewTextStyle.withSpec(spec)
            }
            ClockConfig.createViewState(
                second as ClockConfig, styledText,
                viewTextStyle,
                extraStyle
            )
        }

        0 -> {
            param as Accumulator
            // Every value below is written through a target built from this start-sheet handler
            // and one DispatchAdapter per field.
            val sheetLens = MultiTypeHandler(
                sourceFlow = BookingSelectors.START_SHEET_SELECTOR,
                getSetId = SelectStartIdentity
            )
            val startDateBound = i.p(
                sheetLens,
                DispatchAdapter(
                    sourceFlow = BookingSelectors.START_DATE_BOUND_SELECTOR,
                    getSetId = BookingSetters.SET_SELECT_START_DATE_BOUND
                )
            )
            // The startTime argument becomes the start date bound, and endTime, passed next,
            // becomes the selected start date.
            param.accumulate(startDateBound, first as LocalDateTime)
            param.accumulate(
                source = i.p(
                    sheetLens,
                    DispatchAdapter(
                        sourceFlow = BookingSelectors.START_DATE_SELECTOR,
                        getSetId = BookingSetters.SET_SELECT_START_DATE
                    )
                ),
                value = second as LocalDateTime
            )
            param.accumulate(
                source = i.p(
                    sheetLens,
                    DispatchAdapter(
                        sourceFlow = BookingSelectors.START_ENABLED_SELECTOR,
                        getSetId = BookingSetters.SET_SELECT_START_ENABLED
                    )
                ),
                value = flag
            )
            // Returns Unit; the effect is the three values added to the accumulator.
            Unit
        }

        else -> {
            param as EditorBuilder
            val dataStoreEditor =
                first as DataStoreEditor
            val geoPoint = second as GeoPoint
            // The flag picks the key pair: true registers FIRST and THIRD with syncPredicate 2 and
            // 3, false registers SECOND and FOURTH with 4 and 5. Every entry has a null default
            // and shares the same editor and point.
            if (flag) {
                param.put(
                    key = SettingsDefinitions.FIRST_KEY,
                    entry = SettingEntry(
                        defaultValue = null,
                        getPrefKeys = StateActionInvoker(
                            el0 = dataStoreEditor,
                            el1 = geoPoint, syncPredicate = 2
                        )
                    )
                )
                param.put(
                    key = SettingsDefinitions.THIRD_KEY,
                    entry = SettingEntry(
                        defaultValue = null,
                        getPrefKeys = StateActionInvoker(
                            el0 = dataStoreEditor,
                            el1 = geoPoint, syncPredicate = 3
                        )
                    )
                )
            } else {
                param.put(
                    key = SettingsDefinitions.SECOND_KEY,
                    entry = SettingEntry(
                        defaultValue = null,
                        getPrefKeys = StateActionInvoker(
                            el0 = dataStoreEditor,
                            el1 = geoPoint, syncPredicate = 4
                        )
                    )
                )
                param.put(
                    key = SettingsDefinitions.FOURTH_KEY,
                    entry = SettingEntry(
                        defaultValue = null,
                        getPrefKeys = StateActionInvoker(
                            el0 = dataStoreEditor,
                            el1 = geoPoint, syncPredicate = 5
                        )
                    )
                )
            }
            Unit
        }
    }
}
