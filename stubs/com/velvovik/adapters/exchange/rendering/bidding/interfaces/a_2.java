// Stand-in for the ad SDK's obfuscated completion callback.
package com.velvovik.adapters.exchange.rendering.bidding.interfaces;

public interface a_2 {
    void a();
}
