// Stand-in for the exchange SDK's VAST response (obfuscated): load id, error, parser results.
package com.velvovik.adapters.exchange.rendering.models.internal;

public class e_2 {
    public Object a;
    public Exception b;
    public Object[] c;
}
