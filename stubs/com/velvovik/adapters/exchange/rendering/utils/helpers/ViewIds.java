// Stand-in for the exchange SDK's view ids: close and exit buttons; loadMarker marks the class as loaded.
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.view.View;

public class ViewIds {
    public static final Object loadMarker = new Object();
    public static final int closeButtonId = View.generateViewId();
    public static final int exitButtonId = View.generateViewId();
}
