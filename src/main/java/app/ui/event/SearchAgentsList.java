/*
 * Event that starts the agents-list search, with a flag that says whether to unwind to the main
 * activity. equals, hashCode and toString all use that flag, so two instances with the same flag
 * are equal.
 */
package app.ui.event;

/**
 * Launch the process for searching agents list.
 */
public final class SearchAgentsList extends UiEvent {
    public final boolean unwindToMainActivity;

    public SearchAgentsList(boolean unwindToMainActivity) {
        this.unwindToMainActivity = unwindToMainActivity;
    }

    public final boolean isUnwindToMainActivity() {
        return unwindToMainActivity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchAgentsList)) {
            return false;
        }
        SearchAgentsList other = (SearchAgentsList) o;
        // Only the flag decides equality, which keeps equals consistent with Boolean.hashCode
        // below.
        return unwindToMainActivity == other.unwindToMainActivity;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(unwindToMainActivity);
    }

    @Override
    public final String toString() {
        return "SearchAgentsList(unwindToMainActivity=" + unwindToMainActivity + ")";
    }
}
