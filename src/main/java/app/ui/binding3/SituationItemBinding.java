/*
 * setSituation marks bit 1 and invalidateAll bit 2; executeBindings copies and clears the flags,
 * derives title, delay text, color, visibility and icon from the current SituationDto, and writes
 * them all whenever either bit is set. SituationCardBinding drives it by calling setSituation from
 * its own executeBindings.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.geo.SituationDto;
import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.situations.SituationIcons;

/**
 * Binds a SituationDto: the summary as title, falling back to the text, plus the traffic delay text with
 * its color and an icon from SituationIcons.
 */
public final class SituationItemBinding extends ViewDataBinding {

    public final TextView countView;
    public final ImageView icon;
    public final TextView titleView;
    public SituationDto situation;

    public long dirtyFlags;

    public SituationItemBinding(final View view) {
        super(null, view, 0);
        // Four slots: root RelativeLayout, icon, title and delay text.
        final Object[] bindings = mapBindings(null, view, 4, null, null);

        this.icon = (ImageView) bindings[1];
        dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String title = null;
        int color = 0;
        int iconRes;
        String countText;
        boolean hasCount;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SituationDto obj = this.situation;
        if ((flags & 3L) != 0) {
            int n;
            // A null situation leaves the title null and uses a delay of 0, which hides the delay
            // text.
            if (obj != null) {
                n = obj.getTrafficDelay();
                title = obj.getSummary();
                if (title == null) {
                    title = obj.getText();
                }
            } else {
                n = 0;
            }
            // Without a situation the icon is cleared.
            iconRes = obj != null ? SituationIcons.getIconResId(obj) : 0;
            // The delay is formatted into the string even when it is 0, though the view is then
            // hidden.
            countText = countView.getResources().getString(2131888524, n);
            // Example: delay 7 shows the text in the high-delay color, delay 3 shows it in the
            // other color, and delay 0 or below hides it.
            hasCount = n > 0;
            boolean highCount = n > 5;
            if ((flags & 3L) != 0) {
                // Bits 8 and 4 record which color branch was taken, in the local copy only.
                flags = highCount ? flags | 8 : flags | 4;
            }
            // getColorFromResource resolves the color through the count view's context.
            color = getColorFromResource(countView, highCount ? 2131034328 : 2131034141);
        } else {
            countText = null;
            iconRes = 0;
            hasCount = false;
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.countView, countText);
            this.countView.setTextColor(color);
            BindingAdapters.setVisible(this.countView, hasCount);
            BindingAdapters.setImageResource(this.icon, iconRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 13 is accepted; anything else returns false without changes.
        if (13 == variableId) {
            setSituation((SituationDto) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Public so SituationCardBinding can push a DTO in during its own rebind; null is allowed and
     * empties the title, hides the delay and clears the icon.
     */
    public final void setSituation(SituationDto situation) {
        this.situation = situation;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
