package com.quavatra.android.fluidhub.ui.feature.nearby.route.details.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.quavatra.android.fluidhub.R

import details.TripScreen

import bindings.ToolbarBinding

import views.fadeIn
import views.fadeOut

import action.ActionButtonData

/**
 * Toolbar for the trip detail sheet. It swaps between the main content and the situation content,
 * and between the title and the pager indicator.
 */
open class TripDetailBottomSheetAppBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private var indicatorVisible: Boolean = false
    var binding: ToolbarBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ToolbarBinding.inflate(inflater, this, true)
    }

    fun configure(
        onNavigationClick: () -> Unit,
        @StringRes titleResId: Int?,
        initialScreen: TripScreen = TripScreen.TRIP_PAGER,
        indicatorText: String? = null,
        onPagerNextClick: () -> Unit = {},
        onPagerPreviousClick: () -> Unit = {},
        indicatorVisible: Boolean = false,
        onRefresh: () -> Unit = {},
        showRefresh: Boolean = false
    ) {
        // Stored before showScreen below, because showScreen reads this field to choose between
        // the title and the indicator group.
        this.indicatorVisible = indicatorVisible
        setPagerIndicatorText(indicatorText)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        binding.title.setText(titleResId!!)
        binding.apply {
            nextButton.setOnClickListener { onPagerNextClick() }
            previousButton.setOnClickListener { onPagerPreviousClick() }
        }
        showScreen(initialScreen)

        // The refresh button appears only when both the indicator and refresh are requested.
        // Otherwise it is hidden, so a later call can take it away again.
        if (indicatorVisible && showRefresh) {
            binding.tripDetailRefreshBtn.fadeIn(false)
            binding.tripDetailRefreshBtn.setData(
                ActionButtonData(
                    iconRes = R.drawable.ic_refresh_small,
                    contentDescriptionRes = R.string.common_accessibilitydescription_refresh,
                    onClick = onRefresh
                )
            )
        } else {
            binding.tripDetailRefreshBtn.fadeOut(false)
        }
    }

    fun showScreen(screen: TripScreen) {
        when (screen) {
            TripScreen.TRIP_PAGER -> {
                binding.toolbarContent.fadeIn(false)
                binding.toolbarSituationContent.fadeOut(false)
    
                // The title and the indicator group are never shown together. Which one appears
                // depends only on indicatorVisible.
                if (indicatorVisible) {
                    binding.title.fadeIn(false)
                    binding.indicatorGroup.fadeOut(false)
                } else {
                    binding.title.fadeOut(false)
                    binding.indicatorGroup.fadeIn(false)
                }
            }
            TripScreen.MAP_SETTINGS -> {
                binding.toolbarContent.fadeIn(false)
                binding.toolbarSituationContent.fadeOut(false)
                binding.title.fadeIn(false)
                binding.indicatorGroup.fadeOut(false)    
            }
            // The title and indicator visibility are left as they were, so returning to the pager
            // restores them through the branches above.
            TripScreen.SITUATION_DETAIL -> {
                binding.toolbarContent.fadeOut(false)
                binding.toolbarSituationContent.fadeIn(false)
            }
            else -> Unit
        }
    }

    fun setPagerIndicatorText(indicatorText: String?) {
        // A null text keeps whatever indicator text was bound before.
        indicatorText?.let(binding::setIndicatorText)
    }
}
