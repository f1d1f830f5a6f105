// Stand-in for the exchange renderer's ad model: adView is its ad view, which holds the display listener, if any.
package com.velvovik.adapters.exchange.rendering.models;

public class AdModel {
    public final Object adView;

    public AdModel(Object adView) {
        this.adView = adView;
    }
}
