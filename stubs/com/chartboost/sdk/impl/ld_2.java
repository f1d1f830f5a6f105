// Stand-in for a Chartboost SDK internal holder whose nested b_2 is a no-argument callback.
package com.chartboost.sdk.impl;

public class ld_2 {
    public interface b_2 {
        void a();
    }
}
