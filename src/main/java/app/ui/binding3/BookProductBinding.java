/*
 * Binds one custom product view to the RoomInfo payload carried by a ProductPayloadWrapper
 * variable. setVariable stores the wrapper and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears these bits under the lock, then passes the payload to the
 * view's setItem. Nothing is observed, so rebinding happens only through these two calls.
 */
package app.ui.binding3;

import android.view.View;

import app.booking5.RoomInfo;
import app.products.ProductPayloadWrapper;
import com.quavatra.android.fluidhub.ui.feature.product.custom.BookProductView;
import androidx.databinding.ViewDataBinding;

public final class BookProductBinding extends ViewDataBinding {
    public static final int defaultIndex;
    public final BookProductView productView;
    public ProductPayloadWrapper productViewModel;
    public long dirtyFlags;

    static {
        defaultIndex = 0;
    }

    public BookProductBinding(View view) {
        super(null, view, 0);
        // One slot is mapped, and slot 0 is the product view. The tag it was found by is cleared
        // after mapping.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
        // invalidateAll overwrites this with 2 before the constructor returns, so the first pass
        // is a full rebind.
        this.dirtyFlags = -1L;
        BookProductView productView = (BookProductView) bindings[0];
        this.productView = productView;
        productView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductPayloadWrapper viewModel = this.productViewModel;
        RoomInfo payload = null;
        // Either low bit triggers the rebind. With a null wrapper the payload stays null, and
        // setItem receives null.
        if ((flags & 3L) != 0L && viewModel != null) {
            payload = viewModel.payload;
        }
        if ((flags & 3L) != 0L) {
            this.productView.setItem(payload);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 10 is accepted. Other ids return false and leave the state unchanged.
        if (10 == variableId) {
            this.productViewModel = (ProductPayloadWrapper) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
