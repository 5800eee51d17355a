/*
 * Base binding for a card that hosts a ComposeView inside a CardView; it keeps both views for
 * callers and observes no fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeCardBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final CardView cardView;

    public ComposeCardBinding(Object obj, View view, ComposeView composeView, CardView cardView) {
        super(obj, view, 0);

        this.composeView = composeView;

        this.cardView = cardView;
    }
}
