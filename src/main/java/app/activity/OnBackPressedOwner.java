/*
 * Lifecycle owner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
