/*
 * Abstract binding for a payment price row with a status marker. It also has a static inflate that
 * builds a StatusItemBindingImpl directly from a freshly inflated view. The concrete binding shows
 * the item's top and top-right texts in either a bold or a regular view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.payment3.PaymentPriceListItem;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
    public static final int VERSION = 0;
    public final View error;
    public final TextView subtitleText;
    public PaymentPriceListItem mStatusItem;
    public final TextView titleText;
    public final TextView topBoldText;
    public final TextView topText;
    public final TextView topRightBoldText;
    public final TextView topRightText;

    public StatusItemBinding(Object obj, View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 0);
        this.error = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.topBoldText = textView3;
        this.topText = textView4;
        this.topRightBoldText = textView5;
        this.topRightText = textView6;
    }

    /**
     * Inflates this row's layout (view_payment_price_item) into a new binding, added to root when attachToRoot is
     * set; its views are taken as the layout's binding tags give them (as the module's binding mapper does).
     */
    public static StatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, so the binding can be set up first. When attachToRoot is
        // true, root must be non-null for the addView call.
        View view = inflater.inflate(com.quavatra.android.fluidhub.R.layout.view_payment_price_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 10, null, StatusItemBindingImpl.viewIdMap);
        // Uses the public constructor, which neither clears tags nor sets the flags. The loop and
        // invalidateAll below do that work.
        StatusItemBindingImpl binding = new StatusItemBindingImpl(null, view, (View) bindings[1], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4]);
        // Clears the binding tags of slots 0 to 7, the tagged views. Slots 8 and 9 are located by
        // id and left untouched.
        for (int i = 0; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        binding.setRootTag(view);
        // Sets bit 2, so the first pass binds mStatusItem. That field is still null here, so all
        // optional views start hidden.
        binding.invalidateAll();
        return binding;
    }
}
