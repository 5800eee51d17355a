/*
 * A shared callback that takes no parameters and does nothing.
 */
package app.availability3

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
