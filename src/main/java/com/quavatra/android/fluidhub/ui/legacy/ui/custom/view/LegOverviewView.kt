/*
 * Rebuilds a flex layout with one child view per leg overview item, picking a card or a compact
 * row per item.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import databinding.LayoutFlexlayoutBinding
import id.LegOverviewItem
import id.OverviewItemType
import app.overview.OverviewCardView
import app.overview.OverviewItemView

class LegOverviewView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null

) : LinearLayout(context, attrs) {

    private val binding: LayoutFlexlayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_flexlayout,
        this,
        true
    )

    /**
     * Existing children are always removed first; a null or empty list leaves the layout empty.
     */
    fun setOverviewItems(overviewItems: List<LegOverviewItem>?) {
        with(binding.flexLayout) {
            removeAllViews()
            overviewItems?.forEach {
                // Items without a duration become LEG cards, items with one become MODALITY rows,
                // e.g. a walking leg carrying a duration shows as a row.
                val view: LinearLayout = when (if (it.duration == null) OverviewItemType.LEG else OverviewItemType.MODALITY) {
                    OverviewItemType.LEG -> {
                        OverviewCardView(context).apply {
                            // Each child view gets its own inflated layout attached to itself
                            // before setItem is called.
                            binding = DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.layout_leg_overview_card,
                                this,
                                true
                            )
                            setItem(it)
                        }
                    }
                    OverviewItemType.MODALITY -> {
                        OverviewItemView(context).apply {
                            binding = DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.layout_leg_overview_item,
                                this,
                                true
                            )
                            setItem(it)
                        }
                    }
                }
                addView(view)
            }
            // Layout is requested once after all children are added, not per child.
            requestLayout()
        }
    }
}
