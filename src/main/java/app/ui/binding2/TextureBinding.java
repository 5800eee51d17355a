package app.ui.binding2;

import android.view.TextureView;
import android.view.View;

import databinding.BaseBinding;

/**
 * Base holding one TextureView, with no observed LiveData.
 */
public abstract class TextureBinding extends BaseBinding {
    public final TextureView textureView;

    public TextureBinding(Object obj, View view, TextureView textureView) {
        super(0, view, obj);

        this.textureView = textureView;
    }
}
