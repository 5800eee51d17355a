/*
 * Transition event carrying an optional result launcher, null by default.
 */
package app.ui.event

import androidx.activity.result.ActivityResultLauncher

data class CreateNew(
    val onCreatedLauncher: ActivityResultLauncher<*>? = null,
) : Transition()
