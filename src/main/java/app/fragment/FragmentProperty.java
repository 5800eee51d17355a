package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * A value a fragment keeps under {@link #key}: the common base of the fragment's string, lazy and optional
 * properties.
 */
public abstract class FragmentProperty {
	public final Fragment fragment;
	public final String key;

	public FragmentProperty(Fragment fragment, String key) {
		this.fragment = fragment;
		this.key = key;
	}
}
