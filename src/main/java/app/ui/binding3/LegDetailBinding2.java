/*
 * Abstract base binding for a leg detail layout that holds final references to its card, text
 * views, two icons and a LegOverviewView, plus a nullable TripOverviewState in dto. It leaves
 * setDto to a subclass and passes 0 to the ViewDataBinding constructor, so it observes no fields
 * of its own.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.trip.legs.TripOverviewState;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView;
import androidx.databinding.ViewDataBinding;

public abstract class LegDetailBinding2 extends ViewDataBinding {
    public final ImageView endIcon;

    public final TextView timeText;
    public final TextView statusText;
    public final TextView codeText;
    public final TextView priceText;
    public final ImageView startIcon;

    public final TextView nameText;
    public final LegOverviewView legView;
    @Nullable
    public TripOverviewState dto;
    public final TextView routeText;
    public final TextView distanceText;

    /**
     * Parameters come in a different order from the field declarations: name, route, time,
     * distance, leg view, price, status, code, start icon, end icon, card. Callers must follow
     * this order, because swapping two TextView arguments compiles and silently binds the wrong
     * views.
     */
    public LegDetailBinding2(
            Object bindingComponent,
            View view,
            TextView nameText,
            TextView routeText,
            TextView timeText,
            TextView distanceText,
            LegOverviewView legView,
            TextView priceText,
            TextView statusText,
            TextView codeText,
            ImageView startIcon ,
            ImageView endIcon, CardView card) {
        super(bindingComponent, view, 0);

        this.nameText = nameText;
        this.routeText = routeText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.legView = legView;
        this.priceText = priceText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.card = card;
    }

    /**
     * Declared only; this class never writes dto itself, so whatever dto holds comes from the
     * implementing binding.
     */
    public abstract void setDto(@Nullable TripOverviewState tripOverviewState);
    public final CardView card ;



}
