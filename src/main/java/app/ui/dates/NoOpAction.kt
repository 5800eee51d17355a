/*
 * A zero-argument action that does nothing. EMPTY provides one shared instance.
 */
package app.ui.dates

internal class NoOpAction: () -> Unit {
    companion object{
        val EMPTY = NoOpAction()
    }
    override fun invoke() {
        /*NoOp*/
    }
}
