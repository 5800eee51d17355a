/*
 * Reads theme values from a Context once and keeps them in final fields. These are a boolean for
 * debugging layout boundaries, three integers resolved through MaterialColors, and the display
 * density. A missing boolean gives false, and a missing integer gives 0.
 */
package ui.config;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class LayoutConfig {
    public final float density;
    public final boolean enabled;
    public final int primaryDimen;
    public final int secondaryDimen;
    public final int tertiaryDimen;

    public LayoutConfig(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, com.quavatra.gaurea.R.attr.debugLayoutBoundaries, false);
        // MaterialColors.getColor resolves the attribute as a colour int and falls back to 0 when
        // the theme does not define it.
        int primaryDimen = MaterialColors.getColor(context, com.quavatra.gaurea.R.attr.primaryDimen, 0);
        int secondaryDimen = MaterialColors.getColor(context, com.quavatra.gaurea.R.attr.secondaryDimen, 0);
        int tertiaryDimen = MaterialColors.getColor(context, com.quavatra.gaurea.R.attr.tertiaryDimen, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.primaryDimen = primaryDimen;
        this.secondaryDimen = secondaryDimen;
        this.tertiaryDimen = tertiaryDimen;
        this.density = density;
    }
    /**
     * Math.round of 5.1000000000000005 gives 5, so DEFAULT_SCALE is 5.
     */
    public static final int DEFAULT_SCALE = (int) Math.round(5.1000000000000005d);
}
