/*
 * Binds a PaymentAccountOrMethodItem onto the payment row. setItemState stores the item and sets
 * dirty bit 1. executeBindings later reads the item's fields and pushes text, visibility, icon,
 * checked state and tint onto the views. Bit 2 comes from invalidateAll; either bit refreshes the
 * views, but only bit 2 attaches the radio button's click listener. Clicks routed back through
 * BindingInterface land in onClick, which hands the item's payment method and billing account to
 * the item's own selection callbacks. The flags are read and written while synchronized on the
 * binding.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.holder.PaymentAccountOrMethodItem;
import app.ui.screens.BindingAdapters;
import callback.BindingInterface;
import com.quavatra.android.fluidhub.ui.feature.booking.all.common.payment.allowance.AllowanceBarChartItem;
import com.quavatra.biz.api.msc.model.BillingAccount;
import com.quavatra.biz.api.msc.model.PaymentMethod;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function1;
import listener.BookingActionListener;

public final class AllowanceItemBindingImpl extends AllowanceItemBinding implements BindingInterface {
    /**
     * Maps two layout view ids to binding slots 10 and 11, which have no binding tags. The
     * constructor reads those slots as Barrier views.
     */
    public static final SparseIntArray viewIdMap;
    public final BookingActionListener mCallback5;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(2131296373, 10);
        viewIdMap.put(2131297502, 11);
    }

    /**
     * Collects the layout's views into a 12-slot array. Slots 0 to 9 are found through their
     * binding tags and slots 10 and 11 through viewIdMap.
     */
    public AllowanceItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }

    private AllowanceItemBindingImpl(View view, Object[] bindings) {
        // Slot order follows the layout's tags, not the field order: slot 1 becomes
        // paymentItemArrow and slot 6 becomes paymentItemImageView. Slot 0 is the ConstraintLayout
        // root.
        super(null, view, (AllowanceBarChartItem) bindings[7], (ImageView) bindings[6], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (MaterialRadioButton) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        Barrier barrier = (Barrier) bindings[10];
        Barrier barrier2 = (Barrier) bindings[11];
        this.dirtyFlags = -1;
        // Clearing the tags drops the binding tags that mapBindings used, now that the views are
        // mapped.
        this.paymentBarChart.setTag(null);
        this.paymentItemImageView.setTag(null);
        this.paymentItemTitle.setTag(null);
        this.paymentItemArrow.setTag(null);
        this.paymentItemAllowanceLeft.setTag(null);
        this.paymentItemAllowanceRight.setTag(null);
        this.paymentItemUseThisMethodRadioButton.setTag(null);
        this.paymentItemAllowanceTopRight.setTag(null);
        this.paymentBottomDescription.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Built once here, with this binding as its callback, so executeBindings can attach the
        // same listener on each full invalidation.
        this.mCallback5 = new BookingActionListener(1, 2, this);
        // Sets the flags to 2, replacing the -1 above. The first pass therefore both binds the
        // item and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        PaymentAccountOrMethodItem paymentAccountOrMethodItem = this.mItemState;
        if (paymentAccountOrMethodItem != null) {
            Function1 function1 = paymentAccountOrMethodItem.onPaymentMethodSelected;
            if (function1 != null) {
                PaymentMethod paymentMethod = paymentAccountOrMethodItem.paymentMethod;
                if (paymentMethod != null) {
                    function1.invoke(paymentMethod);
                }
            }
            Function1 function12 = paymentAccountOrMethodItem.onBillingAccountSelected;
            if (function12 != null) {
                BillingAccount billingAccount = paymentAccountOrMethodItem.billingAccount;
                if (billingAccount != null) {
                    function12.invoke(billingAccount);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are taken and cleared under the lock, so a setItemState that arrives during
        // the view updates sets a fresh bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentAccountOrMethodItem paymentAccountOrMethodItem = this.mItemState;
        // Non-zero when the item was replaced (bit 1) or everything was invalidated (bit 2).
        long j2 = j & 3;
        String allowanceTextTopRight;
        boolean isRadioButtonSelected;
        String allowanceTextRight;
        String allowanceTextLeft;
        String textTop;
        boolean hasIcon;
        String textBottom;
        int allowanceTextColorTopRight;
        boolean canEdit;
        boolean hasTextTop;
        boolean hasTopRight;
        boolean hasTextBottom;
        boolean hasLeft;
        int tintColor;
        Integer iconRes;
        Bitmap iconBitmap;
        boolean showRadioButton;
        boolean hasRight;
        if (j2 != 0) {
            if (paymentAccountOrMethodItem != null) {
                iconRes = paymentAccountOrMethodItem.iconRes;
                allowanceTextTopRight = paymentAccountOrMethodItem.allowanceTextTopRight;
                isRadioButtonSelected = paymentAccountOrMethodItem.isRadioButtonSelected;
                canEdit = paymentAccountOrMethodItem.canEdit;
                textBottom = paymentAccountOrMethodItem.textBottom;
                allowanceTextColorTopRight = paymentAccountOrMethodItem.allowanceTextColorTopRight;
                iconBitmap = paymentAccountOrMethodItem.iconBitmap;
                allowanceTextRight = paymentAccountOrMethodItem.allowanceTextRight;
                allowanceTextLeft = paymentAccountOrMethodItem.allowanceTextLeft;
                // The icon counts as present when either a resource id or a bitmap is set. Both
                // values are handed to setImage below.
                hasIcon = iconRes != null || iconBitmap != null;
                showRadioButton = paymentAccountOrMethodItem.showRadioButton;
                textTop = paymentAccountOrMethodItem.textTop;
            } else {
                // A null item yields nulls and false throughout. Every optional view is then
                // hidden and the radio button is unchecked.
                textTop = null;
                iconBitmap = null;
                allowanceTextRight = null;
                allowanceTextLeft = null;
                hasIcon = false;
                textBottom = null;
                allowanceTextColorTopRight = 0;
                showRadioButton = false;
                iconRes = null;
                allowanceTextTopRight = null;
                isRadioButtonSelected = false;
                canEdit = false;
            }
            // Each optional text is shown only when non-null. An empty string still counts as
            // present and shows an empty view.
            hasTopRight = allowanceTextTopRight != null;
            hasTextBottom = textBottom != null;
            hasRight = allowanceTextRight != null;
            hasLeft = allowanceTextLeft != null;
            hasTextTop = textTop != null;
            if (j2 != 0) {
                j |= isRadioButtonSelected ? 8 : 4;
            }
            // Picks one of two color resources based on the selection state and resolves it
            // against the radio button.
            tintColor = ViewDataBinding.getColorFromResource(this.paymentItemUseThisMethodRadioButton, isRadioButtonSelected ? 2131034353 : 2131034327);
        } else {
            textTop = null;
            iconBitmap = null;
            allowanceTextRight = null;
            allowanceTextLeft = null;
            hasTextTop = false;
            hasIcon = false;
            canEdit = false;
            hasLeft = false;
            hasRight = false;
            showRadioButton = false;
            allowanceTextTopRight = null;
            isRadioButtonSelected = false;
            iconRes = null;
            tintColor = 0;
            hasTopRight = false;
            allowanceTextColorTopRight = 0;
            textBottom = null;
            hasTextBottom = false;
        }
        if ((j & 3) != 0) {
            // The bar chart is hidden and its data cleared on every pass, whatever the item holds.
            this.paymentBarChart.setVisibility(8);
            this.paymentBarChart.setData(null);
            // paymentItemImageView is driven by canEdit, while paymentItemArrow shows the item's
            // icon bitmap or resource.
            BindingAdapters.setVisible(this.paymentItemImageView, canEdit);
            TextViewBindingAdapter.setText(this.paymentItemTitle, textTop);
            BindingAdapters.setVisible(this.paymentItemTitle, hasTextTop);
            BindingAdapters.setVisible(this.paymentItemArrow, hasIcon);
            BindingAdapters.setImage(this.paymentItemArrow, iconBitmap, iconRes);
            TextViewBindingAdapter.setText(this.paymentItemAllowanceLeft, allowanceTextLeft);
            BindingAdapters.setVisible(this.paymentItemAllowanceLeft, hasLeft);
            TextViewBindingAdapter.setText(this.paymentItemAllowanceRight, allowanceTextRight);
            BindingAdapters.setVisible(this.paymentItemAllowanceRight, hasRight);
            // setChecked is called only when the state differs, so rebinding an unchanged item
            // leaves the button as it is.
            if (this.paymentItemUseThisMethodRadioButton.isChecked() != isRadioButtonSelected) {
                this.paymentItemUseThisMethodRadioButton.setChecked(isRadioButtonSelected);
            }
            BindingAdapters.setVisible(this.paymentItemUseThisMethodRadioButton, showRadioButton);
            TextViewBindingAdapter.setText(this.paymentItemAllowanceTopRight, allowanceTextTopRight);
            this.paymentItemAllowanceTopRight.setTextColor(allowanceTextColorTopRight);
            BindingAdapters.setVisible(this.paymentItemAllowanceTopRight, hasTopRight);
            TextViewBindingAdapter.setText(this.paymentBottomDescription, textBottom);
            BindingAdapters.setVisible(this.paymentBottomDescription, hasTextBottom);
            // setButtonTintList exists only from API level 21, so older devices keep the button's
            // default tint.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.paymentItemUseThisMethodRadioButton.setButtonTintList(ColorStateList.valueOf(tintColor));
            }
        }
        if ((j & 2) != 0) {
            // Only a full invalidation attaches the listener. Replacing the item keeps the
            // listener set earlier.
            this.paymentItemUseThisMethodRadioButton.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while either dirty bit is set, that is, between a change and the next
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending bit 1 is replaced by bit 2. The item
            // is still rebound because executeBindings tests both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id, so no observable field change triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 10 is handled. Any other id returns false, so the caller can tell it
        // was not bound.
        if (10 != i) {
            return false;
        }
        setItemState((PaymentAccountOrMethodItem) obj);
        return true;
    }

    @Override
    public final void setItemState(PaymentAccountOrMethodItem paymentAccountOrMethodItem) {
        // The item is stored before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new value.
        this.mItemState = paymentAccountOrMethodItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
