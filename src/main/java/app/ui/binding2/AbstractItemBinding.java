/*
 * Base class for item data bindings; its constructor hands the local field count, view and binding
 * component to ViewDataBinding in the order ViewDataBinding takes them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public AbstractItemBinding(int localFieldCount, View itemView, Object bindingComponent) {
        super(bindingComponent, itemView, localFieldCount);
    }
}
