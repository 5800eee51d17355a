/*
 * Immutable screen state for the GalsaLia list, holding loading flags, named metering points and
 * optional comparison bars.
 */
package galsalia

import app.ui.requirements.GalsaLiaComparisonBarsUi

data class GalsaLiaListViewState(
    val isLoading: Boolean,
    val isUserRefreshing: Boolean,
    val namedMeteringPoints: List<NamedMeteringPoint>,
    val galsaLiaComparisonBarsUi: GalsaLiaComparisonBarsUi?
)
