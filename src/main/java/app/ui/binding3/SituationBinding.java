/*
 * Renders one SituationDto into a row of text views, an image and two layouts. setItem stores the
 * item and sets bit 1, invalidateAll sets bit 2, and either one schedules executeBindings. That
 * method snapshots and clears the bits under the lock, derives every text, visibility, color and
 * size from the item, and applies them all in one pass. FeatureList, DateFormatter and
 * AppResources supply the name, image, quantity and formatted dates. The branch bits above the low
 * two are recorded on each pass, but only the summary and text bits are read back.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatra.biz.api.msc.model.SituationType;

import app.availability3.AppResources;
import app.duration.DateFormatter;
import features.FeatureList;
import app.geo.SituationDto;
import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;

import java.time.OffsetDateTime;

public final class SituationBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView countView;
    public final TextView dateView;
    public final LinearLayout extraLayout;
    public final ImageView imageView;
    public SituationDto item;
    public final TextView nameView;
    public final TextView noteView;
    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView quantityView;
    public final TextView infoView;
    public final TextView priceView;

    public SituationBinding(View view) {
        super(null, view, 0);
        // Twelve slots are mapped with no ID table, and slot 0 is the root layout. Each view's
        // mapping tag is cleared, and setRootTag links the root view to this binding.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 12, null, null);
        // invalidateAll overwrites this with 2 at the end, so the first pass runs as a full
        // rebind.
        this.dirtyFlags = -1L;
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        ImageView imageView = (ImageView) bindings[2];
        this.imageView = imageView;
        RelativeLayout container = (RelativeLayout) bindings[1];
        this.container = container;
        container.setTag(null);
        TextView titleView = (TextView) bindings[10];
        this.titleView = titleView;
        titleView.setTag(null);
        TextView dateView = (TextView) bindings[11];
        this.dateView = dateView;
        dateView.setTag(null);
        TextView nameView = (TextView) bindings[3];
        this.nameView = nameView;
        nameView.setTag(null);
        TextView countView = (TextView) bindings[4];
        this.countView = countView;
        countView.setTag(null);
        TextView quantityView = (TextView) bindings[5];
        this.quantityView = quantityView;
        quantityView.setTag(null);
        TextView infoView = (TextView) bindings[6];
        this.infoView = infoView;
        infoView.setTag(null);
        TextView priceView = (TextView) bindings[7];
        this.priceView = priceView;
        priceView.setTag(null);
        TextView noteView = (TextView) bindings[8];
        this.noteView = noteView;
        noteView.setTag(null);
        LinearLayout extraLayout = (LinearLayout) bindings[9];
        this.extraLayout = extraLayout;
        extraLayout.setTag(null);
        rootLayout.setTag(null);
        imageView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setItem during the pass sets
            // fresh bits and requests another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SituationDto item = this.item;
        // The two low bits mark a changed item or a full invalidation; higher bits record evaluated branches.
        long changed = flags & 3L;
        String summary;
        boolean hasStartText;
        String quantityText;
        String text;
        boolean isWeather;
        int imageResource;
        boolean hasDelay;
        String delayText;
        int delayColor;
        boolean hasText;
        String nameText;
        boolean hasSummary;
        int nameTextSize;
        String pollutantLevelText;
        boolean hasEndText;
        boolean showHeader;
        String endText;
        boolean hasPollutantLevel;
        boolean hasQuantityText;
        String startText;
        if (changed != 0L) {
            Integer pollutantLevel;
            int trafficDelay;
            // A null item leaves the summary, text and level null, the delay at 0 and both flags
            // false. The header, date, pollutant, delay, summary and note views therefore end up
            // hidden.
            if (item != null) {
                isWeather = item.getType() == SituationType.WEATHER;
                showHeader = item.getShowHeader();
                summary = item.getSummary();
                pollutantLevel = item.getAirQualityPollutantLevel();
                text = item.getText();
                trafficDelay = item.getTrafficDelay();
            } else {
                summary = null;
                pollutantLevel = null;
                text = null;
                trafficDelay = 0;
                isWeather = false;
                showHeader = false;
            }
            if (changed != 0L) {
                // Records which weather branch was taken. This pair of bits is not read later in
                // the pass.
                flags |= isWeather ? 2048L : 1024L;
            }
            nameText = FeatureList.getNameText(item);
            // Start and end texts default to the empty string rather than null so their lengths
            // can be taken directly. An empty length hides the matching view.
            startText = "";
            if (item != null) {
                OffsetDateTime start = item.getStart();
                if (start != null) {
                    Object[] args = {DateFormatter.INSTANCE.formatDateTime(start)};
                    startText = AppResources.getResources().getString(2131888520, args);
                }
            }
            imageResource = FeatureList.getImageResource(item);
            quantityText = FeatureList.getQuantityText(item);
            endText = "";
            if (item != null) {
                OffsetDateTime end = item.getEnd();
                if (end != null) {
                    Object[] args = {DateFormatter.INSTANCE.formatDateTime(end)};
                    endText = AppResources.getResources().getString(2131888518, args);
                }
            }
            // Weather rows show the name at 24 and others at 14, applied in scaled pixels.
            nameTextSize = isWeather ? 24 : 14;
            hasPollutantLevel = pollutantLevel != null;
            // Delays above 5 pick the first color resource, and 1 to 5 pick the second. Any
            // positive delay shows the delay view. For example, 7 is visible in the first color, 3
            // is visible in the second, and 0 is hidden. The text is still formatted with 0.
            boolean highDelay = trafficDelay > 5;
            hasDelay = trafficDelay > 0;
            delayText = this.quantityView.getResources().getString(2131888524, Integer.valueOf(trafficDelay));
            hasQuantityText = quantityText != null;
            if ((flags & 3L) != 0L) {
                flags |= highDelay ? 8L : 4L;
            }
            int summaryLength = summary != null ? summary.length() : 0;
            String pollutantText = pollutantLevel != null ? pollutantLevel.toString() : null;
            int textLength = text != null ? text.length() : 0;
            int startLength = startText.length();
            int endLength = endText.length();
            if (highDelay) {
                delayColor = ViewDataBinding.getColorFromResource(this.quantityView, 2131034328);
            } else {
                delayColor = ViewDataBinding.getColorFromResource(this.quantityView, 2131034141);
            }
            hasSummary = summaryLength > 0;
            // The level goes in as a string argument and may be null. The count view is then
            // hidden through hasPollutantLevel.
            pollutantLevelText = this.countView.getResources().getString(2131888532, pollutantText);
            hasText = textLength > 0;
            hasStartText = startLength > 0;
            hasEndText = endLength > 0;
            // Of the branch bits set here, 0x80 and 0x200 are the ones the visibility checks below
            // test.
            if ((flags & 3L) != 0L) {
                flags |= hasSummary ? 0x80L : 0x40L;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasText ? 0x200L : 0x100L;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasStartText ? 32L : 16L;
            }
        } else {
            hasEndText = false;
            nameTextSize = 0;
            hasText = false;
            hasPollutantLevel = false;
            pollutantLevelText = null;
            hasSummary = false;
            summary = null;
            hasStartText = false;
            isWeather = false;
            startText = null;
            nameText = null;
            showHeader = false;
            endText = null;
            imageResource = 0;
            hasQuantityText = false;
            quantityText = null;
            delayColor = 0;
            delayText = null;
            text = null;
            hasDelay = false;
        }
        long rebind = flags & 3L;
        // The extra layout is shown when the start text, the end text or both are non-empty.
        boolean hasDates = rebind != 0L ? (hasStartText || hasEndText) : false;
        // The summary is compared with the name only when bit 0x80 marks it non-empty, and it is
        // shown only if it differs. For example, summary "Heavy rain" with name "Rain" shows it,
        // while "Rain" with "Rain" hides it.
        boolean summaryDiffers = (flags & 0x80L) != 0L ? !(summary != null ? summary.equals(nameText) : false) : false;
        // The note text is shown only when it is non-empty and the situation is not weather.
        boolean notWeather = (flags & 0x200L) != 0L ? !isWeather : false;
        boolean showText;
        boolean showSummary;
        if (rebind != 0L) {
            showText = hasText ? notWeather : false;
            showSummary = hasSummary ? summaryDiffers : false;
        } else {
            showSummary = false;
            showText = false;
        }
        // Views are touched only when bit 1 or bit 2 was set. Otherwise the defaults assigned in
        // the else branch are never applied.
        if (rebind != 0L) {
            BindingAdapters.setVisible(this.container, showHeader);
            TextViewBindingAdapter.setText(this.titleView, startText);
            BindingAdapters.setVisible(this.titleView, hasStartText);
            TextViewBindingAdapter.setText(this.dateView, endText);
            BindingAdapters.setVisible(this.dateView, hasEndText);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextView nameView = this.nameView;
            // The guard skips a zero size. Within a rebind the size is always 14 or 24, because
            // both this block and the derivation depend on the same low bits.
            if (nameView != null && nameTextSize > 0) {
                nameView.setTextSize(2, nameTextSize);
            }
            TextViewBindingAdapter.setText(this.countView, pollutantLevelText);
            BindingAdapters.setVisible(this.countView, hasPollutantLevel);
            TextViewBindingAdapter.setText(this.quantityView, delayText);
            this.quantityView.setTextColor(delayColor);
            BindingAdapters.setVisible(this.quantityView, hasDelay);
            TextViewBindingAdapter.setText(this.infoView, quantityText);
            BindingAdapters.setVisible(this.infoView, hasQuantityText);
            TextViewBindingAdapter.setText(this.priceView, summary);
            BindingAdapters.setVisible(this.priceView, showSummary);
            TextViewBindingAdapter.setText(this.noteView, text);
            BindingAdapters.setVisible(this.noteView, showText);
            BindingAdapters.setVisible(this.extraLayout, hasDates);
            BindingAdapters.setDrawable(this.imageView, imageResource);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind even when the item is unchanged or null.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 3 goes through setItem so the dirty bit and notification are applied. Other
        // ids return false.
        if (3 == variableId) {
            this.setItem((SituationDto) value);
            return true;
        }
        return false;
    }

    /**
     * The views change only when the executeBindings scheduled by requestRebind runs, not during
     * this call.
     */
    public final void setItem(SituationDto item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
