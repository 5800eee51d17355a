/*
 * Binds a PurchaseViewModel to the progress bar, whose visibility follows the Boolean held in the
 * model's productLiveData. setVariable stores the model and sets bit 0x2, onFieldChange sets bit
 * 0x1 when the watched LiveData changes, and invalidateAll sets bit 0x4. executeBindings then
 * takes a snapshot of the flags and clears them under the lock. It re-registers the LiveData
 * observer and applies the visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.purchase.PurchaseViewModel;

import app.ui.screens.BindingAdapters;

import androidx.databinding.ViewDataBinding;

public final class PagerBindingImpl extends PagerBinding {

  /**
   * View id to mapBindings slot; slots 0 and 1 are absent from this map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Dirty bits: 0x1 product live data, 0x2 view model, 0x4 full rebind.
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131296720, 2);
    sViewsWithIds.put(2131296730, 3);
    sViewsWithIds.put(2131297289, 4);
    sViewsWithIds.put(2131297278, 5);
    sViewsWithIds.put(2131297021, 6);
    sViewsWithIds.put(2131297022, 7);
    sViewsWithIds.put(2131296644, 8);
    sViewsWithIds.put(2131296643, 9);
  }

  public PagerBindingImpl(Object _bindingComponent, View _root, ConstraintLayout container,
        Toolbar toolbar, ViewPager2 pager, IndefinitePagerIndicator indicator,
        ProgressBar progressBar, ConstraintLayout layout) {
    super(_bindingComponent, _root, container, toolbar, pager, indicator, progressBar, layout);
  }

  public PagerBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private PagerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    this(component, root, (ConstraintLayout) bindings[8], (Toolbar) bindings[3], (ViewPager2) bindings[6],
        (IndefinitePagerIndicator) bindings[7], (ProgressBar) bindings[1], (ConstraintLayout) bindings[4]);
    // -1 marks everything dirty until invalidateAll below replaces it with 0x4.
    this.mDirtyFlags = -1L;
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Only variable id 17 is accepted; other ids return false, so the caller knows the value was
    // not applied here.
    if (17 == variableId) {
      viewModel = (PurchaseViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      // Notifies listeners of property 17, then requests a rebind that will read the new model.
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
        mDirtyFlags = 4L;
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
    // Only local field 0, the product LiveData, is observed; a fieldId other than 0 leaves the
    // flags untouched and returns false.
    if (localFieldId != 0) {
        return false;
    }
    LiveData viewModelProductLiveData = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    PurchaseViewModel viewModel = this.viewModel;
    // Any of the three bits requires the visibility to be recomputed. For example, a setVariable
    // call leaves 0x2, and 0x2 & 0x7 = 2 passes the test.
    long productDirty = dirtyFlags & 0x7L;
    boolean viewModelProductLiveDataGet = false;

    if (productDirty != 0L) {
        Boolean noValue = null;
        MutableLiveData viewModelProductLiveData;
        if (viewModel != null) {
            viewModelProductLiveData = viewModel.productLiveData;
        } else {
            viewModelProductLiveData = null;
        }

        // Re-registering slot 0 moves the observer to the current model's LiveData, or drops it
        // when there is no model, so a replaced model no longer drives this view.
        updateLiveDataRegistration(0, viewModelProductLiveData);
        // A null model, a null LiveData or a null value inside it all unbox to false, which is
        // then passed to setVisible.
        viewModelProductLiveDataGet = ViewDataBinding.safeUnbox(viewModelProductLiveData != null ? (Boolean) viewModelProductLiveData.getValue() : noValue);
    }
    if (productDirty != 0L) {
        BindingAdapters.setVisible(progressBar, viewModelProductLiveDataGet);
    }
  }
}
