/*
 * Binds a BookingErrorViewDto onto a card of text views and an action button. setItem stores the
 * dto and sets bit 1. executeBindings then derives texts and visibility flags from the dto. When a
 * support hotline is present, it also builds the ActionButtonData whose action hands the hotline
 * to the dto's call-support callback. The booking id and the action button appear only in the
 * error state, and the other texts appear when non-empty. amountText carries the booking id,
 * noteText the message and dateText the description.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import actionbutton.ActionButtonData;
import app.booking.error.BookingErrorViewDto;
import app.ui.screens.BindingAdapters;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import app.availability3.AppResources;
import app.availability3.AppHelpers;
import strings.ResourceStrings;
import androidx.databinding.DataBindingComponent;
import androidx.cardview.widget.CardView;

public final class DetailedSummaryBinding extends SummaryItemBinding {
    /**
     * Gives the view id in slot 8 a mapping. The constructor does not read that slot.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(2131296423, 8);
    }

    public DetailedSummaryBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ActionButton actionButton) {
        super(obj, view, textView, textView2, textView3, textView4, textView5, textView6, actionButton);
    }

    public DetailedSummaryBinding(DataBindingComponent component, View root) {
        // Maps 9 slots: 0 to 7 by binding tag and 8 by view id.
        this(component, root, mapBindings(component, root, 9, null, viewIdMap));
    }

    private DetailedSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot-to-field order is 4 title, 5 subtitle, 6 amount, 2 currency, 3 note, 1 date and 7
        // action button. Slot 0 is the CardView root.
        this(component, root, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (ActionButton) bindings[7]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.currencyText.setTag(null);
        this.noteText.setTag(null);
        this.dateText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Overwrites the -1 with bit 2, so the first pass binds whatever mItem holds at that
        // moment.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingErrorViewDto bookingErrorViewDto = this.mItem;
        long j2 = j & 3;
        ActionButtonData actionButtonData = null;
        String text = null;
        boolean hasText = false;
        String bookingId;
        boolean showBookingId;
        boolean hasMessage;
        boolean showAction;
        boolean hasDescription;
        String message;
        String description;
        // A null dto falls to the else branch. With dirty flags, this hides every optional view
        // and passes null button data.
        if (j2 != 0 && bookingErrorViewDto != null) {
            bookingId = bookingErrorViewDto.getBookingId();
            // Requires the error state and a non-empty id. For example, the error state with
            // bookingId "" gives false, so both subtitleText and amountText stay hidden.
            showBookingId = bookingErrorViewDto.isErrorState() && bookingId != null && bookingId.length() != 0;
            String str = bookingErrorViewDto.getMessage();
            // Null and empty count the same here: a message of "" hides both currencyText and
            // noteText.
            hasMessage = !(str == null || str.length() == 0);
            // The action button is visible only in the error state with both a title and a
            // hotline. The button data below depends on the hotline alone.
            showAction = bookingErrorViewDto.isErrorState() && bookingErrorViewDto.getMspTitle() != null && bookingErrorViewDto.getMspSupportHotline() != null;
            String str2 = bookingErrorViewDto.getDescription();
            hasDescription = !(str2 == null || str2.length() == 0);
            message = bookingErrorViewDto.getMessage();
            String str3 = bookingErrorViewDto.getText();
            hasText = !(str3 == null || str3.length() == 0);
            // Without a hotline, actionButtonData stays null and setData receives null.
            if (bookingErrorViewDto.getMspSupportHotline() != null) {
                String mspTitle = bookingErrorViewDto.getMspTitle();
                String label;
                // With a title, the label is a formatted string resource that takes the title as
                // its argument; otherwise a fixed string resource is used. The same label is
                // passed twice to ActionButtonData.
                if (mspTitle != null) {
                    Object[] objArr = {mspTitle};
                    label = AppHelpers.getFormattedString(2131886303, objArr);
                } else {
                    label = ResourceStrings.getString(AppResources.getResources(), 2131886302, "getString(...)");
                }
                // The button calls the provider's support hotline through the dto's support action.
                BookingErrorViewDto dto = bookingErrorViewDto;
                // The callback is fetched from the dto when the button is pressed, not when the
                // data is built. If it is null at that moment, the press does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> callSupport = () -> {
                    kotlin.jvm.functions.Function1 action = dto.getOnCallSupportAction();
                    if (action != null) {
                        action.invoke(dto.getMspSupportHotline());
                    }
                    return kotlin.Unit.INSTANCE;
                };
                actionButtonData = new ActionButtonData(2131165623, null, null, label, label, callSupport);
            }
            description = bookingErrorViewDto.getDescription();
            text = bookingErrorViewDto.getText();
        } else {
            actionButtonData = null;
            bookingId = null;
            description = null;
            message = null;
            showBookingId = false;
            hasMessage = false;
            showAction = false;
            hasDescription = false;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
            BindingAdapters.setVisible(this.titleText, hasText);
            // subtitleText gets no text here; only its visibility follows showBookingId.
            BindingAdapters.setVisible(this.subtitleText, showBookingId);
            BindingAdapters.setVisible(this.amountText, showBookingId);
            TextViewBindingAdapter.setText(this.amountText, bookingId);
            // currencyText also has only its visibility tied to hasMessage; the message text
            // itself goes to noteText.
            BindingAdapters.setVisible(this.currencyText, hasMessage);
            TextViewBindingAdapter.setText(this.noteText, message);
            BindingAdapters.setVisible(this.noteText, hasMessage);
            TextViewBindingAdapter.setText(this.dateText, description);
            BindingAdapters.setVisible(this.dateText, hasDescription);
            this.actionButton.setData(actionButtonData);
            BindingAdapters.setVisible(this.actionButton, showAction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 2 is handled here.
        if (2 != i) {
            return false;
        }
        setItem((BookingErrorViewDto) obj);
        return true;
    }

    @Override
    public final void setItem(BookingErrorViewDto bookingErrorViewDto) {
        this.mItem = bookingErrorViewDto;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
