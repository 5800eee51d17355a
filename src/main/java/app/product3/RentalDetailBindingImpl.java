/*
 * Binds the rental detail screen to a ParkingSelectionViewModel and, through onAction, launches a
 * product refresh. setVariable stores the view model, and executeBindings then observes its
 * loading and UI-state LiveData, turning their values into progress visibility, title, toolbar
 * title and go-button state. The dirtyFlags bits select what is recomputed: 0x1 loading changed,
 * 0x2 UI state changed, 0x4 new view model, 0x8 full invalidation. onFieldChange sets the first
 * two when an observed LiveData changes.
 */
package app.product3;

import app.availability3.AppHelpers;

import app.booking5.BookSectionData;
import app.booking5.ProductDetailsUIData;

import app.lambdas2.ParkingSelectionViewModel;
import app.lambdas2.RefreshProductContinuation;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.screens.BindingAdapters;

import strings.ResourceStrings;

import callbacks.ActionCallback;
import callbacks.BookingActionListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RentalDetailBindingImpl extends RentalDetailBindingBase implements ActionCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x8, which still
     * passes both the 0xD and 0xE masks.
     */
    public long dirtyFlags = -1L;
    public final BookingActionListener callback;

    static {
        // Slots 6 to 16 are found by view id; slots 0 to 5 are not in this map, and only those get
        // their tags cleared in the constructor.
        viewIdMap.put(2131297125, 6);
        viewIdMap.put(2131297124, 7);
        viewIdMap.put(2131296441, 8);
        viewIdMap.put(2131296436, 9);
        viewIdMap.put(2131296440, 10);
        viewIdMap.put(2131296437, 11);
        viewIdMap.put(2131296439, 12);
        viewIdMap.put(2131296560, 13);
        viewIdMap.put(2131297400, 14);
        viewIdMap.put(2131296662, 15);
        viewIdMap.put(2131297427, 16);
    }

    public RentalDetailBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewIdMap));
    }

    private RentalDetailBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[4], (NestedScrollView) bindings[9], (CoordinatorLayout) bindings[8],
                (FluidGoButton) bindings[5], (FloatingActionButton) bindings[13], (FloatingActionButton) bindings[15],
                (FrameLayout) bindings[6], (ProgressBar) bindings[2], (TextView) bindings[1], (AppBarLayout) bindings[14],
                (Toolbar) bindings[3]);
        this.contentLayout.setTag(null);
        this.goButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Built before invalidateAll so the first bind pass already has a listener to hand to the
        // go button.
        this.callback = new BookingActionListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void onAction(int sourceId) {
        // A local copy keeps one view model across the null check and the launch; with none set
        // nothing happens, and sourceId is not consulted.
        ParkingSelectionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshProductContinuation(viewModel, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, then compute outside it, so bits set meanwhile by
            // onFieldChange or setVariable stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ParkingSelectionViewModel viewModel = this.viewModel;

        boolean sectionVisible = false;
        String titleValue;
        String goButtonText;
        boolean progressVisible;
        boolean bindEnable;

        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD covers a loading change, a new view model or full invalidation. Example: with
            // only 0x2 set, 0x2 & 0xD = 0, so loading is not re-read.
            if ((dirtyFlags & 0xDL) != 0L) {
                MutableLiveData loadingField = viewModel != null ? viewModel.getLoading() : null;
                // Re-registering slot 0 on each pass moves observation to a new view model's
                // LiveData; a null argument drops the old observer.
                updateLiveDataRegistration(0, loadingField);
                progressVisible = ViewDataBinding.safeUnbox(loadingField != null ? (Boolean) loadingField.getValue() : null);
            } else {
                progressVisible = false;
            }

            // 0xE covers a UI-state change, a new view model or full invalidation; a lone 0x1
            // fails it and leaves the title and button as they were.
            if ((dirtyFlags & 0xEL) != 0L) {
                MutableLiveData uiState = viewModel != null ? viewModel.getUiState() : null;
                updateLiveDataRegistration(1, uiState);

                ProductDetailsUIData productDetails = uiState != null ? (ProductDetailsUIData) uiState.getValue() : null;

                BookSectionData data;
                if (productDetails != null) {
                    data = productDetails.getBookSection();
                    // When the vehicle is visible the title is a fixed string resource. Otherwise
                    // it is the product's name.
                    if (productDetails.getVehicleSection().getShowVehicleSection()) {
                        titleValue = ResourceStrings.getString(AppHelpers.getContext(), 2131888112, "getString(...)");
                    } else {
                        titleValue = productDetails.getProductSection().getName();
                    }
                } else {
                    titleValue = null;
                    data = null;
                }

                // With no book section, sectionVisible stays false, which hides the content column
                // and go button, and the button is bound with null text and enable false.
                if (data != null) {
                    bindEnable = data.getBookButtonEnabled();
                    goButtonText = data.getBookButtonText();
                    sectionVisible = data.getBookButtonVisible();
                } else {
                    bindEnable = false;
                    goButtonText = null;
                }
            } else {
                bindEnable = false;
                titleValue = null;
                goButtonText = null;
            }
        } else {
            bindEnable = false;
            progressVisible = false;
            titleValue = null;
            goButtonText = null;
        }

        // Writes use the same masks as the reads, so defaults from a skipped branch never reach
        // the views.
        if ((dirtyFlags & 0xEL) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, sectionVisible);
            BindingAdapters.setVisible(this.goButton, sectionVisible);
            FluidGoButton.bind(this.goButton, goButtonText, bindEnable, null, this.callback);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.toolbar.setTitle(titleValue);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            BindingAdapters.setVisible(this.progressBar, progressVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both masks, so a full invalidation recomputes every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variable, Object value, int fieldId) {
        boolean changed = false;
        // variable is the local slot from updateLiveDataRegistration: 0 is loading and 1 is UI
        // state; any other slot reports no change.
        if (variable != 0) {
            if (variable != 1) {
                return false;
            }
            LiveData data = (LiveData) value;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) value;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 17 is claimed; the same id, written 0x11, is announced through
        // notifyPropertyChanged before the rebind is requested.
        if ((variableId == 17)) {
            this.viewModel = (ParkingSelectionViewModel) variable;
            synchronized (this) {
                // 0x4 passes both masks, so a new view model re-registers both LiveData slots and
                // refreshes every view.
                this.dirtyFlags |= 0x4L;
            }

            this.notifyPropertyChanged(0x11);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
