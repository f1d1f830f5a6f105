// Stand-in for the ad SDK's completion callback.
package com.velvovik.adapters.exchange.rendering.bidding.interfaces;

public interface CompletionCallback {
    void onComplete();
}
