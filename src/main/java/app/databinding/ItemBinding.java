package app.databinding;

import app.geo.BelviTixDto;
import databinding.m_2;

public abstract class ItemBinding extends m_2 {

    public final static int emptyIndex;
    public BelviTixDto item;

    static {
        emptyIndex = 0;
    }

    public ItemBinding(int localFieldCount, android.view.View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
    /**
     * CardItemBinding stores the item, sets dirty bit 1, then calls b(3) and n().
     */
    public abstract void setItem(BelviTixDto item);
}
