/*
 * Base binding holding two LinearLayout references fixed at construction; the first view argument
 * becomes startLayout and the second endLayout, and no observed fields are registered.
 */
package app.product3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DualLinearBindingBase extends ViewDataBinding {
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;

    public DualLinearBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.startLayout = linearLayout;
        this.endLayout = linearLayout2;
    }
}
