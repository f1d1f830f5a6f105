// Stand-in for the ad SDK's obfuscated MRAID failure callback.
package com.velvovik.adapters.exchange.rendering.mraid.handler;

public interface a_2 {
    void a(Throwable error);
}
