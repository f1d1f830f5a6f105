// Stand-in for the exchange SDK's local-broadcast event listener.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

public interface LocalBroadcastListener {
    void onEvent(int event);
}
