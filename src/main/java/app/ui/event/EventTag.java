package app.ui.event;

import kotlin.jvm.functions.Function0;

/**
 * The navigator that activities and fragments are injected with (their {@code navigator} field):
 * it carries out the UI events their view models post.
 */
public interface EventTag {

    // Opens the screen, or runs the step, that the event names.
    void navigate(UiEvent event);

    // Shows a snackbar with the given message resource; delayed holds it back until the current
    // screen change is done; action, when given, is the snackbar's action.
    void showSnackbar(Integer messageRes, boolean delayed, Function0<?> action);
}
