/*
 * Abstract binding base for the profile screen, holding the image, the SwipeRefreshLayout, a
 * toolbar and two text views with a UserViewModel that SwipeRefreshBinding reads on each rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.user.UserViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeRefreshBindingBase extends ViewDataBinding {
    public UserViewModel viewModel;
    public final ImageView imageView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    public SwipeRefreshBindingBase(Object bindingComponent, View view, Toolbar toolbar, TextView textView, SwipeRefreshLayout swipeRefreshLayout, ImageView imageView, TextView textView2) {
        // Two observable slots are reserved, one for each LiveData the subclass registers: the
        // user LiveData in slot 0 and the message LiveData in slot 1.
        super(bindingComponent, view, 2);
        this.toolbar = toolbar;
        this.titleView = textView;
        this.swipeRefresh = swipeRefreshLayout;
        this.imageView = imageView;
        this.subtitleView = textView2;
    }
}
