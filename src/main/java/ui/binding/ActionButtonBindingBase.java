/*
 * Abstract binding base holding the ActionButton, the go button and the toolbar plus an
 * AccountViewModel, which ActionButtonBinding fills in through its constructor and updates on each
 * rebind.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;

import app.account4.AccountViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
    public AccountViewModel viewModel;
    public final ActionButton actionButton;
    public final FluidGoButton goButton;
    public final Toolbar toolbar;

    public ActionButtonBindingBase(Object bindingComponent, View view, FluidGoButton fluidGoButton, Toolbar toolbar, ActionButton actionButton) {
        // One observable slot is reserved, and the subclass uses it for the view model's error
        // LiveData.
        super(bindingComponent, view, 1);
        this.goButton = fluidGoButton;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }
}
