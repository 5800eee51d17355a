package app.ui.situation

import com.quavatra.biz.api.msc.model.Situation

/**
 * Passes the situation to the callback when invoked
 */
class SituationCallback(
    val callback: (Situation) -> Unit,
    val situation: Situation,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Both branches make the same call, so mode never changes the outcome.
            0 -> callback(situation)
            else -> callback(situation)
        }
    }
}
