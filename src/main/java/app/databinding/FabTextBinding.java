/*
 * Exposes a floating action button and its text label from one layout as final fields, and
 * declares no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabTextBinding extends ViewDataBinding {

    /**
     * Set once by the constructor.
     */
    public final FloatingActionButton fab;

    public final TextView label;

    public FabTextBinding(Object _bindingComponent, View _root,
        FloatingActionButton fab, TextView label) {
        super(_bindingComponent, _root, 0);
        this.fab = fab;
        this.label = label;
    }
}
