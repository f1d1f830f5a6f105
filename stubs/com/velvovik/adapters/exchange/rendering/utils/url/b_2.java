// Stand-in for the ad SDK's obfuscated URL-handling result callback.
package com.velvovik.adapters.exchange.rendering.utils.url;

public interface b_2 {
    void a(String result);
}
