/*
 * Handles three jobs in one callback class, picked by caseId. Case 0 takes the view model and
 * registers new instances with cases 1 and 2 as observers of its products and loading LiveData,
 * tied to the activity's lifecycle, so it must run first. Case 1 fills the adapter; any other case
 * sets the refresh indicator.
 */
package app.nearby.products

import app.products.ProductPayloadWrapper
import app.transit.FunctionObserver
import app.ui.binding3.BaseListScreenBinding
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity

class LocationProductsObserver(
    val activity: DefaultLocationProductsActivity,
    val caseId: Int,
) : Function1<Any?, Unit>{
    @Override
    override fun invoke(value: Any?) {
        when(caseId){
            0-> {// subscribes the activity to the view model's live data
                val viewModel = value as LocationProductsViewModel
                viewModel.productsLiveData.observe(activity, FunctionObserver(5, LocationProductsObserver(activity, 1)))
                viewModel.loadingLiveData.observe(activity, FunctionObserver(5, LocationProductsObserver(activity, 2)))
            }
            1->{// shows the loaded products
                val data = value as List<ProductPayloadWrapper>?
                if(data != null) {
                    val adapter = activity.adapter
                    val items = adapter.items
                    // Clearing first makes each emission replace the list; a null emission leaves
                    // the old items shown.
                    items.clear()
                    adapter.items.addAll(data.map { it.payload })
                    adapter.notifyDataSetChanged()
                }
            }
            else->{// shows or hides the refresh indicator
                val result = value as Boolean
                (activity.binding as BaseListScreenBinding).refreshLayout.isRefreshing = result
            }
        }
    }
}
