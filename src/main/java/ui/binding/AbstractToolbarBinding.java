/*
 * Abstract data binding base that holds a go button, a toolbar, a switch and a title view together
 * with an AccountViewModel, all assigned once in the constructor, for subclasses such as
 * ToolbarSwitchBinding to drive.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import app.account4.AccountViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public AccountViewModel viewModel;
    public final FluidGoButton goButton;
    public final Toolbar toolbar;
    public final SwitchCompat switchView;
    public final TextView titleView;

    public AbstractToolbarBinding(Object bindingComponent, View view, FluidGoButton fluidGoButton, Toolbar toolbar, SwitchCompat switchCompat, TextView textView) {
        // The third argument tells ViewDataBinding how many observable slots to reserve; the
        // single slot, index 0, is the one a subclass passes to updateLiveDataRegistration.
        super(bindingComponent, view, 1);
        this.goButton = fluidGoButton;
        this.toolbar = toolbar;
        this.switchView = switchCompat;
        this.titleView = textView;
    }
}
