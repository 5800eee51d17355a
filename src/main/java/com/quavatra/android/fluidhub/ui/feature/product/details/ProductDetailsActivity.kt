/*
 * Shows a product's details: a map fragment in the bottom frame behind a draggable bottom sheet,
 * with a Compose fragment for the content. handleIntent reads the product from the intent,
 * onCreate picks the layout from whether the product has a start time, and the view model loads
 * that product through a deferred initialization. The map is padded to the sheet's height by
 * updateMapPadding, which the sheet callback drives; it acts only once fragmentAttached is true
 * and the map fragment exists.
 */
package com.quavatra.android.fluidhub.ui.feature.product.details

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.booking3.BookingUtils
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Product
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.map5.mapConfigFor
import app.product3.RentalDetailBindingBase as ActivityRentalDetailFragmentContainerBinding
import map.DefaultMapConfig
import app.map5.TripMapFragment
import app.lambdas2.ParkingSelectionViewModel
import app.lambdas2.ProductBottomSheetCallback
import app.lambdas2.ProductDetailsClickListener
import app.lambdas2.ProductDetailsComposeFragment
import app.booking4.BaseScreenActivity
import androidx.activity.viewModels
import app.lambdas2.loadProduct
import ui.state.DeferredViewModelInitialization
import app.shared.util.SharedHelpers
import app.repository.ViewHelpers as UiHelpers

class ProductDetailsActivity :
    BaseScreenActivity(2) {

    val viewModelLazy = viewModels<ParkingSelectionViewModel>().also {
        // Registers a deferred step that passes product to loadProduct on the view model; product
        // is read when the step runs, so nothing loads if it is still null at that point.
        deferredViewModelInitializations.add(DeferredViewModelInitialization(it) { vm -> product?.let(vm::loadProduct) })
    }

    /**
     * Exposes the same view model as the screen config, creating it on first access.
     */
    override val config get() = viewModelLazy.value

    override val layoutId get() = R.layout.activity_rental_detail_fragment_container

    var bottomSheetBehavior:BottomSheetBehavior<*>? = null

    var detailsFragment : TripMapFragment? = null

    var product: Product? = null
    var fragmentAttached = false

    // Pads the bottom of the map by the height the bottom sheet covers.
    fun updateMapPadding() {
        if (fragmentAttached) {
            detailsFragment?.let { fragment ->
                val bottomPadding = (binding as ActivityRentalDetailFragmentContainerBinding).let { it.coordinatorLayout.height - it.scrollView.top }
                fragment.map?.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }

    fun setBackButtonVisible(visible: Boolean) {
        if(visible) {
            (binding as ActivityRentalDetailFragmentContainerBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_left_22_regular)
        } else{
            (binding as ActivityRentalDetailFragmentContainerBinding).toolbar.navigationIcon = null
        }
    }

    override fun handleIntent(intent: Intent) {
        // A missing extra leaves product null, so no start time is found later, no map is added
        // and the sheet opens fully.
        product = intent.extras?.get("product_cache_key")?.let { SharedHelpers.getReceivedObject(it) as Product? }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBackButtonVisible(false)


        val binding = binding as ActivityRentalDetailFragmentContainerBinding

        binding.secondaryFab.setOnClickListener(ProductDetailsClickListener(this, 0))

        binding.toolbar.setNavigationOnClickListener(ProductDetailsClickListener(this, 1))

        val start = product?.let { BookingUtils.getStartTime(it) }

        // After recreation the fragment manager has already restored the map fragment, so it is
        // looked up and reused instead of adding a second one.
        val restoredMapFragment = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(binding.bottomFrame.id) as? TripMapFragment
        }
        if (restoredMapFragment != null) detailsFragment = restoredMapFragment
        else if(start != null) {

            supportFragmentManager.commit {
                val mapFrame = binding.bottomFrame.id
                val mapFragment = TripMapFragment()
                mapFragment.arguments = Bundle().apply {
                    putParcelable("extra_config", mapConfigFor(DefaultMapConfig))
                }
                detailsFragment = mapFragment
                // The sheet's callback (ProductBottomSheetCallback) re-pads the map each time the sheet moves.

                add(mapFrame, mapFragment)
            }

        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.scrollView).apply {

            val start2 = product?.let { BookingUtils.getStartTime(it) }
            // Without a start time there is no map, so the sheet opens fully, cannot be dragged,
            // and the toolbar shows the back arrow in place of the secondary button.
            if(start2 == null) {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
                binding.primaryFab.show()
                UiHelpers.fadeOut(binding.secondaryFab, false)
                UiHelpers.fadeIn(binding.appBar, false)
                setBackButtonVisible(true)
            } else {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

            isGestureInsetBottomIgnored = true

            // Half expanded means the sheet covers 65 percent of the parent's height.
            setHalfExpandedRatio(0.65f)

            this.addBottomSheetCallback(ProductBottomSheetCallback(this@ProductDetailsActivity, 0))
        }

        binding.primaryFab.setOnClickListener(ProductDetailsClickListener(this, 2))

        //Attach Compose fragment to activity
        supportFragmentManager.commit{
            // replace rather than add swaps out any Compose fragment already restored in the
            // container instead of stacking another.
            replace(R.id.compose_fragment_container, ProductDetailsComposeFragment())
        }

    }
}
