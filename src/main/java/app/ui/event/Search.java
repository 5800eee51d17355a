package app.ui.event;

/**
 * Search for the given query.
 */
public final class Search extends UiEvent {
    public final String query;

    /**
     * Query is stored unmodified; empty or null queries are not rejected.
     */
    public Search(String query) {
        this.query = query;
    }

    public final String getQuery() {
        return query;
    }
}
