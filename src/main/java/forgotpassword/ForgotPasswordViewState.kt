/*
 * Immutable snapshot of the reset screen: entered email and visible screen.
 */
package forgotpassword

data class ForgotPasswordViewState(
    val email: String,
    val displayedScreenType: ScreenType,
)
