/*
 * Looks up the generated data-binding class for nine product-screen layouts. A static table turns
 * each layout resource id into a local constant from 1 to 9. getDataBinder checks that the root
 * view's tag equals the expected "layout/<name>_0" string and constructs the matching binding.
 * collectDependencies returns four further mappers: the base adapters library's and three from
 * other app packages. The multi-view lookup, getLayoutId and convertBrIdToString never produce a
 * binding, id or name.
 */
package com.quavatra.android.fluidhub.ui.feature.product.legacy;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import app.product3.RentalDetailBindingImpl;
import app.product3.ProductItemBinding;
import app.product3.FlexboxBindingImpl;
import app.product3.TwoPaneBindingImpl;
import app.product3.OfferItemBinding;
import app.product3.ComposeBindingImpl;
import app.product3.DualLinearBindingImpl;
import app.product3.VehicleDetailsBinding;
import app.product3.VehicleOnDemandInfoRowBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 1;

  private static final int LAYOUT_VIEWBOOKPRODUCT = 2;

  private static final int LAYOUT_VIEWCARSEATS = 3;

  private static final int LAYOUT_VIEWDRIVER = 4;

  private static final int LAYOUT_VIEWDRIVERCONTENT = 5;

  private static final int LAYOUT_VIEWLICENSEPLATE = 6;

  private static final int LAYOUT_VIEWVEHICLE = 7;

  private static final int LAYOUT_VIEWVEHICLECONTENT = 8;

  private static final int LAYOUT_VIEWVEHICLEONDEMANDINFOROW = 9;

  /**
   * Keys are layout resource ids; values are the LAYOUT_ constants above. It is filled once in the
   * static block.
   */
  public static final SparseIntArray layoutIds;

  static {
    // Initial capacity 9 matches the nine entries put below.
    SparseIntArray sparseIntArray = new SparseIntArray(9);
    layoutIds = sparseIntArray;
    sparseIntArray.put(2131492908, 1);
    layoutIds.put(2131493163, 2);
    layoutIds.put(2131493171, 3);
    layoutIds.put(2131493174, 4);
    layoutIds.put(2131493175, 5);
    layoutIds.put(2131493200, 6);
    layoutIds.put(2131493242, 7);
    layoutIds.put(2131493243, 8);
    layoutIds.put(2131493244, 9);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int mappingId) {
    // Example: mappingId 2131493174 gives 4 (LAYOUT_VIEWDRIVER), the tag must be
    // "layout/view_driver_0", and TwoPaneBindingImpl is returned. An unknown id gives 0 and falls
    // through to null.
    int localizedLayoutId = layoutIds.get(mappingId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // An untagged view throws instead of returning null, so a known layout id without a tag is
      // always an error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag throws IllegalArgumentException,
      // with a message built by concatAny from the received tag and a fixed text.
      switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
        if("layout/activity_product_details_0".equals(tag)) {
          return new RentalDetailBindingImpl(view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_product_details is invalid. Received: "));
      }
      case  LAYOUT_VIEWBOOKPRODUCT: {
        if("layout/view_book_product_0".equals(tag)) {
          return new ProductItemBinding(view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_book_product is invalid. Received: "));
      }
      case  LAYOUT_VIEWCARSEATS: {
        if("layout/view_car_seats_0".equals(tag)) {
          // This binding and four others are constructed with the component as well as the view;
          // ProductItemBinding, RentalDetailBindingImpl, OfferItemBinding and
          // VehicleDetailsBinding take only the view.
          return new FlexboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_car_seats is invalid. Received: "));
      }
      case  LAYOUT_VIEWDRIVER: {
        if("layout/view_driver_0".equals(tag)) {
          return new TwoPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_driver is invalid. Received: "));
      }
      case  LAYOUT_VIEWDRIVERCONTENT: {
        if("layout/view_driver_content_0".equals(tag)) {
          return new OfferItemBinding(view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_driver_content is invalid. Received: "));
      }
      case  LAYOUT_VIEWLICENSEPLATE: {
        if("layout/view_license_plate_0".equals(tag)) {
          return new ComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_license_plate is invalid. Received: "));
      }
      case  LAYOUT_VIEWVEHICLE: {
        if("layout/view_vehicle_0".equals(tag)) {
          return new DualLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_vehicle is invalid. Received: "));
      }
      case  LAYOUT_VIEWVEHICLECONTENT: {
        if("layout/view_vehicle_content_0".equals(tag)) {
          return new VehicleDetailsBinding(view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_vehicle_content is invalid. Received: "));
      }
      case  LAYOUT_VIEWVEHICLEONDEMANDINFOROW: {
        if("layout/view_vehicle_on_demand_info_row_0".equals(tag)) {
          return new VehicleOnDemandInfoRowBinding(component, view);
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_vehicle_on_demand_info_row is invalid. Received: "));
      }
      }
    }
    // Returned only for mapping ids absent from layoutIds, since every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int mappingId) {
    // An empty array yields null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(mappingId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws for a known id.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a known id with a tagged first view, the result is null, the same as for an unknown
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no layout id is ever resolved from a tag here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
