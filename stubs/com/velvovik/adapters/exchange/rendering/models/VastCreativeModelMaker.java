// Stand-in for the exchange SDK's VAST creative-model maker: reports to its listener.
package com.velvovik.adapters.exchange.rendering.models;

import com.velvovik.adapters.exchange.rendering.parser.VastResponseParser;

public class VastCreativeModelMaker {
    public final Object loadId;
    public Object adConfig;
    public VastResponseParser firstParser;
    public VastResponseParser secondParser;
    private final CreativeModelMaker.Listener listener;

    public VastCreativeModelMaker(Object loadId, CreativeModelMaker.Listener listener) {
        this.loadId = loadId;
        this.listener = listener;
    }

    public void notifyErrorListener(String message) {
        listener.onFailedToLoadAd(new IllegalStateException(message));
    }

    public void notifySuccessListener() {
        listener.onCreativeModelReady(this);
    }
}
