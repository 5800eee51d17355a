/*
 * Shared function instance that returns the given active state unchanged.
 */
package app.booking

class IdentityFunction : (DatePickerActiveState) -> DatePickerActiveState {
    override fun invoke(p1: DatePickerActiveState): DatePickerActiveState = p1

    companion object {
        val IDENTITY = IdentityFunction()
    }
}
