/*
 * Base binding for a content row with a progress view, an action view and a BaseViewModel; the
 * count of 2 passed to ViewDataBinding allows two observed LiveData fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import ui.state.BaseViewModel;

public abstract class LinearContentBinding extends ViewDataBinding {
    public BaseViewModel viewModel;
    public final View progressView;
    public final LinearLayout actionView;

    public LinearContentBinding(Object obj, View view, View progressView, LinearLayout actionView) {
        super(obj, view, 2);

        this.progressView = progressView;

        this.actionView = actionView;
    }
}
