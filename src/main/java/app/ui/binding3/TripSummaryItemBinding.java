/*
 * Binds a trip summary row, an icon with title, subtitle and detail text, to one SituationDto
 * given through setVariable id 3. Setting the item sets dirty bit 1 and invalidateAll sets bit 2;
 * a pass with either bit derives all displayed values through FeatureList and the item's air
 * quality level, then writes them to the views. Changes inside the item are not observed, so new
 * values show only after setVariable is called again or the binding is invalidated.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatra.android.fluidhub.R;

import app.feature.FeatureList;
import app.geo.SituationDto;
import app.ui.screens.BindingAdapters;

public final class TripSummaryItemBinding extends ViewDataBinding {
    /**
     * Bit 1 means the item was replaced and bit 2 means full invalidation; -1 holds only until the
     * constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags;
    @NonNull
    public final ImageView icon;
    @Nullable
    public SituationDto mItem;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;

    public TripSummaryItemBinding(@NonNull View root) {
        // Five slots: the LinearLayout root in 0, then icon, title, subtitle and detail in 1 to 4,
        // all found by layout tags.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private TripSummaryItemBinding(View root, Object[] objects) {
        super(null, root, 0);
        ImageView imageView = (ImageView) objects[1];
        this.icon = imageView;
        this.mDirtyFlags = -1;
        ((LinearLayout) objects[0]).setTag(null);

        TextView textView = (TextView) objects[2];
        this.titleView = textView;
        this.titleView.setTag(null);

        TextView textView2 = (TextView) objects[3];
        this.subtitleView = textView2;
        this.subtitleView.setTag(null);

        TextView textView3 = (TextView) objects[4];
        this.detailView = textView3;
        this.detailView.setTag(null);

        this.icon.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass binds the views even before any item is given, with a null
        // item.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Only variable id 3 is accepted; a value that is not a SituationDto throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            this.mItem = (SituationDto) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean isShowAirQuality = false;
        long dirtyFlags;
        int iconRes = 0;
        String destinationWithTime = null;
        boolean isShowTimeDiff = false;
        String timeDiff = null;
        String airQuality = null;
        SituationDto item;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so an item set during this pass leads to
            // another pass.
            mDirtyFlags = 0;
        }
        item = this.mItem;
        if ((dirtyFlags & 3) != 0) {


            // The item is passed to FeatureList as it is, null included.
            destinationWithTime = FeatureList.getDestinationWithTime(item);
            iconRes = FeatureList.getIconRes(item);

            timeDiff = FeatureList.getTimeDiff(item);
            // The detail line is shown only when a time difference string exists.
            isShowTimeDiff = timeDiff != null ? true : false;
            // A null item gives a null level, which hides the subtitle.
            Integer airQualityPollutantLevel = item != null ? item.getAirQualityPollutantLevel() : null;
            isShowAirQuality = airQualityPollutantLevel != null ? true : false;
            airQuality = airQualityPollutantLevel != null ? airQualityPollutantLevel.toString() : null;
            // For a level of 42, the string "42" is placed into the format string from the
            // subtitle view's resources. The format call also runs when there is no level, passing
            // null, but the subtitle is hidden in that case.
            airQuality = this.subtitleView.getResources().getString(R.string.airmining_value_text_format, (Object[]) new String[]{airQuality});
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, destinationWithTime);

            BindingAdapters.setVisible(this.subtitleView, isShowAirQuality);
            TextViewBindingAdapter.setText(this.subtitleView, airQuality);

            TextViewBindingAdapter.setText(this.detailView, timeDiff);
            BindingAdapters.setVisible(this.detailView, isShowTimeDiff);

            // The icon gets whatever resource id FeatureList.getIconRes returned for the item.
            BindingAdapters.setImageResource(this.icon, iconRes);
        }
    }
}
