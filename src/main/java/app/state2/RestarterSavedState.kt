/*
 * Saved-state provider whose mode is fixed by the constructor used. Mode 0 registers itself under
 * the "androidx.savedstate.Restarter" key and saves its class-name set as "classes_to_restore".
 * Mode 1 wraps a DelegateOwner and returns a bundle with no entries.
 */
package app.state2

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import delegation.DelegateOwner
import java.util.ArrayList

class RestarterSavedState private constructor(val mode: Int, val target: Any) :
        SavedStateRegistry.SavedStateProvider {
    /**
     * The set starts empty, and saveState copies its contents into a new ArrayList on each call.
     */
    constructor(registry: SavedStateRegistry) : this(0, mutableSetOf<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(delegate: DelegateOwner) : this(1, delegate)

    override fun saveState(): Bundle {
        return when (mode) {
            0 -> {
                Bundle().apply {
                    val classesToSave = ArrayList(target as MutableSet<String>)
                    putStringArrayList("classes_to_restore", classesToSave)
                }
            }
            else -> {
                Bundle().apply {
                    // Only resolves the delegate; nothing is written to the bundle.
                    (target as DelegateOwner).delegate
                }
            }
        }
    }
}
