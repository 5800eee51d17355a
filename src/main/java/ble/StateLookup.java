/*
 * Maps a bond-state code back to its BondState by searching the constants in order and comparing
 * through the static getValue.
 */
package ble;

import strings.ResourceStrings;

public final class StateLookup {

    public StateLookup() {
    }

    public static BondState fromValue(int value) {
        BondState state = null;
        for(BondState candidate : BondState.values()) {
            if(BondState.getValue(candidate) == value) {
                state = candidate;
                break;
            }
        }
        // Only 10, 11 and 12 match a state. Any other code, for example 0, throws
        // IllegalArgumentException with the value in the message.
        if(state == null) {
            throw new IllegalArgumentException(ResourceStrings.appendInt(value, "Cannot create state for value: "));
        }
        return state;
    }
}
