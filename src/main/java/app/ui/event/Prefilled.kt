/*
 * Transition event whose launcher, title and location id all default to null.
 */
package app.ui.event

import androidx.activity.result.ActivityResultLauncher

data class Prefilled(
    val onCreatedLauncher: ActivityResultLauncher<*>? = null,
    val prefilledTitle: String? = null,
    val prefilledLocationId: String? = null,
) : Transition()
