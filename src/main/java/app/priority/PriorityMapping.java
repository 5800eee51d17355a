package app.priority;

import O2.N_2;

import Qd.e_2;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Two-way mapping between three e_2 priorities and the ints 0, 1 and 2.
 */
public abstract class PriorityMapping {

    public static final SparseArray priorityByValue;

    public static final HashMap valueByPriority;

    static {
        SparseArray<e_2> sparseArray = new SparseArray<>();
        priorityByValue = sparseArray;
        HashMap<e_2, Integer> hashMap = new HashMap<e_2, Integer>();
        valueByPriority = hashMap;
        hashMap.put(e_2.DEFAULT, 0);
        hashMap.put(e_2.VERY_LOW, 1);
        hashMap.put(e_2.HIGHEST, 2);
        // The reverse table is built from the forward map, so the two cannot disagree. append
        // copes with the arbitrary HashMap key order.
        for (e_2 priority : hashMap.keySet()) {
            sparseArray.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(e_2 priority) {
        HashMap<e_2, Integer> hashMap = valueByPriority;
        Integer num = hashMap.get(priority);
        // Any e_2 outside the three mapped ones, or null, throws here.
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return num.intValue();
    }

    public static e_2 fromValue(int value) {
        e_2 priority = (e_2) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Any int other than 0, 1 or 2 throws. For example, 3 is rejected.
        throw new IllegalArgumentException(N_2.l(value, "Unknown Priority for value "));
    }
}
