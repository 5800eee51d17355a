/*
 * Emits true on refreshEvents, and the value is dropped if nothing is collecting.
 */
package app.ui.handlers

suspend fun ConnectionViewModel.RefreshEventCoroutine() { refreshEvents.emit(true) }
