/*
 * A no-argument callback whose invoke does nothing, for placeholder actions.
 */
package app.ui.requirements

object EmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
