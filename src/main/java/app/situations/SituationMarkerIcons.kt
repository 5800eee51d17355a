package app.situations

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.geo.SituationDto
import app.map5.MarkerFactory
import app.repository.ViewHelpers
import com.google.maps.android.ui.IconGenerator
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.SituationType

/**
 * A situation's map marker icon, as the trip detail's situation markers draw it (the situation kind of the R8 bag
 * app/cache/bluetooth/IconFactory.kt, its createSituationIcon, in the trip detail's route mode): the converter
 * SituationMarkerUpdater2 takes.
 *
 * Weather and air quality get an inflated marker view, traffic with a delay the delay marker (icon + minutes, the
 * text in the warning colour above five minutes), everything else the plain icon at 30 dp. filled (the selected
 * marker) draws 40 dp; the air-quality marker then shows the condition's icon instead of the generic one. The delay
 * marker's icon is the situation's traffic icon (res holds one traffic drawable).
 */
class SituationMarkerIcons(private val context: Context) : SituationIconFactory {

    override fun create(situation: SituationDto, filled: Boolean): Bitmap = when (situation.type) {
        SituationType.WEATHER -> {
            val view = LayoutInflater.from(context).inflate(R.layout.marker_situation, null)
            view.findViewById<ImageView>(R.id.markerIcon)?.setImageBitmap(MarkerFactory.loadBitmapFromResource(SituationIcons.getIconResId(situation)))
            val icon = markerBitmap(view)
            if (filled) Bitmap.createScaledBitmap(icon, dp(40), dp(40), false) else icon
        }
        SituationType.TRAFFIC -> if (situation.trafficDelay > 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.marker_delay, null)
            var delayBitmap = MarkerFactory.loadBitmapFromResource(SituationIcons.getIconResId(situation))!!
            if (filled) delayBitmap = Bitmap.createScaledBitmap(delayBitmap, dp(40), dp(40), false)
            view.findViewById<ImageView>(R.id.delayIcon)?.setImageBitmap(delayBitmap)
            val text = view.findViewById<TextView>(R.id.delayText)!!
            text.text = context.getString(R.string.situation_icon_delay, situation.trafficDelay.toString())
            text.setTextColor(ContextCompat.getColor(context, if (situation.trafficDelay > 5) R.color.negative else R.color.status_warning))
            markerBitmap(view)
        } else {
            plainIcon(SituationIcons.getIconResId(situation), filled)
        }
        SituationType.AIR_QUALITY -> {
            val view = LayoutInflater.from(context).inflate(R.layout.marker_weather, null)
            val iconRes = if (filled) SituationIcons.airQualityIcon(situation.airQualityCondition) else SituationIcons.getIconResId(situation)
            view.findViewById<ImageView>(R.id.markerIcon)?.setImageBitmap(MarkerFactory.loadBitmapFromResource(iconRes))
            markerBitmap(view)
        }
        else -> plainIcon(SituationIcons.getIconResId(situation), filled)
    }

    private fun markerBitmap(view: android.view.View): Bitmap =
        IconGenerator(context).apply {
            setContentView(view)
            setBackground(null)
        }.makeIcon()

    /** The icon at 30 dp, or 40 dp for the filled marker. */
    private fun plainIcon(iconRes: Int, filled: Boolean): Bitmap {
        val scaled = Bitmap.createScaledBitmap(MarkerFactory.loadBitmapFromResource(iconRes)!!, dp(30), dp(30), false)
        return if (filled) Bitmap.createScaledBitmap(scaled, dp(40), dp(40), false) else scaled
    }

    private fun dp(value: Int): Int = ViewHelpers.dpToPx(value)
}
