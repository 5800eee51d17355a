/*
 * Final FragmentProperty subclass whose constructor only forwards the fragment and key.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentStringProperty extends FragmentProperty {

	public FragmentStringProperty(Fragment fragment, String key) {
		super(fragment, key);
	}
}
