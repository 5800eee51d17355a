/*
 * Binds a Kotlin property reference to checks on PositionResult, so an RxJava stream can both
 * filter and project on the same property. test and apply each receive the stored KProperty1
 * together with the PositionResult, so one instance ties the filter and the map to a single field.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.reflect.KProperty1;

public final class PositionResultPropertyMapper implements Predicate, Function {
    public final KProperty1 property;

    public PositionResultPropertyMapper(KProperty1 kProperty1) {
        this.property = kProperty1;
    }

    @Override
    public Object apply(Object obj) {
        return AccessibleDocumentCaptureUseCase.mapPositionProperty(this.property, (AccessibleDocumentCaptureUseCase.PositionResult) obj);
    }

    @Override
    public boolean test(Object obj) {
        return AccessibleDocumentCaptureUseCase.testPositionProperty(this.property, (AccessibleDocumentCaptureUseCase.PositionResult) obj);
    }
}
