/*
 * Copies the fields of a PaymentMethodOption into the list item's views. setItem sets dirty bit 0
 * and invalidateAll sets bit 1; executeBindings clears the flags and, if either bit was set,
 * writes texts, icon and visibility from the item. No observable fields are tracked, so changes
 * inside an option show only after setItem is called again.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment5.PaymentMethodOption;
import app.ui.screens.BindingAdapters;

public final class PaymentMethodItemBindingImpl extends PaymentMethodItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the badge view in slot 6 is found by resource id; slots 0 to 5 are tagged views,
        // which is why the constructor clears their tags but not the badge's.
        sparseIntArray.put(2131297096, 6);
    }

    public long mDirtyFlags;

    public final TextView detailView;

    public final TextView priceView;

    public PaymentMethodItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private PaymentMethodItemBindingImpl(View root, Object[] bindings) {
        // Slots: 0 root frame, 1 icon, 2 subtitle, 3 price, 4 title, 5 detail, 6 badge.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        this.priceView = (TextView)bindings[3];
        this.priceView.setTag(null);
        this.detailView = (TextView)bindings[5];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            // Flags are read and cleared under the lock so a setItem arriving during this pass
            // schedules another one.
            mDirtyFlags = 0L;
        }
        PaymentMethodOption item = this.item;

        long j2 = j & 3L;
        String titleRes = null;
        int icon = 0;
        String subtitle = null;
        boolean isSubtitleNotNull = false;
        boolean isTitleNotNull = false;
        String actionLabel = null;
        boolean isActionLabelNotNull = false;
        boolean isSelected = false;

        if (j2 != 0L) {
            // With a null item every string stays null, the icon stays 0 and every flag stays
            // false, so all texts are cleared and the four conditional views receive false.
            if (item != null) {
                titleRes = item.getSubtitle();
                icon = item.getTitleRes();
                subtitle = item.getActionLabel();
                actionLabel = item.getDescription();
                isSelected = item.getSelected();
            }

            isSubtitleNotNull= titleRes != null;
            isTitleNotNull = (subtitle != null);
            if (actionLabel != null)
                isActionLabelNotNull = true;
        }

        // iconView gets getTitleRes, titleView gets getDescription, subtitleView gets getSubtitle,
        // detailView gets getActionLabel, and priceView is shown when getSelected is true.
        long dirtyFlags = j & 3L;
        if (dirtyFlags != 0L) {
            BindingAdapters.setImageResource(this.iconView, icon);
            // Example: an item with subtitle "Card" and a null description sets subtitleView to
            // "Card" with visibility true, while titleView gets null text and false.
            TextViewBindingAdapter.setText(this.titleView, actionLabel);
            app.ui.screens.BindingAdapters.setVisible(this.titleView, isActionLabelNotNull);
            TextViewBindingAdapter.setText(this.subtitleView, titleRes);
            app.ui.screens.BindingAdapters.setVisible(this.subtitleView, isSubtitleNotNull);
            app.ui.screens.BindingAdapters.setVisible(this.priceView, isSelected);
            app.ui.screens.BindingAdapters.setVisible(this.detailView, isTitleNotNull);
            TextViewBindingAdapter.setText(this.detailView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false without storing anything.
        if (3 == variableId) {
            setItem((PaymentMethodOption)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(PaymentMethodOption item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
