package mapper

import app.duration.DateFormatter
import app.geo.SituationDto
import com.quavatra.biz.api.msc.model.Situation

/**
 * A situation of the API as the situation views show it (the source form of the situation mapper in the R8 bag
 * app/util/compose/AppHelpers, toSituationItem): the traffic delay in whole minutes (0 without details, delay or an
 * ISO-8601 duration), the NO₂ pollutant level, the air-quality and weather conditions, the temperature; the header shows.
 */
fun Situation.toSituationInfo(): SituationDto {
    val delayMinutes = trafficDetails?.trafficDelay?.let { DateFormatter.parseDuration(it) }?.toMinutes()?.toInt() ?: 0
    return SituationDto(
        summary, text, type, validityStart, validityEnd, delayMinutes, airQualityDetails?.pollutantLevelNO2,
        airQualityDetails?.condition, weatherDetails?.condition, weatherDetails?.temperature, coordinate, true,
    )
}
