package app.products;

import model.ProductPayload;

/**
 * Holds one payload by reference. The constructor makes no null check.
 */
public final class ProductPayloadWrapper {
    public final ProductPayload payload;

    public ProductPayloadWrapper(ProductPayload payload) {
        this.payload = payload;
    }
}
