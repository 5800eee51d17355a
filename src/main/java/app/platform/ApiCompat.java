/*
 * Static helpers that call platform APIs directly: one adds a visible line bound to a
 * CursorAnchorInfo builder, and another constructs a DeletionRequest.Builder.
 */
package app.platform;

import android.adservices.measurement.DeletionRequest;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class ApiCompat {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }
}
