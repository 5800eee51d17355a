/*
 * Binds a rental start/end card object to a title label, a time label, a detail label and a go
 * button. setViewModel stores the object, sets bit 1 and requests a rebind. invalidateAll sets bit
 * 2, and executeBindings handles both through a mask of 3. Clicks on the button reach onClick
 * through goClickListener, which reads whatever object is bound at click time. Each text field
 * that is null hides its own view, and a null object hides all four.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import app.ui.screens.BindingAdapters;
import callback.BindingInterface;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import listener.BookingActionListener;
import rental.card.dto.RentalStartEndCardDto;

public final class RideInfoBinding extends ViewDataBinding implements BindingInterface {
    /**
     * One listener instance is reused on every pass, so rebinding never attaches a fresh click
     * handler.
     */
    public final BookingActionListener goClickListener;
    public long dirtyFlags;
    public final FluidGoButton goButton;
    public final TextView titleLabel;
    public final TextView timeLabel;
    public final TextView detailLabel;
    public RentalStartEndCardDto data;

    public RideInfoBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // Five tagged views are mapped: the root layout at index 0 followed by title, time, detail
        // and button in that order.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 5, null, null);
        ((LinearLayout) o[0]).setTag(null);
        this.titleLabel = (TextView) o[1];
        this.titleLabel.setTag(null);
        this.timeLabel = (TextView) o[2];
        this.timeLabel.setTag(null);
        this.detailLabel = (TextView) o[3];
        this.detailLabel.setTag(null);
        this.goButton = (FluidGoButton) o[4];
        this.goButton.setTag(null);
        this.setRootTag(rootView);
        // The listener is created after bindToView, and its clicks arrive in onClick.
        this.goClickListener = new BookingActionListener(1, 2,this );
        this.invalidateAll();
    }

    @Override
    public final void onClick(int callbackId) {
        // The bound object is read at click time, so the callbacks come from the latest object set
        // and not the one present when the button was bound; with no object the click does
        // nothing.
        RentalStartEndCardDto rental = this.data;
        if (rental != null) {
            // The start callback is run before the end callback, and a null callback is skipped,
            // so an object that provides only one of them triggers only that one.
            Function0 startRide = rental.getOnStartRentalClick();
            if (startRide != null) {
                startRide.invoke();
            }

            Function0 endRide = rental.getOnEndRentalClick();
            if (endRide != null) {
                endRide.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long bitMask;
        synchronized(this) {
            bitMask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentalStartEndCardDto dto = this.data;
        // 3 covers bit 1 from setViewModel and bit 2 from invalidateAll; for example dirty = 2
        // gives 2 & 3 = 2, so the view is refreshed.
        long bitToCheck = 3;
        boolean hasTitle = false;
        boolean hasButtonTitle = false;
        boolean hasTime =false;
        boolean hasLocation = false;
        String title = null;
        String subtitle = null;
        String time = null;
        String location = null;
        if ((bitMask & bitToCheck) != 0) {
            if (dto != null) {
                title = dto.getTitle();
                // The button title drives both the button's visibility and its label.
                subtitle = dto.getButtonTitle();
                time = dto.getTime();
                location = dto.getLocationName();
            }

            // Only null hides a view here; an empty string still counts as present and leaves its
            // view visible.
            hasTitle = title != null;
            hasButtonTitle = subtitle != null;
            hasTime = time != null;
            hasLocation = location != null;
        }

        if ((bitMask & bitToCheck) != 0) {
            BindingAdapters.setVisible(this.titleLabel, hasTitle);
            TextViewBindingAdapter.setText(this.titleLabel, title);
            BindingAdapters.setVisible(this.timeLabel, hasTime);
            TextViewBindingAdapter.setText(this.timeLabel, time);
            BindingAdapters.setVisible(this.detailLabel, hasLocation);
            TextViewBindingAdapter.setText(this.detailLabel, location);
            BindingAdapters.setVisible(this.goButton, hasButtonTitle);
            // The button is rebound with its title and the shared listener on every pass, even
            // when it has just been hidden.
            FluidGoButton.bind(this.goButton, subtitle, true, null, this.goClickListener);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone is enough for the mask of 3, so a full invalidation redraws every view.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setViewModel; every other id returns false.
        if (2 == variableId) {
            this.setViewModel((RentalStartEndCardDto)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final void setViewModel(@Nullable RentalStartEndCardDto viewModel) {
        this.data = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // The property id notified is 2, which matches the variable id accepted by setVariable.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

}
