/*
 * Base for voucher states: holds a fixed text, which getText and getVoucherCode both return.
 */
package app.state;

public abstract class State implements VoucherState {
    public final String text;

    public State() {
        // The no-argument form gives an empty text.
        this("");
    }

    public State(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The voucher code, which is the text. */
    @Override
    public String getVoucherCode() {
        return text;
    }
}
