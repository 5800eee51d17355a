/*
 * Holds five shared lambdas that do nothing, used to fill callback parameters with a no-op.
 */
package app.lambdas3

object NoOpAction {
    val actionOne: () -> Unit = { }
    val actionTwo: () -> Unit = { }
    val actionThree: () -> Unit = { }
    val actionFour: () -> Unit = { }
    val actionFive: () -> Unit = { }
}
