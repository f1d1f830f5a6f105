// Stand-in for the exchange SDK's VAST response: load id, error, parser results.
package com.velvovik.adapters.exchange.rendering.models.internal;

public class VastResponse {
    public Object loadId;
    public Exception error;
    public Object[] parsers;
}
