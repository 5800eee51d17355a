/*
 * Runs one of two callbacks for the fragment, chosen by index: 0 subscribes to the view model's
 * LiveData with the fragment as lifecycle owner, and any other index handles each emitted list.
 */
package app.transit

import app.transit2.TransitServiceItem
import ui.state.BaseViewModel
import kotlin.jvm.internal.Lambda

class TransitServicesLambda(
    val fragment: TransitServicesFragment,
    val index: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                val baseViewModel = obj as BaseViewModel
                val liveData = (baseViewModel as LiveDataViewModel).liveData
                liveData.observe(fragment, FunctionObserver(0, TransitServicesLambda(fragment, 1)))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<TransitServiceItem>?
                val transitServicesFragment = fragment
                transitServicesFragment.services = list
                list!!
                val transitServiceAdapter = transitServicesFragment.adapter
                val items = transitServiceAdapter.items
                // Replaces the adapter's contents in place with the new list and redraws every
                // row.
                items.clear()
                items.addAll(list)
                transitServiceAdapter.notifyDataSetChanged()
            }
        }
    }
}
