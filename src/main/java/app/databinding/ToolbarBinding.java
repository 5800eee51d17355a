/*
 * Exposes a toolbar view and a public PagerItemModel field, and reserves one observable local
 * field slot in the base class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.pager.PagerItemModel;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public PagerItemModel mModel;

    public ToolbarBinding(Object _bindingComponent, View _root,
        Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }
}
