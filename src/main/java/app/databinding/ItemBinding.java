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
    /**
     * CardItemBinding stores the item, sets dirty bit 1, then calls b(3) and n().
     */
    public abstract void setItem(BelviTixDto item);
}
