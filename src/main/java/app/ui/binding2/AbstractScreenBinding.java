/*
 * Holds typed references to the views of a screen layout, so subclasses can bind them without
 * looking views up again. The constructor only stores the views it receives and gives
 * ViewDataBinding zero observable local fields, so this class tracks no field for changes.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractScreenBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout6;
    public final TextView dateView;
    public final Group groupPrimary;
    public final Group groupSecondary;
    public final ImageView imageView2;
    public final ImageView imageView4;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar2;
    public final ViewPager viewPager;

    /**
     * Parameters are positional and do not follow field order: the second TextView becomes
     * subtitleView, the fifth statusView, and the second ImageView is stored in imageView4.
     * Callers must pass views in exactly this sequence.
     */
    public AbstractScreenBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, Group group, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, ImageView imageView, ImageView imageView2, Toolbar toolbar, ViewPager viewPager, Group group2) {
        super(bindingComponent, view, 0);
        this.constraintLayout4 = constraintLayout;
        this.titleView = textView;
        this.groupPrimary = group;
        this.subtitleView = textView2;
        this.priceView = textView3;
        this.dateView = textView4;
        this.constraintLayout6 = constraintLayout2;
        this.statusView = textView5;
        this.imageView2 = imageView;
        this.imageView4 = imageView2;
        this.toolbar2 = toolbar;
        this.viewPager = viewPager;
        this.groupSecondary = group2;
    }
}
