/*
 * Functions for walking a view tree. Mode 0 returns the parent when it is a View. Mode 1 returns
 * the view's SavedStateRegistryOwner tag. Either returns null when the value is absent or of
 * another type.
 */
package app.state2

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

class ViewFinder(val mode: Int) : Function1<View, Any?> {

    override fun invoke(view: View): Any? {
        return when (mode) {
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        }
    }

    companion object {
        val parentFinder = ViewFinder(0)
        val ownerFinder = ViewFinder(1)
    }
}
