/*
 * Base binding for a layout with an ImageView and a ProgressBar; both are kept for callers and no
 * fields are observed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ProgressImageBinding(Object obj, View view, ImageView imageView, ProgressBar progressBar) {
        super(obj, view, 0);

        this.imageView = imageView;

        this.progressBar = progressBar;
    }
}
