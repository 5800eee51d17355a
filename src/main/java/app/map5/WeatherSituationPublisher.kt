/*
 * Fetches the operating-area situations for the search area. When one of WEATHER type exists, it
 * posts that situation's icon and formatted temperature to locationLiveData.
 */
package app.map5

import app.situations.SituationIcons
import app.units.MeasureFormatter
import mapper.toSituationInfo
import app.weather.WeatherInfo
import app.model.SearchArea
import com.quavatra.biz.api.msc.model.SituationType

class WeatherSituationPublisher(
    private val viewModel: MapViewModel,
    private val filter: SearchArea
) {
    suspend fun invoke() {
        val weatherSituation =
            viewModel.locationProvider.fetchOperatingArea(filter)
                .firstOrNull { it.type == SituationType.WEATHER }

        // Without a weather situation, locationLiveData keeps its previous value.
        if (weatherSituation != null) {
            val info = weatherSituation.toSituationInfo()

            viewModel.locationLiveData.value = WeatherInfo(
                SituationIcons.getIconResId(info),
                info.weatherTemperatureInCelsius?.let { MeasureFormatter.formatTemperature(it.toFloat()) }
            )
        }
    }
}
