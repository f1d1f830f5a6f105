// Stand-in for the exchange renderer's ad web view: a plain View here.
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.view.View;

public class AdWebView extends View {
    public AdWebView(Context context) {
        super(context);
    }
}
