package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

/**
 * Holds references to a material button and a progress bar from one layout, passing zero
 * observable local fields to the data binding base.
 */
public abstract class ButtonProgressBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ProgressBar progressBar;

    public ButtonProgressBinding(Object _bindingComponent, View _root,
        MaterialButton button, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.progressBar = progressBar;
    }
}
