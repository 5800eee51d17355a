/*
 * Concrete FragmentPropertyBase subclass that passes its fragment and key to the base unchanged.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentOptionalProperty extends FragmentPropertyBase {

	public FragmentOptionalProperty(Fragment fragment, String key) {
		super(fragment, key);
	}
}
