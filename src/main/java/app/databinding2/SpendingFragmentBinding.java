/*
 * Abstract binding holder for a layout of eight views, all fixed at construction: a container, a
 * custom button, a divider, an icon, a title, a bar chart, a card and a list. The
 * SpendingAccountViewModel variable is left mutable so setVariable can replace it.
 * SpendingFragmentBindingImpl reads that model to drive the container, divider, card and chart.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.ui.feature.billing.spendings.viewpager.spendingschart.SpendingBarChartView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

import app.spending.account.SpendingAccountViewModel;

public abstract class SpendingFragmentBinding extends ViewDataBinding{
    public final LinearLayout container;
    public final FluidGoButton button;
    public final View divider;
    public final ImageView icon;
    public final TextView title;
    public final SpendingBarChartView chart;
    public final MaterialCardView card;
    public final RecyclerView list;
    public SpendingAccountViewModel viewModel;

    public SpendingFragmentBinding(Object _bindingComponent, View _root,
        LinearLayout container, FluidGoButton button, View divider, ImageView icon,
        TextView title, SpendingBarChartView chart, MaterialCardView card,
        RecyclerView list) {
      // Three observable local fields are reserved; the subclass uses slots 0, 1 and 2 for the
      // refreshing, loading and account LiveData.
      super(_bindingComponent, _root, 3);
      this.container = container;
      this.button = button;
      this.divider = divider;
      this.icon = icon;
      this.title = title;
      this.chart = chart;
      this.card = card;
      this.list = list;
    }

}
