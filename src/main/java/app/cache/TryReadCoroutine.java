/*
 * Runs a disk-cache lookup as a coroutine body that takes two arguments. It reads the snapshot
 * stored under key from the repository's DiskLruCache and returns it, or returns null when the
 * entry is missing or the read fails. It never suspends.
 */
package app.cache;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.jakewharton.disklrucache.DiskLruCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TryReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoCache repository;
    public final String key;

    public TryReadCoroutine(VideoCache carouselImageRepository, String str, Continuation continuation) {
        super(2,continuation);
        this.repository = carouselImageRepository;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same repository and key, so no state leaks
        // between invocations.
        return new TryReadCoroutine(repository, key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the scope and the second to the continuation. The body is
        // then started with Unit as its initial result.
        return ((TryReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the value passed in is a failed Result, so a failure never reaches
        // the cache read.
        ResultKt.throwOnFailure(obj);
        DiskLruCache.Snapshot entry = null;
        try {
            // DiskLruCache.get returns null for an absent key, so both a miss and a caught
            // exception produce a null result.
            entry = repository.getDiskCache().get(key);
        } catch (Exception unused) {
            // a failed read is treated as a cache miss
        }
        return entry;
    }
}
