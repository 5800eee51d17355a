/*
 * Looks up the data-binding class for the web view screen, following the same scheme as the
 * product mapper but with a single layout. The layout id maps to constant 1. A root view tagged
 * "layout/activity_web_view_0" gets a WebViewScreenBindingImpl, and any other tag throws.
 * collectDependencies returns two mappers: the base adapters library's and the base legacy
 * package's.
 */
package com.quavatra.android.fluidhub.ui.feature.web;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.webview.WebViewScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  public static final SparseIntArray layoutIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(1);
    layoutIds = sparseIntArray;
    // This is the only entry, so every other mapping id reads back 0 and getDataBinder returns
    // null.
    sparseIntArray.put(2131492912, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int mappingId) {
    int localizedLayoutId = layoutIds.get(mappingId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A known id with an untagged view is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if("layout/activity_web_view_0".equals(tag)) {
          return new WebViewScreenBindingImpl(component, view);
        }
        // A view tagged for another layout or variant reaches this throw.
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_web_view is invalid. Received: "));
      }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int mappingId) {
    // An empty array returns null before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(mappingId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned whether or not the id is known, once the first view's tag passes the null
    // check.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Always 0, whatever the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, whatever the id.
    return null;
  }
}
