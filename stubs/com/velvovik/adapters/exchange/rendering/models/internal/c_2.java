// Stand-in for the exchange renderer's video click data: b is the video url.
package com.velvovik.adapters.exchange.rendering.models.internal;

public class c_2 {
    public String b;
}
