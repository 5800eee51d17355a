package app.ui.binding3;

import android.view.View;

import databinding.m_2;

/**
 * Forwards all constructor arguments unchanged; emptyDirtyFlags is always 0.
 */
public abstract class BaseBinding extends m_2 {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}
