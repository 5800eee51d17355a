/*
 * Emits one Unit value on the view model's events flow, then returns Unit.
 */
package app.booking11

internal suspend fun emitUnit(
    viewModel: BookingMapViewModel,
): kotlin.Unit {
    viewModel.events.emit(Unit)
    return kotlin.Unit
}
