// Stand-in for the exchange SDK's local-broadcast event listener (obfuscated).
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

public interface a_2 {
    void d(int event);
}
