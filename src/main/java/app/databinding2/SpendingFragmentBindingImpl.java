/*
 * Binds a SpendingAccountViewModel to the layout. The refreshing LiveData drives the container's
 * visibility and an inner layout's top padding. The loading LiveData drives the divider's top
 * margin and the card's visibility, and the account statistic is handed to the chart. The button
 * receives a fixed label and the click callback only on a full rebind. Each source has its own
 * dirty bit, set by setVariable, onFieldChange or invalidateAll, and executeBindings recomputes
 * only the views whose masks include a set bit.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.data.model.SpendingStatistic;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.viewpager.spendingschart.SpendingBarChartView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

import app.spending.account.SpendingAccountViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.event.AddExpenseSubmission;
import callback.BindingInterface;
import listeners.ClickListener;
import app.ui.screens.BindingAdapters;

public final class SpendingFragmentBindingImpl extends SpendingFragmentBinding implements BindingInterface {

  /**
   * View id to mapBindings slot, covering only slots 7 to 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Dirty bits: 0x1 refreshing, 0x2 loading, 0x4 account statistic, 0x8 view model, 0x10 full rebind.
  public long mDirtyFlags = -1L;
  /**
   * Inner layout at slot 1 whose top padding follows the refreshing state; it has no field in the
   * base class.
   */
  public final LinearLayout mboundView1;
  /**
   * Built once in the constructor with this binding and the value 4, then handed to the button on
   * each full rebind.
   */
  public final ClickListener mCallback5;

  static {
    sViewsWithIds.put(2131297279, 7);
    sViewsWithIds.put(2131297280, 8);
    sViewsWithIds.put(2131297293, 9);
  }

  public SpendingFragmentBindingImpl(View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 10, null, sViewsWithIds));
  }

  private SpendingFragmentBindingImpl(View _root, Object[] mapBindings) {
    super(null, _root, (LinearLayout) mapBindings[5], (FluidGoButton) mapBindings[6], (View) mapBindings[4],
        (ImageView) mapBindings[7], (TextView) mapBindings[8], (SpendingBarChartView) mapBindings[2],
        (MaterialCardView) mapBindings[3], (RecyclerView) mapBindings[9]);
    this.container.setTag(null);
    this.button.setTag(null);
    ((FrameLayout) mapBindings[0]).setTag(null);
    this.mboundView1 = (LinearLayout) mapBindings[1];
    this.mboundView1.setTag(null);
    this.divider.setTag(null);
    this.chart.setTag(null);
    this.card.setTag(null);
    setRootTag(_root);
    // Must be assigned before invalidateAll, because the 0x10 path of executeBindings passes it to
    // the button.
    mCallback5 = new ClickListener(this, 4);
    invalidateAll();
  }

  /**
   * The button starts an expense submission for the account's expense report form (the id may be null).
   */
  @Override
  public final void onClick(int sourceId) {
    // sourceId is not consulted, and when no model is set the click does nothing.
    SpendingAccountViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      SpendingStatistic account = viewModel.getAccountLiveData().getValue();
      viewModel.postNavigation(new AddExpenseSubmission(account != null ? account.getExpenseReportFormId() : null));
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Bit 0x8 is part of every mask in executeBindings, so a new model causes all three sources to
    // be read again.
    if (17 == variableId) {
      viewModel = (SpendingAccountViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(17);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Each slot maps to its own bit: 0 refreshing to 0x1, 1 loading to 0x2 and 2 account to 0x4.
    // Unknown slots, and field ids other than 0, return false.
    switch (localFieldId) {
        case 0: {
            LiveData viewModelRefreshingLiveData = (LiveData) object;
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
                  changed = true;
              }
            }
            return changed;
        }
        case 1: {
            LiveData viewModelLoadingLiveData = (LiveData) object;
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
                  changed = true;
              }
            }
            return changed;
        }
        case 2: {
            LiveData viewModelAccountLiveData = (LiveData) object;
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
                  changed = true;
              }
            }
            return changed;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    SpendingAccountViewModel viewModel = this.viewModel;
    boolean viewModelRefreshingLiveDataGet;
    boolean viewModelLoadingLiveDataGet;
    SpendingStatistic viewModelAccountLiveDataGet;
    float dividerTopMargin;
    float contentSpacing;

    // 0x1f covers all five bits; when none is set, every value keeps its default and no later
    // block runs, because each later mask is a subset of 0x1f.
    if ((dirtyFlags & 0x1fL) != 0L) {
        // 0x19 is the refreshing bit plus 0x8 and 0x10. For example, a loading change alone leaves
        // 0x2, and 0x2 & 0x19 = 0 skips the refreshing work.
        long refreshingDirty = dirtyFlags & 0x19L;
        int zeroSpaceDimen = 2131100467;
        if (refreshingDirty != 0L) {
            MutableLiveData viewModelRefreshingLiveData;
            if (viewModel != null) {
                viewModelRefreshingLiveData = viewModel.getRefreshingLiveData();
            } else {
                viewModelRefreshingLiveData = null;
            }
            // Slot 0 is re-registered so the observer follows the current model's LiveData, or is
            // removed when the model is null; a missing value unboxes to false.
            updateLiveDataRegistration(0, viewModelRefreshingLiveData);
            viewModelRefreshingLiveDataGet = ViewDataBinding.safeUnbox(viewModelRefreshingLiveData != null ? (Boolean) viewModelRefreshingLiveData.getValue() : null);
            if (refreshingDirty != 0L) {
                dirtyFlags |= viewModelRefreshingLiveDataGet ? 256L : 128L;
            }
            Resources resources = mboundView1.getResources();
            // Picks one of two dimensions depending on refreshing; getDimension returns pixels as
            // a float.
            contentSpacing = viewModelRefreshingLiveDataGet ? resources.getDimension(2131100783) : resources.getDimension(2131100467);
        } else {
            contentSpacing = 0.0F;
            viewModelRefreshingLiveDataGet = false;
        }

        long loadingDirty = dirtyFlags & 0x1aL;
        if (loadingDirty != 0L) {
            MutableLiveData viewModelLoadingLiveData;
            if (viewModel != null) {
                viewModelLoadingLiveData = viewModel.getLoadingLiveData();
            } else {
                viewModelLoadingLiveData = null;
            }
            updateLiveDataRegistration(1, viewModelLoadingLiveData);
            viewModelLoadingLiveDataGet = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
            if (loadingDirty != 0L) {
                dirtyFlags |= viewModelLoadingLiveDataGet ? 64L : 32L;
            }
            // The non-loading margin uses the same dimension as the non-refreshing padding.
            dividerTopMargin = this.divider.getResources().getDimension(viewModelLoadingLiveDataGet ? 2131099755 : zeroSpaceDimen);
        } else {
            viewModelLoadingLiveDataGet = false;
            dividerTopMargin = 0.0F;
        }

        // 0x1c is the account bit plus 0x8 and 0x10; a null model or value leaves the chart input
        // null.
        if ((dirtyFlags & 0x1cL) != 0L) {
            MutableLiveData viewModelAccountLiveData;
            if (viewModel != null) {
                viewModelAccountLiveData = viewModel.getAccountLiveData();
            } else {
                viewModelAccountLiveData = null;
            }
            updateLiveDataRegistration(2, viewModelAccountLiveData);
            if (viewModelAccountLiveData != null) {
                viewModelAccountLiveDataGet = (SpendingStatistic) viewModelAccountLiveData.getValue();
            } else {
                viewModelAccountLiveDataGet = null;
            }
        } else {
            viewModelAccountLiveDataGet = null;
        }
    } else {
        viewModelAccountLiveDataGet = null;
        viewModelLoadingLiveDataGet = false;
        contentSpacing = 0.0F;
        viewModelRefreshingLiveDataGet = false;
        dividerTopMargin = 0.0F;
    }

    // Views are applied under the same masks used to compute their values, so a default left by a
    // clean source is never written.
    if ((dirtyFlags & 0x19L) != 0L) {
        BindingAdapters.setVisible(this.container, viewModelRefreshingLiveDataGet);
        ViewBindingAdapter.setPaddingTop(this.mboundView1, contentSpacing);
    }
    // The label and callback depend on nothing observed, so only the full-rebind bit from
    // invalidateAll sets them.
    if ((dirtyFlags & 0x10L) != 0L) {
        FluidGoButton button = this.button;
        FluidGoButton.bind(button, button.getResources().getString(2131888252), null, null, mCallback5);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
        View divider = this.divider;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        // Math.round turns the float pixel value into the int that setMargins takes; the left,
        // right and bottom margins become 0.
        layoutParams.setMargins(0, Math.round(dividerTopMargin), 0, 0);
        divider.setLayoutParams(layoutParams);
        BindingAdapters.setVisible(this.card, viewModelLoadingLiveDataGet);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
        this.chart.setData(viewModelAccountLiveDataGet);
    }
  }
}
