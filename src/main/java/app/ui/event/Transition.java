/*
 * Abstract UiEvent subclass with no members, used only as a common supertype.
 */
package app.ui.event;

public abstract class Transition extends UiEvent {

}
