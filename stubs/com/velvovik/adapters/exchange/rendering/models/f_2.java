// Stand-in for the exchange SDK's VAST response listener (obfuscated).
package com.velvovik.adapters.exchange.rendering.models;

public interface f_2 {
    void c(com.velvovik.adapters.exchange.rendering.models.internal.e_2 response);
}
