/*
 * Binds a TripPointLocationDetailItem to a detail row: an icon, a top-divider view, a primary
 * label, and the item's text shown in one of two text views depending on whether it is bold.
 * setSituation stores the item and marks bit 1, invalidateAll marks bit 2, and executeBindings
 * derives visibility from the item and writes all views whenever either bit is set. Higher flag
 * bits exist only inside executeBindings, to remember which branch of the text test was taken.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.screens.BindingAdapters;
import ui.trip.TripPointLocationDetailItem;
import androidx.databinding.ViewDataBinding;

public final class SituationDetailBinding extends ViewDataBinding {

    public final View highlightView;
    public final ImageView image;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public TripPointLocationDetailItem situation;
    public long dirtyFlags = -1;

    public SituationDetailBinding(final View view) {
        super(null, view, 0);
        // Six slots: root LinearLayout, highlight view, image, then primary, secondary and
        // tertiary text.
        final Object[] bindings = mapBindings(null, view, 6, null, null);

        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.highlightView = (View) bindings[1];
        this.highlightView.setTag(null);
        this.primaryText = (TextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[4];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[5];
        this.tertiaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        String label = null;
        boolean visibleSecondary = false;
        Bitmap icon;
        String text;
        boolean visible;
        boolean hasText;
        boolean hasLabel;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null item clears the icon and text and hides the divider; the label stays null, so the
        // primary text hides too.
        TripPointLocationDetailItem situation = this.situation;
        if ((dirtyFlags & 3) != 0) {
            if (situation != null) {
                visible = situation.isTopDividerVisible();
                label = situation.getLabel();
                icon = situation.getIcon();
                text = situation.getText();
            } else {
                icon = null;
                text = null;
                visible = false;
            }
            // A null or empty string counts as length 0 and hides its view; for example the label
            // "Stop" has length 4 and shows.
            hasLabel = (label != null ? label.length() : 0) > 0;
            hasText = (text != null ? text.length() : 0) > 0;
            if ((dirtyFlags & 3L) != 0) {
                // Local bits record the text test: 0x28 (0x08 and 0x20) when text is present, 0x14
                // (0x04 and 0x10) when not; they live only in the local copy, never in the field.
                dirtyFlags |= hasText ? 0x28L : 0x14L;
            }
        } else {
            icon = null;
            text = null;
            hasLabel = false;
            visible = false;
            hasText = false;
        }
        boolean isTextBold;
        boolean visibleTertiary;
        // isTextBold is read only when text is present; bit 0x20 then turns it into the tertiary
        // flag, the opposite of bold.
        if ((dirtyFlags & 0x28L) != 0) {
            if (situation != null) {
                isTextBold = situation.isTextBold();
            } else {
                isTextBold = false;
            }
            visibleTertiary = (dirtyFlags & 0x20L) != 0 ? !isTextBold : false;
        } else {
            isTextBold = false;
            visibleTertiary = false;
        }
        if ((dirtyFlags & 3) != 0) {
            // With text present, the bold item shows in the secondary view, the regular one in the tertiary view
            visibleSecondary = hasText && isTextBold;
            visibleTertiary = hasText && visibleTertiary;
        } else {
            visibleTertiary = false;
        }
        // Worked case: text "Delay" with bold true shows the secondary view and hides the
        // tertiary; bold false swaps them; empty text hides both without reading bold.
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageBitmap(icon);
            BindingAdapters.setVisible(this.highlightView, visible);
            TextViewBindingAdapter.setText(this.primaryText, label);
            BindingAdapters.setVisible(this.primaryText, hasLabel);
            TextViewBindingAdapter.setText(this.secondaryText, text);
            BindingAdapters.setVisible(this.secondaryText, visibleSecondary);
            // Both text views receive the same text; only their visibility decides which one is
            // seen.
            TextViewBindingAdapter.setText(this.tertiaryText, text);
            BindingAdapters.setVisible(this.tertiaryText, visibleTertiary);
        }
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 10 is accepted.
        if (10 == i) {
            setSituation((TripPointLocationDetailItem) obj);
        } else {
            z = false;
        }
        return z;
    }

    public final void setSituation(TripPointLocationDetailItem tripPointLocationDetailItem) {
        this.situation = tripPointLocationDetailItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
