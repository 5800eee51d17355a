/*
 * A shared no-argument lambda that does nothing when called.
 */
package app.logbook

object EmptyLambda: () -> Unit {
    override fun invoke() {
    }
}
