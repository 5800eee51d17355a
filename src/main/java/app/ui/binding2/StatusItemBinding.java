package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import app.payment3.PaymentPriceListItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a price-list status row; the implementation binds mStatusItem.
 */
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

    /**
     * Views arrive as error, title, subtitle, top bold, top, top-right bold, top-right; swapping
     * same-typed views here still compiles.
     */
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
}
