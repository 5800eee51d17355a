package app.situations

import androidx.annotation.DrawableRes
import app.geo.SituationDto
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.AirQualityConditionEnum
import com.quavatra.biz.api.msc.model.SituationType

/**
 * The drawable of a situation on the maps (marker, weather info): the air-quality icon of its condition, the traffic
 * icon, else the generic situation icon (the other types' and weather conditions' art isn't in res). Used where the
 * code calls ComposeHelpers.getIconResId, which exists nowhere in source form.
 */
object SituationIcons {
    @JvmStatic
    @DrawableRes
    fun getIconResId(situation: SituationDto): Int = when (situation.type) {
        SituationType.AIR_QUALITY -> airQualityIcon(situation.airQualityCondition)
        SituationType.TRAFFIC -> R.drawable.traffic
        else -> R.drawable.ic_situation_icon
    }

    /** The air-quality condition's icon, as IconFactory's filled air-quality marker maps it. */
    @DrawableRes
    internal fun airQualityIcon(condition: AirQualityConditionEnum?): Int = when (condition) {
        null, AirQualityConditionEnum.VERY_GOOD -> R.drawable.ic_air_quality_1
        AirQualityConditionEnum.GOOD -> R.drawable.ic_air_quality_2
        AirQualityConditionEnum.PRE_WARNING -> R.drawable.ic_air_quality_3
        AirQualityConditionEnum.WARNING -> R.drawable.ic_air_quality_4
        AirQualityConditionEnum.ALERT -> R.drawable.ic_air_quality_5
        AirQualityConditionEnum.EXTREME_ALERT -> R.drawable.ic_air_quality_6
    }
}
