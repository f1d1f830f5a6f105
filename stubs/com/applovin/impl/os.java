// Stand-in for an obfuscated ad-SDK helper: builderOf and appendAll build strings from parts.
package com.applovin.impl;

public final class os {
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
