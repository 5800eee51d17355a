package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import databinding.BaseBinding;

/**
 * Base holding an image and a progress bar. The 0 passed up means no observed LiveData.
 */
public abstract class ProgressImageBinding extends BaseBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ProgressImageBinding(Object obj, View view, ImageView imageView, ProgressBar progressBar) {
        super(0, view, obj);

        this.imageView = imageView;

        this.progressBar = progressBar;
    }
}
