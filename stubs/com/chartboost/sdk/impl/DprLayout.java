// Stand-in for a Chartboost SDK internal layout: setResult(layout, result) hands the add-view result to the layout.
package com.chartboost.sdk.impl;

public class DprLayout {
    public AddViewResult result;

    public static void setResult(DprLayout layout, AddViewResult result) {
        layout.result = result;
    }
}
