package app.ui.event;

/**
 * Loads the given source.
 */
public final class LoadSource extends UiEvent {
    public final boolean fromCache;
    public final String source;

    public LoadSource(boolean fromCache, String source) {
        this.fromCache = fromCache;
        this.source = source;
    }

    // Bit 2 of defaultMask selects the default (null) for source; fromCache is always false.
    public LoadSource(String source, int defaultMask) {
        // Only bit 2 is read; e.g. mask 2 gives false and null, mask 1 keeps source.
        this(false, (defaultMask & 2) != 0 ? null : source);
    }

    public final String getSource() {
        return source;
    }

    public final boolean isFromCache() {
        return fromCache;
    }
}
