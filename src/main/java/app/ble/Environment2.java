/*
 * Two backend environments, live and test, each returning its base URL string from getBaseUrl.
 */
package app.ble;

//! SDK Environment

public enum Environment2 {
    LIVE("https://stables.mobility.example/"),
    TEST("https://staging.mobility.example/");

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    private final String baseUrl;
    Environment2(String url) {
        this.baseUrl = url;
    }
}
