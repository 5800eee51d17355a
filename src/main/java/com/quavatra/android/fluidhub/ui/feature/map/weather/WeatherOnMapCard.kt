/*
 * A LinearLayout that inflates card_item into itself and shows a temperature and an optional icon
 * from WeatherInfo. It fades itself in when data is given and out when data is null.
 */
package com.quavatra.android.fluidhub.ui.feature.map.weather

import com.quavatra.android.fluidhub.R
import app.weather.WeatherInfo
import app.repository.ViewHelpers as UiHelpers
import app.weatherMap.CardItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

class WeatherOnMapCard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: CardItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_item, this, true)

    fun setData(data: WeatherInfo?) {
        data?.let {
            binding.title.text = data.temperatureString
            // A null icon keeps whatever image the view already shows rather than clearing it.
            data.weatherIconDrawable?.let { binding.icon.setImageResource(it) }
            UiHelpers.fadeIn(this, true)
        } ?: UiHelpers.fadeOut(this, true)
    }
}
