package deeplink

/**
 * The launcher activity's start-up contract (MainActivity): the splash screen is installed while
 * the activity is created ([initSplashScreen]) and stays until the app is ready to show its
 * content ([onReady]); an app deep link that opened the activity is handed to [handleUri].
 */
interface IntentUriHandler {
    /** Installs the splash screen; called while the activity is being created. */
    fun initSplashScreen()

    /** The first content is ready: the splash screen may go. */
    fun onReady()

    /** Opens the app deep link [uriData]. */
    fun handleUri(uriData: UriData)
}
