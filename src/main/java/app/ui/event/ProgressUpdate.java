/*
 * Immutable event that pairs a progress value with a visibility flag.
 */
package app.ui.event;

/**
 * Progress state with its visibility and its value.
 */
public final class ProgressUpdate extends UiEvent {
    public final boolean visible;
    public final int progress;

    /**
     * Arguments come progress first, then visible, which is the reverse of the field order.
     */
    public ProgressUpdate(int progress, boolean visible) {
        this.visible = visible;
        this.progress = progress;
    }

    public final int getProgress() {
        return progress;
    }

    public final boolean isVisible() {
        return visible;
    }
}
