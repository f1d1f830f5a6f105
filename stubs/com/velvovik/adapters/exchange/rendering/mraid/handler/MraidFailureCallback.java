// Stand-in for the ad SDK's MRAID failure callback.
package com.velvovik.adapters.exchange.rendering.mraid.handler;

public interface MraidFailureCallback {
    void onFailure(Throwable error);
}
