/*
 * Exposes a title text view and two images from one layout as final fields, with zero observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImagesBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public TextImagesBinding(Object _bindingComponent, View _root,
        TextView titleText, ImageView leftImage, ImageView rightImage) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
