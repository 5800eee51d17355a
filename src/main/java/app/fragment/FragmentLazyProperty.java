/*
 * Concrete FragmentPropertyBase subclass that only forwards its fragment and key upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentLazyProperty extends FragmentPropertyBase {

	public FragmentLazyProperty(Fragment fragment, String key) {
		super(fragment, key);
	}
}
