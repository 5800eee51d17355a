/*
 * Binds a crop-photo layout whose views are looked up once into a five-slot array. viewIdMap
 * assigns slots 1 to 4 and slot 0 holds the ConstraintLayout, and each slot is then cast into the
 * matching CropViewBinding field. The binding has no variables or observed fields, so dirtyFlags
 * only records whether a rebind was requested, and executeBindings just clears it.
 */
package ui.cropper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.canhub.cropper.CropImageView;

public final class ActivityTakePhotoBinding extends CropViewBinding {

    public ActivityTakePhotoBinding(Object _bindingComponent, View _root, ConstraintLayout layout, CropImageView cropView, ImageButton button, ImageButton x, ImageView selector) {
        super(_bindingComponent, _root, layout, cropView, button, x, selector);
    }

    public ActivityTakePhotoBinding(DataBindingComponent component, View root) {
        // mapBindings fills 5 slots, placing each view whose id appears in viewIdMap into the slot
        // mapped to that id.
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    private ActivityTakePhotoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are not in parameter order: slot 4 becomes the primary button, 3 the secondary, 2
        // the crop view and 1 the image view.
        this(component, root, (ConstraintLayout) bindings[0], (CropImageView) bindings[2], (ImageButton) bindings[4],
                (ImageButton) bindings[3], (ImageView) bindings[1]);
        // Starts with every bit set; invalidateAll then leaves only bit 0 and requests a rebind,
        // so hasPendingBindings stays true until executeBindings runs.
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static  {
        viewIdMap.put(2131297047, 1);
		viewIdMap.put(2131296558, 2);
        viewIdMap.put(2131297046, 3);
        viewIdMap.put(2131297045, 4);
    }

    public long dirtyFlags;

    /**
     * Clears every pending flag, using the same lock as hasPendingBindings and invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int sv1,Object o) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with bit 0 alone, then calls requestRebind outside the lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

}
