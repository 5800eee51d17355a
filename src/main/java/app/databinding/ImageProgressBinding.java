/*
 * Exposes an image and a progress bar from one layout as final fields, declaring zero observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBinding extends ViewDataBinding {

    public final ImageView image;

    public final ProgressBar progressBar;

    public ImageProgressBinding(Object _bindingComponent, View _root,
        ImageView image, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.progressBar = progressBar;
    }
}
