/*
 * Shows the situations near a monitor as rows of SuggestionView inside the inflated container. Up
 * to two situations each get their own row, while three or more collapse into one summary row that
 * carries the whole list as options. setSituations maps API Situation models to SituationDto and
 * hands them to setSituationDtos, which rebuilds the rows on each non-empty call.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.situations.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ContainerBinding
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Situation
import app.availability3.AppHelpers as ResourceProvider
import app.geo.SituationDto
import mapper.toSituationInfo
import app.ridesharing.suggestion.SuggestionItem
import app.ridesharing.suggestion.SuggestionView

class SituationsOnMonitorView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

  val binding: ContainerBinding =
    DataBindingUtil.inflate(LayoutInflater.from(
      context
    ), 2131493235, this, true)

  fun setSituationDtos(situations: List<SituationDto>?) {
    // Null or empty input returns early, so the container keeps whatever rows it showed before.
    if (situations?.isNotEmpty() == true) {
      binding.container.apply {
        // Clearing first means repeated calls replace the rows rather than append to them.
        removeAllViews()
        // More than two situations are collapsed into a single summary entry
        if (situations.size > 2) {
          addView(SuggestionView(this@SituationsOnMonitorView.context).apply {
            setDto(SuggestionItem(
              displayText = ResourceProvider.resources.getString(R.string.situations_views_n_suggestions_around, situations.size),
              location = null,
              options = situations,
              context = context
            ))
          })
        } else {
          situations.forEach { situationInfo ->
            addView(SuggestionView(this@SituationsOnMonitorView.context).apply {
              setDto(SuggestionItem(
                displayText = situationInfo.summary ?: situationInfo.text,
                location = situationInfo,
                options = null,
                context = context
              ))
            })
          }
        }
      }
    }
  }

  fun setSituations(situations: List<Situation>?) {
    setSituationDtos(situations?.map { it.toSituationInfo() })
  }

}
