// Stand-in for an obfuscated holder of checks: n the "no value yet" marker, v checkNonnegative.
package com.bumptech.glide;

public final class c_2 {
    public static final Object n = new Object();

    public static int v(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
