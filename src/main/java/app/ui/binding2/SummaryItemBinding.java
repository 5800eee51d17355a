/*
 * Abstract base for the booking summary card. It keeps final references to six text views and an
 * ActionButton, plus the BookingErrorViewDto in mItem. setItem is left to the concrete binding,
 * which stores the dto and rebinds the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import app.booking.error.BookingErrorViewDto;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {
    public final ActionButton actionButton;
    public final TextView amountText;
    public final TextView currencyText;
    public final TextView dateText;
    public BookingErrorViewDto mItem;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Views are stored in argument order. DetailedSummaryBinding passes them from its mapped
     * slots, so the field names do not decide what each view shows.
     */
    public SummaryItemBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ActionButton actionButton) {
        super(obj, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.currencyText = textView4;
        this.noteText = textView5;
        this.dateText = textView6;
        this.actionButton = actionButton;
    }

    public abstract void setItem(BookingErrorViewDto bookingErrorViewDto);
}
