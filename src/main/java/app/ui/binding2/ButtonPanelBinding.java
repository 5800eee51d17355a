/*
 * Abstract data-binding base for a button panel. It keeps final references to a start
 * ActionButton, a service FluidGoButton, the panel layout, a refresh LoadingImageView and a
 * separator view. It also holds the RentalActiveCardDto given to setButtonState, which the
 * concrete binding implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import androidx.databinding.ViewDataBinding;
import rental.card.dto.RentalActiveCardDto;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public RentalActiveCardDto mButtonState;
    public final LinearLayout panel;
    public final LoadingImageView refreshButton;
    public final View separator4;
    public final FluidGoButton service;
    public final ActionButton startButton;

    /**
     * The views are stored exactly as passed, so the caller's argument order decides which view
     * each field holds.
     */
    public ButtonPanelBinding(Object obj, View view, ActionButton actionButton, FluidGoButton fluidGoButton, LinearLayout linearLayout, LoadingImageView loadingImageView, View view2) {
        super(obj, view, 0);
        this.startButton = actionButton;
        this.service = fluidGoButton;
        this.panel = linearLayout;
        this.refreshButton = loadingImageView;
        this.separator4 = view2;
    }

    public abstract void setButtonState(RentalActiveCardDto rentalActiveCardDto);
}
