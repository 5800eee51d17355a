/*
 * Abstract data binding base for the view_leg_list_real_time_footer_item layout: subclasses pass
 * their observed-field count, root view and binding component up to ViewDataBinding, and the
 * static inflate lets the default data binder mapper pick the concrete binding object for that
 * layout.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_leg_list_real_time_footer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
