/*
 * Lists the situations on a route leg in a RecyclerView backed by a SituationListAdapter. Each API
 * Situation becomes a SituationListItem whose click forwards the situation to the navigation
 * callback.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.situations.route.leg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding3.ListBinding
import com.quavatra.biz.api.msc.model.Situation
import app.geo.SituationDto
import mapper.toSituationInfo
import situations.SituationListAdapter
import app.situations.SituationListItem

class SituationsOnLegView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : LinearLayout(
  context, attrs, 0
) {

  private val adapter: SituationListAdapter = SituationListAdapter()

  private var navigationCallback: ((SituationDto) -> Unit)? = null

  init {
    val binding: ListBinding = DataBindingUtil.inflate(LayoutInflater.from(
      context
    ), 2131493234, this, true)

    binding.list.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@SituationsOnLegView.adapter
    }
  }

  fun setNavigationCallback(callback: (SituationDto) -> Unit) {
    this.navigationCallback = callback
  }

  fun setSituations(situations: List<Situation>?) {
    // A null list skips the update and leaves the previous items displayed. Otherwise the
    // adapter's items are replaced wholesale and the whole list is redrawn.
    situations?.map {
      SituationListItem(
        situationDto = it.toSituationInfo(), onSituationClick = { target ->
          this.navigationCallback?.invoke(target)
        })
    }?.also { situationItems ->
      adapter.items.clear()
      adapter.items.addAll(situationItems)
      adapter.notifyDataSetChanged()
    }
  }

}
