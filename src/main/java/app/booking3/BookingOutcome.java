/*
 * Pairs a booking process result with a server error in two Object fields; either may be null, and
 * getData returns the result field.
 */
package app.booking3;

import com.quavatra.android.fluidhub.data.error.ServerError;
import com.quavatra.biz.api.msc.model.BookingProcessResult;

public final class BookingOutcome {

    public final Object result;

    public final Object error;

    public BookingOutcome(BookingProcessResult result,
                   ServerError error) {
        this.result = result;
        this.error = error;
    }

    /** The server's process result (null when the request failed). */
    public Object getData() {
        return result;
    }
}
