/*
 * Hosts the trip-detail bottom sheet toolbar. The constructor inflates its data-bound layout.
 * configure wires the click callbacks, the title and the refresh action. showScreen swaps which
 * toolbar parts are visible for each TripScreen. The indicatorVisible flag stored by configure is
 * the state the two share, so showScreen on TRIP_PAGER gives the intended result only after
 * configure has set it, and configure itself ends by calling showScreen for the initial screen.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.details.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.quavatra.android.fluidhub.R

import details.TripScreen

import androidx.databinding.DataBindingUtil
import app.ui.binding3.ToolbarBinding2 as ToolbarBinding

import views.fadeIn
import views.fadeOut

import action.ActionButtonData

open class TripDetailBottomSheetAppBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Stays false until configure runs; on TRIP_PAGER, true shows the subtitle and false shows the
     * group instead.
     */
    private var indicatorVisible: Boolean = false
    var binding: ToolbarBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_trip_detail_bottomsheet_app_bar, this, true)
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
        // Stored before the showScreen call below, which reads it.
        this.indicatorVisible = indicatorVisible
        setPagerIndicatorText(indicatorText)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        // A non-null id is required here: a null titleResId throws NullPointerException despite
        // the nullable parameter type.
        binding.subtitle.setText(titleResId!!)
        binding.apply {
            icon.setOnClickListener { onPagerNextClick() }
            backIcon.setOnClickListener { onPagerPreviousClick() }
        }
        showScreen(initialScreen)

        // The refresh action appears only when both flags are true; for example, indicatorVisible
        // true with showRefresh false hides it.
        if (indicatorVisible && showRefresh) {
            binding.toolbarMenuAction.fadeIn(false)
            binding.toolbarMenuAction.setData(
                ActionButtonData(
                    iconRes = R.drawable.ic_refresh_small,
                    contentDescriptionRes = R.string.common_accessibilitydescription_refresh,
                    onClick = onRefresh
                )
            )
        } else {
            binding.toolbarMenuAction.fadeOut(false)
        }
    }

    fun showScreen(screen: TripScreen) {
        when (screen) {
            TripScreen.TRIP_PAGER -> {
                binding.toolbarContent.fadeIn(false)
                binding.toolbarContainer.fadeOut(false)
    
                if (indicatorVisible) {
                    binding.subtitle.fadeIn(false)
                    binding.group.fadeOut(false)
                } else {
                    binding.subtitle.fadeOut(false)
                    binding.group.fadeIn(false)
                }
            }
            TripScreen.MAP_SETTINGS -> {
                binding.toolbarContent.fadeIn(false)
                binding.toolbarContainer.fadeOut(false)
                binding.subtitle.fadeIn(false)
                binding.group.fadeOut(false)    
            }
            // Subtitle and group keep whatever the previous screen set; only the content and
            // container pair swaps.
            TripScreen.SITUATION_DETAIL -> {
                binding.toolbarContent.fadeOut(false)
                binding.toolbarContainer.fadeIn(false)
            }
            else -> Unit
        }
    }

    fun setPagerIndicatorText(indicatorText: String?) {
        // A null text leaves the current title as it was rather than clearing it.
        indicatorText?.let(binding::setTitle)
    }
}
