package app.trip4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;

import app.cache.KeyedLruCache;
import app.ui.common.UiHelpersKt;
import app.units.TypedValue2;

import java.util.ArrayList;

import deferred.DeferredValue;

public final class TripContentPagerAdapter extends k0_2 {
	public final ArrayList items = new ArrayList<>();

	public TripContentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final int c() {
		return items.size();
	}

	/**
	 * The item never goes into the Bundle. It is put in the shared cache under a fresh keyCounter
	 * key, and only that key is stored as trip_content_cache_key.
	 */
	@Override
	public final Fragment f(int position) {
		Fragment fragment = new SingleTripFragment();
		Bundle args = new Bundle();
		Object item = items.get(position);
		DeferredValue holder = KeyedLruCache.defaultHolder;
		KeyedLruCache cache = UiHelpersKt.cache();
		int nextKey = cache.keyCounter.getAndIncrement();
		TypedValue2 key = new TypedValue2(nextKey, SingleTripData.class);
		cache.put(key, item);
		args.putParcelable("trip_content_cache_key", key);
		fragment.setArguments(args);
		return fragment;
	}
}
