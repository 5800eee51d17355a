/*
 * Caches create(key) per key in a HashMap under a lock, so each key is created at most once.
 * Because containsKey is checked, a null result is cached too, and create runs while the lock is
 * held.
 */
package mlkit.common;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer<K, V> {
    private final Map<K, V> cache = new HashMap();

    public abstract V create(K key);

    public V get(K k) {
        V vCreate;
        synchronized (this.cache) {
            if (!this.cache.containsKey(k)) {
                vCreate = create(k);
                this.cache.put(k, vCreate);
            } else {
                vCreate = this.cache.get(k);
            }
        }
        return vCreate;
    }
}
