/*
 * Queue of ValueState items with offer, drain into a collection, and isEmpty.
 */
package app.channel;

import java.util.Collection;

public interface EventQueue {

    void offer(ValueState value);

    Collection drain();

    boolean isEmpty();
}
