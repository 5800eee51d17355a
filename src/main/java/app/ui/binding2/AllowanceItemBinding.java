/*
 * Abstract data-binding base for one payment row. It holds final references to the row's bar
 * chart, two image views, text views and radio button, plus the current PaymentAccountOrMethodItem
 * in mItemState. setItemState is left to the concrete binding, which copies the item's fields onto
 * these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.holder.PaymentAccountOrMethodItem;
import com.quavatra.android.fluidhub.ui.feature.booking.all.common.payment.allowance.AllowanceBarChartItem;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class AllowanceItemBinding extends ViewDataBinding {
    public static final int VERSION = 0;
    /**
     * Set by the concrete setItemState and read again when bindings execute and when the radio
     * button is tapped. Null is allowed and hides the optional views.
     */
    public PaymentAccountOrMethodItem mItemState;
    public final AllowanceBarChartItem paymentBarChart;
    public final TextView paymentBottomDescription;
    public final TextView paymentItemAllowanceLeft;
    public final TextView paymentItemAllowanceRight;
    public final TextView paymentItemAllowanceTopRight;
    public final ImageView paymentItemArrow;
    public final ImageView paymentItemImageView;
    public final TextView paymentItemTitle;
    public final MaterialRadioButton paymentItemUseThisMethodRadioButton;

    /**
     * The view arguments come in a different order from the field declarations. The concrete
     * binding passes them by their slot in the mapped layout, so both lists must change together
     * when a view is added.
     */
    public AllowanceItemBinding(Object obj, View view, AllowanceBarChartItem allowanceBarChartItem, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, MaterialRadioButton materialRadioButton, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.paymentBarChart = allowanceBarChartItem;
        this.paymentItemImageView = imageView;
        this.paymentItemTitle = textView;
        this.paymentItemArrow = imageView2;
        this.paymentItemAllowanceLeft = textView2;
        this.paymentItemAllowanceRight = textView3;
        this.paymentItemUseThisMethodRadioButton = materialRadioButton;
        this.paymentItemAllowanceTopRight = textView4;
        this.paymentBottomDescription = textView5;
    }

    public abstract void setItemState(PaymentAccountOrMethodItem paymentAccountOrMethodItem);
}
