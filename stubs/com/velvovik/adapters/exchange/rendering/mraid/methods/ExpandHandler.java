// Stand-in for the exchange renderer's MRAID expand handler: a() runs the expand.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public interface ExpandHandler {
    void a();
}
