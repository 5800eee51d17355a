/*
 * Unbinds the device through the view model's authentication service.
 */
package app.consents.ui

internal suspend fun AwaitAuthentication(vm: IncompleteConsentsViewModel) {
	vm.authenticationService.unbindDevice()
}
