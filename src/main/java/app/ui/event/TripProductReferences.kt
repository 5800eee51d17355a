/*
 * Event pairing a Trip with an untyped, non-null list of product references.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.Trip

class TripProductReferences(
    val trip: Trip,
    val productReferences: List<*>
) : UiEvent()
