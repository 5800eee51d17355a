package app.cache;

import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diskcache.CacheEntry;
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
        return new TryReadCoroutine(repository, key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but otherwise unused.
        return ((TryReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        CacheEntry entry = null;
        // A miss and a throwing read both return null, so callers cannot tell them apart. An Error
        // is not caught and still propagates.
        try {
            entry = repository.diskCache.read(key);
        } catch (Exception unused) {
            // a failed read is treated as a cache miss
        }
        return entry;
    }
}
