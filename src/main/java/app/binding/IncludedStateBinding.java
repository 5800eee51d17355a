package app.binding;

import android.view.View;

import databinding.m_2;

/**
 * Type of the layout that VerifyAccountBinding keeps in slot 2. It adds no members of its own.
 */
public abstract class IncludedStateBinding extends m_2 {
    public IncludedStateBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
