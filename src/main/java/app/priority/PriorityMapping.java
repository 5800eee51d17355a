/*
 * Gives a two-way mapping between three datatransport priorities and the ints 0, 1 and 2, built
 * once in the static initializer. The HashMap is filled by hand, and the SparseArray is derived
 * from it by inverting each entry, so the two can't disagree. toValue reads the HashMap and
 * fromValue reads the SparseArray, and each throws rather than returning a default.
 */
package app.priority;

import O2.N_2;


import android.util.SparseArray;

import java.util.HashMap;

/**
 * Two-way mapping between three com.google.android.datatransport.Priority priorities and the ints 0, 1 and 2.
 */
public abstract class PriorityMapping {

    /**
     * Keyed by the int value, so fromValue(2) returns HIGHEST.
     */
    public static final SparseArray priorityByValue;

    /**
     * Keyed by priority, so toValue(VERY_LOW) returns 1.
     */
    public static final HashMap valueByPriority;

    static {
        SparseArray<com.google.android.datatransport.Priority> sparseArray = new SparseArray<>();
        priorityByValue = sparseArray;
        HashMap<com.google.android.datatransport.Priority, Integer> hashMap = new HashMap<com.google.android.datatransport.Priority, Integer>();
        valueByPriority = hashMap;
        hashMap.put(com.google.android.datatransport.Priority.DEFAULT, 0);
        hashMap.put(com.google.android.datatransport.Priority.VERY_LOW, 1);
        hashMap.put(com.google.android.datatransport.Priority.HIGHEST, 2);
        // HashMap key order is not fixed, so keys may reach append out of ascending order;
        // SparseArray.append falls back to a sorted insert in that case, so lookups still work.
        for (com.google.android.datatransport.Priority priority : hashMap.keySet()) {
            sparseArray.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(com.google.android.datatransport.Priority priority) {
        HashMap<com.google.android.datatransport.Priority, Integer> hashMap = valueByPriority;
        Integer num = hashMap.get(priority);
        // Any com.google.android.datatransport.Priority outside the three mapped ones, or null, throws here.
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return num.intValue();
    }

    public static com.google.android.datatransport.Priority fromValue(int value) {
        // SparseArray.get returns null for any int other than 0, 1 or 2, for example 3 or -1,
        // which leads to the exception below.
        com.google.android.datatransport.Priority priority = (com.google.android.datatransport.Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(N_2.l(value, "Unknown Priority for value "));
    }
}
