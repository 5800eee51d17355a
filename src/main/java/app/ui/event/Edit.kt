/*
 * Transition event; skipping the defaulted launcher means passing favoriteId by name.
 */
package app.ui.event

import androidx.activity.result.ActivityResultLauncher

data class Edit(val onFinishedLauncher: ActivityResultLauncher<*>? = null, val favoriteId: String) :
    Transition()
