/*
 * Suspends while the view model's authentication service unbinds the device.
 */
package app.license

class AuthenticationCoroutine(private val viewModel: LicenseViewModel) {
    suspend operator fun invoke() {
        viewModel.authenticationService.unbindDevice()
    }
}
