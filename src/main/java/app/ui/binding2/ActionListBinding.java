/*
 * Holds the views of an action list screen (an ActionButton, a subtitle, a toolbar, two
 * RecyclerViews and an empty-state text) plus the LegViewModel that a subclass binds into them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.context.LegViewModel;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;

public abstract class ActionListBinding extends ViewDataBinding {
    public LegViewModel viewModel;
    public final ActionButton actionButton;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView emptyText;

    public ActionListBinding(Object obj, View view, ActionButton actionButton, TextView subtitleView, Toolbar toolbar, RecyclerView firstList, RecyclerView secondList, TextView emptyText) {
        // The 2 is the number of observable local fields, and ActionListBindingImpl registers its
        // two LiveData at local field ids 0 and 1.
        super(obj, view, 2);

        this.actionButton = actionButton;

        this.subtitleView = subtitleView;

        this.toolbar = toolbar;

        this.firstList = firstList;

        this.secondList = secondList;

        this.emptyText = emptyText;

    }
}
