package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Forwards all constructor arguments unchanged; emptyDirtyFlags is always 0.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
