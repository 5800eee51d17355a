/*
 * Preview entry points for the metering-point list. One fills ScreenHelpers.MeteringPointsList
 * with four generated monitors, and the other passes an empty list. Both set loading to false and
 * pass the no-op callbacks EmptyAction and IgnoreEventAction.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import app.strings.ResourceStrings
import app.ui.support.ScreenHelpers
import com.quavatra.biz.api.msc.model.GalsaLiaDataComparison
import com.quavatra.biz.api.msc.model.GalsaLiaDataPoint
import com.quavatra.biz.api.msc.model.GalsaLiaEnergyForm
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPointBase
import galsalia.NamedMeteringPoint
import java.time.OffsetDateTime
import java.time.ZoneOffset

object GalsaLiaPreview {
    @Composable
    operator fun invoke() {
        ScreenHelpers.MeteringPointsList(
            meteringPoints = (1..4).map {
                // The index it, from 1 to 4, feeds the ids, the display label and the month of the
                // current reading, so each monitor differs.
                NamedMeteringPoint(
                    monitorId = "$it",
                    name = ResourceStrings.formatLabel(it, "Monitor #"),
                    meteringPoint = GalsaLiaMeteringPointBase(
                        meteringPointId = "$it",
                        supportedIntervals = listOf(),
                        energyForm = when (it) {
                            1 -> GalsaLiaEnergyForm.ELECTRICITY
                            2 -> GalsaLiaEnergyForm.GAS
                            3 -> GalsaLiaEnergyForm.HOT_WATER
                            else -> GalsaLiaEnergyForm.COLD_WATER
                        },
                        unit = "units",
                        consumptionComparison = GalsaLiaDataComparison(
                            current = GalsaLiaDataPoint(
                                from = OffsetDateTime.of(2024, it, 1, 0, 0, 0, 0, ZoneOffset.UTC),
                                to = OffsetDateTime.of(2024, it, 1, 0, 0, 0, 0, ZoneOffset.UTC),
                                consumption = it * 220.0
                            ),
                            compare = GalsaLiaDataPoint(
                                from = OffsetDateTime.now().withMonth(it).minusMonths(1),
                                to = OffsetDateTime.now().withMonth(it).minusMonths(1),
                                consumption = it * 110.0
                            )
                        ),
                        null,
                        null,
                        null
                    ),
                    null
                )
            },
            loading = false,
            action = EmptyAction,
            ignoreEvent = IgnoreEventAction
        )
    }
}

/**
 * Shows the list's empty state with the same loading flag and callbacks.
 */
object EmptyGalsaLiaPreview {
    @Composable
    operator fun invoke() {
        ScreenHelpers.MeteringPointsList(
            meteringPoints = emptyList(),
            loading = false,
            action = EmptyAction,
            ignoreEvent = IgnoreEventAction
        )
    }
}
