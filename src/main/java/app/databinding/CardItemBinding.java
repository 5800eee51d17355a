/*
 * Binds one BelviTixDto to a card layout with an icon and a caption. setItem and setVariable store
 * the item, set dirty bit 1 and request a rebind, while invalidateAll resets the flags to bit 2.
 * executeBindings takes and clears the flags under the lock, then applies the icon, the
 * description text and the description visibility through BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.screens.BindingAdapters;
import com.google.android.material.card.MaterialCardView;
import app.geo.BelviTixDto;
import androidx.databinding.ViewDataBinding;

public final class CardItemBinding extends ItemBinding {

    /**
     * Maps a view id that has no binding tag to slot 3 of the mapBindings array, so the card view
     * is found by its id.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final ImageView imageView;
    public final TextView textView;
    public long dirtyFlags = -1L;


    static {
        sViewIds.put(2131296777, 3);
    }

    public CardItemBinding(View root) {
        super(0, root, null);
        // Four slots: 0 is the RelativeLayout root, 1 and 2 are the tagged image and text, and 3
        // is the card found through sViewIds.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, sViewIds);
        MaterialCardView cardView = (MaterialCardView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BelviTixDto item = this.item;
        boolean descriptionVisible;
        String contentDescription = null;
        int iconResource = 0;
        boolean isItem;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll). With a null item the icon
        // stays 0 and the description stays null.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                iconResource = item.getIconResource();
                contentDescription = item.getIconDescription();
            }
            isItem = contentDescription != null;
            if ((dirtyFlags & 3L) != 0L) {
                if (isItem)
                    dirtyFlags |= 8;
                else
                    dirtyFlags |= 4;
            }
        }
        else
            isItem = false;

        // The description is only shown when it is present and not empty
        descriptionVisible = (dirtyFlags & 8) != 0L && contentDescription != null && (contentDescription.length() > 0);
        // Example: a description of "" makes isItem true and sets bit 8, but its zero length keeps
        // the caption gone. A null description leaves isItem false, so the caption is gone and its
        // text is set to null.
        if ((dirtyFlags & 3) == 0L || !isItem)
            descriptionVisible = false;

        if ((dirtyFlags & 3L) != 0L) {
            // The adapters run on either dirty bit, so a rebind after invalidateAll reapplies the
            // current item even if it did not change.
            BindingAdapters.setImageResource(this.imageView, iconResource);
            BindingAdapters.setTextIfChanged(this.textView, contentDescription);
            BindingAdapters.setVisibleOrGone(this.textView, descriptionVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        // Variable id 3 is the only id accepted. Any other id returns false and leaves the item
        // unchanged.
        if (3 == variableId) {
            setItem((BelviTixDto) variable);
        }
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public final void setItem(BelviTixDto item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
