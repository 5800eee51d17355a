/*
 * Abstract FrameLayout base that needs only a Context; DEFAULT_FLAGS is fixed at 0.
 */
package app.ui.layout;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseFrameLayout(Context context) {
        super(context);
    }
}
