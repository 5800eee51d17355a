/*
 * Wraps one RoomInfo as the object that ProductViewHolder sets on its row binding.
 */
package app.products;

import app.booking5.RoomInfo;

public final class ProductPayloadWrapper {
    public final RoomInfo payload;

    public ProductPayloadWrapper(RoomInfo payload) {
        this.payload = payload;
    }
}
