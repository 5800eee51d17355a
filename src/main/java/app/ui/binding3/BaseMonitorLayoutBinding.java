/*
 * Binding base for a monitor screen that keeps its toolbar, list, container, icon card and title
 * views as final fields and exposes a settable view model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.LineIconCardView;
import app.journey.stops.JourneyDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMonitorLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final LineIconCardView iconCard;

    public JourneyDetailViewModel viewModel;

    public BaseMonitorLayoutBinding(final Object component, final View root, final Toolbar toolbar, final RecyclerView recyclerView,
                                    final FrameLayout container, final LineIconCardView iconCard, final TextView titleView) {
        // Reserves four observable local-field slots in the superclass; the view model is not
        // assigned here, so it stays null until a caller assigns it.
        super(component, root, 4);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.iconCard = iconCard;
        this.titleView = titleView;
    }
}
