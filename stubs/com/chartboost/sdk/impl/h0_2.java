// Stand-in for a Chartboost SDK internal layout: a(layout, result) hands the add-view result to the layout.
package com.chartboost.sdk.impl;

public class h0_2 {
    public e2_2 result;

    public static void a(h0_2 layout, e2_2 result) {
        layout.result = result;
    }
}
