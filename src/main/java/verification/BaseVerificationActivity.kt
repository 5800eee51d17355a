package verification

/**
 * The base of the driving-licence verification screens under the name the manual verification's activity gives
 * it. It is app.account4.IxsafenActivity2, the base of the conditions and status screens too (through
 * app.ui.license.InjectableActivity): a data-binding screen of AccountViewModel with its toolbar and message view,
 * the call-the-service action button, and the capture flow's start and result.
 */
typealias BaseVerificationActivity = app.account4.IxsafenActivity2
