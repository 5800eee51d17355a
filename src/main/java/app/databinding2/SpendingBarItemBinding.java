/*
 * Abstract binding holder for one bar item: an image, a container, a card and a label are fixed
 * views, and a mutable SpendingBar field is set by the subclass through setBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavatra.android.fluidhub.data.model.SpendingBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SpendingBarItemBinding extends ViewDataBinding{
  /**
   * Assigned 0 in the static block below rather than at the declaration.
   */
  public static final int DEFAULT_FLAGS;
  public SpendingBar bar;
  public final ShapeableImageView image;
  public final ConstraintLayout container;
  public final MaterialCardView card;
  public final TextView label;

  static {
    DEFAULT_FLAGS = 0;
  }

  public SpendingBarItemBinding(Object _bindingComponent, View _root,
      ShapeableImageView image, ConstraintLayout container, MaterialCardView card, TextView label) {
    // Passes 0 observable local fields to ViewDataBinding, so no LiveData or observable field is
    // tracked for this item.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.container = container;
    this.card = card;
    this.label = label;
  }

  public abstract void setBar(SpendingBar bar);

}
