// Stand-in for the exchange SDK's ad-view event listener (obfuscated).
package com.velvovik.adapters.exchange.rendering.views;

public interface b_2 {
    void d(int event);
}
