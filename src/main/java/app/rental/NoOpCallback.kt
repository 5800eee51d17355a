/*
 * Singleton no-argument callback whose invoke does nothing, for places that require a () -> Unit.
 */
package app.rental

object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
