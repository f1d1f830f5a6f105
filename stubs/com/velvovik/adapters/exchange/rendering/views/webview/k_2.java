// Stand-in for the exchange renderer's ad web view: a plain View here.
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.view.View;

public class k_2 extends View {
    public k_2(Context context) {
        super(context);
    }
}
