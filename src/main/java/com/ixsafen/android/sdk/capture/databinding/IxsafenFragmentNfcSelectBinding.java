/*
 * Wraps the inflated ixsafen_fragment_nfc_select layout, giving typed access to its buttons,
 * texts, images, containers and scrolling view. Creation runs through inflate, which builds the
 * layout and hands it to bind, or through bind directly on an existing tree. bind resolves ten
 * children by id in a fixed order and builds the object only when all ten are found. Child lookup
 * here goes through CommonUtils, with the id first and the root second.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.error.CommonUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.ShadowedScrollView;

/**
 * Holds a direct reference to each child of ixsafen_fragment_nfc_select. All ten child fields plus
 * the root are final and non-null once constructed, since bind returns an instance only after
 * every lookup succeeds.
 */
public final class IxsafenFragmentNfcSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a layout with a different root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView docTypeImage;

  /**
   * Typed as the Button from the ui.widget package, not android.widget.Button, so the layout must
   * declare that class for the cast in bind to hold.
   */
  @NonNull
  public final Button primaryAction;

  @NonNull
  public final ShadowedScrollView scrollView;

  @NonNull
  public final Button secondaryAction;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final RelativeLayout stepsContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private IxsafenFragmentNfcSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull ImageView docTypeImage,
      @NonNull Button primaryAction, @NonNull ShadowedScrollView scrollView,
      @NonNull Button secondaryAction, @NonNull ImageView stepIcon, @NonNull TextView stepTitle,
      @NonNull RelativeLayout stepsContainer, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.docTypeImage = docTypeImage;
    this.primaryAction = primaryAction;
    this.scrollView = scrollView;
    this.secondaryAction = secondaryAction;
    this.stepIcon = stepIcon;
    this.stepTitle = stepTitle;
    this.stepsContainer = stepsContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentNfcSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no container-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentNfcSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of the parent, so bind gets the view it
    // expects. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ixsafen_fragment_nfc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentNfcSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block, so the code after it
    // runs only on failure. With the order below, a layout lacking both scrollView and title
    // reports scrollView, because the title lookup is never reached.
    missingId: {
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = (LinearLayout) CommonUtils.findChildViewById(id, rootView);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.docTypeImage;
      ImageView docTypeImage = (ImageView) CommonUtils.findChildViewById(id, rootView);
      if (docTypeImage == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      Button primaryAction = (Button) CommonUtils.findChildViewById(id, rootView);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each cast assumes the view found under that id has the matching class; a view of another
      // class throws ClassCastException before the null check is reached.
      ShadowedScrollView scrollView = (ShadowedScrollView) CommonUtils.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      Button secondaryAction = (Button) CommonUtils.findChildViewById(id, rootView);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.stepIcon;
      ImageView stepIcon = (ImageView) CommonUtils.findChildViewById(id, rootView);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = (TextView) CommonUtils.findChildViewById(id, rootView);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      RelativeLayout stepsContainer = (RelativeLayout) CommonUtils.findChildViewById(id, rootView);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) CommonUtils.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) CommonUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new IxsafenFragmentNfcSelectBinding((RelativeLayout) rootView, descriptionContainer,
          docTypeImage, primaryAction, scrollView, secondaryAction, stepIcon, stepTitle,
          stepsContainer, subtitle, title);
    }
    // Turns the failing integer id into its resource name, so the exception message shows the id
    // as it is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
