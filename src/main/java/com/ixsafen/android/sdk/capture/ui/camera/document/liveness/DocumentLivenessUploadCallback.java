/*
 * Routes each DocumentMediaUploadResponse emitted to this Consumer into one of three static
 * handlers on DocumentLivenessService. The callback id fixed at construction picks the handler.
 * The stored DocumentLivenessResponse goes along as the first argument, so one class serves
 * several subscriptions that differ only in their id.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentLivenessUploadCallback implements Consumer {

    // Selects which DocumentLivenessService handler receives the upload response.
    public final int callbackId;
    /**
     * Passed unchanged to whichever handler runs; this class never reads its contents.
     */
    public final DocumentLivenessResponse response;

    public DocumentLivenessUploadCallback(DocumentLivenessResponse documentLivenessResponse, int callbackId) {
        this.callbackId = callbackId;
        this.response = documentLivenessResponse;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int callbackId = this.callbackId;
        DocumentLivenessResponse documentLivenessResponse = this.response;
        // A value of any other type makes this cast throw ClassCastException before any handler
        // runs.
        DocumentMediaUploadResponse documentMediaUploadResponse = (DocumentMediaUploadResponse) obj;
        switch (callbackId) {
            case 0:
                DocumentLivenessService.h(documentLivenessResponse, documentMediaUploadResponse);
                return;
            case 1:
                DocumentLivenessService.j(documentLivenessResponse, documentMediaUploadResponse);
                return;
            // Every id other than 0 and 1, negative ones included, reaches c.
            default:
                DocumentLivenessService.c(documentLivenessResponse, documentMediaUploadResponse);
                return;
        }
    }
}
