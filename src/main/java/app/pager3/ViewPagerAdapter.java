/*
 * Base pager adapter that declares page count, update bracketing and primary-fragment hooks, and
 * reports data changes to one direct observer plus any observers registered on its observable.
 */
package app.pager3;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class ViewPagerAdapter {
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract void finishUpdate();

    public abstract void setPrimaryFragment(Fragment fragment);

    public abstract void startUpdate(ViewGroup container);

    public final void notifyDataSetChanged() {
        // The single observer field is read under the adapter's lock; the observable's registered
        // observers are then notified outside it.
        synchronized(this) {
            DataSetObserver observer = this.observer;
            if (observer != null) {
                observer.onChanged();
            }
        }
        this.observable.notifyChanged();
    }
}
