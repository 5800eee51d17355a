/*
 * Event carrying a required url and an optional title that defaults to null.
 */
package app.ui.event

class UrlDestination(val title: String? = null, val url: String) : UiEvent() {
    /**
     * This is declared in the body with no setter, so every instance reports false.
     */
    val openInBrowser = false
}
