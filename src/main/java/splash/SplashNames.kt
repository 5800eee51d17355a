package splash

// Renamed name of a core-splashscreen interface, joined to the library interface.
typealias KeepOnScreenCondition = androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
