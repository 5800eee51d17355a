/*
 * Abstract binding base that keeps the five views of the crop layout as final fields, which
 * subclasses pass in after looking them up from the inflated root.
 */
package ui.cropper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CropViewBinding extends ViewDataBinding {

	public final ConstraintLayout layout;
	public final CropImageView cropView;
	public final ImageButton primaryButton;
	public final ImageButton secondaryButton;
	public final ImageView imageView;

    public CropViewBinding(Object _bindingComponent, View _root, ConstraintLayout root, CropImageView cropView, ImageButton current, ImageButton confirm, ImageView imageView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches the
        // subclass returning false from onFieldChange.
        super(_bindingComponent, _root, 0);
		this.layout = root;
		this.cropView = cropView;
		this.primaryButton = current;
		this.secondaryButton = confirm;
		this.imageView = imageView;
    }

}
