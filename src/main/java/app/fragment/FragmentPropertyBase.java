/*
 * Abstract layer over FragmentProperty that adds nothing beyond forwarding fragment and key.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentPropertyBase extends FragmentProperty {

	public FragmentPropertyBase(Fragment fragment, String key) {
		super(fragment, key);
	}
}
