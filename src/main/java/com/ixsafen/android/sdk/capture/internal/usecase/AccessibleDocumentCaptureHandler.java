/*
 * Adapts static helpers of AccessibleDocumentCaptureUseCase to RxJava operator interfaces, so one
 * small object can be passed where a BiFunction or a Function is expected. The id, fixed at
 * construction, picks which helper the one-argument apply forwards to. The two-argument apply
 * ignores the id and always combines two PositionResult values. Every call passes the stored use
 * case as the helper's first argument, so the helpers work on that instance.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

public final class AccessibleDocumentCaptureHandler implements BiFunction, Function {
    /**
     * Selects the target of the one-argument apply: 1 to 5 pick specific helpers, and every other
     * value, including 0 or a negative, reaches the default branch.
     */
    public final int id;
    public final AccessibleDocumentCaptureUseCase useCase;

    public AccessibleDocumentCaptureHandler(AccessibleDocumentCaptureUseCase accessibleDocumentCaptureUseCase, int id) {
        this.id = id;
        this.useCase = accessibleDocumentCaptureUseCase;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Both inputs are cast to PositionResult, so an input of another type throws
        // ClassCastException here, before the helper runs.
        return AccessibleDocumentCaptureUseCase.combinePositionResults(this.useCase, (AccessibleDocumentCaptureUseCase.PositionResult) first, (AccessibleDocumentCaptureUseCase.PositionResult) second);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 1:
                return AccessibleDocumentCaptureUseCase.mapDocumentNormal(this.useCase, (DocumentPosition.DocumentNormal) obj);
            case 2:
                return AccessibleDocumentCaptureUseCase.mapTimed(this.useCase, (Timed) obj);
            case 3:
                return AccessibleDocumentCaptureUseCase.transformObservable(this.useCase, (Observable) obj);
            case 4:
                return AccessibleDocumentCaptureUseCase.mapRectDetectionResult(this.useCase, (RectDetectionResult) obj);
            case 5:
                return AccessibleDocumentCaptureUseCase.composeObservable(this.useCase, (Observable) obj);
            // For example, an id of 0 or 6 lands here and the input is treated as a Timed
            // emission.
            default:
                return AccessibleDocumentCaptureUseCase.mapTimedEmission(this.useCase, (Timed) obj);
        }
    }
}
