/*
 * Picks and builds the data-binding object for an inflated layout. The static layoutIds table
 * turns each incoming layout id into a small case number. getDataBinder switches on that number
 * and checks the root view's tag against the one string that case expects before constructing a
 * binding class. An id missing from the table gives null, which leaves the layout to the mappers
 * returned by collectDependencies; the data binding library consults those alongside this one. A
 * missing or mismatched tag throws instead. The View[] overload only checks the first view's tag
 * and otherwise returns null.
 */
package com.quavatra.android.fluidhub.ui.legacy;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConstraintCardBindingImpl;
import app.databinding.TextImagesBindingImpl;
import app.databinding.ImageProgressBindingImpl;
import app.databinding.CardProgressBindingImpl;
import app.databinding.FlexToolbarBindingImpl;
import app.databinding.ObjectBindingImpl;
import app.databinding.ImageGridViewerBinding;
import app.databinding.PagerToolbarBindingImpl;
import app.databinding.ProjectImageBindingImpl;
import app.databinding.FabTextBindingImpl;
import app.databinding.FlexDualViewBindingImpl;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ButtonLoadingBindingImpl;
import app.databinding.LoadingButtonBinding;
import app.databinding.TextViewBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.CardItemBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.GoCardBinding;
import app.databinding.PlainBinding;
import app.databinding.FlexLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Only layout ids present in layoutIds are handled here. Each of the 22 case numbers pairs with
 * exactly one expected tag string and one binding constructor, so adding a layout means a new
 * table entry plus a matching switch case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a case number from 1 to 22. The capacity of 22 matches the number of
     * entries put below. SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean
     * "unknown layout" and the case numbers start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(22);
    
    static {
        // Keys must be distinct, since a second put with the same key would overwrite the first
        // mapping. The values run 1 to 22 in step with the switch cases, so
        // layoutIds.get(0x7f0c004b) yields 1 and selects case 1.
        layoutIds.put(0x7f0c004b, 1);
        layoutIds.put(0x7f0c005b, 2);
        layoutIds.put(0x7f0c005c, 3);
        layoutIds.put(0x7f0c005e, 4);
        layoutIds.put(0x7f0c0127, 5);
        layoutIds.put(0x7f0c0128, 6);
        layoutIds.put(0x7f0c0138, 7);
        layoutIds.put(0x7f0c0139, 8);
        layoutIds.put(0x7f0c013a, 9);
        layoutIds.put(0x7f0c013b, 10);
        layoutIds.put(0x7f0c013d, 11);
        layoutIds.put(0x7f0c013e, 12);
        layoutIds.put(0x7f0c013f, 13);
        layoutIds.put(0x7f0c0140, 14);
        layoutIds.put(0x7f0c0143, 15);
        layoutIds.put(0x7f0c0149, 16);
        layoutIds.put(0x7f0c014a, 17);
        layoutIds.put(0x7f0c014b, 18);
        layoutIds.put(0x7f0c014f, 19);
        layoutIds.put(0x7f0c0152, 20);
        layoutIds.put(0x7f0c0153, 21);
        layoutIds.put(0x7f0c0168, 22);
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three mappers added below, so the list never has
        // to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Mapper from the androidx data binding library's base adapters; the two after it are
        // other mappers in the same app.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.web.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
        // For a key not in the table this is 0, which fails the check below and falls through to
        // return null without reading the view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong to this mapper, so views
            // from other layouts are never required to carry one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag is reported with a plain RuntimeException, while a present but wrong
                // tag gets IllegalArgumentException in the cases below.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its constant string with equals on the tag, so a tag that is not
            // an equal String (another type, or another layout's name) takes the throw branch.
            // Example: layoutId 0x7f0c0127 gives 5, and the tag must be
            // "layout/view_action_button_0" or an IllegalArgumentException is thrown.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/dummy_0".equals(tag)) {
                        return new ObjectBindingImpl(component, view);
                    }
                    // Every throw passes the received tag and a fixed message to
                    // AppHelpers.concatAny, so the exception identifies both the layout and the
                    // tag that was found.
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for dummy is invalid. Received: "));
                }
                case  2: {
                    if ("layout/ft_hub_activity_image_grid_viewer_0".equals(tag)) {
                        // Cases 2, 12 and 14 construct their binding from the view alone; the
                        // other cases also pass the DataBindingComponent or an int.
                        return new ImageGridViewerBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_activity_image_grid_viewer is invalid. Received: "));
                }
                case  3: {
                    if ("layout/ft_hub_activity_image_viewer_0".equals(tag)) {
                        return new PagerToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_activity_image_viewer is invalid. Received: "));
                }
                case  4: {
                    if ("layout/ft_hub_fragment_image_0".equals(tag)) {
                        // The same binding class serves case 19, where the constructor receives 1
                        // instead of 0. The int is what tells that constructor which of the two
                        // layouts it is binding.
                        return new ProjectImageBindingImpl(0, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_fragment_image is invalid. Received: "));
                }
                case  5: {
                    if ("layout/view_action_button_0".equals(tag)) {
                        // The component argument is handed straight to the constructor and is not
                        // checked here, so whatever the caller supplied, null included, reaches
                        // the binding.
                        return new FabTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_action_button is invalid. Received: "));
                }
                case  6: {
                    if ("layout/view_action_button_list_0".equals(tag)) {
                        return new FlexDualViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_action_button_list is invalid. Received: "));
                }
                case  7: {
                    if ("layout/view_fluidgo_button_0".equals(tag)) {
                        return new ButtonBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button is invalid. Received: "));
                }
                case  8: {
                    if ("layout/view_fluidgo_button_secondary_0".equals(tag)) {
                        return new ButtonLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button_secondary is invalid. Received: "));
                }
                case  9: {
                    if ("layout/view_fluidgo_button_text_0".equals(tag)) {
                        return new LoadingButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button_text is invalid. Received: "));
                }
                case 10: {
                    if ("layout/view_fluidgo_text_body_0".equals(tag)) {
                        return new TextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_text_body is invalid. Received: "));
                }
                case 11: {
                    if ("layout/view_icon_slider_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_icon_slider is invalid. Received: "));
                }
                case 12: {
                    if ("layout/view_icon_slider_item_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_icon_slider_item is invalid. Received: "));
                }
                case 13: {
                    if ("layout/view_image_slider_0".equals(tag)) {
                        return new PagerIndicatorBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_image_slider is invalid. Received: "));
                }
                case 14: {
                    if ("layout/view_image_slider_item_0".equals(tag)) {
                        return new GoCardBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_image_slider_item is invalid. Received: "));
                }
                case 15: {
                    if ("layout/view_journey_stop_list_spacer_0".equals(tag)) {
                        return new PlainBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_journey_stop_list_spacer is invalid. Received: "));
                }
                case 16: {
                    if ("layout/view_leg_overview_0".equals(tag)) {
                        return new FlexLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview is invalid. Received: "));
                }
                case 17: {
                    if ("layout/view_leg_overview_leg_item_0".equals(tag)) {
                        return new ConstraintCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview_leg_item is invalid. Received: "));
                }
                case 18: {
                    if ("layout/view_leg_overview_walk_modality_item_0".equals(tag)) {
                        return new TextImagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview_walk_modality_item is invalid. Received: "));
                }
                case 19: {
                    if ("layout/view_license_item_0".equals(tag)) {
                        // Shares ProjectImageBindingImpl with case 4. Changing that constructor's
                        // handling of its int argument affects both layouts.
                        return new ProjectImageBindingImpl(1, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_license_item is invalid. Received: "));
                }
                case 20: {
                    if ("layout/view_loading_image_0".equals(tag)) {
                        return new ImageProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_loading_image is invalid. Received: "));
                }
                case 21: {
                    if ("layout/view_loading_image_rounded_0".equals(tag)) {
                        return new CardProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_loading_image_rounded is invalid. Received: "));
                }
                case 22: {
                    if ("layout/view_root_appbar_0".equals(tag)) {
                        return new FlexToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_root_appbar is invalid. Received: "));
                }
            }
        }
        // Reached only for layout ids missing from layoutIds. Every value in the table has a
        // matching case, and each case either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
    {
        // An empty array returns null before any table lookup. Without this, views[0] below would
        // throw ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // The same zero-means-unknown rule applies here as in the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the remaining elements of the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a known layout whose first view has no tag
                // throws a RuntimeException.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Any call that does not throw ends here with null, whether the layout id is known or
        // unknown.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
