// Stand-in for an obfuscated ad-SDK helper: q and n build strings from parts.
package com.applovin.impl;

public final class os {
    public static StringBuilder q(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
