/*
 * Binding for a vehicle product view that shows an OfferSummary's title and category in two
 * TextViews and hands the whole offer to a VehicleView. setLeg sets bit 1, invalidateAll sets bit
 * 2, and when either bit is set executeBindings writes both texts, passes each one's non-empty
 * test to setVisibleIf and passes the offer on.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.screens.BindingAdapters;
import app.booking5.OfferSummary;
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleView;
import androidx.databinding.ViewDataBinding;

public final class VehicleProductBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView detailText;
    public final LinearLayout container;
    public final VehicleView vehicleView;
    public OfferSummary leg;
    public long dirtyFlags;

    public VehicleProductBinding(View root) {
        super(null, root, 0);
        // Four slots: the LinearLayout container at 0, name text at 1, the VehicleView at 2 and
        // the detail text at 3.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, null);
        container = (LinearLayout) bindings[0];
        vehicleView = (VehicleView) bindings[2];
        dirtyFlags = -1;
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        detailText = (TextView) bindings[3];
        detailText.setTag(null);
        container.setTag(null);
        vehicleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 3 is the leg, the same variable id that LegProductsBindingImpl uses for its own leg.
        if (3 == variableId) {
            setLeg((OfferSummary) variable);
            return true;
        }
        return false;
    }

    public final void setLeg(OfferSummary value) {
        leg = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property 3 before scheduling the rebind, matching how setVariable routes id 3
        // here.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        OfferSummary leg = this.leg;
        String category = null;
        String name = null;
        boolean nameVis = false;
        boolean categoryVis = false;
        if ((localDirtyFlags & 3) != 0) {
            if (leg != null) {
                category = leg.category;
                name = leg.title;
            }
            // Visibility uses length rather than null checks: a title of "" gives nameLen 0 and
            // nameVis false, and a null leg gives false for both.
            int nameLen = name != null ? name.length() : 0;
            int catLen = category != null ? category.length() : 0;
            nameVis = nameLen > 0;
            categoryVis = catLen > 0;
        }
        if ((localDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(nameText, name);
            BindingAdapters.setVisibleIf(nameText, nameVis);
            TextViewBindingAdapter.setText(detailText, category);
            BindingAdapters.setVisibleIf(detailText, categoryVis);
            // setDto receives the leg even when it is null.
            vehicleView.setDto(leg);
        }
    }
}
