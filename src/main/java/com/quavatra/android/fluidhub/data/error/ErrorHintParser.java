/*
 * Static helpers that pull ids out of server error hints whose key holds a prefix and the id in
 * one string.
 */
package com.quavatra.android.fluidhub.data.error;

import kotlin.text.StringsKt;

import java.util.List;

public abstract class ErrorHintParser {
    /**
     * Takes the first hint whose key starts with userProfileId (case-sensitive) and returns the
     * text after its first colon, or the whole key when there is no colon; e.g. userProfileId:42
     * gives 42. Null hints or no match give null.
     */
    public static final String findUserProfileId(List<ServerError.ErrorHint> hints) {
        String id = null;
        if (hints == null)
            return null;

        ServerError.ErrorHint found = null;
        for (ServerError.ErrorHint hint : hints) {
            if (StringsKt.startsWith(hint.getKey(), "userProfileId", false)) {
                found = hint;
                break;
            }
        }
        if (found != null) {
            String key = found.getKey();
            if (key != null) id = StringsKt.substringAfter(key, ":", key);
        }
        return id;
    }

    public static final String findTspId(List<ServerError.ErrorHint> hints) {
        String id = null;
        if (hints == null) {
            return null;
        }
        // Only look for the TSP id when a connection state hint is present
        boolean hasConnectionState = false;
        for (ServerError.ErrorHint hint : hints) {
            if (StringsKt.startsWith(hint.getKey(), "connection:state", false)) {
                hasConnectionState = true;
                break;
            }
        }
        if (!hasConnectionState) {
            return null;
        }
        // Reached only when a connection-state hint exists; replace strips every tspId:
        // occurrence, so tspId:abc gives abc.
        ServerError.ErrorHint found = null;
        for (ServerError.ErrorHint hint : hints) {
            if (StringsKt.startsWith(hint.getKey(), "tspId:", false)) {
                found = hint;
                break;
            }
        }
        if (found != null) {
            String key = found.getKey();
            if (key != null) id = StringsKt.replace(key, "tspId:", "", false);
        }
        return id;
    }
}
