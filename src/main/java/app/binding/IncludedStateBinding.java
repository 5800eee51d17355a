/*
 * Abstract ViewDataBinding base. It passes the local field count, root view and binding component
 * on in the library's argument order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedStateBinding extends ViewDataBinding {
    public IncludedStateBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
