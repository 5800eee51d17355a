/*
 * Binds one spending bar to a card, a label and their container. Dirty bits are kept under a lock:
 * setBar or setVariable(14) sets bit 1 and invalidateAll sets bit 2. executeBindings takes and
 * clears the bits, derives an upper-cased short month name and a height from the bar, and applies
 * the height and visibility through the parent's ConstraintSet. A null bar leaves the label null
 * and hides the card.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import app.duration.formatDateTime
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.data.model.SpendingBar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import java.time.LocalDateTime
import java.util.Locale

class SpendingBarBinding(
    bindingComponent: Any?,
    root: View?,
    binding4: ShapeableImageView?,
    binding6: ConstraintLayout?,
    binding7: MaterialCardView?,
    binding3: TextView?
) :
    SpendingBarItemBinding(
        bindingComponent,
        root,
        binding4,
        binding6,
        binding7,
        binding3
    ) {
    @JvmField
    var mDirtyFlags: Long = 0

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 6, null, viewIdToIndex))

    /**
     * Of the six slots mapBindings returns, slot 5 becomes the image, 0 the container, 1 the card
     * and 2 the label; each cast throws if its slot is null or holds another type.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[5] as ShapeableImageView, bindings[0] as ConstraintLayout,
        bindings[1] as MaterialCardView, bindings[2] as TextView
    ) {
        // Setting every bit makes bindings count as pending at once; invalidateAll right below
        // replaces the value with 2.
        mDirtyFlags = -1L
        container.tag = null
        card.tag = null
        label.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the bits instead of OR-ing them, but executeBindings tests the mask 3,
            // so a pending setBar bit dropped here still leads to a full rebind.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(
        variableId: Int, obj: Any?,
        intValue: Int
    ): Boolean {
        return false
    }


    override fun setBar(bar: SpendingBar?) {
        this.bar = bar
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setBar(variable as SpendingBar?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        val dirtyFlags: Long

        synchronized(this) {
            // Flags are read and cleared under the lock, so a setBar arriving during binding sets
            // a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val bar = this.bar
        var month: String? = null
        var height = 0f

        if ((dirtyFlags and 3) != 0L) {
            if (bar != null) {
                // Only the year and month matter; LocalDateTime.of throws DateTimeException for a
                // month outside 1 to 12.
                val monthDate = LocalDateTime.of(bar.year, bar.month, 1, 1, 1)

                month = monthDate.formatDateTime("MMM").uppercase(Locale.ROOT)
                height = bar.height
            }
        }
        if ((dirtyFlags and 3) != 0L) {
            // The bar's size and visibility are driven through the parent's constraint set
            val barView = card
            // The cast throws unless the card sits directly inside a ConstraintLayout.
            val layout = barView.parent as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            // heightPercent is a fraction of the parent, so a bar height of 0.5 makes the card
            // half the container's height.
            constraintSet.getConstraint(barView.id).layout.heightPercent = height
            // A height of zero or below hides the card with GONE, which also happens when the bar
            // is null and height stays 0.
            constraintSet.getConstraint(barView.id).propertySet.visibility = if (height <= 0f) View.GONE else View.VISIBLE
            // Applies the edited copy back, replacing the layout's constraints with those of the
            // cloned set.
            layout.setConstraintSet(constraintSet)
            BindingAdapters.setTextIfChanged(label, month)
        }
    }

    companion object  {

        @JvmField
        val viewIdToIndex = SparseIntArray()

        init {
            // These entries send three view ids to binding slots 3, 4 and 5 of the six that
            // mapBindings fills.
            viewIdToIndex.put(2131297284, 3)
            viewIdToIndex.put(2131297283, 4)
            viewIdToIndex.put(2131296368, 5)
        }
    }
}
