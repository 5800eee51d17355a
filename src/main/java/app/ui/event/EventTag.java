package app.ui.event;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface EventTag {

}
