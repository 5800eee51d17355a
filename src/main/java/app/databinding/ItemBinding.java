/*
 * Abstract base for bindings of the icon slider item layout. It holds the BelviTixDto that
 * subclasses such as CardItemBinding render and declares setItem for them.
 */
package app.databinding;

import app.geo.BelviTixDto;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final static int emptyIndex;
    public BelviTixDto item;

    static {
        emptyIndex = 0;
    }

    public ItemBinding(int localFieldCount, android.view.View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(BelviTixDto item);

    /**
     * Inflation goes through the data binding library, which picks the concrete subclass for this
     * layout.
     */
    public static ItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_icon_slider_item, root, attachToRoot, null);
    }
}
