/*
 * Binds a UserViewModel to a profile layout: the user LiveData supplies an icon, a name and a
 * description for an image and two text views, and a Boolean message LiveData drives the
 * SwipeRefreshLayout's refreshing spinner. Each source of change sets its own bit in dirtyFlags,
 * and executeBindings masks the bits it took so only the views tied to those sources are touched.
 * Each LiveData is re-registered in its slot, 0 or 1, whenever its group runs, which keeps
 * observation pointing at the current view model.
 */
package ui.binding;

import app.news.ProfileUserGroup;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.user.UserViewModel;

import app.ui.screens.BindingAdapters;

import androidx.databinding.ViewDataBinding;

public final class SwipeRefreshBinding extends SwipeRefreshBindingBase {
    /**
     * Bit 1 means the user LiveData changed, bit 2 the message LiveData, bit 4 a replaced view
     * model, and bit 8 a full invalidation.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296720, 5);
        sViewsWithIds.put(2131296730, 6);
    }

    public SwipeRefreshBinding(Object bindingComponent, View view, Toolbar toolbar, TextView textView, SwipeRefreshLayout swipeRefreshLayout, ImageView imageView, TextView textView2) {
        super(bindingComponent, view, toolbar, textView, swipeRefreshLayout, imageView, textView2);
    }

    /**
     * Seven slots are mapped from the root, and the private constructor below picks the views out
     * of them by index.
     */
    public SwipeRefreshBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private SwipeRefreshBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (Toolbar) bindings[6], (TextView) bindings[4], (SwipeRefreshLayout) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserViewModel userViewModel = this.viewModel;
        boolean safeUnboxBoolean = false;
        Bitmap bitmap = null;
        String str = null;
        String str2 = null;
        boolean bV = false;
        // 15 = 1|2|4|8, so both LiveData reads are skipped when no bit is set.
        if ((j & 15) != 0) {
            // 13 = 1|4|8 selects the user group; for example a message-only change leaves j = 2,
            // so j & 13 = 0 and the profile views stay as they were, while j & 14 = 2 still
            // updates the spinner.
            if ((j & 13) != 0) {
                MutableLiveData userLiveData = userViewModel != null ? userViewModel.getUserLiveData() : null;
                updateLiveDataRegistration(0, userLiveData);
                ProfileUserGroup profileUserGroup = userLiveData != null ? (ProfileUserGroup) userLiveData.getValue() : null;
                // With no user value the icon, name and description stay null, so the image is
                // cleared and the title view is hidden.
                if (profileUserGroup != null) {
                    bitmap = profileUserGroup.getIcon();
                    str2 = profileUserGroup.getDescription();
                    str = profileUserGroup.getName();
                }
                // The title view shows the description and is visible only when a description
                // exists; the subtitle view shows the name.
                bV = str2 != null;
            }
            if ((j & 14) != 0) {
                MutableLiveData messageLiveData = userViewModel != null ? userViewModel.getMessageLiveData() : null;
                updateLiveDataRegistration(1, messageLiveData);
                // safeUnbox turns a missing or null value into false, so the spinner stops
                // whenever no message value is set.
                safeUnboxBoolean = ViewDataBinding.safeUnbox(messageLiveData != null ? (Boolean) messageLiveData.getValue() : null);
            }
        }
        if ((13 & j) != 0) {
            BindingAdapters.setTextIfChanged(this.titleView, str2);
            BindingAdapters.setVisible(this.titleView, bV);
            this.imageView.setImageBitmap(bitmap);
            BindingAdapters.setTextIfChanged(this.subtitleView, str);
        }
        if ((j & 14) != 0) {
            this.swipeRefresh.setRefreshing(safeUnboxBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0: {
                LiveData liveData = (LiveData) obj;
                // Slot 0 is the user LiveData and slot 1 the message LiveData; only field id 0
                // counts, and each slot marks just its own bit.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (17 != i) {
            return false;
        }
        // Bit 4 is part of both 13 and 14, so a new view model re-runs both groups and
        // re-registers both LiveData objects.
        this.viewModel = (UserViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
