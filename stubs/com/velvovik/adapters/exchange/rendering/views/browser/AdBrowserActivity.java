// Stand-in for the exchange renderer's in-app browser activity (not declared in the manifest).
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

public class AdBrowserActivity extends Activity {
}
