/*
 * A singleton (Boolean) -> Unit that ignores its argument and does nothing.
 */
package app.detail.ui

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
