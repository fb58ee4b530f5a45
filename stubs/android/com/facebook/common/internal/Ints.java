// Stand-in for com.facebook.common.internal.Ints of Facebook's fbcore (not served here): max.
package com.facebook.common.internal;

public final class Ints {
    private Ints() {}

    public static int max(int... array) {
        int max = array[0];
        for (int value : array) {
            if (value > max) max = value;
        }
        return max;
    }
}
