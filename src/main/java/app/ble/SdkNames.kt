package app.ble

/** The sign-in body of the SDK server API (AuthApi.authenticate): declared in SdkAuthRequest.kt under this name. */
internal typealias SdkAuthRequest = SdkAuthenticationRequest
