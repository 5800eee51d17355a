package ui.cropper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

public final class ActivityTakePhotoBinding extends CropViewBinding {

    public ActivityTakePhotoBinding(Object _bindingComponent, View _root, ConstraintLayout layout, CropImageView cropView, ImageButton button, ImageButton x, ImageView selector) {
        super(_bindingComponent, _root, layout, cropView, button, x, selector);
    }

    /**
     * Maps four view ids to the indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static  {
        viewIdMap.put(2131297047, 1);
		viewIdMap.put(2131296558, 2);
        viewIdMap.put(2131297046, 3);
        viewIdMap.put(2131297045, 4);
    }

    public long dirtyFlags;

    /**
     * Clears every pending flag, using the same lock as g and i.
     */
    @Override
    public final void c() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean g() {
        synchronized(this) {
            // Reports pending work while any flag bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Accepts every variable id and returns true without storing o.
     */
    @Override
    public final boolean s(int sv1,Object o) {
        return true;
    }
    @Override
    public final void i() {
        synchronized(this) {
                // Replaces any flags with bit 0 alone, then calls n outside the lock.
                dirtyFlags = 0x1L;
        }
        n();
    }


    @Override
    public final boolean l(int localFieldId,int lfi,Object o) {
        return false;
    }

}
