/*
 * Abstract quote with price and unit fixed at null; the getters return those fields.
 */
package app.ble;

public abstract class Quote {
    public final Float price = null;
    public final Coordinates unit = null;

    public Float getPrice() {
        return this.price;
    }

    public Coordinates getUnit() {
        return this.unit;
    }
}
