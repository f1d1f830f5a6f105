// Stand-in for the exchange SDK's view ids (obfuscated): close and exit buttons; a marks the class as loaded.
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.view.View;

public class c_2 {
    public static final Object a = new Object();
    public static final int d = View.generateViewId();
    public static final int e = View.generateViewId();
}
