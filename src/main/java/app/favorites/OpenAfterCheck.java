/*
 * Continuation for VersionChecker.checkVersionSupport, which invokeSuspend calls again with itself
 * after saving the result.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OpenAfterCheck extends ContinuationImpl {
    public Object result;
    public final VersionChecker owner;
    public int resumeState;

    public OpenAfterCheck(VersionChecker versionChecker, Continuation continuation) {
        super(continuation);
        this.owner = versionChecker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added to resumeState; its lower bits, which hold the step, are left
        // intact.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkVersionSupport(this);
    }
}
