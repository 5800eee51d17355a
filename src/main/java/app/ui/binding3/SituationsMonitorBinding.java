/*
 * Binds a monitor screen to a JourneyDetailViewModel given through setVariable, driving a progress
 * bar, a not-found text, a situations list and a line icon with destination title. Four LiveData
 * values from the view model are observed under local field ids 0 to 3; a change reaches
 * onFieldChange, which sets one dirty bit (1, 2, 4 or 8) and returns true so the library schedules
 * a rebind. Setting the view model sets bit 16 and invalidateAll sets bit 32. executeBindings
 * re-reads and redraws only the sections whose own bit, bit 16 or bit 32 is set.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.R;

import app.geo.LineIcon;
import app.geo.SituationDto;
import app.journey.stops.JourneyDetailViewModel;
import app.journey.stops.StopDetailUIData;
import app.ui.screens.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.LineIconCardView;
import com.quavatra.android.fluidhub.ui.feature.nearby.situations.monitor.SituationsOnMonitorView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public final class SituationsMonitorBinding extends BaseMonitorLayoutBinding {
    
    /**
     * Finds app bar, toolbar, map, map overview and overview card by view id in slots 7 to 11;
     * slots 0 to 6 are found by layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 32.
     */
    public long mDirtyFlags = -1L;

    
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SituationsOnMonitorView situationsView;
    @NonNull
    public final TextView statusText;

    static {
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.mapOverview, 10);
        sViewsWithIds.put(R.id.overviewCard, 11);
    }

    public SituationsMonitorBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private SituationsMonitorBinding(View root, Object[] objects) {
        // Passes toolbar (slot 8), recycler (5), map frame (9), icon card (1) and title text (2)
        // to the base class; recyclerView, iconCard and titleView are read back from there below.
        super(null, root, (Toolbar) objects[8], (RecyclerView) objects[5], (FrameLayout) objects[9], (LineIconCardView) objects[1], (TextView) objects[2]);
        AppBarLayout appBarLayout = (AppBarLayout) objects[7];
        LinearLayout linearLayout = (LinearLayout) objects[10];
        View view = (View) objects[11];
        // Views that carried layout binding tags get them cleared once mapping has found them.
        this.recyclerView.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) objects[3];
        this.progressBar = progressBar;
        this.progressBar.setTag(null);
        situationsView = (SituationsOnMonitorView) objects[4];
        this.situationsView.setTag(null);
        statusText = (TextView) objects[6];
        this.statusText.setTag(null);
        iconCard.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every section mask (49, 50, 52 and 56), so this single bit refreshes
            // every view on the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // A variable of another type throws ClassCastException. A null view model makes the
            // next pass bind null values, so loading, not-found and wheelchair all read as false.
            this.viewModel = (JourneyDetailViewModel) variable;
            synchronized (this) {
                // Bit 16 lies in all four section masks, so a new view model re-reads every
                // LiveData.
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        Drawable iconDrawable;
        String serviceDestination;
        boolean isWheelChairAccessible = false;
        LiveData liveData;
        boolean bool;
        boolean isVisible = false;
        boolean isListVisible = false;
        int i;
        long dirtyFlags;
        List list;
        LineIcon lineIcon;
        StopDetailUIData stopDetailUiData;
        synchronized (this) {
            // Copies and clears the flags under the lock; a LiveData change during this pass sets
            // new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JourneyDetailViewModel viewModel = this.viewModel;
        // 63 is the union of all six bits; when none is set, every local gets its empty value in
        // the else branch.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 32, 16 and 1: full invalidation, new view model, or an isLoading change.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.isLoading();
                } else {
                    liveData = null;
                }
                // Slot 0 links this LiveData to case 0 of onFieldChange. Re-registering on each
                // pass moves the observer to the current view model's LiveData.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not loading.
                bool = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (bool) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // INVISIBLE rather than GONE keeps the progress bar's space in the layout while it
                // is hidden.
                i = bool ? View.VISIBLE : View.INVISIBLE;
            } else {
                i = 0;
            }
            // 50 is 32, 16 and 2. The list is shown when the journey is found and statusText when
            // it is not; with no value both flags give list shown and text hidden.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getJourneyNotFound();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                bool = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // bool now holds journeyNotFound, no longer isLoading; the loading result was
                // already saved in i.
                isListVisible = !bool;
            } else {
                isListVisible = false;
                bool = false;
            }
            // 52 is 32, 16 and 4. isVisible is true only for a non-empty list: with three
            // situations the view shows, while an empty or null list is still passed to
            // setSituations but the view is hidden.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getStops();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                List list1 = liveData != null ? (List) liveData.getValue() : null;
                if ((list1 != null ? list1.size() : 0) > 0) {
                    list = list1;
                    isVisible = true;
                } else {
                    list = list1;
                }
            } else {
                list = null;
            }
            // 56 is 32, 16 and 8. With no StopDetailUIData, destination and icon become null and
            // the wheelchair flag stays false.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getStopDetailData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                stopDetailUiData = liveData != null ? (StopDetailUIData) liveData.getValue() : null;
                if (stopDetailUiData != null) {
                    serviceDestination = stopDetailUiData.getServiceDestination();
                    isWheelChairAccessible = stopDetailUiData.isWheelChairAccessible();
                    lineIcon = stopDetailUiData.getLineIconDto();
                } else {
                    serviceDestination = null;
                    lineIcon = null;
                }
                if ((dirtyFlags & 56) != 0) {
                    if (isWheelChairAccessible) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // The drawable is loaded from the title view's context only when the stop is
                // wheelchair accessible; otherwise null clears the icon.
                if (isWheelChairAccessible) {
                    iconDrawable = AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.wheel_chair_accessible);
                } else {
                    iconDrawable = null;
                }
            } else {
                serviceDestination = null;
                iconDrawable = null;
                lineIcon = null;
            }
        } else {
            i = 0;
            isListVisible = false;
            bool = false;
            iconDrawable = null;
            list = null;
            serviceDestination = null;
            lineIcon = null;
        }
        // Each block runs only for the bits it depends on; for example, an isLoading change alone
        // sets bit 1 and only the progress bar is updated.
        if ((dirtyFlags & 50) != 0) {
            BindingAdapters.setVisible(this.recyclerView, isListVisible);
            BindingAdapters.setVisible(this.statusText, bool);
        }
        if ((dirtyFlags & 49) != 0) {
            this.progressBar.setVisibility(i);
        }
        if ((dirtyFlags & 52) != 0) {
            this.situationsView.setSituations(list);
            BindingAdapters.setVisible(this.situationsView, isVisible);
        }
        if ((dirtyFlags & 56) != 0) {
            this.iconCard.setDto(lineIcon);
            TextView textView = this.titleView;
            Drawable drawable = iconDrawable;
            Drawable drawable2 = null;
            if (drawable != null) {
                drawable2 = drawable;
                // setCompoundDrawablesRelative draws a drawable at the bounds it already has, so
                // the intrinsic size is set here or a freshly loaded icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            }
            // Keeps the existing start, top and bottom drawables and replaces only the end slot,
            // index 2.
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable2, drawables[3]);
            TextViewBindingAdapter.setText(this.titleView, serviceDestination);
        }
    }



    /**
     * Reacts only when fieldId is 0, setting bit 1 so the loading section reruns; any other
     * fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewModelIsLoading(@NonNull LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern for journeyNotFound, setting bit 2 for the list and status text section.
     */
    private boolean onChangeViewModelJourneyNotFound(@NonNull LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for the stops list, setting bit 4 for the situations view section.
     */
    private boolean onChangeViewModelStops(@NonNull LiveData<List<SituationDto>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for the stop detail, setting bit 8 for the icon card and title section.
     */
    private boolean onChangeViewModelStopDetailData(@NonNull LiveData<StopDetailUIData> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot passed to updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelJourneyNotFound((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelStops((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelStopDetailData((LiveData) object, fieldId);
            default:
                return false;
        }
    }
}
