/*
 * Wraps three behaviours in one function object, chosen by kind. Kinds 0 and 1 turn an integer
 * argument into bounds read from the holder's VersionInfo and then resolve them against a
 * SlotRegistry. Any other kind passes a RouteUiState and the holder's FlagSelector to an external
 * call.
 */
package app.replay

import callbackstate.ClassIdentifier
import app.availability3.ComposeHelpers
import detail.BookingDetailContent
import flags.FlagSelector
import reduce.RouteUiState
import state.LoadedState
import state.LookupResult
import version.VersionInfo

class FrameLookupLambda(private val holder: BookingViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The argument must be a Number, or the cast throws ClassCastException.
            val index = (arg as Number).toInt()
            val bridge = holder.holder
            val serialization: VersionInfo = bridge.b as VersionInfo
            val bounds: ClassIdentifier = ComposeHelpers.getBoundsAt(serialization, index)
            val delegate = bridge.a as SlotRegistry
            // Open bounds are marked in the registry and closed ones are looked up with its random
            // value, so kind 0 returns whichever call ran.
            if (bounds.isOpen) delegate.markSlot(bounds) else BookingDetailContent.lookup(delegate.random, bounds)
        }
        1 -> {
            val index = (arg as Number).toInt()
            val bridge = holder.holder
            val serialization: VersionInfo = bridge.b as VersionInfo
            val bounds: ClassIdentifier = ComposeHelpers.getBoundsAt(serialization, index)
            if (!bounds.isOpen) {
                val delegate = bridge.a as SlotRegistry
                val lookupResult: LookupResult = BookingDetailContent.lookup(delegate.random, bounds)
                // A lookup that is not a LoadedState becomes null, and so do open bounds, so kind
                // 1 yields either a LoadedState or null.
                lookupResult as? LoadedState
            } else {
                null
            }
        }
        else -> {
            val uiState: RouteUiState = arg as RouteUiState
            val flagSelector: FlagSelector = holder.holder.d_3 as FlagSelector
            com.google.firebase.messaging.r_2.b0(uiState, flagSelector)
        }
    }
}
