/*
 * Mutable per-page record pairing a fragment with its position, offset, width factor and scrolling
 * flag.
 */
package app.pager3;

import androidx.fragment.app.Fragment;

public final class ItemInfo {
    public Fragment fragment;
    public float offset;
    public int position;
    public boolean scrolling;
    public float widthFactor;
}
