/*
 * Layout info for an empty layout. For every variant value it reports zero width and height,
 * returns an empty alignment-line map and places nothing. The switch statements give the same
 * answer in each branch, so variant does not change any result.
 */
package app.listscroll;

import java.util.Map;

import kotlin.collections.EmptyMap;
import layout.LayoutInfo;

public final class ZeroSizeLayoutInfo implements LayoutInfo {
    public final int variant;

    public ZeroSizeLayoutInfo(int variant) {
        this.variant = variant;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        switch (this.variant) {
            case 0:
                return EmptyMap.INSTANCE;
            default:
                return EmptyMap.INSTANCE;
        }
    }

    @Override
    public final void placeChildren() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void release() {
    }

    private final void reset() {
    }

    @Override
    public final int getWidth() {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }
}
