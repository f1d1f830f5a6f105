// Stand-in for the exchange SDK's ad-view event listener.
package com.velvovik.adapters.exchange.rendering.views;

public interface AdViewEventListener {
    void onEvent(int event);
}
