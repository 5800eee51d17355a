package app.ui.event;

import android.content.Intent;

/**
 * Start an activity with an optional request code.
 */
public final class StartActivity extends UiEvent {
    public final Integer requestCode;
    public final Intent intent;

    // Bits of defaultMask select the default (null) for requestCode (1) and intent (2).
    public StartActivity(Integer requestCode, Intent intent, int defaultMask) {
        // Example: defaultMask 1 discards requestCode even if non-null, 3 nulls both, 0 keeps
        // both.
        Integer requestCodeValue = (defaultMask & 1) != 0 ? null : requestCode;
        Intent intentValue = (defaultMask & 2) != 0 ? null : intent;
        this.requestCode = requestCodeValue;
        this.intent = intentValue;
    }

    /** No request code and no intent (both defaults). */
    public StartActivity() {
        this(null, null, 3);
    }

    /** The given result code and no intent (what NavigationEvent(resultCode) posts). */
    public StartActivity(Integer requestCode) {
        this(requestCode, null, 2);
    }

    /** The given intent and no request code. */
    public StartActivity(Intent intent) {
        this(null, intent, 1);
    }

    public final Intent getIntent() {
        return intent;
    }

    public final Integer getRequestCode() {
        return requestCode;
    }
}
