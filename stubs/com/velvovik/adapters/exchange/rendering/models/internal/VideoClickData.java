// Stand-in for the exchange renderer's video click data: videoUrl is the video url.
package com.velvovik.adapters.exchange.rendering.models.internal;

public class VideoClickData {
    public String videoUrl;
}
