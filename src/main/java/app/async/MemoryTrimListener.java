/*
 * Listens for system memory and configuration callbacks on behalf of an image loader that it holds
 * only weakly. It trims that loader's caches when memory runs low and lazily creates a network
 * observer that reports connectivity. Whenever a callback finds the loader gone, the listener
 * shuts itself down once, unregistering from the context and stopping the observer. Every entry
 * point is synchronized on the instance, so these steps never interleave.
 */
package app.async;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.imageload.ImageLoaderCore;

import compat.ColorCompat;

import connectivity.ConnectivityObserver;

import fallback.FallbackObserver;

import image.cache2.ImageCacheSet;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;

import net.melsatia.NetworkObserver;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    /**
     * Used by shutdown to unregister these callbacks; nothing is unregistered while it is still
     * null.
     */
    public Context appContext;
    /**
     * A weak reference, so this listener does not keep the loader alive; a null result from get()
     * is the signal to shut down.
     */
    public final WeakReference callbackRef;
    /**
     * Starts out true and is overwritten with the observer's isOnline() result when the observer
     * is first created.
     */
    public boolean isConnected;
    /**
     * Guards shutdown so that the unregistering and cleanup steps run at most once.
     */
    public boolean isShutdown;
    public NetworkObserver networkObserver;

    public MemoryTrimListener(ImageLoaderCore imageLoaderCore) {
        this.callbackRef = new WeakReference(imageLoaderCore);
        this.isConnected = true;
    }

    // Creates the network observer once; shuts down if the loader is gone.
    public final synchronized void ensureNetworkObserver() {
        ImageLoaderCore imageLoaderCore = (ImageLoaderCore) this.callbackRef.get();
        Unit unit;
        if (imageLoaderCore != null) {
            // The observer is created only on the first call; later calls keep the existing one.
            if (this.networkObserver == null) {
                NetworkObserver observer;
                if (imageLoaderCore.options.memoryCacheEnabled) {
                    Context context = imageLoaderCore.context;
                    ConnectivityManager connectivityManager = ColorCompat.getSystemService(context, ConnectivityManager.class);
                    // A result of 0 is PERMISSION_GRANTED; a missing ConnectivityManager or a
                    // denied ACCESS_NETWORK_STATE permission falls through to the fallback
                    // observer, as does any exception from the real one.
                    if (connectivityManager != null
                            && ColorCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        try {
                            observer = new ConnectivityObserver(connectivityManager, this);
                        } catch (Exception e) {
                            observer = new FallbackObserver(7);
                        }
                    } else {
                        observer = new FallbackObserver(7);
                    }
                } else {
                    observer = new FallbackObserver(7);
                }
                this.networkObserver = observer;
                this.isConnected = observer.isOnline();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means the weak reference was empty, so the loader has been collected.
        if (unit == null) {
            shutdown();
        }
    }

    public final synchronized void shutdown() {
        if (this.isShutdown) {
            return;
        }
        this.isShutdown = true;
        Context context = this.appContext;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkObserver networkObserver = this.networkObserver;
        if (networkObserver != null) {
            networkObserver.shutdown();
        }
        // Clearing the reference makes any later callback find no loader.
        this.callbackRef.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if (((ImageLoaderCore) this.callbackRef.get()) == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the most
        // severe trim level.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int i) {
        Unit unit;
        ImageLoaderCore imageLoaderCore = (ImageLoaderCore) this.callbackRef.get();
        if (imageLoaderCore != null) {
            Lazy lazy = imageLoaderCore.caches;
            // Calling getValue() on the Lazy creates the cache set if it does not exist yet, so a
            // trim can be the step that builds the caches.
            ImageCacheSet imageCacheSet = lazy != null ? (ImageCacheSet) lazy.getValue() : null;
            if (imageCacheSet != null) {
                // The memory and disk caches each receive the same trim level from the system.
                imageCacheSet.memoryCache.trim(i);
                imageCacheSet.diskCache.trim(i);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            shutdown();
        }
    }
}
