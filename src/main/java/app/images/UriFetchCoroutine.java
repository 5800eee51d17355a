/*
 * Suspend lambda that parses its URL into a Uri and builds a Picasso RequestCreator for it,
 * returning the result of its c call.
 */
package app.images;

import android.net.Uri;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public UriFetchCoroutine(String str, Continuation continuation2) {
        super(2, continuation2);
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each coroutine run gets a fresh instance carrying the same URL.
        return new UriFetchCoroutine(this.url, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Runs the body right away with Unit as the resume value.
        return ((UriFetchCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is read but never returned, so the body finishes in a single call.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked by SharedUi.throwIfFailed before any work starts.
        SharedUi.throwIfFailed(obj);
        Picasso loader = Picasso.c();
        Uri uri = Uri.parse(this.url);
        // getClass on the loader throws NullPointerException here if it is null, before the
        // request is built.
        loader.getClass();
        return new RequestCreator(loader, uri).c();
    }
}
