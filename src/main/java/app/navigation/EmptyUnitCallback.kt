/*
 * Callback that does nothing when invoked, for slots needing a callback but no action.
 */
package app.navigation

object EmptyUnitCallback : () -> Unit {
    override fun invoke() {}
}
