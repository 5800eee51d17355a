/*
 * Abstract data-binding base with no views or variables. It passes the local field count i, the
 * view and the tag object on to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public HeaderBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
