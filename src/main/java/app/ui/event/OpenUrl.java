/*
 * Event that carries a URL string to open; nothing checks the string here.
 */
package app.ui.event;

/**
 * Open the given URL.
 */
public final class OpenUrl extends UiEvent {
    public final String url;

    public OpenUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
