/*
 * Holds one time-sync sample as immutable fields: three timestamps taken around an exchange plus
 * the TimeSource record that came with them.
 */
package app.clock;

import time.TimeSource;

public final class NtpTimeSample {
    public final long destinationTime;
    public final long requestTime;
    public final TimeSource ntpRecord;
    public final long responseTime;

    /**
     * Arguments arrive as request, response, destination, record, which is not the order the
     * fields are declared in.
     */
    public NtpTimeSample(
            long requestTime,
            long responseTime,
            long destinationTime,
            TimeSource ntpRecord) {
        this.requestTime = requestTime;
        this.responseTime = responseTime;
        this.destinationTime = destinationTime;
        this.ntpRecord = ntpRecord;
    }
}
