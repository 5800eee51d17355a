package app.ui.event;

/**
 * Open the profile of the user with the given id.
 */
public final class OpenProfile extends UiEvent {
    public final String userId;

    /**
     * Identifier stored as given; it is not checked for null or empty.
     */
    public OpenProfile(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }
}
