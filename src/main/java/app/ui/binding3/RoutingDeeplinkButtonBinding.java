/*
 * Binds a RoutingAppListItem to a single button whose label names the routing app and whose click
 * launches that app's deeplink. setItem marks bit 1 and invalidateAll bit 2; executeBindings picks
 * the label from the deeplink's app enum, attaches the shared click listener on a full
 * invalidation, and sets the text whenever either bit is set. The click handler passes the item's
 * deeplink to the item's own launch callback.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import app.clock.LiteRuntimeException;
import app.routing.RoutingAppListItem;
import callback.BindingCallback;
import callback.ClickListener;
import com.quavatra.android.fluidhub.common.config.RoutingDeeplinkApp;
import androidx.databinding.ViewDataBinding;
import app.availability3.AppHelpers;
import strings.ResourceStrings;

public final class RoutingDeeplinkButtonBinding extends ViewDataBinding implements BindingCallback {

    public final TextView button;

    public final ClickListener clickListener;

    public RoutingAppListItem item;
    public long dirtyFlags = -1;

    public RoutingDeeplinkButtonBinding(final View view) {
        super(null, view, 0);
        // One slot: the root view is the button itself.
        final Object[] bindings = mapBindings(null, view, 1, null, null);

        this.button = (TextView) bindings[0];
        this.button.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 0);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        RoutingAppListItem item = this.item;
        if (item != null) {
            // Does nothing until an item is set; the item supplies both the callback and its
            // argument.
            item.onLaunchRoutingDeeplink.invoke(item.routingDeeplink);
        }
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        final String str;
        RoutingDeeplinkApp app;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoutingAppListItem item = this.item;
        // With no bit set, or with no item, the label is null; a null text is still written when a
        // bit is set.
        if ((dirtyFlags & 3) == 0 || item == null) {
            str = null;
        } else {
            app = item.routingDeeplink.getApp();
            // Each of the three enum constants maps to its own string resource; a constant without
            // a case reaches the default branch and throws while binding, and a null app throws
            // NullPointerException at the switch.
            switch (app) {
                case AppleMaps:
                    str = ResourceStrings.getString(AppHelpers.getContext(), 2131886347, "getString(...)");
                    break;
                case GoogleMaps:
                    str = ResourceStrings.getString(AppHelpers.getContext(), 2131886348, "getString(...)");
                    break;
                case Waze:
                    str = ResourceStrings.getString(AppHelpers.getContext(), 2131886358, "getString(...)");
                    break;
                default:
                    throw new LiteRuntimeException(false);
            }
        }
        // The listener never changes, so it is attached only after invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == i) {
            setItem((RoutingAppListItem) obj);
        } else {
            z = false;
        }
        return z;
    }

    public final void setItem(RoutingAppListItem routingAppListItem) {
        this.item = routingAppListItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
