package app.ui.event;

/**
 * Base class of the UI events.
 */
public abstract class UiEvent {

}
