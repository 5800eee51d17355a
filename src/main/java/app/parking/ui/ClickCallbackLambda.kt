/*
 * Adapts a one-argument callback into a no-argument click handler. A kind of 0 passes the holder's
 * agent, and any other kind passes that agent's identifier. The agent is read from the holder on
 * each click, not when the handler is built.
 */
package app.parking.ui

import app.ridesharing2.SearchAgentHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class ClickCallbackLambda(
    private val onSelected: Function1<Any?, Unit>,
    private val holder: SearchAgentHolder,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onSelected(holder.agent)
            else -> {
                val identifier = holder.agent.identifier
                onSelected(identifier)
            }
        }
    }
}
