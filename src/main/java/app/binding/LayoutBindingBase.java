/*
 * Abstract binding base that holds a toolbar and a PasswordViewModel. It registers one local
 * observable field slot with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import auth.password.PasswordViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public PasswordViewModel viewModel;

    public LayoutBindingBase(Object bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 1);
        this.toolbar = toolbar;
    }
}
