package app.ui.binding3

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.transit.LiveDataViewModel
import app.transit2.TransitServiceItem
import callback.BindingCallback
import callback.ClickListener
import com.google.android.material.button.MaterialButton
import androidx.databinding.ViewDataBinding
import com.quavatra.android.fluidhub.R

/**
 * dirtyFlags bit 0x1 is set when viewModel changes and 0x2 by invalidateAll().
 */
class LineIconListBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ActionButtonsBinding(
    null,
    root,
    bindings[3] as RecyclerView,
    bindings[4] as MaterialButton,
    bindings[5] as MaterialButton,
    bindings[1] as MaterialButton
), BindingCallback {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, _sViewsWithIds))

    var dirtyFlags: Long = -1L

    /**
     * Created before invalidateAll() runs, so it exists when the 0x2 pass attaches it.
     */
    val clickListener: ClickListener

    init {
        (bindings[0] as RelativeLayout).setTag(null)
        button3.setTag(null)
        setRootTag(root)
        clickListener = ClickListener(this, 0)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 17 is the binding id of the viewModel variable
        if (17 == variableId) {
            adapter = value as LiveDataViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Obtain a local copy of the dirty flags for thread safety and clear them
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        // Only the 0x2 pass touches the view. A 0x1 viewModel change needs no rebind, because
        // onClick reads viewModel at click time.
        val dirty = (dirtyFlagsLocal and 0x2L) != 0L
        if (dirty) {
            button3.setOnClickListener(clickListener)
        }
    }

    override fun onClick(id: Int) {
        // With no viewModel the click does nothing. A null list value is passed on to j as null.
        val viewModelLocal = adapter
        if (viewModelLocal != null) {
            val liveData = viewModelLocal.liveData
            @Suppress("UNCHECKED_CAST")
            val items = liveData.value as List<TransitServiceItem>?
            // Mark every item as selected
            val list = items?.map { item ->
                TransitServiceItem(true, item.identifier, item.lineIconDto)
            }
            // A new list of new items is published rather than changing the old items. Each item
            // keeps its identifier and lineIconDto.
            liveData.setValue(list)
        }
    }

    companion object {

        @JvmField
        val _sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * The numbers 3 to 5 match the bindings slots cast to RecyclerView and MaterialButton in
         * the constructor, so change both together.
         */
        init {
            _sViewsWithIds.put(R.id.icon, 2)
            _sViewsWithIds.put(R.id.selectEndsButton, 3)
            _sViewsWithIds.put(R.id.selectStartsButton, 4)
            _sViewsWithIds.put(R.id.selectTerminusButton, 5)
        }
    }
}
