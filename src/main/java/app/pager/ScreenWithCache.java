/*
 * A lifecycle-aware destination owned by a screen host, holding a three-argument callback and an
 * LRU cache of its own.
 */
package app.pager;

import cache.LruCache2;

import androidx.compose.runtime.internal.ComposableLambda;

import navigation.Destination2;
import navigation.Lifecycled;

import functions.TripleArgFunction;

public final class ScreenWithCache extends Destination2 implements Lifecycled {
    public final LruCache2 lruCache;
    /**
     * The callback arrives as a composable lambda and is kept as a three-argument function.
     */
    public final TripleArgFunction callback;

    public ScreenWithCache(ScreenHost screenHost, ComposableLambda callback) {
        super(screenHost);
        this.lruCache = new LruCache2(7);
        this.callback = callback;
    }
}
