/*
 * Binds an ImageSliderDto to a card holding an image and a go button, and routes clicks on either
 * one to the item's click callback. setItem stores the item, marks dirty bit 1 and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings takes and clears the flags under the
 * lock. It then derives the card's dimension, height, border and child visibility from the item.
 * On bit 2 it also attaches the two listeners and the button label. Both listeners are built with
 * this binding, which implements ItemInteractionListener.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.screens.BindingAdapters;
import com.quavatra.android.fluidhub.R;
import callback.BookingActionListener;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.card.MaterialCardView;
import imageslider.ImageSliderDto;
import interaction.ItemInteractionListener;
import androidx.databinding.ViewDataBinding;

public final class GoCardBinding extends ViewDataBinding implements ItemInteractionListener {

    public static final int emptyIndex;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final FluidGoButton goButton;
    public final BookingActionListener cardClickListener;
    public final BookingActionListener goCallback;
    public long dirtyFlags;
    public ImageSliderDto item;

    static {
        emptyIndex = 0;
    }

    /** Inflates view_image_slider_item and binds it (the image slider's adapter). */
    public static GoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the inflated card, not the
        // parent, as the binding's root.
        View view = inflater.inflate(R.layout.view_image_slider_item, parent, false);
        if (attachToParent) parent.addView(view);
        return new GoCardBinding(view);
    }

    /** A click on the card (source id 1) or its go button (2) runs the item's click with the item. */
    @Override
    public final void onClick(int sourceId) {
        // The source id is not consulted, so card and button clicks behave the same. Nothing
        // happens when there is no item or no callback.
        ImageSliderDto item = this.item;
        if (item != null && item.getOnClick() != null) {
            item.getOnClick().invoke(item);
        }
    }

    public GoCardBinding(View view) {
        super(null, view, 0);
        // Three slots with no id map: 0 is the card root, 1 the image and 2 the go button, all
        // located by their binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
        MaterialCardView cardView = (MaterialCardView) bindings[0];
        FluidGoButton button = (FluidGoButton) bindings[2];
        this.cardView = cardView;
        this.goButton = button;
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.goButton.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(view);
        // Both listeners are assigned before invalidateAll requests the first rebind, whose bit 2
        // pass attaches them.
        goCallback = new BookingActionListener(2, 3, this);
        cardClickListener = new BookingActionListener(1, 3, this);
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageSliderDto item = this.item;
        boolean selected;
        float card;
        float goBtn;
        float textAndButton;
        boolean bordered;
        byte[] imageBytes;
        float marginDp = 0;
        boolean margin = false;
        boolean hasDate = false;
        // With a null item, margin, bordered and selected stay false and imageBytes stays null.
        // The card then takes the non-carousel dimension, and the image and the button are hidden.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                selected = item.isMoreImages();
                bordered = item.getSquareCorners();
                margin = item.isCarousel();
                imageBytes = item.getImageBytes();
            }
            else {
                bordered = false;
                selected = false;
                imageBytes = null;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (margin) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 4L) != 0L) {
                if (margin)
                    dirtyFlags |= 128L;
                else
                    dirtyFlags |= 64L;
            }
            // 260 sets bits 256 and 4, and 520 sets bits 512 and 8. Bit 4 is what later makes
            // goBtn load a dimension, so that happens only for cards without square corners.
            if ((dirtyFlags & 3L) != 0L) {
                if (bordered)
                    dirtyFlags |= 520L;
                else
                    dirtyFlags |= 260L;
            }
            hasDate = imageBytes != null;
            if (margin) {
                card = this.cardView.getResources().getDimension(2131099832);
            }
            else {
                card = this.cardView.getResources().getDimension(2131099831);
            }
        }
        else {
            bordered = false;
            selected = false;
            imageBytes = null;
            card = marginDp;
        }

        if ((dirtyFlags & 4L) != 0) {
            if (margin)
                goBtn = this.cardView.getResources().getDimension(2131099830);
            else
                goBtn = this.cardView.getResources().getDimension(2131099829);
        }
        else
            goBtn = 0;

        // Example: with square corners the height is one fixed dimension. Without them bit 4 is
        // set, so the height is the goBtn dimension chosen by isCarousel.
        if ((dirtyFlags & 3L) != 0L) {
            if (bordered)
                textAndButton = this.cardView.getResources().getDimension(2131099828);
            else
                textAndButton = goBtn;
        }
        else
            textAndButton = 0;

        if ((dirtyFlags & 3L) != 0L) {
            // Apply the computed height to the card, if it already has layout params
            View cardRoot = this.cardView;
            ViewGroup.LayoutParams layoutParams = cardRoot.getLayoutParams();
            if (layoutParams != null) {
                // The cast truncates a fractional pixel dimension, so 120.7 becomes 120.
                layoutParams.height = (int) textAndButton;
                cardRoot.setLayoutParams(layoutParams);
            }
            BindingAdapters.setCardStyle(this.cardView, card, bordered);
            BindingAdapters.setVisibleOrGone(this.goButton, selected);
            ImageView imageView = this.imageView;
            // With null bytes the image view keeps whatever it showed, and the visibility call
            // below hides it.
            if (imageBytes != null) {
                Bitmap bitmap = BindingAdapters.decodeBitmap(imageBytes);
                imageView.setImageBitmap(bitmap);
            }
            BindingAdapters.setVisibleOrGone(this.imageView, hasDate);
        }
        // Bit 2 is set only by invalidateAll, so listeners and the button label are bound on the
        // first pass and after each full invalidation, not on every item change.
        if ((dirtyFlags & 2L) != 0L) {
            this.cardView.setOnClickListener(cardClickListener);
            FluidGoButton goButton = this.goButton;
            String buttonLabel = goButton.getResources().getString(2131886326);
            FluidGoButton.bind(goButton, buttonLabel, Boolean.TRUE, null, goCallback);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Its value must be an ImageSliderDto, or the cast throws
        // ClassCastException.
        if (3 == variableId)
            setItem((ImageSliderDto)variable);
        else
            variableSet = false;

        return variableSet;
    }

    public final void setItem(ImageSliderDto item) {
        this.item = item;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same field under this monitor.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

}
