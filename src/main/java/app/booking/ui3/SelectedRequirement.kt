/*
 * Pairs a chosen requirement with the timestamp recorded at selection.
 */
package app.booking.ui3

import com.quavatra.biz.api.msc.model.Requirement

data class SelectedRequirement(
    val requirement: Requirement,
    val timestampSelected: Long
)
