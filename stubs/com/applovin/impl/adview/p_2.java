// Stand-in for an R8-merged lambda class; kind 2 is the app's consent-dismiss listener, stored in the ad settings.
package com.applovin.impl.adview;

public class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
