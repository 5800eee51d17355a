/*
 * Lists the products of one location, named by the locationId extra, in a pull-to-refresh
 * RecyclerView. The view model loads the products. The observer created in bindViewModel connects
 * its results to this screen, and the adapter field holds the list that is shown.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.location.products

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking4.BaseScreenActivity
import app.products.ProductAdapter
import com.quavatra.android.fluidhub.R
import app.ui.binding3.BaseListScreenBinding
import app.nearby.products.LocationProductsObserver
import app.nearby.products.LocationProductsViewModel
import ui.state.BaseViewModel

class DefaultLocationProductsActivity : BaseScreenActivity(8) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val viewModel: LocationProductsViewModel by registeredViewModels()

    override val config: LocationProductsViewModel
        get() = viewModel

    /** The screen follows its view model's products and loading flag (LocationProductsObserver subscribes it). */
    override fun bindViewModel(viewModel: BaseViewModel) {
        LocationProductsObserver(this, 0)(viewModel)
    }

    override val layoutId: Int
        get() = R.layout.base_list_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar((binding as BaseListScreenBinding).toolbar)
        with(supportActionBar, { this?.setDisplayHomeAsUpEnabled(true) })

        // Get the locationId from the Intent
        val locationId = intent.extras?.getString("locationId")
        // Returning here skips the load, the refresh listener and the adapter, so the list has no
        // adapter under the toolbar.
        if (locationId == null) {
            // Without a location there is nothing to load
            return
        }

        // Load products for the given locationId
        viewModel.loadProducts(locationId)

        // The cast throws ClassCastException if binding is not a BaseListScreenBinding.
        with(binding as BaseListScreenBinding) {
            // Set up SwipeRefreshLayout
            refreshLayout.setColorSchemeResources(R.color.fluidGoColorPrimary)
            // Each refresh reloads the same location.
            refreshLayout.setOnRefreshListener { viewModel.loadProducts(locationId) }

            // Set up RecyclerView
            recyclerView.apply {
                this.layoutManager = LinearLayoutManager(this@DefaultLocationProductsActivity)
                adapter = this@DefaultLocationProductsActivity.adapter
            }
        }
    }

    /**
     * Created with the activity object, so it exists before onCreate attaches it; it starts with
     * an empty list.
     */
    internal val adapter = ProductAdapter().apply { items = arrayListOf() }
}
