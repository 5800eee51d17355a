/*
 * Event wrapping EffectiveCostsDetails; as a plain class, it compares by instance identity.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.EffectiveCostsDetails

class EffectiveCostsRequest(val effectiveCostsDetails: EffectiveCostsDetails) : UiEvent()
