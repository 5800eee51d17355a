/*
 * Pairs a RateLimiter made with 0 and a last timestamp that starts at -1.
 */
package app.ble;

import app.limits.RateLimiter;

public final class Throttle {
    public long lastTimestamp;
    public final RateLimiter limiter;

    public Throttle() {
        this.limiter = new RateLimiter(0);
        this.lastTimestamp = -1L;
    }
}
