/*
 * Routes RxJava Consumer and Function callbacks for document processing to static helpers on a
 * DocumentProcessingUseCase, passing the stored use case first. The id affects only accept: 0
 * handles a Pair and any other value handles a DocumentProcessingUseCaseResult. apply always maps
 * a Pair, whatever the id.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class DocumentProcessingHandler implements Consumer, Function {
    public final int id;
    public final DocumentProcessingUseCase useCase;

    public DocumentProcessingHandler(DocumentProcessingUseCase documentProcessingUseCase, int id) {
        this.id = id;
        this.useCase = documentProcessingUseCase;
    }

    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 0:
                DocumentProcessingUseCase.handlePair(this.useCase, (Pair) obj);
                return;
            default:
                DocumentProcessingUseCase.handleProcessingResult(this.useCase, (DocumentProcessingUseCaseResult) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        return DocumentProcessingUseCase.mapPair(this.useCase, (Pair) obj);
    }
}
