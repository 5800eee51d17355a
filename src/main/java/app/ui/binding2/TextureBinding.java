/*
 * Base binding that exposes a single TextureView from its layout and observes no fields.
 */
package app.ui.binding2;

import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextureBinding extends ViewDataBinding {
    public final TextureView textureView;

    public TextureBinding(Object obj, View view, TextureView textureView) {
        super(obj, view, 0);

        this.textureView = textureView;
    }
}
