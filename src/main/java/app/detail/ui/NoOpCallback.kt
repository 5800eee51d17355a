/*
 * A singleton () -> Unit that does nothing when invoked.
 */
package app.detail.ui

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
