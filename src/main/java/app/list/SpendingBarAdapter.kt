/*
 * Binds a nullable list of SpendingBar values to RecyclerView rows. Each row is inflated through
 * data binding and gets its bar. Its image is pushed down by the bar's allowanceHeight ratio, or
 * hidden when that ratio is null.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quavatra.android.fluidhub.data.model.SpendingBar
import app.databinding2.SpendingBarItemBinding
import app.view.ViewVisibility
import androidx.databinding.DataBindingUtil

class SpendingBarAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Must be set before the adapter is queried: getItemCount and onBindViewHolder read it with
     * !!, so null throws NullPointerException, and replacing it does not notify the RecyclerView.
     */
    @JvmField
    var items: ArrayList<SpendingBar>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // item layout resource
        val binding = DataBindingUtil.inflate<SpendingBarItemBinding>(
            inflater,
            2131493237,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val bar = items!![position]
        val binding = holder.binding
        binding.setBar(bar)
        val allowance = binding.image
        val ratio = bar.allowanceHeight
        if (ratio != null) {
            val layoutParams = allowance.layoutParams as ConstraintLayout.LayoutParams
            // Bias 0 is top and 1 is bottom, so a ratio of 0.25 gives bias 0.75 and puts the image
            // three quarters down its free space.
            layoutParams.verticalBias = 1 - ratio.toFloat()
            allowance.requestLayout()
            ViewVisibility.show(allowance, false)
        } else {
            ViewVisibility.hide(allowance, false)
        }
        // Applies the binding now, so the row is measured with this bar's data.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items!!.size
    }
}
