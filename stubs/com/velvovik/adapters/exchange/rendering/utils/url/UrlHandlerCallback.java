// Stand-in for the ad SDK's URL-handling result callback.
package com.velvovik.adapters.exchange.rendering.utils.url;

public interface UrlHandlerCallback {
    void a(String result);
}
