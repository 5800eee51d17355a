/*
 * A shared callback object that does nothing when invoked.
 */
package app.compose

internal object EmptyActionLambda : () -> Unit {
    override fun invoke() {
    }
}
