package app.webview.pdf

/**
 * Shared default for any () -> Unit parameter that should do nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No extra action by default.
    }
}
