/*
 * Renders a list of trip point location details as stacked rows. Each setItems call clears the
 * inner container and adds one freshly inflated, data-bound row view per item, at full width and
 * content height.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.location.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.quavatra.android.fluidhub.R

import waypoint.LocationDetailItemView

import ui.trip.TripPointLocationDetailItem

import app.ui.binding3.SituationDetailBinding as ListItemLocationDetailBinding
import androidx.databinding.DataBindingUtil

class LocationDetailsOnWaypointView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val container: LinearLayout

    init {
        inflate(context, R.layout.waypoint_location_details_list, this)

        // Construction throws if the inflated layout lacks waypoint_container.
        container = findViewById<LinearLayout>(R.id.waypoint_container)!!
    }

    fun setItems(items: List<TripPointLocationDetailItem>?) {
        // Clearing first makes each call replace the rows; a null or empty list leaves the
        // container empty.
        container.removeAllViews()

        items?.forEach { item ->
            val locationDetailItemView = LocationDetailItemView(context, null, 0)
            val inflater = LayoutInflater.from(context)
            // attachToRoot true nests the inflated layout inside the row view, whose binding is
            // assigned before setItem is called.
            val binding: ListItemLocationDetailBinding = DataBindingUtil.inflate(inflater, R.layout.view_single_location_detail, locationDetailItemView, true)
            locationDetailItemView.binding = binding
            locationDetailItemView.setItem(item)

            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            container.addView(locationDetailItemView, lp)
        }
    }
}
