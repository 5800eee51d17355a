/*
 * Event wrapping a Tsp; as a plain class, it compares by instance identity.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.Tsp

class TspDetails(val tsp: Tsp) : UiEvent()
