/*
 * Callback that does nothing, used as a default click handler.
 */
package booking.viewdata

object NoOpCallback: () -> Unit {
    override fun invoke() = Unit
}
