/*
 * Keeps a shared snapshot list in step with the lifecycle of one back-stack entry. The entry is
 * added on ON_START, or on any event when addEagerly is set, and it is removed on ON_STOP.
 */
package app.pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.navigation.NavBackStackEntry;

public final class ListLifecycleObserver implements LifecycleEventObserver {

    public final boolean addEagerly;

    public final List targets;

    public final NavBackStackEntry trackedItem;

    public ListLifecycleObserver(SnapshotStateList targets, NavBackStackEntry trackedItem, boolean addEagerly) {
        this.addEagerly = addEagerly;
        this.targets = targets;
        this.trackedItem = trackedItem;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean addEagerly = this.addEagerly;
        final List list = targets;
        final NavBackStackEntry navBackStackEntry = this.trackedItem;
        // In eager mode any event adds the entry, and the contains check keeps this observer from
        // adding it twice.
        if (addEagerly && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_START && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        // Removal runs after both adds, so an ON_STOP event takes the entry out even in eager
        // mode.
        if (event == Lifecycle.Event.ON_STOP) {
            list.remove(navBackStackEntry);
        }
    }
}
