/*
 * Layout parameters for pager children that add a child index, decor flag, re-measure flag and
 * width factor to the standard width and height, built from code or XML attributes.
 */
package app.pager3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int childIndex;
    public boolean isDecor;
    public boolean needsMeasure;
    public float widthFactor;

    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
