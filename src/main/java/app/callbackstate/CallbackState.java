/*
 * Holds a callback slot and a Compose snapshot state that starts out as a CallbackValue built from
 * the constructor's integer.
 */
package app.callbackstate;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import app.dispatch9.BuildSectionsContinuation;
import androidx.compose.runtime.SnapshotStateKt;

public final class CallbackState implements CallbackHolder {
    public Function1 onChange;
    public final MutableState valueState;

    public CallbackState(int i, BuildSectionsContinuation buildSectionsContinuation) {
        // Structural equality means that writing an equal CallbackValue does not count as a change
        // to readers of the state.
        this.valueState = SnapshotStateKt.mutableStateOf(new CallbackValue(i), SnapshotStateKt.structuralEqualityPolicy());
    }
}
