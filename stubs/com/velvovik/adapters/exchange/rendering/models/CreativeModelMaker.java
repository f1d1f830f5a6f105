// Stand-in for the exchange SDK's creative-model maker: its listener and ad config.
package com.velvovik.adapters.exchange.rendering.models;

public class CreativeModelMaker {
    public Listener listener;
    public Object adConfig;

    public interface Listener {
        void onFailedToLoadAd(Exception error);

        void onCreativeModelReady(VastCreativeModelMaker models);
    }
}
