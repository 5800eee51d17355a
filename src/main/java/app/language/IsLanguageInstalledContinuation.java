/*
 * Saved coroutine state for a suspended LanguageRepository.isLanguageInstalled call; resuming
 * stores the result and re-enters that method with this object, which then reads label and result
 * to continue.
 */
package app.language;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsLanguageInstalledContinuation extends ContinuationImpl {
    public int label;
    public final LanguageRepository owner;
    public Object result;

    public IsLanguageInstalledContinuation(LanguageRepository languageRepository, Continuation continuation) {
        super(continuation);
        this.owner = languageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this entry as a resume, so isLanguageInstalled reuses this
        // object rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // The argument is null because on resume the method takes its state from this object.
        return this.owner.isLanguageInstalled(null, this);
    }
}
