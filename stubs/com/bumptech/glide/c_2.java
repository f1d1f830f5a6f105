// Stand-in for an obfuscated holder: n is the "no value yet" marker a single-element collector starts from.
package com.bumptech.glide;

public final class c_2 {
    public static final Object n = new Object();
}
