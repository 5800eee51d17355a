/*
 * Holds two separate lambdas that take no arguments and do nothing.
 */
package app.settings2

object NoopAction {
    val doNothing: () -> Unit = { }

    val doNothingAlt: () -> Unit = { }
}
