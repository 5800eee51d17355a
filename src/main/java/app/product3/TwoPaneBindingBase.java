/*
 * Base binding holding two LinearLayouts fixed at construction; the first view argument becomes
 * leftLayout and the second rightLayout, with no observed fields.
 */
package app.product3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoPaneBindingBase extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    public TwoPaneBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
