/*
 * Abstract binding base holding the go button, the MaterialButton, a toolbar and two text views
 * with an AccountViewModel, all assigned once in the constructor for MaterialButtonBinding to use.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.button.MaterialButton;

import app.account4.AccountViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialButtonBindingBase extends ViewDataBinding {
    public AccountViewModel viewModel;
    public final FluidGoButton goButton;
    public final MaterialButton materialButton;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    public MaterialButtonBindingBase(Object bindingComponent, View view, FluidGoButton fluidGoButton, Toolbar toolbar, TextView textView, MaterialButton materialButton, TextView textView2) {
        // Zero observable slots are reserved, which matches a subclass that registers no LiveData
        // and whose onFieldChange returns false.
        super(bindingComponent, view, 0);
        this.goButton = fluidGoButton;
        this.toolbar = toolbar;
        this.titleView = textView;
        this.materialButton = materialButton;
        this.subtitleView = textView2;
    }
}
