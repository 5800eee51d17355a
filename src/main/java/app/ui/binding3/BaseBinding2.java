/*
 * Binding base holding one untyped item that subclasses cast to their own item type.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public Object item;

    public BaseBinding2(final int localFieldCount, final View root, final Object component) {
        super(component, root, localFieldCount);
    }
}
