/*
 * Pager adapter that creates one SingleTripFragment per entry in items. It passes each entry
 * through a shared KeyedLruCache rather than through the argument Bundle.
 */
package app.trip4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cache.KeyedLruCache;
import app.units.TypedValue2;

import java.util.ArrayList;


public final class TripContentPagerAdapter extends FragmentPagerAdapter {
	public final ArrayList items = new ArrayList<>();

	public TripContentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = new SingleTripFragment();
		Bundle args = new Bundle();
		Object item = items.get(position);
		KeyedLruCache cache = KeyedLruCache.Companion.getLazyInstance().getValue();
		// Every getItem call stores a new cache entry under a fresh id paired with
		// SingleTripData.class, and only that key goes into the arguments.
		int nextKey = cache.nextId();
		TypedValue2 key = new TypedValue2(nextKey, SingleTripData.class);
		cache.put(key, item);
		args.putParcelable("trip_content_cache_key", key);
		fragment.setArguments(args);
		return fragment;
	}
}
