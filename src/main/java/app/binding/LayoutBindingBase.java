package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import auth.password.PasswordViewModel;

import databinding.m_2;

/**
 * Abstract binding that holds a toolbar. viewModel stays null until a caller assigns it.
 */
public abstract class LayoutBindingBase extends m_2 {
    public final Toolbar toolbar;
    public PasswordViewModel viewModel;

    public LayoutBindingBase(Object bindingComponent, View view, Toolbar toolbar) {
        super(1, view, bindingComponent);
        this.toolbar = toolbar;
    }
}
