/*
 * Drives two layouts from one class, with every method branching on the layout id. For the text
 * layout, setVariable stores a ThirdPartyProjectParcelable, and executeBindings writes its project
 * name into the TextView. For the image layout, setVariable stores an ImageViewModel.
 * executeBindings then observes the model's imageData LiveData, decodes its bytes into a bitmap
 * and shows it. Each change to that LiveData comes back through onFieldChange, which sets a dirty
 * bit that triggers the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.ImageViewModel;
import app.ui.screens.BindingAdapters;

import com.quavatra.android.fluidhub.common.config.ThirdPartyProjectParcelable;
import com.otaliastudios.zoom.ZoomImageView;

import androidx.databinding.ViewDataBinding;

// Backs two layouts: layout 1 shows a project name, layout 0 a zoomable image.
public final class ProjectImageBindingImpl extends ViewDataBinding {

    /**
     * Fixed at construction: 1 builds the text layout, any other value builds the zoomable image
     * layout, and the later methods take the image path for 0.
     */
    public final int layoutId;

    /**
     * The single bound view: a TextView for layout 1 and a ZoomImageView otherwise;
     * executeBindings casts it back to the matching type.
     */
    public final View boundView;
    /**
     * Holds whichever variable setVariable stored for the current layout; it is null until
     * setVariable runs.
     */
    public Object model;

    public ProjectImageBindingImpl(int layoutId, View root) {

        // The text layout observes nothing, so it reserves no local field slots; the image layout
        // reserves slot 0 for the imageData LiveData.
        super(null, root, layoutId == 1 ? 0 : 1);

        this.layoutId = layoutId;

        Object[] bindings;

        switch(layoutId) {
            case 1: {
                // Two slots, root at 0 and the bound view at 1, with no id table passed.
                bindings = mapBindings(null, root, 2, null, null);
                mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                // The cast throws ClassCastException if slot 1 is not a TextView.
                boundView = (TextView) bindings[1];
                boundView.setTag(null);
                // Registers this binding on the root only after the bound view's tag has been
                // cleared.
                setRootTag(root);
                // Sets the text layout's full refresh bit and schedules the first pass.
                invalidateAll();
                break;
            }
            default: {

                // Same two-slot mapping as the text layout, but the root must be a
                // ConstraintLayout here.
                bindings = mapBindings(null, root, 2, null, null);

                mDirtyFlags = -1L;

                ((ConstraintLayout) bindings[0]).setTag(null);

                // Slot 1 must hold a ZoomImageView, or the cast fails during construction.
                boundView = (ZoomImageView) bindings[1];
                boundView.setTag(null);

                setRootTag(root);
                // Sets the image layout's full refresh bit, 0x4, and schedules the first pass.
                invalidateAll();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch(layoutId) {
            case 0:
                synchronized(this) {
                    // Image layout bits: 0x1 means imageData changed, 0x2 a new model, and 0x4 a
                    // full refresh; all three fall inside the 0x7 test in executeBindings.
                    mDirtyFlags = 0x4L;
                }
                requestRebind();
                return;
            default:
                synchronized(this) {
                    // Text layout bits: 0x1 means a new model and 0x2 a full refresh; both fall
                    // inside the 0x3 test.
                    mDirtyFlags = 0x2L;
                }
                requestRebind();
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        // Both branches run the same check on the shared flags.
        switch (layoutId) {
            case 1: {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet_Default = true;
        boolean variableSet_layoutId0 = true;


        switch (layoutId) {
            case 0: {
                // Id 17 is accepted only by the image layout; there a value that is not an
                // ImageViewModel throws ClassCastException, while null is stored.
                if (17 == variableId) {
                    this.model = (ImageViewModel) variable;
                    synchronized(this) {
                        // OR keeps any bits already pending, so an earlier full refresh is not
                        // lost when the model is replaced.
                        mDirtyFlags |= 0x2L;
                    }
                    // Tells listeners on this binding that variable 17 changed before the rebind
                    // is scheduled.
                    notifyPropertyChanged(17);
                    requestRebind();
                } else {
                    variableSet_layoutId0 = false;
                }
                // Returns early, so the final return only serves the text branch.
                return variableSet_layoutId0;
            }
            default: {
                // The text layout accepts only id 3; any other id returns false.
                if (3 == variableId) {
                    this.model = (ThirdPartyProjectParcelable) variable;
                    synchronized(this) {
                        // Bit 0x1 marks a new model; for example, with flags at 0, this makes 0x1
                        // & 0x3 nonzero, so the next pass rereads the title.
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(3);
                    requestRebind();
                } else {
                    variableSet_Default = false;
                }
            }
        }
        return variableSet_Default;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (layoutId) {
            case 0: {
                boolean localReturn = false;
                // Slot 0 is the only local field, the imageData LiveData registered in
                // executeBindings; its value changes arrive here with fieldId 0.
                if (localFieldId == 0) {
                    LiveData modelImageData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            // Returning true tells the base class that a rebind is needed.
                            localReturn = true;
                        }
                    }
                }
                return localReturn;
            }
            default: return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        switch (layoutId) {
            case 0: {
                synchronized (this) {
                    // Flags are copied and cleared under the lock, so a change that arrives during
                    // this pass sets a new bit and causes another pass instead of being erased.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }

                ImageViewModel model = (ImageViewModel) this.model;

                android.graphics.Bitmap bitmap = null;
                MutableLiveData imageDataLive = null;
                byte[] imageBytes = null;

                if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.imageData
                        imageDataLive = model.imageData;
                    }

                    // Registers the current LiveData in slot 0 in place of any earlier one, so
                    // later value changes reach onFieldChange; passing null when there is no model
                    // drops the old registration.
                    updateLiveDataRegistration(0, imageDataLive);

                    if (imageDataLive != null) {
                        // read model.imageData.getValue()
                        imageBytes = (byte[]) imageDataLive.getValue();
                    }

                    // Decodes only when bytes are present; with a model set but imageData holding
                    // null, bitmap stays null.
                    if ((imageBytes) != null) {
                        // read BindingAdapters.decodeBitmap(model.imageData)
                        bitmap = BindingAdapters.decodeBitmap(imageBytes);
                    }
                }

                if ((dirtyFlags & 0x7L) != 0) {

                    // When there are no bytes, the view keeps its previous image, because nothing
                    // is written to it.
                    if ((imageBytes) != null) {
                        ((ZoomImageView) this.boundView).setImageBitmap(bitmap);
                    }

                }
                break;
            }
            default: {
                synchronized (this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }

                // The cast succeeds because, in this branch, setVariable only stores a
                // ThirdPartyProjectParcelable.
                ThirdPartyProjectParcelable model = (ThirdPartyProjectParcelable) this.model;

                java.lang.String projectTitle = null;

                if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {

                        // The project name becomes the displayed title.
                        projectTitle = model.getProject();
                    }
                }

                if ((dirtyFlags & 0x3L) != 0) {

                    // Receives null as the text when no model has been set.
                    BindingAdapters.setTextIfChanged( ((TextView) boundView), projectTitle );

                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
