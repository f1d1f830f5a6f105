// Stand-in for the exchange SDK's VAST response listener.
package com.velvovik.adapters.exchange.rendering.models;

public interface VastResponseListener {
    void onVastResponse(com.velvovik.adapters.exchange.rendering.models.internal.VastResponse response);
}
