/*
 * A navigation-event callback whose invoke ignores its parameters, for placeholder use.
 */
package app.ui.requirements

import app.nav.destinations.GalsaLiaDetailNavParameters

object IgnoreEventAction : (GalsaLiaDetailNavParameters) -> Unit {
    override operator fun invoke(it: GalsaLiaDetailNavParameters) {
    }
}
