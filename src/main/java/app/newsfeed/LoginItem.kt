/*
 * A ProfileItem that wraps a single navigation event and compares by that event alone.
 */
package app.newsfeed

import app.ui.event.UiEvent
import app.ui.event.Unauthenticated

internal class LoginItem(
    navTarget: Unauthenticated,
) : ProfileItem() {
    /**
     * The constructor requires an Unauthenticated event, but the field exposes it as the wider
     * UiEvent type.
     */
    val navTarget: UiEvent = navTarget

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginItem) return false
        if (navTarget != other.navTarget) return false

        return true
    }

    override fun hashCode(): Int = navTarget.hashCode()

    override fun toString(): String = "Login(navTarget=" + navTarget + ")"
}
