/*
 * Root data-binding mapper that binds no layouts itself and instead gives the framework a fixed
 * list of mappers from the base adapters library and the app's UI modules. Both getDataBinder
 * overloads look the layout id up in a table that is created empty, so while it stays empty they
 * skip the tag check and return null. collectDependencies supplies the mappers that resolve the
 * actual bindings.
 */
package com.quavatra.android.fluidhub;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with no entries; SparseIntArray.get returns 0 for a missing key, which fails the > 0
   * test in both getDataBinder methods.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A tag is required only for layouts found in the table; if the tag is present, the method
    // still falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so the method returns before the lookup rather
    // than indexing views[0].
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Like the feature mappers: this mapper has no layouts or BR ids of its own.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List collectDependencies() {
    // Capacity 15 matches the fifteen mappers added below, so the list never has to grow.
    ArrayList result = new ArrayList(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.account.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.auth.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.billing.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.booking.all.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.media.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.nearby.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.news.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.payment.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.product.legacy.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.feature.web.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
    return result;
  }
}
