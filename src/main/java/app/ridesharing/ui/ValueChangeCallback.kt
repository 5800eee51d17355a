package app.ridesharing.ui

/**
 * Passes [capturedValue] to [state1] when it differs from the current value [x].
 */
class ValueChangeCallback(
    private val x: Int,
    private val capturedValue: Int,
    private val state1: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Both branches behave the same. state1 is called only when the value actually differs, so
        // equal values cause no update.
        when (index) {
            0 -> {
                if (x != capturedValue) {
                    state1(capturedValue)
                }
            }

            else -> {
                if (x != capturedValue) {
                    state1(capturedValue)
                }
            }
        }
    }
}
