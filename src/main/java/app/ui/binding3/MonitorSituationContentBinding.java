/*
 * Binds a SuggestionItem to a clickable row showing its display text and opens a follow-up screen
 * on click. setItem, called from setVariable and from the enclosing card binding, stores the item
 * and marks bit 1; invalidateAll marks bit 2; executeBindings clears the flags, sets the text when
 * either bit is set and attaches the click listener only on a full invalidation. On click, a
 * single situation goes to the detail screen through a shared cache key, while a list of options
 * is passed directly to the list screen.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.KeyedLruCache;
import app.geo.SituationDto;
import app.ridesharing.suggestion.SuggestionItem;
import app.units.TypedValue2;
import callback.BindingCallback;
import callback.ClickListener;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation.MonitorSituationDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations.MonitorSituationListActivity;
import androidx.databinding.ViewDataBinding;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MonitorSituationContentBinding extends ViewDataBinding implements BindingCallback {

    public final LinearLayout container;
    /**
     * Created once in the constructor; the same listener serves every bound item because onClick
     * reads the current item field.
     */
    public final ClickListener clickListener;
    public final TextView titleView;
    public SuggestionItem item;
    public long dirtyFlags;

    public MonitorSituationContentBinding(final View view) {
        super(null, view, 0);
        final Object[] bindings = mapBindings(null, view, 2, null, null);
        this.titleView = (TextView) bindings[1];
        dirtyFlags = -1;

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 0);
        invalidateAll();
    }

    @Override
    public final void onClick(final int i) {
        // A null item makes the click a no-op.
        SuggestionItem item = this.item;
        if (item != null) {
            final Intent intent;
            final Context context = item.getContext();
            final SituationDto situation = item.getLocation();
            // A present location takes priority over the options list even when both are set.
            if (situation != null) {
                intent = new Intent(context, MonitorSituationDetailActivity.class);
                final Lazy lazyValue = KeyedLruCache.Companion.getLazyInstance();
                // The situation is stored in the lazily created shared cache under a fresh id, so
                // the intent carries only the typed key rather than the object.
                final KeyedLruCache cache = (KeyedLruCache) lazyValue.getValue();
                final int id = cache.nextId();
                final TypedValue2 typed = new TypedValue2(id, SituationDto.class);
                cache.put(typed, situation);
                intent.putExtra("situation", typed);
                context.startActivity(intent);
            } else {
                // Without a location, the list screen opens only when the options are non-null and
                // non-empty; otherwise nothing starts.
                final List situations = item.getOptions();
                if (situations != null) {
                    Collection coll = (Collection) situations;
                    if (!coll.isEmpty()) {
                        intent = new Intent(context, MonitorSituationListActivity.class);
                        // Copied into an ArrayList because this intent extra takes that type; its
                        // elements must be Parcelable.
                        intent.putParcelableArrayListExtra("situations", new ArrayList<>(coll));
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long cnt;
        synchronized (this) {
            cnt = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestionItem item = this.item;
        String prevText = null;
        // The text is read only when a bit is set and the item exists, so clearing the item writes
        // null text.
        if ((cnt & 3L) != 0 && item != null) {
            prevText = item.getDisplayText();
        }
        // The listener object never changes, so it is attached only on bit 2, which invalidateAll
        // sets, and not on every item change.
        if ((cnt & 2L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((cnt & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, prevText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object obj, final int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int i, final Object obj) {
        boolean z = true;
        // Only variable id 3 is accepted.
        if (3 == i) {
            setItem((SuggestionItem) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Public so the card binding can push its item in directly during its own executeBindings.
     */
    public final void setItem(SuggestionItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Inflates view_situation_on_monitor_content and binds it (the generated static factory the list adapter
     * calls). With attach, the row is added to root as well.
     */
    public static MonitorSituationContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflating with attachToRoot false returns the row itself rather than root, which the
        // binding needs, while still applying root's layout parameters.
        View view = inflater.inflate(com.quavatra.android.fluidhub.R.layout.view_situation_on_monitor_content, root, false);
        if (attach) {
            root.addView(view);
        }
        return new MonitorSituationContentBinding(view);
    }
}
