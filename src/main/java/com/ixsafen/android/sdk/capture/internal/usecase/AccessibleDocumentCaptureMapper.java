/*
 * Supplies stateless RxJava callbacks for the autocapture stream and holds only an id that chooses
 * the static helper. The two-argument apply either combines two AutocaptureResult values (id 0) or
 * pairs a Boolean with a result into a kotlin Pair. Such a Pair can then be filtered by test and
 * mapped by apply with id 3.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Pair;

public final class AccessibleDocumentCaptureMapper implements BiFunction, Predicate, Function {
    public final int id;

    public AccessibleDocumentCaptureMapper(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.id) {
            case 0:
                return AccessibleDocumentCaptureUseCase.combineAutocaptureResults((AccessibleDocumentCaptureUseCase.AutocaptureResult) first, (AccessibleDocumentCaptureUseCase.AutocaptureResult) second);
            // Any id other than 0 builds the Pair with the Boolean as its first component and the
            // result as its second.
            default:
                return new Pair((Boolean) first, (AccessibleDocumentCaptureUseCase.AutocaptureResult) second);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 3:
                return AccessibleDocumentCaptureUseCase.mapAutocapturePair((Pair) obj);
            // Every id other than 3, including 0, treats the input as a DocumentPosition.
            default:
                return AccessibleDocumentCaptureUseCase.mapDocumentPosition((DocumentPosition) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        return AccessibleDocumentCaptureUseCase.filterAutocapturePair((Pair) obj);
    }
}
