/*
 * Base holder for an item list fixed at construction; the no-argument constructor starts it with
 * Kotlin's shared empty list instead of null.
 */
package app.voucher;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class BaseListHolder {
    public final List items;

    public BaseListHolder(List list) {
        this.items = list;
    }

    public BaseListHolder() {
        this(EmptyList.INSTANCE);
    }

    public List getItems() {
        return this.items;
    }
}
