/*
 * Holds a layout's toolbar, action button list and switch views, plus a StateViewModel field for
 * subclasses to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButtonList;

import app.viewmodel.StateViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ActionButtonList actionButtons;
    public final SwitchCompat switchCompat;
    public final Toolbar toolbar;
    public StateViewModel viewModel;

    public ToolbarBinding(Object obj, View view, ActionButtonList actionButtonList, Toolbar toolbar, SwitchCompat switchCompat) {
        // Three is the count of observable slots passed to ViewDataBinding.
        super(obj, view, 3);
        this.actionButtons = actionButtonList;
        this.toolbar = toolbar;
        this.switchCompat = switchCompat;
    }
}
