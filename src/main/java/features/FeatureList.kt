package features

import app.geo.SituationDto
import app.model.AppHelpers
import app.situations.SituationIcons
import app.units.MeasureFormatter
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.SituationType

/**
 * The texts and the icon of one situation in its detail layout (situation_detail_layout, SituationBinding): its name,
 * its icon and its measured quantity. A null item has none of them.
 */
object FeatureList {

    /** The situation's type by name (situation_type_*); a type with no name of its own is named by its summary. */
    @JvmStatic
    fun getNameText(item: SituationDto?): String? = when (item?.type) {
        null -> null
        SituationType.AIR_QUALITY -> AppHelpers.resources.getString(R.string.situation_type_air_quality)
        SituationType.MESSAGE -> AppHelpers.resources.getString(R.string.situation_type_message)
        SituationType.TOLLING -> AppHelpers.resources.getString(R.string.situation_type_tolling)
        SituationType.TRAFFIC -> AppHelpers.resources.getString(R.string.situation_type_traffic)
        SituationType.WEATHER -> AppHelpers.resources.getString(R.string.situation_type_weather)
        else -> item.summary
    }

    /** The situation's icon, as the maps show it; 0 (no image) for no item. */
    @JvmStatic
    fun getImageResource(item: SituationDto?): Int = if (item != null) SituationIcons.getIconResId(item) else 0

    /** The measured temperature of a weather situation, as the weather card formats it; null without one. */
    @JvmStatic
    fun getQuantityText(item: SituationDto?): String? =
        item?.weatherTemperatureInCelsius?.let { MeasureFormatter.formatTemperature(it) }
}
