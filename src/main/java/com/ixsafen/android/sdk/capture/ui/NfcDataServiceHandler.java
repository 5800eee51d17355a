/*
 * Turns the success and error callbacks of two NfcDataService requests, a media upload and a
 * document creation, into RxJava Consumers. Ids 0 and 1 are the upload's success and failure. Id 2
 * is the creation's success, and any other value is its failure. A subscription that handles both
 * outcomes of one request therefore uses two instances with matching ids.
 */
package com.ixsafen.android.sdk.capture.ui;

import com.ixsafen.api.client.data.DocumentCreateResponse;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class NfcDataServiceHandler implements Consumer {
    public final int id;
    public final NfcDataService service;

    public NfcDataServiceHandler(NfcDataService nfcDataService, int id) {
        this.id = id;
        this.service = nfcDataService;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                NfcDataService.onMediaUploaded(this.service, (DocumentMediaUploadResponse) obj);
                return;
            case 1:
                NfcDataService.onMediaUploadFailed(this.service, (Throwable) obj);
                return;
            case 2:
                NfcDataService.onDocumentCreated(this.service, (DocumentCreateResponse) obj);
                return;
            default:
                NfcDataService.onDocumentCreateFailed(this.service, (Throwable) obj);
                return;
        }
    }
}
