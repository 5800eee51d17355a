/*
 * Binds a PaymentPriceListItem onto a price row. The failure marker and label follow two boolean
 * getters, and the bottom text shows when non-null. The top and top-right texts each go to both a
 * bold and a regular view, and the bold flag chooses which one is visible. Besides bit 1 (item
 * set) and bit 2 (invalidateAll), executeBindings sets extra bits in its local copy of the flags.
 * These bits decide whether the bold flag needs reading at all.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.payment3.PaymentPriceListItem;
import app.ui.screens.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusItemBindingImpl extends StatusItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Slots 8 and 9 are found by view id. The constructor does not read them.
        sparseArray.put(2131297401, 8);
        viewIdMap.put(2131296741, 9);
    }

    public StatusItemBindingImpl(Object obj, View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, view2, textView, textView2, textView3, textView4, textView5, textView6);
    }

    public StatusItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, viewIdMap));
    }

    private StatusItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot-to-field order is 1 error, 6 title, 7 subtitle, 3 top bold, 2 top, 5 top-right bold
        // and 4 top-right.
        this(component, root, (View) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.error.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.topBoldText.setTag(null);
        this.topText.setTag(null);
        this.topRightBoldText.setTag(null);
        this.topRightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentPriceListItem paymentPriceListItem = this.mStatusItem;
        long j2 = j & 3;
        String textTopRight = null;
        String textTop = null;
        String textBottom;
        boolean textBoldAlias;
        boolean showFailedLabel;
        boolean hasTextTop;
        boolean hasTextTopRight;
        boolean hasTextBottom;
        if (j2 != 0) {
            if (paymentPriceListItem != null) {
                textTopRight = paymentPriceListItem.getTextTopRight();
                textBottom = paymentPriceListItem.getTextBottom();
                textBoldAlias = paymentPriceListItem.getTextBoldAlias();
                showFailedLabel = paymentPriceListItem.getShowFailedLabel();
                textTop = paymentPriceListItem.getTextTop();
            } else {
                // With no item, every text is null and both flags are false, so all optional views
                // are hidden.
                textBottom = null;
                textBoldAlias = false;
                showFailedLabel = false;
            }
            hasTextTopRight = textTopRight != null;
            hasTextBottom = textBottom != null;
            hasTextTop = textTop != null;
            // Mark which dependent expressions on the bold flag need evaluating
            if (j2 != 0) {
                // A top-right text sets bits 8 and 128; otherwise bits 4 and 64 are set.
                j |= hasTextTopRight ? 136 : 68;
            }
            if ((j & 3) != 0) {
                // A top text sets bits 32 and 512; otherwise bits 16 and 256 are set.
                j |= hasTextTop ? 544 : 272;
            }
        } else {
            textBottom = null;
            textBoldAlias = false;
            showFailedLabel = false;
            hasTextBottom = false;
            hasTextTop = false;
            hasTextTopRight = false;
        }
        boolean textBold;
        boolean notBold;
        // Mask 0x2a8 holds bits 8, 32, 128 and 512, so getTextBold is called only when a top or
        // top-right text exists. For example, with textTop "A" and no top-right text, j = 1 | 68 |
        // 544 = 613. Then 613 & 0x2a8 = 544, so the flag is read.
        if ((j & 0x2a8) != 0) {
            if (paymentPriceListItem != null) {
                textBold = paymentPriceListItem.getTextBold();
            } else {
                textBold = false;
            }
            // Mask 0x208 holds bits 8 and 512. In the example, 613 & 0x208 = 512, so notBold is
            // computed.
            if ((j & 0x208) != 0) {
                notBold = !textBold;
            } else {
                notBold = false;
            }
        } else {
            textBold = false;
            notBold = false;
        }
        long j3 = j & 3;
        boolean showTopBold;
        boolean showTopRegular;
        boolean showTopRightBold;
        boolean showTopRightRegular;
        if (j3 != 0) {
            // A present text has exactly one of its two views visible, and an absent text has
            // neither. For example, textTop "A" with bold true shows topBoldText and hides
            // topText.
            showTopRightRegular = hasTextTopRight ? notBold : false;
            showTopBold = hasTextTop ? textBold : false;
            showTopRightBold = hasTextTopRight ? textBold : false;
            showTopRegular = hasTextTop ? notBold : false;
        } else {
            showTopBold = false;
            showTopRegular = false;
            showTopRightBold = false;
            showTopRightRegular = false;
        }
        if (j3 != 0) {
            // The error view follows getTextBoldAlias and titleText follows getShowFailedLabel.
            // The text of titleText itself is not set here.
            BindingAdapters.setVisible(this.error, textBoldAlias);
            BindingAdapters.setVisible(this.titleText, showFailedLabel);
            TextViewBindingAdapter.setText(this.subtitleText, textBottom);
            BindingAdapters.setVisible(this.subtitleText, hasTextBottom);
            // Both views of a pair receive the same text, so changing the bold flag only swaps
            // which one is visible.
            TextViewBindingAdapter.setText(this.topBoldText, textTop);
            BindingAdapters.setVisible(this.topBoldText, showTopBold);
            TextViewBindingAdapter.setText(this.topText, textTop);
            BindingAdapters.setVisible(this.topText, showTopRegular);
            TextViewBindingAdapter.setText(this.topRightBoldText, textTopRight);
            BindingAdapters.setVisible(this.topRightBoldText, showTopRightBold);
            TextViewBindingAdapter.setText(this.topRightText, textTopRight);
            BindingAdapters.setVisible(this.topRightText, showTopRightRegular);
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
        if (10 != i) {
            return false;
        }
        // The item is stored here directly, and bit 1 marks it for the next pass.
        this.mStatusItem = (PaymentPriceListItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
