/*
 * Gives callers direct access to the card, image and progress bar of one layout, with no
 * observable local fields declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * The three views are fixed once the constructor runs.
 */
public abstract class CardProgressBinding extends ViewDataBinding {

    public final CardView card;

    public final ImageView image;

    public final ProgressBar progressBar;

    public CardProgressBinding(Object _bindingComponent, View _root,
        CardView card, ImageView image, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.progressBar = progressBar;
    }
}
