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

/**
 * Binding mapper for the web module. Its only layout is activity_web_view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  public static final SparseIntArray layoutIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(1);
    layoutIds = sparseIntArray;
    // The local id is 1, not 0, because SparseIntArray.get reports an unknown key as 0.
    sparseIntArray.put(2131492912, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Depends only on the base adapters and the base legacy mapper.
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
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if("layout/activity_web_view_0".equals(tag)) {
          Object viewsWithIds = WebViewScreenBindingImpl.viewsWithIds;
          // Five slots: 0 is the CoordinatorLayout root, 1 the FrameLayout, 2 the AppBarLayout, 3
          // the Toolbar and 4 the WebView.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, WebViewScreenBindingImpl.viewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
          Toolbar toolbar = (Toolbar) bindings[3];
          WebView webView = (WebView) bindings[4];
          FrameLayout frameLayout = (FrameLayout) bindings[1];
          WebViewScreenBindingImpl binding = new WebViewScreenBindingImpl(null, view, toolbar, webView, frameLayout);
          binding.dirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          // Both the root's and the FrameLayout's tags are cleared after mapping. setRootTag then
          // stores the binding on the root.
          binding.frameLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_web_view is invalid. Received: "));
      }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int mappingId) {
    // Returns null for an empty array or an unknown id and throws for an untagged first view. It
    // never yields a binding.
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
    return null;
  }
}
