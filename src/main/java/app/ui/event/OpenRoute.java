package app.ui.event;

/**
 * Open the given route.
 */
public final class OpenRoute extends UiEvent {
    /**
     * No equals override, so two events with the same route compare unequal.
     */
    public final String route;

    public OpenRoute(String route) {
        this.route = route;
    }
}
