// Stand-in for AppLovin's ad implementation: create(a, b, source) builds an ad from its two strings and source.
package com.applovin.impl.sdk.ad;

public class AppLovinAdImpl {
    public final String a;
    public final String b;
    public final com.applovin.impl.tl source;

    public AppLovinAdImpl(String a, String b, com.applovin.impl.tl source) {
        this.a = a;
        this.b = b;
        this.source = source;
    }

    public static Object create(String a, String b, com.applovin.impl.tl source) {
        return new AppLovinAdImpl(a, b, source);
    }
}
