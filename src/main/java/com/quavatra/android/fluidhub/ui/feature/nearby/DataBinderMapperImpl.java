/*
 * Picks the data binding class for a view inflated from one of this module's layouts. A static
 * table turns each layout resource id into a small code. getDataBinder looks up that code, reads
 * the root view's tag, and builds the binding for that code only when the tag equals the one
 * literal the case expects; otherwise it throws. Ids that are not in the table give null, and the
 * multi-root overload gives null for every input once it has checked the first view's tag.
 * collectDependencies returns five further mappers, while getLayoutId and convertBrIdToString
 * answer 0 and null whatever they are given.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby;
import com.quavatra.android.fluidhub.R;

import app.ui.binding3.DepartureItemBinding;
import app.ui.binding3.LegTitleBinding;
import app.ui.binding3.LegDetailBinding;
import app.ui.binding3.RealtimeFooterBinding;
import app.ui.binding3.SingleTextBinding;
import app.ui.binding3.TitleTextBinding;
import app.ui.binding3.LocationDetailsBindingImpl;
import app.ui.binding3.LegProductsBindingImpl;
import app.ui.binding3.ProductDetailBinding;
import app.ui.binding3.VehicleProductBinding;
import app.ui.binding3.CardBindingImpl;
import app.ui.binding3.ProgressFooterBinding;
import app.ui.binding3.RoutingDeeplinkButtonBinding;
import app.ui.binding3.ItemStatusBinding;
import app.ui.binding3.SwitchItemBinding;
import app.ui.binding3.SituationDetailBinding;
import app.ui.binding3.SituationCardBinding;
import app.ui.binding3.SituationItemBinding;
import app.ui.binding3.MonitorSituationCardBinding;
import app.ui.binding3.ListScreenBinding;
import app.ui.binding3.MonitorSituationContentBinding;
import app.ui.binding3.TripSummaryItemBinding;
import app.ui.binding3.SituationsMonitorBinding;
import app.ui.binding3.ListContentBinding;
import app.ui.binding3.SituationDetailBinding2;
import app.ui.binding3.ContainerBinding;
import app.ui.binding3.SelectableItemBinding;
import app.ui.binding3.ListHeaderBinding;
import app.ui.binding3.LegOverviewBinding;
import app.ui.binding3.TripDetailBottomSheetBinding;
import app.ui.binding3.ActionBarTitleBinding;
import app.ui.binding3.RecyclerListBinding;
import app.ui.binding3.NearbyTripBinding;
import app.ui.binding3.SituationFragmentBinding;
import app.ui.binding3.LineIconListBinding;
import app.ui.binding3.ListItemBinding;
import app.ui.binding3.SituationBinding;
import app.ui.binding3.BookProductBinding;
import app.ui.binding3.ImageTextItemBinding;
import app.ui.binding3.DetailTextBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.location.detail.LocationDetailsOnWaypointView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.ParkingIndicatorImageView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Turns a layout resource id and its inflated root view into the matching binding for the forty-one
 * layouts in the table below. It also supplies a list of five other mappers through a(). Each
 * layout accepts exactly one root tag, of the form "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal codes used by the switch below.
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(41);

  static {
    // Each code must be unique and positive, and it must match a case in b(). The initial capacity
    // of 41 equals the number of entries. A code added here without a matching case makes b()
    // return null for that layout instead of throwing.
    layoutIdToCode.put(R.layout.base_list_screen, 1);
    // Codes run 1 to 41 in insertion order with no gaps, so a new layout would take 42 and need a
    // case 42 in getDataBinder.
    layoutIdToCode.put(R.layout.activity_app_bar_list, 2);
    layoutIdToCode.put(R.layout.monitor_situation_detail_activity, 3);
    layoutIdToCode.put(R.layout.monitor_situation_list_activity, 4);
    layoutIdToCode.put(R.layout.trip_detail_activity, 5);
    layoutIdToCode.put(R.layout.fragment_base_recycler, 6);
    layoutIdToCode.put(R.layout.legs_fragment, 7);
    layoutIdToCode.put(R.layout.fragment_situation_detail, 8);
    layoutIdToCode.put(R.layout.fragment_transit_service_selection_dialog, 9);
    layoutIdToCode.put(R.layout.modal_bottom_sheet_routing_app_content, 10);
    layoutIdToCode.put(R.layout.situation_detail_layout, 11);
    layoutIdToCode.put(R.layout.book_product, 12);
    layoutIdToCode.put(R.layout.image_text, 13);
    layoutIdToCode.put(R.layout.four_text, 14);
    layoutIdToCode.put(R.layout.view_journey_stop, 15);
    layoutIdToCode.put(R.layout.view_journey_stop_list_header, 16);
    layoutIdToCode.put(R.layout.view_leg_list_leg_item, 17);
    layoutIdToCode.put(R.layout.view_leg_list_real_time_footer_item, 18);
    layoutIdToCode.put(R.layout.view_leg_list_text_item, 19);
    layoutIdToCode.put(R.layout.view_leg_list_warning_item, 20);
    layoutIdToCode.put(R.layout.view_leg_list_waypoint_item, 21);
    layoutIdToCode.put(R.layout.view_leg_product, 22);
    layoutIdToCode.put(R.layout.view_leg_ride_product, 23);
    layoutIdToCode.put(R.layout.view_leg_vehicle_product, 24);
    layoutIdToCode.put(R.layout.card, 25);
    layoutIdToCode.put(R.layout.view_realtime_footer, 26);
    layoutIdToCode.put(R.layout.item_routing_deep_link, 27);
    layoutIdToCode.put(R.layout.view_setting_header_item, 28);
    layoutIdToCode.put(R.layout.view_setting_item, 29);
    layoutIdToCode.put(R.layout.view_single_location_detail, 30);
    layoutIdToCode.put(R.layout.view_situation_item, 31);
    layoutIdToCode.put(R.layout.view_situation_item_layout, 32);
    layoutIdToCode.put(R.layout.view_situation_on_monitor_card, 33);
    layoutIdToCode.put(R.layout.view_situation_on_monitor_content, 34);
    layoutIdToCode.put(R.layout.view_situation_single, 35);
    layoutIdToCode.put(R.layout.view_situations_on_leg, 36);
    layoutIdToCode.put(R.layout.view_situations_on_monitor, 37);
    layoutIdToCode.put(R.layout.selectable_item, 38);
    layoutIdToCode.put(R.layout.leg_detail2, 39);
    layoutIdToCode.put(R.layout.view_trip_detail_bottomsheet_app_bar, 40);
    // Code 41 is the highest code and pairs with the last case of the switch.
    layoutIdToCode.put(R.layout.layout_suggestion_listitem, 41);
  }

  /**
   * The framework asks this for the other mappers it should also consult.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five add calls below. Each call builds a fresh list and fresh
    // mapper instances, with nothing cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // This first mapper comes from the data binding library's base adapters package; the other
    // four are mappers in sibling packages of this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.product.legacy.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes two lookups: layout id to code, then code to an exact tag. For example,
   * R.layout.view_leg_product gives code 22, the tag must then equal "layout/view_leg_product_0",
   * and the method returns a new LegProductsBindingImpl(component, view). A tag such as
   * "layout/view_leg_product_1" throws IllegalArgumentException, and a layoutId absent from the
   * table returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and every code in the table is at
    // least 1. So 0 means the layout is not one of the forty-one listed here, and b() returns null
    // without reading the view's tag.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // The tag is read only past this test, so a view with no tag causes no exception when its
    // layout is unknown here.
    if(localizedLayoutId > 0) {
      // getTag returns Object, and each case compares with "literal".equals(tag). A tag that is
      // not a String therefore never matches and reaches the IllegalArgumentException instead of
      // failing with a cast error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with a plain RuntimeException before any case runs, even for a
        // listed layout. A present but unexpected tag fails with IllegalArgumentException inside
        // the case.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control leaves the switch normally
      // only through default.
      switch(localizedLayoutId) {
        // The literal each case accepts is fixed and need not echo the resource name in the table:
        // code 1 comes from R.layout.base_list_screen, yet it accepts only the tag
        // "layout/activity_default_location_products_0".
        case  1: {
          if ("layout/activity_default_location_products_0".equals(tag)) {
            // Bindings built with component get the DataBindingComponent passed in. Those built
            // from the view alone, as in case 2, never see it.
            return new ListScreenBinding(component, view);
          }
          // The message joins the received tag through string concatenation, so a non-String tag
          // is shown by its toString.
          throw new IllegalArgumentException("The tag for activity_default_location_products is invalid. Received: " + tag);
        }
        // Code 2 comes from R.layout.activity_app_bar_list, and its binding takes only the view.
        case  2: {
          if ("layout/activity_journey_detail_0".equals(tag)) {
            return new SituationsMonitorBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_journey_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_monitor_situation_detail_0".equals(tag)) {
            return new SituationDetailBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_situation_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_monitor_situation_list_0".equals(tag)) {
            return new ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_situation_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_trip_detail_0".equals(tag)) {
            return new TripDetailBottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_map_settings_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_settings is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_single_trip_0".equals(tag)) {
            return new NearbyTripBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_trip is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_situation_detail_0".equals(tag)) {
            return new SituationFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_situation_detail is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_transit_service_selection_dialog_0".equals(tag)) {
            return new LineIconListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_transit_service_selection_dialog is invalid. Received: " + tag);
        }
        // Code 10 accepts a tag whose name matches its table entry and builds ListItemBinding with
        // the component.
        case  10: {
          if ("layout/modal_bottom_sheet_routing_app_content_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_bottom_sheet_routing_app_content is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/situation_detail_layout_0".equals(tag)) {
            return new SituationBinding(view);
          }
          throw new IllegalArgumentException("The tag for situation_detail_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_default_location_product_item_0".equals(tag)) {
            return new BookProductBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_default_location_product_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_distance_and_duration_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_distance_and_duration is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_from_to_0".equals(tag)) {
            return new DetailTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_from_to is invalid. Received: " + tag);
        }
        // From code 15 through code 24 each accepted tag repeats the resource name in the table
        // with "_0" appended.
        case  15: {
          if ("layout/view_journey_stop_0".equals(tag)) {
            return new DepartureItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_journey_stop is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_journey_stop_list_header_0".equals(tag)) {
            return new LegTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_journey_stop_list_header is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_leg_list_leg_item_0".equals(tag)) {
            return new LegDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_list_leg_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_leg_list_real_time_footer_item_0".equals(tag)) {
            return new RealtimeFooterBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_list_real_time_footer_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_leg_list_text_item_0".equals(tag)) {
            return new SingleTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_list_text_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_leg_list_warning_item_0".equals(tag)) {
            return new TitleTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_list_warning_item is invalid. Received: " + tag);
        }
        // Code 21 builds the generated-style Impl class LocationDetailsBindingImpl, one of three
        // Impl bindings here, each given the component.
        case  21: {
          if ("layout/view_leg_list_waypoint_item_0".equals(tag)) {
            return new LocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_leg_list_waypoint_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_leg_product_0".equals(tag)) {
            return new LegProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_leg_product is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_leg_ride_product_0".equals(tag)) {
            return new ProductDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_ride_product is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/view_leg_vehicle_product_0".equals(tag)) {
            return new VehicleProductBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_leg_vehicle_product is invalid. Received: " + tag);
        }
        // Code 25 comes from R.layout.card but requires "layout/view_line_icon_card_0".
        case  25: {
          if ("layout/view_line_icon_card_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_line_icon_card is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/view_realtime_footer_0".equals(tag)) {
            return new ProgressFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_realtime_footer is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/view_routing_app_0".equals(tag)) {
            return new RoutingDeeplinkButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_routing_app is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_setting_header_item_0".equals(tag)) {
            return new ItemStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_setting_header_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_setting_item_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
        }
        // Code 30 accepts the tag named after its own resource, view_single_location_detail, and
        // builds SituationDetailBinding from the view alone.
        case  30: {
          if ("layout/view_single_location_detail_0".equals(tag)) {
            return new SituationDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_single_location_detail is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/view_situation_item_0".equals(tag)) {
            return new SituationCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_situation_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_situation_item_layout_0".equals(tag)) {
            return new SituationItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_situation_item_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_situation_on_monitor_card_0".equals(tag)) {
            return new MonitorSituationCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_situation_on_monitor_card is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_situation_on_monitor_content_0".equals(tag)) {
            return new MonitorSituationContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_situation_on_monitor_content is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/view_situation_single_0".equals(tag)) {
            return new TripSummaryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_situation_single is invalid. Received: " + tag);
        }
        // Codes 36 and 37 both pass the component, to ListContentBinding and ContainerBinding
        // respectively.
        case  36: {
          if ("layout/view_situations_on_leg_0".equals(tag)) {
            return new ListContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_situations_on_leg is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_situations_on_monitor_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_situations_on_monitor is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_transit_service_item_0".equals(tag)) {
            return new SelectableItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_transit_service_item is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/view_trip_0".equals(tag)) {
            return new LegOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trip is invalid. Received: " + tag);
        }
        // Code 40 keeps the same name in table and tag, view_trip_detail_bottomsheet_app_bar, and
        // passes the component on.
        case  40: {
          if ("layout/view_trip_detail_bottomsheet_app_bar_0".equals(tag)) {
            return new ActionBarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trip_detail_bottomsheet_app_bar is invalid. Received: " + tag);
        }
        // Last case, matching the highest code in the table.
        case  41: {
          if ("layout/layout_suggestion_listitem_0".equals(tag)) {
            return new MonitorSituationContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_suggestion_listitem is invalid. Received: " + tag);
        }
        // Every code the table can return, 1 to 41, has its own case, so this branch is reached
        // only if a code is added to the table without a matching case.
        default:
          // Leaving the switch here falls through to the shared return null.
          break;
      }
    }
    // Reached when get returned 0, meaning the layoutId is not one of the forty-one resources
    // above (0 itself, or an id served by another mapper). The view's tag is never read on this
    // path.
    return null;
  }

  /**
   * Overload for layouts whose inflated form has several root views. It uses the same table, and
   * only the first array element is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is always in range.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id is not in the table.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; any later elements of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag throws even though no binding would be
        // built afterwards.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, for listed and unlisted layouts alike, so this
    // overload builds no binding for any of the forty-one layouts.
    return null;
  }

  /**
   * Maps a tag back to a layout id for the framework.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for every tag, including those the switch accepts. "layout/view_trip_0", for
    // example, gives 0 rather than the id of R.layout.leg_detail2.
    return 0;
  }

  /**
   * Turns a binding-resource id into its variable name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, including 0 and negative values, without consulting the
    // table.
    return null;
  }
}
