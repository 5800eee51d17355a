/*
 * Base binding holding one FlexboxLayout, tagsLayout, fixed at construction, with no observed
 * fields registered.
 */
package app.product3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBindingBase extends ViewDataBinding {
    public final FlexboxLayout tagsLayout;

    public FlexboxBindingBase(Object obj, View view, FlexboxLayout flexboxLayout) {
        super(obj, view, 0);
        this.tagsLayout = flexboxLayout;
    }
}
