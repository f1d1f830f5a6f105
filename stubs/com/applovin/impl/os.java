// Stand-in for an obfuscated ad-SDK helper: q starts a StringBuilder from five parts.
package com.applovin.impl;

public final class os {
    public static StringBuilder q(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
