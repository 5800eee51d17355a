/*
 * Serves two unrelated callback roles with one pair of untyped fields. As an RxJava Consumer it
 * forwards an InitializerResult to IxsafenPresenter together with a Function1 argument. As an
 * ActivityResultCallback it forwards an ActivityResult to IxsafenActivity together with a
 * FlowActivities value. The fields must match the role in use, or the casts throw
 * ClassCastException.
 */
package com.ixsafen.android.sdk.capture.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class IxsafenPresenterCallback implements ActivityResultCallback, Consumer {
    public final Object receiver;
    public final Object argument;

    public IxsafenPresenterCallback(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void accept(Object obj) {
        IxsafenPresenter.onInitializerResult((IxsafenPresenter) this.receiver, (Function1) this.argument, (IxsafenPresenterInitializer.InitializerResult) obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        IxsafenActivity.onFlowActivityResult((IxsafenActivity) this.receiver, (IxsafenActivity.Companion.FlowActivities) this.argument, (ActivityResult) obj);
    }
}
