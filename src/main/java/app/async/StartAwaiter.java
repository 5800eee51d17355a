/*
 * Lifecycle observer that completes a pending continuation with Unit when its owner reaches the
 * started state.
 */
package app.async;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.map.bridge.CompletionSink;
import app.map.bridge.DeferredCompletion;

import kotlin.Unit;

public final class StartAwaiter implements DefaultLifecycleObserver {
    public final DeferredCompletion completion;

    public StartAwaiter(CompletionSink completionSink) {
        this.completion = completionSink;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // This runs on every onStart delivered while the observer stays registered, not just the
        // first one.
        this.completion.resumeWith(Unit.INSTANCE);
    }
}
