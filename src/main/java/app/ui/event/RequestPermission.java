/*
 * Event that bundles an Activity Result launcher with the permission string to launch it for.
 */
package app.ui.event;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Request a permission using the specified activity result launcher.
 */
public final class RequestPermission extends UiEvent {
    public final String permission;
    public final ActivityResultLauncher launcher;

    /**
     * The launcher comes first and the permission second, opposite to the order the fields are
     * declared in.
     */
    public RequestPermission(ActivityResultLauncher launcher, String permission) {
        this.permission = permission;
        this.launcher = launcher;
    }

    public final ActivityResultLauncher getLauncher() {
        return launcher;
    }

    public final String getPermission() {
        return permission;
    }
}
