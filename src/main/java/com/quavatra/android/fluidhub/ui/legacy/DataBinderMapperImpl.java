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
 * Maps layout resource ids to the local case numbers 1 to 22 used by the switch in getDataBinder.
 * A case number must be unique and greater than zero, because SparseIntArray.get returns 0 for a
 * missing key and 0 is read as "layout not handled here". Adding a layout means adding both a put
 * here and a matching case below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 22 matches the number of entries. More entries still work, because
     * the array grows as needed.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(22);
    
    static {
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
        // The capacity of 3 matches the three mappers added below. They are returned in this
        // order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.web.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Layout ids not in the table fall through to the final null return, so this mapper builds
        // no binding for them.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every handled layout must carry a tag on its root. A missing tag fails here, before
            // any switch case runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match this exact layout string, including the "_0" suffix. Any
                    // other tag means the view was inflated from a different layout than the id
                    // says, and that is rejected with the received tag in the message.
                    if ("layout/dummy_0".equals(tag)) {
                        // The second argument to mapBindings is the number of slots in the
                        // returned array. Every index read below must be smaller than it. Passing
                        // null for viewsWithIds here means only the root slot, index 0, is used.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
                        ObjectBindingImpl binding = new ObjectBindingImpl(0, view, null);
                        // Setting all 64 bits marks every field dirty. The first executeBindings
                        // after this then writes every bound value.
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        // The binding is attached to the root only after the plain tag is cleared.
                        // It can then be found from the view later.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for dummy is invalid. Received: "));
                }
                case  2: {
                    if ("layout/ft_hub_activity_image_grid_viewer_0".equals(tag)) {
                        // This layout is handled entirely by the binding's own constructor from
                        // the root view, with no slots mapped here.
                        return new ImageGridViewerBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_activity_image_grid_viewer is invalid. Received: "));
                }
                case  3: {
                    if ("layout/ft_hub_activity_image_viewer_0".equals(tag)) {
                        // Slot indices come from the layout's view ids as listed in viewsWithIds,
                        // not from declaration order. Only the constructor argument order below
                        // has to match the binding class.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, PagerToolbarBindingImpl.viewsWithIds);
                        Toolbar toolbar = (Toolbar) bindings[2];
                        ViewPager pager = (ViewPager) bindings[3];
                        IndefinitePagerIndicator indicator = (IndefinitePagerIndicator) bindings[4];
                        PagerToolbarBindingImpl binding = new PagerToolbarBindingImpl(null, view, toolbar, pager, indicator);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_activity_image_viewer is invalid. Received: "));
                }
                case  4: {
                    if ("layout/ft_hub_fragment_image_0".equals(tag)) {
                        // The same binding class also serves view_license_item in case 19, which
                        // passes 1 instead of 0 as the first argument.
                        return new ProjectImageBindingImpl(0, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for ft_hub_fragment_image is invalid. Received: "));
                }
                case  5: {
                    if ("layout/view_action_button_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, FabTextBindingImpl.viewsWithIds);
                        FloatingActionButton button = (FloatingActionButton) bindings[1];
                        TextView label = (TextView) bindings[2];
                        FabTextBindingImpl binding = new FabTextBindingImpl(null, view, button, label);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_action_button is invalid. Received: "));
                }
                case  6: {
                    if ("layout/view_action_button_list_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, FlexDualViewBindingImpl.viewsWithIds);
                        View bottomView = (View) bindings[3];
                        View topView = (View) bindings[1];
                        FlexboxLayout layout = (FlexboxLayout) bindings[2];
                        FlexDualViewBindingImpl binding = new FlexDualViewBindingImpl(null, view, bottomView, topView, layout);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_action_button_list is invalid. Received: "));
                }
                case  7: {
                    if ("layout/view_fluidgo_button_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, ButtonBarBindingImpl.viewsWithIds);
                        MaterialButton button = (MaterialButton) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        ButtonBarBindingImpl binding = new ButtonBarBindingImpl(null, view, button, progressBar);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button is invalid. Received: "));
                }
                case  8: {
                    if ("layout/view_fluidgo_button_secondary_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, ButtonLoadingBindingImpl.viewsWithIds);
                        MaterialButton button = (MaterialButton) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        ButtonLoadingBindingImpl binding = new ButtonLoadingBindingImpl(null, view, button, progressBar);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button_secondary is invalid. Received: "));
                }
                case  9: {
                    if ("layout/view_fluidgo_button_text_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, LoadingButtonBinding.viewsWithIds);
                        MaterialButton button = (MaterialButton) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        LoadingButtonBinding binding = new LoadingButtonBinding(null, view, button, progressBar);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_button_text is invalid. Received: "));
                }
                case 10: {
                    if ("layout/view_fluidgo_text_body_0".equals(tag)) {
                        // The root itself is the only bound view, so slot 0 is cast directly to
                        // the bound type. Clearing its tag below therefore clears the root's plain
                        // tag.
                        TextView textView = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                        TextViewBinding binding = new TextViewBinding(null, view, textView);
                        binding.dirtyFlags = -1L;
                        binding.textView.setTag(null);
                        // data binding tag id
                        view.setTag(0x7f090138, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_fluidgo_text_body is invalid. Received: "));
                }
                case 11: {
                    if ("layout/view_icon_slider_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, RecyclerListBinding.viewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        RecyclerListBinding binding = new RecyclerListBinding(null, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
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
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, PagerIndicatorBinding.viewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        IndefinitePagerIndicator indicator = (IndefinitePagerIndicator) bindings[2];
                        PagerIndicatorBinding binding = new PagerIndicatorBinding(null, view, recyclerView, indicator);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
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
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
                        PlainBinding binding = new PlainBinding(0, view, null);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_journey_stop_list_spacer is invalid. Received: "));
                }
                case 16: {
                    if ("layout/view_leg_overview_0".equals(tag)) {
                        // As in the text body case, the root is the single bound view, and the
                        // binding is stored under the same keyed tag id.
                        FlexboxLayout layout = (FlexboxLayout) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                        FlexLayoutBinding binding = new FlexLayoutBinding(null, view, layout);
                        binding.dirtyFlags = -1L;
                        binding.flexboxLayout.setTag(null);
                        // data binding tag id
                        view.setTag(0x7f090138, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview is invalid. Received: "));
                }
                case 17: {
                    if ("layout/view_leg_overview_leg_item_0".equals(tag)) {
                        // There are twelve slots, 0 to 11. The order in which slot indices are
                        // read is irregular, so check each index against the constructor parameter
                        // it feeds when editing.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 12, null, ConstraintCardBindingImpl.viewsWithIds);
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
                        ImageView firstImage = (ImageView) bindings[3];
                        ImageView secondImage = (ImageView) bindings[10];
                        TextView firstText = (TextView) bindings[11];
                        TextView secondText = (TextView) bindings[4];
                        CardView card = (CardView) bindings[6];
                        ConstraintLayout cardLayout = (ConstraintLayout) bindings[7];
                        ImageView thirdImage = (ImageView) bindings[8];
                        ImageView fourthImage = (ImageView) bindings[5];
                        TextView thirdText = (TextView) bindings[9];
                        // The argument order must follow the ConstraintCardBindingImpl
                        // constructor, not the slot numbers. For example, secondImage comes from
                        // slot 10 but is the fifth argument.
                        ConstraintCardBindingImpl binding = new ConstraintCardBindingImpl(null, view, contentLayout, firstImage, secondImage,
                                firstText, secondText, card, cardLayout, thirdImage, fourthImage, thirdText);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview_leg_item is invalid. Received: "));
                }
                case 18: {
                    if ("layout/view_leg_overview_walk_modality_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, TextImagesBindingImpl.viewsWithIds);
                        TextView text = (TextView) bindings[2];
                        ImageView firstImage = (ImageView) bindings[1];
                        ImageView secondImage = (ImageView) bindings[3];
                        TextImagesBindingImpl binding = new TextImagesBindingImpl(null, view, text, firstImage, secondImage);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_leg_overview_walk_modality_item is invalid. Received: "));
                }
                case 19: {
                    if ("layout/view_license_item_0".equals(tag)) {
                        // The same binding class as ft_hub_fragment_image in case 4, with 1
                        // instead of 0 as the first argument.
                        return new ProjectImageBindingImpl(1, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_license_item is invalid. Received: "));
                }
                case 20: {
                    if ("layout/view_loading_image_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, ImageProgressBindingImpl.viewsWithIds);
                        ImageView image = (ImageView) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        ImageProgressBindingImpl binding = new ImageProgressBindingImpl(null, view, image, progressBar);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_loading_image is invalid. Received: "));
                }
                case 21: {
                    if ("layout/view_loading_image_rounded_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, CardProgressBindingImpl.viewsWithIds);
                        // The root here is a CardView in slot 0, passed to the constructor as a
                        // bound view. Its tag is cleared through the binding field below.
                        CardView card = (CardView) bindings[0];
                        ImageView image = (ImageView) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[2];
                        CardProgressBindingImpl binding = new CardProgressBindingImpl(null, view, card, image, progressBar);
                        binding.dirtyFlags = -1L;
                        binding.cardView.setTag(null);
                        // data binding tag id
                        view.setTag(0x7f090138, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_loading_image_rounded is invalid. Received: "));
                }
                case 22: {
                    if ("layout/view_root_appbar_0".equals(tag)) {
                        // Fifteen slots are reserved. The indices read below all lie between 1 and
                        // 11, and slot 0 is the root.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 15, null, FlexToolbarBindingImpl.viewsWithIds);
                        ProgressBar progressBar = (ProgressBar) bindings[6];
                        TextView firstText = (TextView) bindings[5];
                        TextView secondText = (TextView) bindings[7];
                        TextView thirdText = (TextView) bindings[8];
                        FlexboxLayout flexLayout = (FlexboxLayout) bindings[11];
                        ImageView image = (ImageView) bindings[9];
                        TextView fourthText = (TextView) bindings[10];
                        Toolbar toolbar = (Toolbar) bindings[1];
                        // Argument order follows the FlexToolbarBindingImpl constructor. The
                        // toolbar comes from slot 1 but is passed last.
                        FlexToolbarBindingImpl binding = new FlexToolbarBindingImpl(null, view, progressBar, firstText, secondText,
                                thirdText, flexLayout, image, fourthText, toolbar);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_root_appbar is invalid. Received: "));
                }
            }
        }
        // Reached only for ids not in layoutIds. Every known id either returns a binding or
        // throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
    {
        // An empty array returns before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag fails for any layout id present in
            // layoutIds.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
